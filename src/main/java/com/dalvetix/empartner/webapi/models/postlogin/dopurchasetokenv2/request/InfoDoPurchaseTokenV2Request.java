/*
 * Info block of the purchase-token v2 request, carrying GSTIN, quantity, product ID and partner ID
 * as strings that Gson writes under the annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoDoPurchaseTokenV2Request {

    /**
     * The Java field is gSTIN but the JSON key is uppercase GSTIN, because the annotation, not the
     * field name, decides the key.
     */
    @SerializedName("GSTIN")
    private String gSTIN;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("productID")
    private String productID;

    @SerializedName("partnerID")
    private String partnerID;

     /**
      * Quantity is taken as a String, so no numeric check happens here and the caller's text is
      * serialized unchanged.
      */
     public InfoDoPurchaseTokenV2Request(String gSTIN, String quantity,String productID, String partnerID){
        this.gSTIN = gSTIN;
        this.quantity = quantity;
        this.productID = productID;
        this.partnerID = partnerID;
     }

    public String getGSTIN() {
        return gSTIN;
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

    @Override
    public String toString() {
        return "Info{" +
                "gSTIN = '" + gSTIN + '\'' +
                ",quantity = '" + quantity + '\'' +
                ",productID = '" + productID + '\'' +
                ",partnerID = '" + partnerID + '\'' +
                "}";
    }
}
