/*
 * Info block of the reply when a product key is paid from the user's balance. Gson reads
 * capitalised JSON keys into string fields for status, amount, confirmation number and token id.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseuserbalance;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateProductKeyPurchaseUserBalanceResponse {

    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("TransactionAmount")
    private String transactionAmount;
    @SerializedName("TransactionConfirmationNo")
    private String transactionConfirmationNo;
    /**
     * The field keeps the capitalised name TokenID. Its setter is the only way to change a value
     * in this class after parsing.
     */
    @SerializedName("TokenID")
    private String TokenID;

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionConfirmationNo() {
        return transactionConfirmationNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTokenID() {
        return TokenID;
    }

    public void setTokenID(String TokenID) {
        this.TokenID = TokenID;
    }

}
