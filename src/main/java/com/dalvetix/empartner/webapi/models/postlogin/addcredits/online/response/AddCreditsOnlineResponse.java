/*
 * Receives the online add-credits reply, which Gson splits into the metadata and an
 * InfoAddCreditsOnlineResponse carrying the payment details.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class AddCreditsOnlineResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Null when the reply omits "info", so check it before reading its fields.
     */
    @SerializedName("info")
    private InfoAddCreditsOnlineResponse infoAddCreditsOnlineResponse;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoAddCreditsOnlineResponse getInfo() {
        return infoAddCreditsOnlineResponse;
    }
}
