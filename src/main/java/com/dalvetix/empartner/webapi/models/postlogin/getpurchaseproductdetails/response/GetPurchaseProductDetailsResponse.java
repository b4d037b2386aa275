/*
 * Top-level Gson model for the purchase product details reply. It splits the JSON into a meta part
 * and an info part that carries the priced items and totals.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetPurchaseProductDetailsResponse {

    @SerializedName("info")
    private InfoGetPurchaseProductDetailsResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGetPurchaseProductDetailsResponse getInfo() {
        return info;
    }


}
