/*
 * Receives the info block of the PAN update reply, and Gson fills responseMsg from the
 * all-lowercase "responsemsg" key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.response;

import com.google.gson.annotations.SerializedName;

public class InfoUpdatePartnerPanResponse {
    @SerializedName("responsemsg")
    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }
}
