/*
 * Holds the billing details of a product key purchase: payment mode, partner, remarks, invoice ID,
 * GST number and an optional postal address. Gson writes each field under its annotated key, so
 * the Java field names can change without changing the JSON.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateProductKeyPurchaseRequest {
    /**
     * The JSON key starts with a capital letter even though the field does not; the annotation,
     * not the field name, sets what is sent.
     */
    @SerializedName("ModeOfPayment")
    private String modeOfPayment;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("invoiceID")
    private String invoiceID;

    /**
     * Sent under the upper-case key "GSTIN".
     */
    @SerializedName("GSTIN")
    private String gstin;

    @SerializedName("address")
    private String address;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

    /**
     * Leaves address, pincode, district and state null; with Gson's default settings, null fields
     * are left out of the JSON.
     */
    public InfoInitiateProductKeyPurchaseRequest(String modeOfPayment, String partnerID, String remarks, String invoiceID, String gstin) {
        this.modeOfPayment = modeOfPayment;
        this.partnerID = partnerID;
        this.remarks = remarks;
        this.invoiceID = invoiceID;
        this.gstin = gstin;
    }

    /**
     * Sets every field, including the four address parts, which can only be set through this
     * constructor.
     */
    public InfoInitiateProductKeyPurchaseRequest(String modeOfPayment, String partnerID, String remarks,
                                                 String invoiceID, String gstin, String address, String pincode,
                                                 String district, String state) {
        this.modeOfPayment = modeOfPayment;
        this.partnerID = partnerID;
        this.remarks = remarks;
        this.invoiceID = invoiceID;
        this.gstin = gstin;
        this.address = address;
        this.pincode = pincode;
        this.district = district;
        this.state = state;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    /**
     * Invoice ID and GST number are the only fields that can be changed after the object is built.
     */
    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }
}
