/*
 * Carries the confirmation message text from that reply. Gson leaves it null when the key is
 * absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.compeletequicktaskapplicant.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
