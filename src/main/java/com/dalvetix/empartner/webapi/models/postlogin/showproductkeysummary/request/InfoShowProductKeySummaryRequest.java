/*
 * Request payload carrying only the partner identifier, written by Gson under "partnerID" and set
 * only through the constructor, as there is no setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.request;

import com.google.gson.annotations.SerializedName;

public class InfoShowProductKeySummaryRequest {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoShowProductKeySummaryRequest(String partnerID)  {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
