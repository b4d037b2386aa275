/*
 * Top-level mobile OTP login response: Gson maps partnerInfo to VerifyMobileOTPPartnerInfo and
 * meta to VerifyMobileOTPMeta, and each getter returns null for a missing key.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response;

import com.google.gson.annotations.SerializedName;

public class VerifyMobileOTPResponse {
    @SerializedName("partnerInfo")
    private VerifyMobileOTPPartnerInfo verifyMobileOTPPartnerInfo;
    @SerializedName("meta")
    private VerifyMobileOTPMeta meta;

    public VerifyMobileOTPPartnerInfo getPartnerInfo() {
        return verifyMobileOTPPartnerInfo;
    }

    public VerifyMobileOTPMeta getMeta() {
        return meta;
    }
}
