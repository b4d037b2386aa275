/*
 * Carries the single partner ID placed under "info" in a device registration request, and it is
 * set only through the constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request;

import com.google.gson.annotations.SerializedName;

public class InfoDeviceRegistrationRequest {

    public InfoDeviceRegistrationRequest(String partnerID)
    {
        this.partnerID=partnerID;
    }

    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerID() {
        return partnerID;
    }
}
