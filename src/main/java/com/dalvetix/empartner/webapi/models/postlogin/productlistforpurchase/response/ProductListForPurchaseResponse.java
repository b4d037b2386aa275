/*
 * Response envelope for the product list for purchase call. Gson reads meta and info from the
 * JSON, and info holds the list of group entries.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ProductListForPurchaseResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoProductListForPurchaseResponse info;

    /**
     * Builds a response in code without parsing. Both arguments are kept as given, including null.
     */
    public ProductListForPurchaseResponse(MetaPostLoginResponse meta, InfoProductListForPurchaseResponse info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoProductListForPurchaseResponse getInfo() {
        return info;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public void setInfo(InfoProductListForPurchaseResponse info) {
        this.info = info;
    }
}
