/*
 * Holds the invoice text read from the invoiceBase64 key, and the getter returns it without
 * decoding.
 */
package com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.response;

import com.google.gson.annotations.SerializedName;

public class InfoDownloadPurchaseInvoiceResponse {

    @SerializedName("invoiceBase64")
    private String invoiceBase64;

    public String getInvoiceBase64() {
        return invoiceBase64;
    }
}
