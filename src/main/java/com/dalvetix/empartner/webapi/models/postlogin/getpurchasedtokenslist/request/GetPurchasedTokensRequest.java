/*
 * Request body for the purchased-tokens list, wrapping a meta block and an info block under the
 * keys meta and info. Unlike the transfer-history request, its fields are not final, and both can
 * be replaced through setters before the object is serialized.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetPurchasedTokensRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetPurchasedTokensRequest info;

    public GetPurchasedTokensRequest(MetaPostLoginRequest meta, InfoGetPurchasedTokensRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public InfoGetPurchasedTokensRequest getInfo() {
        return info;
    }

    public void setInfo(InfoGetPurchasedTokensRequest info) {
        this.info = info;
    }
}
