/*
 * Response info block in which the JSON key productList fills the productpricelist field. The
 * getter returns that same list, which is null if the key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DSCProductPriceListInfoResp {

    @SerializedName("productList")
    private List<DSCProductPriceListItem> productpricelist;

    public List<DSCProductPriceListItem> getProductpricelist() {
        return productpricelist;
    }
}
