/*
 * Gson model for the "confirmation" object of a cancellation response, holding only its message
 * string, which is null if absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.response;

import com.google.gson.annotations.SerializedName;

public class CancelApplicationConfirmation
{
    @SerializedName("message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
