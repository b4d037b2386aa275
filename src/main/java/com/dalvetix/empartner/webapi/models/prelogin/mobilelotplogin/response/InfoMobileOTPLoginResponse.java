/*
 * Holds the message text from the info block of a mobile OTP login reply, filled by Gson.
 */
package com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.response;

import com.google.gson.annotations.SerializedName;

/*
 * Model that matches the JSON object
 */
public class InfoMobileOTPLoginResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
