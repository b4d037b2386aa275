/*
 * Describes one product category in the transfer response, with its ID, display name and the
 * product groups inside it. Unlike the purchase request class of the same name, it carries a
 * nested list of groups rather than a quantity.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailsItem {
    @SerializedName("productCategoryID")
    private String productCategoryID;
    @SerializedName("productCategoryName")
    private String productCategoryName;
    @SerializedName("productList")
    private List<ProductListItem> productList;

    public ProductDetailsItem(String productCategoryID, String productCategoryName, List<ProductListItem> productList) {
        this.productCategoryID = productCategoryID;
        this.productCategoryName = productCategoryName;
        this.productList = productList;
    }

    /**
     * Returns the category name, so any code that turns an item into text shows the name and not
     * an object reference.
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

    public List<ProductListItem> getProductList() {
        return productList;
    }
}
