/*
 * Holds the one message string Gson reads from the reply's "info" object, or null if that key is
 * absent.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetEmailOTPRAEnrolResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
