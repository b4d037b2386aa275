/*
 * Info block naming the invoice to fetch by purchase request ID and partner ID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request;

import com.google.gson.annotations.SerializedName;

public class InfoDownloadPurchaseInvoiceRequest {

    /**
     * This key starts with a capital P, unlike partnerID, and editing the annotation changes the
     * JSON key sent.
     */
    @SerializedName("PurchaseReqID")
    private String purchaseReqID;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoDownloadPurchaseInvoiceRequest(String purchaseReqID, String partnerID) {
        this.purchaseReqID = purchaseReqID;
        this.partnerID = partnerID;
    }

    public String getPurchaseReqID() {
        return purchaseReqID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
