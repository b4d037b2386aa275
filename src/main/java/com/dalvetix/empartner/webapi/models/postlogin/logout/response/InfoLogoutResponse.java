/*
 * Receives the message string of a logout reply; Gson fills it, since there is no setter or
 * constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.logout.response;

import com.google.gson.annotations.SerializedName;

public class InfoLogoutResponse
{
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return this.message;
    }
}
