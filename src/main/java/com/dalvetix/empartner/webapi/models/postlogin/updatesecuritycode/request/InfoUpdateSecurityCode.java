/*
 * Info block of a security code update that names the partner and a request type, both free
 * Strings, and this class places no limit on the requestType value.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.request;

import com.google.gson.annotations.SerializedName;

public class InfoUpdateSecurityCode {
    @SerializedName("requestType")
    private String requestType;
    @SerializedName("partnerID")
    private String partnerID;

    public InfoUpdateSecurityCode(String requestType, String partnerID) {
        this.requestType = requestType;
        this.partnerID = partnerID;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
