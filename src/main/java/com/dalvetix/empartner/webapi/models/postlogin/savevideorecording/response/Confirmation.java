/*
 * Holds the "message" string from a save-video reply, set by Gson; it is null when the key is
 * absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
