/*
 * One product category entry: an ID and a display name, mapped from the JSON keys
 * productCategoryID and productCategoryName. Both are plain strings with no validation.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryDetails {

    @SerializedName("productCategoryID")
    private String productCategoryID;

    @SerializedName("productCategoryName")
    private String productCategoryName;

    public ProductCategoryDetails(String productCategoryID, String productCategoryName) {
        this.productCategoryID = productCategoryID;
        this.productCategoryName = productCategoryName;
    }

    /**
     * Returns only the name, so any code that turns this object into text shows the name and hides
     * the ID. It returns null if the name was never set or the key was missing from the JSON.
     */
    @Override
    public String toString() {
        return productCategoryName;
    }

    public String getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryID(String productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }
}
