/*
 * Holds a partner ID read from the "partnerID" key. The class has no constructor argument or
 * setter, so only Gson's reflection fills it.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetStateListRequest {

    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerID(){
        return partnerID;
    }
}
