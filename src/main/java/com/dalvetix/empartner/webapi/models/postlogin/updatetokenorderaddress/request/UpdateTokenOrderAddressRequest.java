/*
 * Top-level body for the token order address update, which pairs the post-login meta with the
 * address info under the keys "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class UpdateTokenOrderAddressRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoUpdateTokenOrderAddressRequest info;

    /**
     * Neither part is checked, and with default Gson settings a null part is left out of the JSON.
     */
    public UpdateTokenOrderAddressRequest(MetaPostLoginRequest meta, InfoUpdateTokenOrderAddressRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoUpdateTokenOrderAddressRequest getInfo() {
        return info;
    }
}
