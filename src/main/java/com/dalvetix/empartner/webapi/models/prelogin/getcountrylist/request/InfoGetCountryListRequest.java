/*
 * Holds a partner ID under its JSON key, with no constructor or setter to set it.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetCountryListRequest {

    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerID() {
        return partnerID;
    }
}
