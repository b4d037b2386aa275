/*
 * Reads the message and OTP transaction ID from the info part of an OTP reply.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.response;

import com.google.gson.annotations.SerializedName;

public class InfoAadhaarOnlineOTPResponse {

    @SerializedName("message")
    private String message;

    /**
     * The JSON key ends in Id while the field ends in ID; only the annotation value governs the
     * match.
     */
    @SerializedName("otpTxnId")
    private String otpTxnID;

    public String getMessage() {
        return this.message;
    }

    public String getOtpTxnID() {
        return this.otpTxnID;
    }

    public void setOtpTxnID(final String otpTxnID) {
        this.otpTxnID = otpTxnID;
    }
}
