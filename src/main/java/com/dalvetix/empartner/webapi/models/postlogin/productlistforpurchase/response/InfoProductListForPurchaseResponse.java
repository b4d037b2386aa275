/*
 * Info block of the product list for purchase response.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoProductListForPurchaseResponse {

    /**
     * The Java name differs from the JSON key: Gson reads the key productCategoryList into this
     * field. Each element is a ProductDetails group entry with a description and an ID.
     */
    @SerializedName("productCategoryList")
    private List<ProductDetails> productCategoryDetails;

    public InfoProductListForPurchaseResponse(List<ProductDetails> productCategoryDetails) {
        this.productCategoryDetails = productCategoryDetails;
    }

    public List<ProductDetails> getProductCategoryDetails() {
        return productCategoryDetails;
    }

    public void setProductCategoryDetails(List<ProductDetails> productCategoryDetails) {
        this.productCategoryDetails = productCategoryDetails;
    }
}
