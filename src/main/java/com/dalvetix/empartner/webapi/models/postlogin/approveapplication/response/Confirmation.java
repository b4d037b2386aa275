/*
 * Confirmation block read by Gson; getMessage returns null if the reply lacks a message key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approveapplication.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
