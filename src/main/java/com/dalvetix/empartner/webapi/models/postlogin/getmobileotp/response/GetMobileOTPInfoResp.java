/*
 * Inner "info" object of the mobile OTP reply, in which Gson fills message from the "message" key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response;

import com.google.gson.annotations.SerializedName;

public class GetMobileOTPInfoResp {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }


}
