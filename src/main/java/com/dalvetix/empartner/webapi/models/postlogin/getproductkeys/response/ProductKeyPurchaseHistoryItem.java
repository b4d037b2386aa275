/*
 * Maps one row of the purchase-history list to Java fields, each a String as Gson reads it from
 * JSON. Only the document availability and the token quantity can be changed after parsing; every
 * other field is read-only through its getter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response;

import com.google.gson.annotations.SerializedName;

public class ProductKeyPurchaseHistoryItem {

    @SerializedName("deliveryAddress")
    private String deliveryAddress;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("priceExcludingTax")
    private String priceExcludingTax;

    @SerializedName("totalPrice")
    private String totalPrice;

    @SerializedName("tax")
    private String tax;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("tokenQuantity")
    private String tokenQuantity;

    /**
     * These getters sit above the fields they read; declaration order matters neither to Java nor
     * to Gson.
     */
    public String getInvoiceRequestId() {
        return invoiceRequestId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    @SerializedName("invoiceRequestId")
    private String invoiceRequestId;

    @SerializedName("documentNo")
    private String documentNo;

    @SerializedName("modeofpayment")
    private String modeofpayment;

    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * slNO is copied as sent; nothing in this class numbers or orders the rows.
     */
    @SerializedName("slNO")
    private String slNO;

    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test it directly; a
     * missing key leaves it null.
     */
    @SerializedName("isDocumentAvailable")
    private String isDocumentAvailable;

    /**
     * Several JSON keys here are all lower case while their Java fields are camel case, such as
     * shippingaddress for shippingAddress; the annotation, not the field name, decides which key
     * fills the field.
     */
    @SerializedName("shippingaddress")
    private String shippingAddress;

    @SerializedName("shippingPincode")
    private String shippingPinCode;

    @SerializedName("shippingState")
    private String shippingState;

    @SerializedName("shippingdistrict")
    private String shippingDistrict;

    // Getter and Setter
    public String getCreatedDate() {
        return createdDate;
    }



    public String getPriceExcludingTax() {
        return priceExcludingTax;
    }


    public String getTotalPrice() {
        return totalPrice;
    }


    public String getDeliveryAddress() {
        return deliveryAddress;
    }


    public String getTax() {
        return tax;
    }


    public String getQuantity() {
        return quantity;
    }


    public String getModeofpayment() {
        return modeofpayment;
    }


    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSlNO() {
        return slNO;
    }



    public String getIsDocumentAvailable() {
        return isDocumentAvailable;
    }

    public void setIsDocumentAvailable(String isDocumentAvailable) {
        this.isDocumentAvailable = isDocumentAvailable;
    }

    public String getTokenQuantity() {
        return tokenQuantity;
    }

    public void setTokenQuantity(String tokenQuantity) {
        this.tokenQuantity = tokenQuantity;
    }
    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingPinCode() {
        return shippingPinCode;
    }

    public String getShippingState() {
        return shippingState;
    }

    public String getShippingDistrict() {
        return shippingDistrict;
    }
}
