/*
 * Reply message of the security-code call, filled by Gson from the JSON key message; a separate
 * class from the OTP reply's Confirmation of the same shape.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
