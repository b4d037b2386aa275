/*
 * Builds the request body for an Aadhaar online OTP call: a "meta" block and an "info" block that
 * Gson writes under those keys. Callers can fill it with the two-argument constructor, or with the
 * no-argument constructor followed by the setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAadhaarOnlineOTPReq {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    @Expose
    private GetAadhaarOnlineOTPInfo getAadhaarOnlineOTPInfo;

    /**
     * Leaves both fields null, and Gson by default omits null fields, so call both setters before
     * serializing.
     */
    public GetAadhaarOnlineOTPReq() {
    }

    public GetAadhaarOnlineOTPReq(MetaPostLoginRequest meta, GetAadhaarOnlineOTPInfo getAadhaarOnlineOTPInfo) {
        this.meta = meta;
        this.getAadhaarOnlineOTPInfo = getAadhaarOnlineOTPInfo;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public GetAadhaarOnlineOTPInfo getAadhaarOnlineOTPInfo() {
        return getAadhaarOnlineOTPInfo;
    }

    public void setAadhaarOnlineOTPInfo(GetAadhaarOnlineOTPInfo getAadhaarOnlineOTPInfo) {
        this.getAadhaarOnlineOTPInfo = getAadhaarOnlineOTPInfo;
    }
}
