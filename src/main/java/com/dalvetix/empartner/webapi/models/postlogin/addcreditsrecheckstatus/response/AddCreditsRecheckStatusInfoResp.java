/*
 * Carries the single message text from the add-credits recheck reply; Gson leaves it null when the
 * key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsRecheckStatusInfoResp {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
