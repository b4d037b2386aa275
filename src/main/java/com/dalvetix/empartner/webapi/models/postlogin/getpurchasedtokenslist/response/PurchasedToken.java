/*
 * Gson fills one order row from the purchased-token list reply. Each getter returns the raw text,
 * or null when the key is missing, so callers that need numbers or dates do their own parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response;

import com.google.gson.annotations.SerializedName;

/**
 * One purchased-token order. dateOfOrder starts with "yyyy-MM-dd"; every value is text.
 */
public class PurchasedToken {

    @SerializedName("invoiceNo")
    private String invoiceNo;

    @SerializedName("dateOfOrder")
    private String dateOfOrder;

    @SerializedName("productName")
    private String productName;

    /**
     * Text, so a caller that adds up quantities must parse it first.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("status")
    private String status;

    @SerializedName("deliveryAddress")
    private String deliveryAddress;

    /**
     * The full price as text, with no currency or rounding applied here.
     */
    @SerializedName("totalPrice")
    private String totalPrice;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getDateOfOrder() {
        return dateOfOrder;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
