/*
 * Receives the "paymentDetails" object of the application details response: prices, tax parts, a
 * balance, a product key and some flags, each kept as the string the JSON carried. No getter
 * parses or totals anything. A caller that sums the price and tax fields must convert each one and
 * handle null for a missing key or a number format error for non-numeric text.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.google.gson.annotations.SerializedName;

public class PaymentDetails {

    @SerializedName("sgst")
    private String sgst;

    @SerializedName("isStockAvailable")
    private String isStockAvailable;

    @SerializedName("supportPrice")
    private String supportPrice;

    @SerializedName("cgst")
    private String cgst;

    @SerializedName("certificatePrice")
    private String certificatePrice;

    @SerializedName("balanceAmount")
    private String balanceAmount;


    @SerializedName("productKey")
    private String productKey;

    @SerializedName("igst")
    private String igst;


    @SerializedName("serviceMax")
    private String serviceMax;


    @SerializedName("isSpecialUser")
    private String isSpecialUser;

    /**
     * The key is all lower case, "verificationcharges", unlike the camel-case field name.
     */
    @SerializedName("verificationcharges")
    private String verificationCharges;

    public String getSgst() {
        return sgst;
    }

    public String getIsStockAvailable() {
        return isStockAvailable;
    }

    public String getSupportPrice() {
        return supportPrice;
    }

    public String getCgst() {
        return cgst;
    }

    public String getCertificatePrice() {
        return certificatePrice;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getIgst() {
        return igst;
    }

    public String getServiceMax() {
        return serviceMax;
    }

    public String getIsSpecialUser() {
        return isSpecialUser;
    }

    public String getVerificationCharges() {
        return verificationCharges;
    }
}
