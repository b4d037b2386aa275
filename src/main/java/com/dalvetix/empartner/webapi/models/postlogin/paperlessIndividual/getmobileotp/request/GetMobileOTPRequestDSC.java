/*
 * Wraps a post-login meta block and an OTP info block into one request body that serializes with
 * two top-level JSON keys, meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetMobileOTPRequestDSC {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoMobileOTPRequestDSC infoMobileOTPRequestDSC;

    public GetMobileOTPRequestDSC(MetaPostLoginRequest meta, InfoMobileOTPRequestDSC infoMobileOTPRequestDSC){

        this.meta = meta;
        this.infoMobileOTPRequestDSC = infoMobileOTPRequestDSC;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }
    /**
     * Returns the block serialized under info, whatever the Java field is named.
     */
    public InfoMobileOTPRequestDSC getInfo() {
        return infoMobileOTPRequestDSC;
    }
}
