/*
 * Carries the quantity, product and partner identifiers that the price calculation is asked about.
 * All three are fixed at construction and sent as Strings.
 */
package com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.request;

import com.google.gson.annotations.SerializedName;

public class InfoDoCalculateTokenPriceV2Request {

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("productID")
    private String productID;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The argument order is quantity, product, partner; because all three are Strings, swapping
     * them still compiles.
     */
    public InfoDoCalculateTokenPriceV2Request(String quantity, String productId, String partnerID) {
        this.quantity = quantity;
        this.productID = productId;
        this.partnerID = partnerID;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getProductID() {
        return productID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    /**
     * Prints all three values in field order, and the outer request's toString embeds this text.
     */
    @Override
    public String toString() {
        return "Info{" +
                "quantity = '" + quantity + '\'' +
                ",productID = '" + productID + '\'' +
                ",partnerID = '" + partnerID + '\'' +
                "}";
    }
}
