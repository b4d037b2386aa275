/*
 * One price tier of the token price list, with a price and the minimum and maximum of its range,
 * all kept as strings from the JSON keys price, minrange and maxrange.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response;

import com.google.gson.annotations.SerializedName;

public class DevicePriceDetailsItem {

    @SerializedName("price")
    private String price;

    /**
     * Parse the range bounds before comparing them, since as text "9" sorts after "10".
     */
    @SerializedName("minrange")
    private String minrange;

    @SerializedName("maxrange")
    private String maxrange;

    public String getPrice() {
        return price;
    }

    public String getMinrange() {
        return minrange;
    }

    public String getMaxrange() {
        return maxrange;
    }

    @Override
    public String toString() {
        return
                "DevicePriceDetailsItem{" +
                        "price = '" + price + '\'' +
                        ",minrange = '" + minrange + '\'' +
                        ",maxrange = '" + maxrange + '\'' +
                        "}";
    }

}
