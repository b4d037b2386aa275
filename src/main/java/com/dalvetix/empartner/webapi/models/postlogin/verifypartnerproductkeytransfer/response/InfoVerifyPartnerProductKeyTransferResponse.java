/*
 * Holds the "info" part of the transfer verification response, with one partner object and one
 * product category object, both filled by Gson.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyPartnerProductKeyTransferResponse {
    /**
     * The key "PartnerList" starts with a capital letter, and Gson matches names exactly, so it
     * must not be lowercased.
     */
    @SerializedName("PartnerList")
    private PartnerList partnerList;
    @SerializedName("productCategory")
    private ProductCategory productCategory;

    public PartnerList getPartnerList() {
        return partnerList;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }
}
