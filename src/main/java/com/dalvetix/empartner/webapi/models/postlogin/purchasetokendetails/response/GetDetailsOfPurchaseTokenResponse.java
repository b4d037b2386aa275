/*
 * Token details response. meta is read as a MetaPreLoginResponse, tokenList holds the token price
 * entries, and the userDetails key is mapped into a TokenDetails object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDetailsOfPurchaseTokenResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("tokenList")
    private List<TokenListItem> tokenList;

    /**
     * The JSON key is userDetails, not tokenDetails. If this annotation no longer matched the
     * server's key, the field would stay null.
     */
    @SerializedName("userDetails")
    private TokenDetails tokenDetails;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public List<TokenListItem> getTokenList() {
        return tokenList;
    }

    public TokenDetails getTokenDetails() {
        return tokenDetails;
    }
}
