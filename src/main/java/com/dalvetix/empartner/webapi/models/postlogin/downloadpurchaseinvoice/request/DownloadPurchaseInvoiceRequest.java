/*
 * Request body for downloading a purchase invoice, pairing post-login meta with an info block that
 * names the purchase request and partner. Gson writes them under meta and info, and both are fixed
 * at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DownloadPurchaseInvoiceRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoDownloadPurchaseInvoiceRequest info;


    public DownloadPurchaseInvoiceRequest(MetaPostLoginRequest meta, InfoDownloadPurchaseInvoiceRequest info){
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoDownloadPurchaseInvoiceRequest getInfo() {
        return info;
    }
}
