/*
 * Carries the info part of a payment product key request as fifteen string fields, each written
 * under the JSON key in its annotation. Every value is set once in the constructor.
 * PaymentProductKeyRequest pairs the object with a meta part before Gson serializes it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.request;

import com.google.gson.annotations.SerializedName;

public class InfoPaymentProductKeyRequest {

    @SerializedName("billingOrgName")
    private String billingOrgName;

    /**
     * Flag and amount fields are plain strings, so a value like "false" or "250" reaches the JSON
     * as a quoted string exactly as given.
     */
    @SerializedName("isSupport")
    private String isSupport;

    @SerializedName("billingLocality")
    private String billingLocality;

    /**
     * Because the pincode is a string, leading zeros survive serialization; "011001" is sent
     * exactly as written.
     */
    @SerializedName("billingPincode")
    private  String billingPincode;

    @SerializedName("billingState")
    private String billingState;

    @SerializedName("gstin")
    private String gstin;

    @SerializedName("productKey")
    private String productKey;

    /**
     * This key is dscApplicationID with a capital ID, unlike dscApplicationId in
     * InfoApproveApplication, and the getter is named getDscApplicationID to match.
     */
    @SerializedName("dscApplicationID")
    private String dscApplicationID;

    @SerializedName("serviceAmount")
    private String serviceAmount;

    @SerializedName("editableAmount")
    private String editableAmount;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("billingName")
    private String billingName;

    @SerializedName("billingAddress")
    private String billingAddress;

    @SerializedName("isService")
    private String isService;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Parameters are positional Strings in field order. Unlike InfoApproveApplication, this class
     * has no isSharedProductKey, so an argument list cannot be copied between the two constructors
     * unchanged. With Gson's default settings, a null argument drops its key from the output.
     */
    public InfoPaymentProductKeyRequest(String billingOrgName, String isSupport, String billingLocality, String billingPincode, String billingState, String gstin, String productKey, String dscApplicationID, String serviceAmount, String editableAmount, String partnerID, String billingName, String billingAddress, String isService, String remarks) {
        this.billingOrgName = billingOrgName;
        this.isSupport = isSupport;
        this.billingLocality = billingLocality;
        this.billingPincode = billingPincode;
        this.billingState = billingState;
        this.gstin = gstin;
        this.productKey = productKey;
        this.dscApplicationID = dscApplicationID;
        this.serviceAmount = serviceAmount;
        this.editableAmount = editableAmount;
        this.partnerID = partnerID;
        this.billingName = billingName;
        this.billingAddress = billingAddress;
        this.isService = isService;
        this.remarks = remarks;
    }

    public String getBillingOrgName() {
        return billingOrgName;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public String getBillingLocality() {
        return billingLocality;
    }

    public String getBillingPincode() {
        return billingPincode;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getGstin() {
        return gstin;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public String getEditableAmount() {
        return editableAmount;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getIsService() {
        return isService;
    }

    public String getRemarks() {
        return remarks;
    }
}
