/*
 * Read-only holder for the "message" string of a confirmation object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatebankdetails.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
