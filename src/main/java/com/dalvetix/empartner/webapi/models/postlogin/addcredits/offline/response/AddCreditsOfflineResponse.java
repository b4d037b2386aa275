/*
 * Holds the JSON reply of the offline add-credits call: Gson fills the "meta" and "info" objects
 * by key, and callers read them back through the two getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.offline.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class AddCreditsOfflineResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    /**
     * Stays null when the reply carries no "info" key.
     */
    @SerializedName("info")
    private InfoAddCreditsOfflineResponse infoAddCreditsOfflineResponse;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoAddCreditsOfflineResponse getInfo() {
        return infoAddCreditsOfflineResponse;
    }
}
