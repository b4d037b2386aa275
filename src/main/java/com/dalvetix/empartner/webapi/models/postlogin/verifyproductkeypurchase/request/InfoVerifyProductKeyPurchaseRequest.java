/*
 * Carries the partner ID in the "info" part of the product key purchase verification request.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyProductKeyPurchaseRequest {
    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerID() {
        return partnerID;
    }

    public InfoVerifyProductKeyPurchaseRequest(String partnerID) {
        this.partnerID = partnerID;
    }
}
