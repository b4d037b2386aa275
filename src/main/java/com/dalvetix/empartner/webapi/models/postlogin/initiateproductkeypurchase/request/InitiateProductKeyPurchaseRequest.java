/*
 * Makes up the product key purchase request body from a meta block, the product lines and the
 * billing info, which Gson serializes under "meta", "productDetails" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitiateProductKeyPurchaseRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("productDetails")
    private List<ProductDetailsItem> productDetails;
    @SerializedName("info")
    private InfoInitiateProductKeyPurchaseRequest info;

    /**
     * The caller's product list is stored as is, so editing it after the call changes the request
     * that is sent; the parameter order is meta, products, info.
     */
    public InitiateProductKeyPurchaseRequest(MetaPostLoginRequest meta,
                                             List<ProductDetailsItem> productDetails, InfoInitiateProductKeyPurchaseRequest info) {
        this.meta = meta;
        this.productDetails = productDetails;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public List<ProductDetailsItem> getProductDetails() {
        return productDetails;
    }

    public InfoInitiateProductKeyPurchaseRequest getInfo() {
        return info;
    }
}
