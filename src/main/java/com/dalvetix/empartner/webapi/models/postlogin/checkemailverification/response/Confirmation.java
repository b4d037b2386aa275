/*
 * Gson model for the "confirmation" object of the email verification response, exposing only its
 * message.
 */
package com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation
{
    @SerializedName("message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
