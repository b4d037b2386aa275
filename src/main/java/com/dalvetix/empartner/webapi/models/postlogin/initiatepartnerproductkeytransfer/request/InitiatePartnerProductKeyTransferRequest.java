/*
 * Combines the meta block, the partner details and the product lines into one transfer request for
 * Gson to serialize. The three parts are set once in the constructor and are only read after that.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitiatePartnerProductKeyTransferRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoInitiatePartnerProductKeyTransferRequest info;

    @SerializedName("productDetails")
    private List<IPPKTProductDetailsItem> productDetails;

    /**
     * The product list is kept as the same list object, so any later edit by the caller changes
     * the request body; null values are not rejected.
     */
    public InitiatePartnerProductKeyTransferRequest(MetaPostLoginRequest meta, List<IPPKTProductDetailsItem> productDetails,
                                                    InfoInitiatePartnerProductKeyTransferRequest info) {
        this.meta = meta;
        this.info = info;
        this.productDetails = productDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoInitiatePartnerProductKeyTransferRequest getInfo() {
        return info;
    }

    public List<IPPKTProductDetailsItem> getProductDetails() {
        return productDetails;
    }
}
