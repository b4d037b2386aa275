/*
 * Response envelope for the product category list. The meta field carries the post-login response
 * block, and the info field wraps the category list; Gson maps both from the JSON keys of the same
 * names.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ProductCategoryResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoProductCategoryResponse info;

    /**
     * Lets code build a response directly without parsing JSON. The arguments are stored as given,
     * including nulls.
     */
    public ProductCategoryResponse(MetaPostLoginResponse meta, InfoProductCategoryResponse info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoProductCategoryResponse getInfo() {
        return info;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public void setInfo(InfoProductCategoryResponse info) {
        this.info = info;
    }
}
