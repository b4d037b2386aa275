/*
 * Wraps a post-login meta block and the PAN info block into the top-level request body, which Gson
 * serializes as an object with the keys "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class UpdatePartnerPanRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoUpdatePartnerPanRequest info;

    /**
     * Both parts are stored as given without null checks, and under default Gson settings a null
     * part is left out of the JSON.
     */
    public UpdatePartnerPanRequest(MetaPostLoginRequest meta, InfoUpdatePartnerPanRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoUpdatePartnerPanRequest getInfo() {
        return info;
    }
}
