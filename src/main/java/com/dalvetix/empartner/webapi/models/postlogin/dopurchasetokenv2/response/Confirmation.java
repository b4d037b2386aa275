package com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    /**
     * The server's confirmation text, or null if the key is missing.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
