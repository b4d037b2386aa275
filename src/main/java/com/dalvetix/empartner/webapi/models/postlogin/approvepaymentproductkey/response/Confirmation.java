/*
 * Confirmation block that Gson reads from a payment reply; getMessage stays null when the message
 * key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
