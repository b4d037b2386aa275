/*
 * Wraps a bulk purchase reply as a meta block and an info block, both filled by Gson from the
 * matching JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class InitiateBulkPurchaseResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoInitiateBulkPurchaseResponse info;

    /**
     * Returns null when the reply has no "meta" key, so callers should check before reading from
     * it.
     */
    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoInitiateBulkPurchaseResponse getInfo() {
        return info;
    }
}
