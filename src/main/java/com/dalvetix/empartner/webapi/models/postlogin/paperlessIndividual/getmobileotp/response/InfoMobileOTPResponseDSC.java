/*
 * Holds the single message string from the OTP reply's info block; it is null when the key is
 * absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.response;

import com.google.gson.annotations.SerializedName;

public class InfoMobileOTPResponseDSC {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
