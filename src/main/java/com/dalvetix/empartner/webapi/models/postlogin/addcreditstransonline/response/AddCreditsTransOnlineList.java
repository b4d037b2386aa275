/*
 * Receives the "transactionDetails" payload of a response: a page of transaction items, a count
 * and two balances. Gson fills each field from the JSON key named in its @SerializedName.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCreditsTransOnlineList{
	/**
	 * Starts as null and stays null when the JSON has no "transactionList" key, so callers must
	 * check it before iterating. An empty JSON array gives an empty list instead.
	 */
	@Expose
    @SerializedName("transactionList")
	private List<AddCreditsTransOnlineListItem> addCreditsTransOnlineListItems = null;
	/**
	 * The count and both balances arrive as strings. Nothing here parses them or checks the count
	 * against the list size, so a caller doing arithmetic must convert them and handle a null or
	 * malformed value.
	 */
	@Expose
    @SerializedName("transactionListCount")
	private String transactionListCount;
	@Expose
    @SerializedName("partnerBalance")
	private String partnerBalance;
	@Expose
    @SerializedName("creditBalance")
	private String creditBalance;

    public AddCreditsTransOnlineList() {
    }

    public AddCreditsTransOnlineList(List<AddCreditsTransOnlineListItem> addCreditsTransOnlineListItems, String transactionListCount, String partnerBalance, String creditBalance) {
        this.addCreditsTransOnlineListItems = addCreditsTransOnlineListItems;
        this.transactionListCount = transactionListCount;
        this.partnerBalance = partnerBalance;
        this.creditBalance = creditBalance;
    }

    /**
     * The getter and setter use a singular name, but they read and write the whole list.
     */
    public List<AddCreditsTransOnlineListItem> getAddCreditsTransOnlineListItem() {
        return addCreditsTransOnlineListItems;
    }

    public void setAddCreditsTransOnlineListItem(List<AddCreditsTransOnlineListItem> addCreditsTransOnlineListItems) {
        this.addCreditsTransOnlineListItems = addCreditsTransOnlineListItems;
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
