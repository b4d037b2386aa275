/*
 * Info part of the token price list request, carrying the product ID and partner ID as strings
 * under the keys productID and partnerID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetTokenPriceListV2Request {

    @SerializedName("productID")
    private String productID;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The argument order is product ID, then partner ID. Both are strings, so swapping them still
     * compiles but sends the wrong values.
     */
    public InfoGetTokenPriceListV2Request(String productID, String partnerID) {
        this.productID = productID;
        this.partnerID = partnerID;
    }

    public String getProductID() {
        return productID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    @Override
    public String toString() {
        return
                "Info{" +
                        "productID = '" + productID + '\'' +
                        ",partnerID = '" + partnerID + '\'' +
                        "}";
    }

}
