/*
 * Request envelope for the e-sign OTP call in partner KYC, which Gson serializes as a "meta"
 * object and an "info" object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GeteSignOTPforPartnerKYCRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGeteSignOTPforPartnerKYCRequest info;

    /**
     * The fields can be set only through this constructor, since there are no setters. A null
     * passed here makes Gson leave that key out under its default settings.
     */
    public GeteSignOTPforPartnerKYCRequest(MetaPostLoginRequest meta, InfoGeteSignOTPforPartnerKYCRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGeteSignOTPforPartnerKYCRequest getInfo() {
        return info;
    }
}
