/*
 * Holds the "message" string from the email OTP response's "info" object. Gson sets it, and a
 * getter reads it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getemailOTP.response;

import com.google.gson.annotations.SerializedName;

public class InfoEmailOTPResponseDSC {

    @SerializedName("message")
    private String Message;

    public String getMessage() {
        return Message;
    }
}
