/*
 * Receives the dashboard's account figures, which Gson fills by reflection from the keys in the
 * annotations. Every value is kept as a String, including balances, counts and the fields that
 * read like yes/no flags, so callers must parse or compare the text themselves. A key missing from
 * the JSON leaves its field null. The later fields also have setters, so code can overwrite them
 * after parsing, while the earlier ones are read-only.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dashboard.response;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {
    @SerializedName("priceListID")
    private String priceListID;
    @SerializedName("accountBalance")
    private String accountBalance;
    @SerializedName("ytd")
    private String ytd;
    @SerializedName("mtd")
    private String mtd;
    /**
     * The wire key unclearedDeposits and the field unClearedDeposits differ in case; Gson matches
     * the annotation exactly, so the key's spelling here must match the server's.
     */
    @SerializedName("unclearedDeposits")
    private String unClearedDeposits;
    @SerializedName("pendingApplication")
    private String pendingApplication;
    /**
     * The wire key enableCCARoot2022 differs from the field and getter names; only the annotation
     * decides which JSON value lands here.
     */
    @SerializedName("enableCCARoot2022")
    private String enableCCRoot2022;
    /**
     * Gson key matching is case-sensitive, so negativeCreditbalance must keep this exact casing
     * even though the field is written negativeCreditBalance.
     */
    @SerializedName("negativeCreditbalance")
    private String negativeCreditBalance;
    @SerializedName("isPartnerKYCPending")
    private String isPartnerKYCPending;
    @SerializedName("minimumStockBalance")
    private String minimumStockBalance;
    @SerializedName("isLowWalletBalance")
    private String isLowWalletBalance;
    @SerializedName("minimumPartnerBalance")
    private String minimumPartnerBalance;
    @SerializedName("isLowStockBalance")
    private String isLowStockBalance;
    @SerializedName("partnerStockCount")
    private String partnerStockCount;
    @SerializedName("paymentGatewayCharges")
    private String paymentGatewayCharges;

    public String getYtd() {
        return ytd;
    }

    public String getPriceListID() {
        return priceListID;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getMtd() {
        return mtd;
    }

    public String getPendingApplication() {
        return pendingApplication;
    }

    public String getEnableCCRoot2022() {
        return enableCCRoot2022;
    }

    public String getNegativeCreditBalance() {
        return negativeCreditBalance;
    }

    public String getUnClearedDeposits() {
        return unClearedDeposits;
    }

    public String getIsPartnerKYCPending() {
        return isPartnerKYCPending;
    }

    /**
     * The setters from here down let code replace a parsed value, and nothing in this class checks
     * the text it is given.
     */
    public void setIsPartnerKYCPending(String isPartnerKYCPending) {
        this.isPartnerKYCPending = isPartnerKYCPending;
    }

    public String getMinimumStockBalance() {
        return minimumStockBalance;
    }

    public void setMinimumStockBalance(String minimumStockBalance) {
        this.minimumStockBalance = minimumStockBalance;
    }

    public String getIsLowWalletBalance() {
        return isLowWalletBalance;
    }

    public void setIsLowWalletBalance(String isLowWalletBalance) {
        this.isLowWalletBalance = isLowWalletBalance;
    }

    public String getMinimumPartnerBalance() {
        return minimumPartnerBalance;
    }

    public void setMinimumPartnerBalance(String minimumPartnerBalance) {
        this.minimumPartnerBalance = minimumPartnerBalance;
    }

    public String getIsLowStockBalance() {
        return isLowStockBalance;
    }

    public void setIsLowStockBalance(String isLowStockBalance) {
        this.isLowStockBalance = isLowStockBalance;
    }

    public String getPartnerStockCount() {
        return partnerStockCount;
    }

    public void setPartnerStockCount(String partnerStockCount) {
        this.partnerStockCount = partnerStockCount;
    }

    public String getPaymentGatewayCharges() {
        return paymentGatewayCharges;
    }

    public void setPaymentGatewayCharges(String paymentGatewayCharges) {
        this.paymentGatewayCharges = paymentGatewayCharges;
    }
}
