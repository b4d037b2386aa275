/*
 * One entry of the token list. tokenPrice, minRange, maxRange, productName, active, price and
 * productDescription are all strings taken from the annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response;

import com.google.gson.annotations.SerializedName;

public class TokenListItem {

    @SerializedName("tokenPrice")
    private String tokenPrice;

    @SerializedName("minRange")
    private String minRange;

    @SerializedName("maxRange")
    private String maxRange;

    @SerializedName("productName")
    private String productName;

    /**
     * active is a string, so any test of it must compare text rather than a boolean.
     */
    @SerializedName("active")
    private String active;

    @SerializedName("price")
    private String price;

    @SerializedName("productDescription")
    private String productDescription;

    /**
     * Sets only tokenPrice and minRange, so the other five fields stay null in items built this
     * way. Items read from JSON are filled by Gson from the annotated keys instead.
     */
    public TokenListItem(String tokenPrice, String minRange) {
        this.tokenPrice = tokenPrice;
        this.minRange = minRange;
    }

    public String getPrice() {
        return price;
    }

    public String getTokenPrice() {
        return tokenPrice;
    }

    public String getActive() {
        return active;
    }

    public String getMaxRange() {
        return maxRange;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getMinRange() {
        return minRange;
    }
}
