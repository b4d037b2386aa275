/*
 * Mobile OTP reply envelope that Gson fills from "meta" and "info". With no constructor or
 * setters, a key missing from the JSON leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetMobileOTPResp {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private GetMobileOTPInfoResp getMobileOTPInfoResp;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public GetMobileOTPInfoResp getInfo() {
        return getMobileOTPInfoResp;
    }

}
