/*
 * Top-level Gson model of the token price list reply, holding the meta block and an info block
 * with the price tiers. It has no constructor or setters, so both fields come only from
 * deserialization and stay null if the reply leaves them out.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetTokenPriceListV2Response {

    @SerializedName("info")
    private InfoGetTokenPriceListV2Response info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGetTokenPriceListV2Response getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return
                "GetTokenPriceListV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
