/*
 * Info block of the product list for purchase request: the partner ID and the chosen product
 * category, sent under the keys partnerID and productCategory.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.request;

import com.google.gson.annotations.SerializedName;

public class InfoProductListForPurchaseRequest {

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * A plain string with no check. An empty value is sent as given, and a null value is left out
     * under Gson's default settings.
     */
    @SerializedName("productCategory")
    private String productCategory;

    public InfoProductListForPurchaseRequest(String partnerID, String productCategory) {
        this.partnerID = partnerID;
        this.productCategory = productCategory;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }
}
