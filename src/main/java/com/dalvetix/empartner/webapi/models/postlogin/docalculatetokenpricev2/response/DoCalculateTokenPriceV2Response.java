/*
 * Parses the token price reply. Gson fills the post-login meta status and the price breakdown from
 * their keys and leaves either null if its key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class DoCalculateTokenPriceV2Response {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("tokenPriceDetails")
    private TokenPriceDetails tokenPriceDetails;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public TokenPriceDetails getTokenPriceDetails() {
        return tokenPriceDetails;
    }

    /**
     * Produces a one-line summary that nests the meta block's and the price details' own toString
     * output.
     */
    @Override
    public String toString() {
        return
                "DoCalculateTokenPriceV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",tokenPriceDetails = '" + tokenPriceDetails + '\'' +
                        "}";
    }
}
