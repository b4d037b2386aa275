/*
 * Pairs a login ID with a mobile number to form the "credentials" object of
 * GetOTPForgotPasswordRequest. Both values are stored exactly as given, with no trimming or null
 * checks.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.request;

import com.google.gson.annotations.SerializedName;

public class CredentialsGetOTPFP {

    @SerializedName("loginID")
    private String loginID;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    public CredentialsGetOTPFP(String loginID, String mobileNumber) {
        this.loginID = loginID;
        this.mobileNumber = mobileNumber;
    }


    public String getLoginID(){
        return loginID;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }
}
