/*
 * Holds the partner and device identifiers that Gson writes as the info object of a logout call;
 * the constructor sets both values, and afterwards they are only read.
 */
package com.dalvetix.empartner.webapi.models.postlogin.logout.request;

import com.google.gson.annotations.SerializedName;

public class InfoLogoutRequest
{
    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("deviceID")
    private String deviceID;

    public InfoLogoutRequest(final String partnerID, final String deviceID) {
        this.partnerID = partnerID;
        this.deviceID = deviceID;
    }

    public String getPartnerID() {
        return this.partnerID;
    }

    public String getDeviceID() {
        return this.deviceID;
    }
}
