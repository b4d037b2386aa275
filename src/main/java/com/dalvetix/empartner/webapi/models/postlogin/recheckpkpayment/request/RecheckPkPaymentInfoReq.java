/*
 * Carries the invoice and partner identifiers for the "info" block of a recheck request. Gson
 * writes them under "InvoiceID" and "partnerID", and the keys keep their differing capitalisation.
 */
package com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecheckPkPaymentInfoReq {

    @SerializedName("InvoiceID")
    @Expose
    private String invoiceID;
    @SerializedName("partnerID")
    @Expose
    private String partnerID;

    /**
     * No args constructor for use in serialization
     *
     */
    public RecheckPkPaymentInfoReq() {
    }

    /**
     * Takes the partner ID first and the invoice ID second, the reverse of the field order, so
     * callers passing two strings must not swap them.
     */
    public RecheckPkPaymentInfoReq(String partnerID, String invoiceID) {
        this.partnerID = partnerID;
        this.invoiceID = invoiceID;

    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

}
