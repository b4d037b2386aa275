/*
 * Carries the mobile number that starts a mobile OTP login, written by Gson under the key
 * mobileNumber.
 */
package com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request;

import com.google.gson.annotations.SerializedName;

public class CredentialsMobileOTPLogin {
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public CredentialsMobileOTPLogin(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
