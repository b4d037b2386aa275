/*
 * Request envelope for the product price list for purchase call, serialized as meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ProductPriceListForPurchaseRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoProductPriceListForPurchaseRequest info;

    /**
     * Unlike the other request envelopes in these files, this class has no setters, so meta and
     * info stay fixed once the constructor runs.
     */
    public ProductPriceListForPurchaseRequest(MetaPostLoginRequest meta, InfoProductPriceListForPurchaseRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoProductPriceListForPurchaseRequest getInfo() {
        return info;
    }
}
