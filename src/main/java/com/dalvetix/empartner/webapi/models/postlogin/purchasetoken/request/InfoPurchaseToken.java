/*
 * Info block of a purchase token request. Quantity, partner ID and GSTIN are set in the
 * constructor and written by Gson under their keys, with the GSTIN key in capitals.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetoken.request;

import com.google.gson.annotations.SerializedName;

public class InfoPurchaseToken {
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("GSTIN")
    private String gstin;

    public String getGstin() {
        return gstin;
    }

    /**
     * GSTIN is the only value that can be replaced after construction, so it can be changed before
     * the request is serialized.
     */
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public InfoPurchaseToken(String quantity, String partnerID, String gstin) {
        this.quantity = quantity;
        this.partnerID = partnerID;
        this.gstin = gstin;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
