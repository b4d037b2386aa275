/*
 * Gson fills one row of a transaction statement page. The getters return each value unchanged as
 * text, so display code does any number or date formatting.
 */
package com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One statement row. Amounts stay text; paymentType is "Credit" or a debit type. The no-argument
 * constructor also makes the adapter's blank loading row.
 */
public class TransactionStatementItem {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    /**
     * Amount and currentBalance are separate texts; nothing here checks that one follows from the
     * other.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Telling a credit from a debit takes an exact string comparison against "Credit".
     */
    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    @SerializedName("currentBalance")
    @Expose
    private String currentBalance;

    /**
     * An instance made here has all six fields null.
     */
    public TransactionStatementItem() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDescription() {
        return description;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }
}
