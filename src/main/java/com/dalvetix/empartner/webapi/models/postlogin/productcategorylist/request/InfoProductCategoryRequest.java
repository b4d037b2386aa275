/*
 * Wraps the partner ID that Gson writes under "partnerID"; the constructor is the only way to set
 * it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.request;

import com.google.gson.annotations.SerializedName;

public class InfoProductCategoryRequest {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoProductCategoryRequest(String partnerID) {
        this.partnerID = partnerID;
    }
}
