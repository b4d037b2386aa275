/*
 * Models the "transactionDetails" object of an offline-transactions reply: one page of transaction
 * rows together with a row count and two balances, all carried as strings, just as Gson reads
 * them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCreditsTransOfflineList {
    /**
     * Setting this to null is the same as Java's default, so a reply that lacks "transactionList"
     * leaves it null rather than an empty list.
     */
    @SerializedName("transactionList")
    @Expose
    private List<AddCreditsTransOfflineListItem> addCreditsTransOfflineListItems = null;

    /**
     * The count is a string and nothing here compares it with the list size, so the two values can
     * differ.
     */
    @SerializedName("transactionListCount")
    @Expose
    private String transactionListCount;

    /**
     * The partner balance and the credit balance both stay strings and must be parsed before any
     * arithmetic is done with them.
     */
    @SerializedName("partnerBalance")
    @Expose
    private String partnerBalance;

    @SerializedName("creditBalance")
    @Expose
    private String creditBalance;


    public AddCreditsTransOfflineList() {
    }

    /**
     * The constructor stores the list reference it is given, so later changes the caller makes to
     * that list also show through the getter.
     */
    public AddCreditsTransOfflineList(List<AddCreditsTransOfflineListItem> addCreditsTransOfflineListItems, String transactionListCount, String partnerBalance, String creditBalance) {
        this.addCreditsTransOfflineListItems = addCreditsTransOfflineListItems;
        this.transactionListCount = transactionListCount;
        this.partnerBalance = partnerBalance;
        this.creditBalance = creditBalance;
    }

    /**
     * Although the name is singular, this getter returns the whole list of rows, or null.
     */
    public List<AddCreditsTransOfflineListItem> getAddCreditsTransOfflineListItem() {
        return addCreditsTransOfflineListItems;
    }

    public void setAddCreditsTransOfflineListItem(List<AddCreditsTransOfflineListItem> addCreditsTransOfflineListItems) {
        this.addCreditsTransOfflineListItems = addCreditsTransOfflineListItems;
    }

    public String getTransactionListCount() {
        return transactionListCount;
    }

    public void setTransactionListCount(String transactionListCount) {
        this.transactionListCount = transactionListCount;
    }

    public String getPartnerBalance() {
        return partnerBalance;
    }

    public void setPartnerBalance(String partnerBalance) {
        this.partnerBalance = partnerBalance;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

}
