/*
 * Info part of the product key price request, carrying the invoice and partner IDs set by the
 * constructor; Gson serialises the annotated fields, not the toString text.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.request;

import com.google.gson.annotations.SerializedName;

public class InfoProductKeyPriceRequest {

    @SerializedName("invoiceID")
    private String invoiceID;

    @SerializedName("partnerID")
    private String partnerID;

    public String getInvoiceID() {
        return invoiceID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public InfoProductKeyPriceRequest(String invoiceID, String partnerID) {
        this.invoiceID = invoiceID;
        this.partnerID = partnerID;
    }

    /**
     * Builds readable text, not JSON; a null field appears inside the quotes, so a missing invoice
     * ID prints as invoiceID = 'null'.
     */
    @Override
    public String toString() {
        return
                "Info{" +
                        "invoiceID = '" + invoiceID + '\'' +
                        ",partnerID = '" + partnerID + '\'' +
                        "}";
    }
}
