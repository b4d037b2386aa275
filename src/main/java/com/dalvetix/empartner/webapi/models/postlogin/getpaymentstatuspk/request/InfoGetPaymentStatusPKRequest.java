/*
 * Info block for the payment-status request, fixed at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPaymentStatusPKRequest {

    @SerializedName("invoiceRequestID")
    private String invoiceRequestID;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The invoice request ID comes first, then the partner ID; both are Strings, so swapping them
     * compiles but sends wrong values.
     */
    public InfoGetPaymentStatusPKRequest(String invoiceRequestID, String partnerID) {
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
