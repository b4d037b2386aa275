package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of "transactionList". The amount stays text; the adapter parses it. The no-argument
 * constructor also makes the adapter's blank loading row.
 */
public class AddCreditsTransOnlineListItem {

    @SerializedName("paymentID")
    @Expose
    private String paymentID;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("amount")
    @Expose
    private String amount;

    public AddCreditsTransOnlineListItem() {
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getAmount() {
        return amount;
    }
}
