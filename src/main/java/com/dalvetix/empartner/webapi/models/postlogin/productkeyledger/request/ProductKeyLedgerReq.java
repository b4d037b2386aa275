/*
 * Request envelope for the product key ledger call, sent as meta and info under those JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductKeyLedgerReq {

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @Expose
    @SerializedName("info")
    private ProductKeyLedgerInfoReq info;

    /**
     * Leaves both fields null, so setMeta and setInfo must be called before serialization, or
     * those keys will be null or left out.
     */
    public ProductKeyLedgerReq() {
    }

    public ProductKeyLedgerReq(MetaPostLoginRequest meta, ProductKeyLedgerInfoReq info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public ProductKeyLedgerInfoReq getInfo() {
        return info;
    }

    public void setInfo(ProductKeyLedgerInfoReq info) {
        this.info = info;
    }
}
