/*
 * Carries the single "message" string from the "info" object of the offline add-credits reply, and
 * is null when the key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.offline.response;

import com.google.gson.annotations.SerializedName;

public class InfoAddCreditsOfflineResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
