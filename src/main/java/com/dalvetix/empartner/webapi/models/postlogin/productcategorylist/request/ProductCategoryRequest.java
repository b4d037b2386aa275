/*
 * Request body for the product category list call, pairing the post-login meta block with this
 * call's info block under the JSON keys meta and info. The constructor sets both parts, and the
 * setters can replace either one before serialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ProductCategoryRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoProductCategoryRequest info;

    /**
     * Nothing here checks for null: a null argument is stored as given, and Gson's default
     * settings then leave that key out of the output JSON.
     */
    public ProductCategoryRequest(MetaPostLoginRequest meta, InfoProductCategoryRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoProductCategoryRequest getInfo() {
        return info;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public void setInfo(InfoProductCategoryRequest info) {
        this.info = info;
    }
}
