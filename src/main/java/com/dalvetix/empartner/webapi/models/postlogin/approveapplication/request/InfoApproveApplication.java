/*
 * Carries the info part of an approval request as sixteen string fields, each sent under the JSON
 * key in its annotation. A caller fills every field at once through the constructor.
 * ApproveApplicationRequest then wraps the object next to its meta part before Gson writes it. The
 * class offers no setters, so it gives no way to change the values once built.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approveapplication.request;

import com.google.gson.annotations.SerializedName;

public class InfoApproveApplication {

    @SerializedName("billingOrgName")
    private String billingOrgName;

    /**
     * Flags such as isSupport, isSharedProductKey and isService are strings, not booleans, so Gson
     * writes whatever text the caller supplies; for example, "true" stays the JSON string "true".
     */
    @SerializedName("isSupport")
    private String isSupport;

    @SerializedName("billingLocality")
    private String billingLocality;

    @SerializedName("billingPincode")
    private String billingPincode;

    @SerializedName("billingState")
    private String billingState;

    @SerializedName("gstin")
    private String gstin;

    @SerializedName("productKey")
    private String productKey;

    /**
     * The key is dscApplicationId; InfoPaymentProductKeyRequest writes its similar field under
     * dscApplicationID, so the two bodies differ in this key.
     */
    @SerializedName("dscApplicationId")
    private String dscApplicationId;

    @SerializedName("isSharedProductKey")
    private String isSharedProductKey;

    /**
     * Amounts are strings too: passing "500" yields "serviceAmount":"500" in the JSON, a string
     * rather than a number.
     */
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
     * All sixteen parameters are Strings bound by position, so swapping two arguments still
     * compiles and sends values under the wrong keys; with Gson's default settings, any argument
     * left null is omitted from the JSON.
     */
    public InfoApproveApplication(String billingOrgName, String isSupport, String billingLocality, String billingPincode, String billingState, String gstin, String productKey, String dscApplicationId, String isSharedProductKey, String serviceAmount, String editableAmount, String partnerID, String billingName, String billingAddress, String isService, String remarks) {
        this.billingOrgName = billingOrgName;
        this.isSupport = isSupport;
        this.billingLocality = billingLocality;
        this.billingPincode = billingPincode;
        this.billingState = billingState;
        this.gstin = gstin;
        this.productKey = productKey;
        this.dscApplicationId = dscApplicationId;
        this.isSharedProductKey = isSharedProductKey;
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

    public String getDscApplicationId() {
        return dscApplicationId;
    }

    public String getIsSharedProductKey() {
        return isSharedProductKey;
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
