/*
 * Reply envelope that Gson fills from the e-sign OTP response, reading "meta" into the post-login
 * response metadata and "info" into the success message holder. Either field stays null if its key
 * is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GeteSignOTPforPartnerKYCResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoGeteSignOTPforPartnerKYCResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGeteSignOTPforPartnerKYCResponse getInfo() {
        return info;
    }
}
