/*
 * Gson model for one element of an upload-document response, carrying a single message string
 * taken from the "message" key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.uploaddocument;

import com.google.gson.annotations.SerializedName;

public class InfoItemUploadDocument {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
