/*
 * Holds the success text of the e-sign OTP reply.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.response;

import com.google.gson.annotations.SerializedName;

public class InfoGeteSignOTPforPartnerKYCResponse {

    /**
     * Read from the JSON key "successMessage", while the other OTP replies here read their text
     * from "message".
     */
    @SerializedName("successMessage")
    private String message;

    public String getMessage() {
        return message;
    }
}
