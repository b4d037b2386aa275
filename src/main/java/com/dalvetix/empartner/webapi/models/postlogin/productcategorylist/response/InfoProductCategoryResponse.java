/*
 * Info block of the product category response, holding the list read from the JSON key
 * productCategory.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoProductCategoryResponse {

    @SerializedName("productCategory")
    private List<ProductCategoryDetails> productCategory;

    public InfoProductCategoryResponse(List<ProductCategoryDetails> productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object;
     * it is null when the key is absent from the JSON.
     */
    public List<ProductCategoryDetails> getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(List<ProductCategoryDetails> productCategory) {
        this.productCategory = productCategory;
    }
}
