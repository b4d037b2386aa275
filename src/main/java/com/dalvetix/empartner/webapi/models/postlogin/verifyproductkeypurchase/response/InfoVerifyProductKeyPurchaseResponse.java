/*
 * Holds the "info" part of the purchase verification response: tax, amount, amount with tax,
 * partner credit and balance, billing name, a GSTIN with its "gstnexists" flag, a courier charge
 * and a minimum quantity. Every value arrives as a String, so any sums or comparisons must first
 * convert them and handle null or empty text.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object be passed on through Java serialization. Every
 * field is a String, so that needs no further work.
 */
public class InfoVerifyProductKeyPurchaseResponse implements Serializable {
    @SerializedName("productTax")
    private String productTax;
    @SerializedName("partnerCredit")
    private String partnerCredit;
    /**
     * Several keys here start with a capital letter ("BillingName", "ProductWithTax", "GSTIN",
     * "TokenCourierCharge"), and Gson matches them exactly.
     */
    @SerializedName("BillingName")
    private String billingName;
    @SerializedName("productAmount")
    private String productAmount;
    @SerializedName("ProductWithTax")
    private String productWithTax;
    /**
     * A String flag, so callers compare text rather than reading a boolean.
     */
    @SerializedName("gstnexists")
    private String gstnexists;
    @SerializedName("partnerBalance")
    private String partnerBalance;
    @SerializedName("GSTIN")
    private String gstin;
    @SerializedName("TokenCourierCharge")
    private String tokenCourierCharge;
    @SerializedName("tokenMinQtyForWavier")
    private String tokenMinQtyForWavier;

    /**
     * Used when a response is built in code. Gson can also fill the fields when it parses a reply.
     */
    public InfoVerifyProductKeyPurchaseResponse(String productTax, String partnerCredit, String billingName, String productAmount,
                                                String productWithTax, String gstnexists, String partnerBalance,
                                                String gstin, String tokenCourierCharge, String tokenMinQtyForWavier) {
        this.productTax = productTax;
        this.partnerCredit = partnerCredit;
        this.billingName = billingName;
        this.productAmount = productAmount;
        this.productWithTax = productWithTax;
        this.gstnexists = gstnexists;
        this.partnerBalance = partnerBalance;
        this.gstin = gstin;
        this.tokenCourierCharge = tokenCourierCharge;
        this.tokenMinQtyForWavier = tokenMinQtyForWavier;
    }

    public String getProductTax() {
        return productTax;
    }

    public String getPartnerCredit() {
        return partnerCredit;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getProductWithTax() {
        return productWithTax;
    }

    public String getGstnexists() {
        return gstnexists;
    }

    public String getPartnerBalance() {
        return partnerBalance;
    }

    public String getGstin() {
        return gstin;
    }

    /**
     * Only the GSTIN, courier charge and minimum quantity have setters. The other values keep
     * whatever Gson or the constructor gave them.
     */
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getTokenCourierCharge() {
        return tokenCourierCharge;
    }

    public void setTokenCourierCharge(String tokenCourierCharge) {
        this.tokenCourierCharge = tokenCourierCharge;
    }

    public String getTokenMinQtyForWavier() {
        return tokenMinQtyForWavier;
    }

    public void setTokenMinQtyForWavier(String tokenMinQtyForWavier) {
        this.tokenMinQtyForWavier = tokenMinQtyForWavier;
    }
}
