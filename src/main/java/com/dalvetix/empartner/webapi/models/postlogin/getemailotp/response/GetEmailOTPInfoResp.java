/*
 * Inner "info" object of the email OTP reply, in which Gson fills message from the JSON "message"
 * key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response;

import com.google.gson.annotations.SerializedName;

public class GetEmailOTPInfoResp {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
