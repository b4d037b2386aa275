/*
 * Describes one row of a marketplace price list as three strings: the product description, a price
 * and a market price, read from JSON keys in all lowercase.
 */
package com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response;

import com.google.gson.annotations.SerializedName;

public class MarketPlaceProductsPriceListItem {

    /**
     * The JSON keys are all lowercase while the fields are camel case, so only the annotation
     * values decide matching; changing them would leave these fields unfilled.
     */
    @SerializedName("productdescription")
    private final String productDescription;

    @SerializedName("price")
    private final String price;

    @SerializedName("marketprice")
    private final String marketPrice;

    public MarketPlaceProductsPriceListItem(final String productDescription, final String price, final String marketPrice) {
        this.productDescription = productDescription;
        this.price = price;
        this.marketPrice = marketPrice;
    }

    public String getProductDescription() {
        return this.productDescription;
    }

    public String getPrice() {
        return this.price;
    }

    public String getMarketPrice() {
        return this.marketPrice;
    }
}
