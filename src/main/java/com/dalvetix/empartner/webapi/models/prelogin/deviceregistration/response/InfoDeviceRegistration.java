/*
 * Holds the partner name and partner ID read from the "info" part of a device registration reply.
 * Neither field has a setter or constructor, so their values come from Gson parsing.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response;

import com.google.gson.annotations.SerializedName;

public class InfoDeviceRegistration {

    @SerializedName("partnerName")
    private String partnerName;

    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
