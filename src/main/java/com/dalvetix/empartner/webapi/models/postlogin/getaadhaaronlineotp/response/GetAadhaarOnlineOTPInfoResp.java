/*
 * Holds the "info" part of an Aadhaar OTP reply: a text "message" and an "otpTxnId", each read by
 * Gson from its matching JSON key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAadhaarOnlineOTPInfoResp {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This is null when the reply has no "otpTxnId" key, so check it before use.
     */
    @SerializedName("otpTxnId")
    @Expose
    private String otpTxnId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOtpTxnId() {
        return otpTxnId;
    }

    public void setOtpTxnId(String otpTxnId) {
        this.otpTxnId = otpTxnId;
    }
}
