/*
 * Request envelope for the product list for purchase call. It pairs the post-login meta block with
 * the partner and category info, serialized under the keys meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ProductListForPurchaseRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoProductListForPurchaseRequest info;

    /**
     * Both parts are stored as given, with no null check. The setters below can replace either one
     * before the next serialization.
     */
    public ProductListForPurchaseRequest(MetaPostLoginRequest meta, InfoProductListForPurchaseRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoProductListForPurchaseRequest getInfo() {
        return info;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public void setInfo(InfoProductListForPurchaseRequest info) {
        this.info = info;
    }
}
