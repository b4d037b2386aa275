package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info". The constructor takes the OTP first, then the mobile number.
 */
public class InfoVerifyMobileOTP {
    @SerializedName("otp")
    private String otp;
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public InfoVerifyMobileOTP(String otp, String mobileNumber) {
        this.otp = otp;
        this.mobileNumber = mobileNumber;
    }
}
