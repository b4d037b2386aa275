/*
 * Request envelope for the mobile OTP call, which Gson writes as a "meta" object of post-login
 * request metadata and an "info" object holding the mobile number, country code and partner ID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMobileOTPReq {

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @Expose
    @SerializedName("info")
    private GetMobileOTPInfoReq getMobileOTPInfoReq;

    public GetMobileOTPReq() {
    }

    public GetMobileOTPReq(MetaPostLoginRequest meta, GetMobileOTPInfoReq getMobileOTPInfoReq) {
        this.meta = meta;
        this.getMobileOTPInfoReq = getMobileOTPInfoReq;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public GetMobileOTPInfoReq getInfo() {
        return getMobileOTPInfoReq;
    }

    public void setInfo(GetMobileOTPInfoReq getMobileOTPInfoReq) {
        this.getMobileOTPInfoReq = getMobileOTPInfoReq;
    }
}
