/*
 * Builds the request body for a token price calculation. The constructor takes the post-login meta
 * block and the item details, which Gson serialises under meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DoCalculateTokenPriceV2Request {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoDoCalculateTokenPriceV2Request info;

    public DoCalculateTokenPriceV2Request(MetaPostLoginRequest meta, InfoDoCalculateTokenPriceV2Request info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoDoCalculateTokenPriceV2Request getInfo() {
        return info;
    }

    /**
     * String concatenation calls each part's own toString and prints a null part as the word null,
     * so any values held in meta also appear in this text.
     */
    @Override
    public String toString() {
        return "DoCalculateTokenPriceV2{" +
                "meta = '" + meta + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
