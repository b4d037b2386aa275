/*
 * Info block of the purchase product details reply, filled by Gson from JSON. It holds the
 * per-item results, the quantity and price totals, the bulk purchase fields and a token list. The
 * minimum stock purchase quantity is the only value that can be overwritten after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoGetPurchaseProductDetailsResponse {

    @SerializedName("result")
    private List<ResultItem> result;

    /**
     * Primitive totals stay 0 when their key is missing from the JSON, so a real zero looks the
     * same as an absent value.
     */
    @SerializedName("totalQty")
    private int totalQty;

    @SerializedName("totalPrice")
    private double totalPrice;

    @SerializedName("totalTaxPrice")
    private double totalTaxPrice;

    @SerializedName("totalSalesPrice")
    private double totalSalesPrice;

    /**
     * These two values are kept as strings, so callers compare or parse the text themselves.
     */
    @SerializedName("availableForBulkPurchase")
    private String availableForBulkPurchase;

    @SerializedName("minimumQuantityForStockPurchase")
    private String minimumQuantityForStockPurchase;

    @SerializedName("tokenList")
    private List<TokensList> tokenList;


    public List<TokensList> getTokenList() {
        return tokenList;
    }

    public List<ResultItem> getResult() {
        return result;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalTaxPrice() {
        return totalTaxPrice;
    }

    public double getTotalSalesPrice() {
        return totalSalesPrice;
    }

    public String getAvailableForBulkPurchase() {
        return availableForBulkPurchase;
    }

    public String getMinimumQuantityForStockPurchase() {
        return minimumQuantityForStockPurchase;
    }

    /**
     * The only mutator here; it replaces the value the server sent.
     */
    public void setMinimumQuantityForStockPurchase(String minimumQuantityForStockPurchase) {
        this.minimumQuantityForStockPurchase = minimumQuantityForStockPurchase;
    }

}
