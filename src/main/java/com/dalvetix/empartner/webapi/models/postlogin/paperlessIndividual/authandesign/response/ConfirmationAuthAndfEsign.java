/*
 * Holds the single "message" string of a "confirmation" JSON object. Gson sets it, and only a
 * getter exposes it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.response;

import com.google.gson.annotations.SerializedName;

public class ConfirmationAuthAndfEsign {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
