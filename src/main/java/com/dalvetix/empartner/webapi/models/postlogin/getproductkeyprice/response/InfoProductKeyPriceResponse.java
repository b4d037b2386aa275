/*
 * Info block of the product key price response, holding the tax, the price and the price with tax
 * as strings that Gson fills from the JSON. No arithmetic links the three values here.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.response;

import com.google.gson.annotations.SerializedName;

public class InfoProductKeyPriceResponse {

    @SerializedName("totalTax")
    private String totalTax;

    @SerializedName("productPrice")
    private String productPrice;

    @SerializedName("productPriceWithTax")
    private String productPriceWithTax;

    public String getTotalTax() {
        return totalTax;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPriceWithTax() {
        return productPriceWithTax;
    }

    /**
     * Text for reading only, listing all three fields under the label Info rather than the class
     * name; null values print as null.
     */
    @Override
    public String toString() {
        return
                "Info{" +
                        "totalTax = '" + totalTax + '\'' +
                        ",productPrice = '" + productPrice + '\'' +
                        ",productPriceWithTax = '" + productPriceWithTax + '\'' +
                        "}";
    }
}
