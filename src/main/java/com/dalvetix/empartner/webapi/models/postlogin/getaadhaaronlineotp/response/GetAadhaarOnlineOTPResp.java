/*
 * Models the top-level Aadhaar OTP reply as Gson parses it: the "meta" object maps to
 * MetaPostLoginResponse and the "info" object maps to GetAadhaarOnlineOTPInfoResp. The setters let
 * a caller build or adjust an instance by hand.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAadhaarOnlineOTPResp {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    @Expose
    private GetAadhaarOnlineOTPInfoResp info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public GetAadhaarOnlineOTPInfoResp getInfo() {
        return info;
    }

    public void setInfo(GetAadhaarOnlineOTPInfoResp info) {
        this.info = info;
    }
}
