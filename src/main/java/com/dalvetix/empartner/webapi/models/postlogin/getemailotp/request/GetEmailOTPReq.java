/*
 * Request body for the email OTP call, which Gson writes as a JSON object with a "meta" key for
 * the post-login request metadata and an "info" key for the GetEmailOTPInfoReq payload.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPReq {

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @Expose
    @SerializedName("info")
    private GetEmailOTPInfoReq getEmailOTPInfoReq;

    public GetEmailOTPReq() {
    }

    public GetEmailOTPReq(MetaPostLoginRequest meta, GetEmailOTPInfoReq getEmailOTPInfoReq) {
        this.meta = meta;
        this.getEmailOTPInfoReq = getEmailOTPInfoReq;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public GetEmailOTPInfoReq getInfo() {
        return getEmailOTPInfoReq;
    }

    public void setInfo(GetEmailOTPInfoReq getEmailOTPInfoReq) {
        this.getEmailOTPInfoReq = getEmailOTPInfoReq;
    }
}
