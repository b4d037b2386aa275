/*
 * Info block of the secondary-auth OTP request; both values are fixed at construction and Gson
 * writes them under the keys otp and partnerID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.request;

import com.google.gson.annotations.SerializedName;

public class InfoValidateOTPSecAuth {

    @SerializedName("otp")
    private String otp;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoValidateOTPSecAuth(String otp, String partnerID) {
        this.otp = otp;
        this.partnerID = partnerID;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
