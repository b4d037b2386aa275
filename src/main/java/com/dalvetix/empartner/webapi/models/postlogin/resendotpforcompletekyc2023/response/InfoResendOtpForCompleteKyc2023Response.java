/*
 * Receives the "info" part of the resend-OTP reply, a success message and an OTP transaction ID.
 * Gson fills both by reflection, since the class has no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.response;

import com.google.gson.annotations.SerializedName;

public class InfoResendOtpForCompleteKyc2023Response {

    @SerializedName("successMessage")
    private String successMessage;
    @SerializedName("otpTxnId")
    private String otpTxnId;

    /**
     * Returns null if the reply omitted "otpTxnId".
     */
    public String getOtpTxnId() {
        return otpTxnId;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
