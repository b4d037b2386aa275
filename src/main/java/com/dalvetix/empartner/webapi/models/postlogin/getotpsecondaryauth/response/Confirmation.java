/*
 * Confirmation part of the secondary-auth OTP reply, in which Gson fills message from the
 * "message" key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
