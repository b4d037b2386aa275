/*
 * Token list entry holding a group id and its description.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response;

import com.google.gson.annotations.SerializedName;

public class TokensList {

    @SerializedName("groupid")
    private String groupid;

    @SerializedName("groupdescription")
    private String groupdescription;

    public String getGroupdescription() {
        return groupdescription;
    }

    public String getGroupid() {
        return groupid;
    }

    /**
     * Returns only the description, so code that renders the object through toString shows that
     * text, or null if it was absent.
     */
    @Override
    public String toString() {
        return groupdescription;
    }
}
