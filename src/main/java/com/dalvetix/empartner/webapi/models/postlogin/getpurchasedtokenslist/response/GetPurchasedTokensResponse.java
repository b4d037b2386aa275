/*
 * Reply to the purchased-tokens call, where the token list sits at the top level beside meta
 * rather than inside an info block; the list is null when its key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPurchasedTokensResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("purchasedTokenList")
    private List<PurchasedToken> purchasedTokenList;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public List<PurchasedToken> getPurchasedTokenList() {
        return purchasedTokenList;
    }
}
