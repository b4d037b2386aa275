/*
 * Wraps the "productDetails" array of category entries. The list is null if the key is missing, so
 * callers must check before iterating.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategory {
    @SerializedName("productDetails")
    private List<ProductDetailsItem> productDetails;

    public List<ProductDetailsItem> getProductDetails() {
        return productDetails;
    }
}
