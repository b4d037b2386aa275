/*
 * Gson model for the token price calculation response. The "meta" key fills a pre-login meta block
 * and "tokenPriceDetails" fills the nested price breakdown. Gson sets the private fields, which
 * are exposed only through getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CalculateTokenPriceResponse
{
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("tokenPriceDetails")
    private TokenPriceDetails tokenPriceDetails;

    public MetaPreLoginResponse getMeta() { return meta; }

    public TokenPriceDetails getTokenPriceDetails() { return tokenPriceDetails; }
}
