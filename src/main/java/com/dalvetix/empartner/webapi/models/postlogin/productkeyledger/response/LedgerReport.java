/*
 * Gson fills one ledger row from a report page. Every value, quantity included, stays the text the
 * server sent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ledger row. date is "yyyy-MM-dd HH:mm:ss" text. The no-argument constructor also makes the
 * adapter's blank loading row.
 */
public class LedgerReport {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("narration")
    private String narration;

    /**
     * Text, so a count such as "10" must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;

    /**
     * Every getter returns null on an object made here, so code that draws rows must handle null
     * fields.
     */
    public LedgerReport() {
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getProduct() {
        return product;
    }

    public String getNarration() {
        return narration;
    }

    public String getQuantity() {
        return quantity;
    }
}
