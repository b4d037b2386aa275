/*
 * Response envelope for the product key ledger call, with info and meta read from the matching
 * JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductKeyLedgerResp {

    @Expose
    @SerializedName("info")
    private ProductKeyLedgerInfo info;

    @Expose
    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public ProductKeyLedgerInfo getInfo() {
        return info;
    }

    public void setInfo(ProductKeyLedgerInfo info) {
        this.info = info;
    }
}
