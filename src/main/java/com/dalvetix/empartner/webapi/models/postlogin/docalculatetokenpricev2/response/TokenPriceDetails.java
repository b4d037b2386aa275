/*
 * Holds the price breakdown for a token order as Strings, exactly as the server sends them. This
 * class does no arithmetic on them, so it never recomputes the total from price and tax.
 */
package com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.response;

import com.google.gson.annotations.SerializedName;

public class TokenPriceDetails {
    @SerializedName("tokenProductID")
    private String tokenProductID;

    /**
     * tokenQtyPrice and the price fields below are text. Compare them only after parsing, since
     * string order differs from number order; for example, "10" sorts before "9".
     */
    @SerializedName("tokenQtyPrice")
    private String tokenQtyPrice;

    @SerializedName("price")
    private String price;

    @SerializedName("tokenTaxPrice")
    private String tokenTaxPrice;

    @SerializedName("tokenTotalPrice")
    private String tokenTotalPrice;

    @SerializedName("slabID")
    private String slabID;


    public String getPrice() {
        return price;
    }

    public String getTokenTaxPrice() {
        return tokenTaxPrice;
    }

    public String getTokenTotalPrice() {
        return tokenTotalPrice;
    }

    public String getSlabID() {
        return slabID;
    }
    public String getTokenProductID() {
        return tokenProductID;
    }
    public String getTokenQtyPrice() {
        return tokenQtyPrice;
    }

    /**
     * Lists the fields in a different order from their declarations, starting with price and
     * ending with tokenProductID and tokenQtyPrice.
     */
    @Override
    public String toString() {
        return
                "TokenPriceDetails{" +
                        "price = '" + price + '\'' +
                        ",tokenTaxPrice = '" + tokenTaxPrice + '\'' +
                        ",tokenTotalPrice = '" + tokenTotalPrice + '\'' +
                        ",slabID = '" + slabID + '\'' +
                        ",tokenProductID = '" + tokenProductID + '\'' +
                        ",tokenQtyPrice = '" + tokenQtyPrice + '\'' +
                        "}";
    }
}
