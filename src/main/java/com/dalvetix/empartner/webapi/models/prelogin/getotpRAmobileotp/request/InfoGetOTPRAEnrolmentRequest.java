/*
 * Carries the single mobile number that becomes the "info" object of GetOTPRAEnrolementRequest.
 * Gson omits a null field by default.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetOTPRAEnrolmentRequest {

    @SerializedName("mobileNumber")
    private String mobileNumber;

    public InfoGetOTPRAEnrolmentRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }
}
