package com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level reply for the resend-OTP call. Gson maps "meta" to MetaPostLoginResponse and "info" to
 * InfoResendOtpForCompleteKyc2023Response, and each getter returns null when its key is absent
 * from the JSON.
 */
public class ResendOtpForCompleteKyc2023Response {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoResendOtpForCompleteKyc2023Response info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoResendOtpForCompleteKyc2023Response getInfo() {
        return info;
    }


}
