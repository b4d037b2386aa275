package com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info". The constructor takes the application ID first, then the partner ID.
 */
public class InitiateQuickIndDSCInfoReq {
    @SerializedName(value = "dscApplicationID")
    private String dscApplicationID;

    @SerializedName(value = "partnerID")
    private String partnerID;

    public InitiateQuickIndDSCInfoReq(String dscApplicationID, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.partnerID = partnerID;
    }
}
