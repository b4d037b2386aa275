/*
 * Info block of a partner registration reply; Gson fills its single message field.
 */
package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.response;

import com.google.gson.annotations.SerializedName;

public class InfoPartnerRegister {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
