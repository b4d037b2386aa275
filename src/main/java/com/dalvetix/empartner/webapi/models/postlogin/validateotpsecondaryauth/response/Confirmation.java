/*
 * Reply message of the secondary-auth OTP call, filled by Gson from the JSON key message.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
