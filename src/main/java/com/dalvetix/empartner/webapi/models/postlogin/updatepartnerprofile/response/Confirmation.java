/*
 * Holds the "message" text of a profile update reply, which Gson fills from JSON.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
