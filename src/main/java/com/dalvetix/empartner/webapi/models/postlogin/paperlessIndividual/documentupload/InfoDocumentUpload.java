/*
 * Holds the "message" string of an upload response's "info" object. Gson sets it, and a getter
 * reads it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.documentupload;

import com.google.gson.annotations.SerializedName;

public class InfoDocumentUpload {

    @SerializedName("message")
    private String Message;

    public String getMessage() {
        return Message;
    }
}
