/*
 * Holds the server's message text after the status link is sent; Gson leaves it null if absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCESLinkInfoResp {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
