/*
 * Info block of the purchase product details request, holding the partner ID and two token flags,
 * all as strings set at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPurchaseProductDetailsRequest {

    /**
     * The flags are strings, so the text sent is exactly what the caller passes in. Only partnerID
     * has a getter.
     */
    public InfoGetPurchaseProductDetailsRequest(String partnerID, String isTokenDeleted, String isTokenEdited) {
        this.partnerID = partnerID;
        this.isTokenDeleted = isTokenDeleted;
        this.isTokenEdited = isTokenEdited;
    }

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("isTokenDeleted")
    private String isTokenDeleted;

    @SerializedName("isTokenEdited")
    private String isTokenEdited;

    public String getPartnerID(){
        return partnerID;
    }

}
