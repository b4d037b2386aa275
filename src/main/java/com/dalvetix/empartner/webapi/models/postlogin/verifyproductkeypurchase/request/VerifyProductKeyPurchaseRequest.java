/*
 * Top-level body of the purchase verification request. Gson writes "meta", "productDetails" and
 * "info" as JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyProductKeyPurchaseRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    /**
     * The product lines sit at the top level next to "meta" and "info", not inside "info".
     */
    @SerializedName("productDetails")
    private List<ProductDetailsItem> productDetails;
    @SerializedName("info")
    private InfoVerifyProductKeyPurchaseRequest info;

    /**
     * The list reference is stored as passed, so later changes to that list show up in the
     * request.
     */
    public VerifyProductKeyPurchaseRequest(MetaPostLoginRequest meta, List<ProductDetailsItem> productDetails, InfoVerifyProductKeyPurchaseRequest info) {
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

    public InfoVerifyProductKeyPurchaseRequest getInfo() {
        return info;
    }
}
