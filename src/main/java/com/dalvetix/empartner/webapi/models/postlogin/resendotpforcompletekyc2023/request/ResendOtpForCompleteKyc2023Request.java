/*
 * Pairs the post-login meta block with the resend-OTP info as the body {"meta", "info"}. Both
 * parts are fixed at construction, since the class has no setters and no no-argument constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ResendOtpForCompleteKyc2023Request {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoResendOtpForCompleteKyc2023Request info;

    /**
     * Stores the given references as they are, so Gson reads their values when it serializes the
     * request.
     */
    public ResendOtpForCompleteKyc2023Request(MetaPostLoginRequest meta, InfoResendOtpForCompleteKyc2023Request info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoResendOtpForCompleteKyc2023Request getInfo() {
        return info;
    }
}
