/*
 * One row of the product key summary, read by Gson from capitalized JSON keys into String fields.
 * Counts such as quantity and availability stay as text, so callers must parse them before doing
 * arithmetic.
 */
package com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response;

import com.google.gson.annotations.SerializedName;

public class InfoProductKeySummaryResponse {

    /**
     * Gson matches keys case-sensitively, so a lowercase "utilized" in the response would leave
     * this field null.
     */
    @SerializedName("Utilized")
    private String utilized;

    @SerializedName("Quantity")
    private String quantity;

    @SerializedName("SharedKeys")
    private String sharedKeys;

    @SerializedName("Available")
    private String available;

    @SerializedName("ProductDescription")
    private String productDescription;

    /**
     * Gson can create rows without running this constructor, so it serves code that builds rows
     * directly.
     */
    public InfoProductKeySummaryResponse(String utilized, String quantity, String sharedKeys, String available, String productDescription) {
        this.utilized = utilized;
        this.quantity = quantity;
        this.sharedKeys = sharedKeys;
        this.available = available;
        this.productDescription = productDescription;
    }

    public String getUtilized() {
        return utilized;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSharedKeys() {
        return sharedKeys;
    }

    public String getAvailable() {
        return available;
    }

    public String getProductDescription() {
        return productDescription;
    }
}
