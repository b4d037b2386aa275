/*
 * Info block of a purchased quantity request. It holds the invoice request ID and the partner ID,
 * which are set once through the constructor and written by Gson under the annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request;

import com.google.gson.annotations.SerializedName;

public class InfoPurchaseQuantityRequest {

    @SerializedName("invoiceRequestID")
    private String invoiceRequestID;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * There are no setters, so changing either ID needs a new object. Under Gson's default
     * settings, a null argument is left out of the JSON.
     */
    public InfoPurchaseQuantityRequest(String invoiceRequestID,String partnerID) {
        this.invoiceRequestID = invoiceRequestID;
        this.partnerID = partnerID;
    }

    public String getInvoiceRequestID() {
        return invoiceRequestID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
