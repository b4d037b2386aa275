/*
 * Full purchase token request. It wraps the post-login meta and the InfoPurchaseToken so that Gson
 * writes them as meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetoken.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class PurchaseTokenRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field name differs from its JSON key. Gson writes it under the annotated name info, and
     * getInfo returns this same object.
     */
    @SerializedName("info")
    private InfoPurchaseToken infoPurchaseToken;

    public PurchaseTokenRequest(MetaPostLoginRequest meta, InfoPurchaseToken infoPurchaseToken) {
        this.meta = meta;
        this.infoPurchaseToken = infoPurchaseToken;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoPurchaseToken getInfo() {
        return infoPurchaseToken;
    }
}
