package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info". The constructor takes the application ID first, then the partner ID.
 */
public class InfoApplicationDetails {

    @SerializedName("dscApplicationID")
    private String dscApplicationID;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoApplicationDetails(String dscApplicationID, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.partnerID = partnerID;
    }
}
