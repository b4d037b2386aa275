/*
 * Request fragment serialized under "info" that carries only the partner identifier. The value is
 * fixed at construction and has no setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoValidateAccessTokenV2Request {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoValidateAccessTokenV2Request(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
