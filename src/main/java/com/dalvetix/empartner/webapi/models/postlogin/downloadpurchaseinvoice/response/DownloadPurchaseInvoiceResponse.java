/*
 * Response of the invoice download, with post-login meta and an info block holding the invoice.
 * Gson sets both fields during deserialization, and either one is null when its key is missing
 * from the JSON.
 */
package com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class DownloadPurchaseInvoiceResponse {

    @SerializedName("info")
    private InfoDownloadPurchaseInvoiceResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoDownloadPurchaseInvoiceResponse getInfo() {
        return info;
    }
}
