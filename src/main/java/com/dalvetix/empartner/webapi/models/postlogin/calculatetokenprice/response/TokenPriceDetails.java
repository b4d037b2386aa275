/*
 * Holds one price breakdown bound by Gson: slab and product identifiers plus quantity, tax and
 * total prices. Every value stays the raw JSON string, so any arithmetic must parse it first.
 */
package com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.response;

import com.google.gson.annotations.SerializedName;

public class TokenPriceDetails
{
    @SerializedName("slabID")
    private String slabID;

    @SerializedName("tokenProductID")
    private String tokenProductID;

    @SerializedName("tokenQtyPrice")
    private String tokenQtyPrice;

    @SerializedName("tokenTaxPrice")
    private String tokenTaxPrice;

    @SerializedName("tokenTotalPrice")
    private String tokenTotalPrice;

    /**
     * Tax and total are returned exactly as received, and are null when the key is missing from
     * the response.
     */
    public String getTokenTaxPrice() { return tokenTaxPrice; }

    public String getTokenTotalPrice() { return tokenTotalPrice; }

    public String getSlabID() { return slabID; }

    public String getTokenProductID() { return tokenProductID; }

    public String getTokenQtyPrice() { return tokenQtyPrice; }
}
