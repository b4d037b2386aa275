/*
 * Builds the whole bulk purchase request body: the post-login meta block, the info block and the
 * list of product lines. Gson turns it into JSON under the "meta", "info" and "productDetails"
 * keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitiateBulkPurchaseRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoInitiateBulkPurchaseRequest info;

    @SerializedName("productDetails")
    private List<IBPProductDetailsItem> productDetails;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it afterwards
     * also change what this request serializes. The argument order is meta, products, info, which
     * is not the order of the fields.
     */
    public InitiateBulkPurchaseRequest(MetaPostLoginRequest meta, List<IBPProductDetailsItem> productDetails,
                                       InfoInitiateBulkPurchaseRequest info) {
        this.meta = meta;
        this.info = info;
        this.productDetails = productDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoInitiateBulkPurchaseRequest getInfo() {
        return info;
    }

    public List<IBPProductDetailsItem> getProductDetails() {
        return productDetails;
    }
}
