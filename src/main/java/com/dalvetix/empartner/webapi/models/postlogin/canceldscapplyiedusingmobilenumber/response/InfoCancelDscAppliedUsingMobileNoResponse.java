/*
 * Holds the single "message" string returned inside the cancel-by-mobile response's info object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.response;

import com.google.gson.annotations.SerializedName;

public class InfoCancelDscAppliedUsingMobileNoResponse
{
    @SerializedName("message")
    private String message;

    public String getMessage()
    {
        return message;
    }
}
