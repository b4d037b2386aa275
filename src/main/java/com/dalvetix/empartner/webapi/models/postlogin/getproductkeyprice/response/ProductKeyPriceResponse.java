/*
 * Top-level product key price response, with a post-login meta and the price info block, both
 * filled by Gson and null if their key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ProductKeyPriceResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoProductKeyPriceResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoProductKeyPriceResponse getInfo() {
        return info;
    }

    /**
     * Embeds each part's own toString inside quotes; a missing part prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "ProductKeyPriceResponse{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }
}
