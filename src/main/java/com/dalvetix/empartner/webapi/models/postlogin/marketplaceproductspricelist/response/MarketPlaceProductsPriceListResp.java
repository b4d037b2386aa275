/*
 * Holds the parsed reply of a price list request: post-login meta data plus the list of item rows
 * taken from the marketplaceProductList array.
 */
package com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketPlaceProductsPriceListResp {

    @SerializedName("meta")
    private final MetaPostLoginResponse meta;

    /**
     * If the reply has no such array, Gson leaves this field null, so code that loops over the
     * list should check for null first.
     */
    @SerializedName("marketplaceProductList")
    private final List<MarketPlaceProductsPriceListItem> marketPlaceProductsPriceListItemList;

    public MarketPlaceProductsPriceListResp(final MetaPostLoginResponse meta, final List<MarketPlaceProductsPriceListItem> marketPlaceProductsPriceListItemList) {
        this.meta = meta;
        this.marketPlaceProductsPriceListItemList = marketPlaceProductsPriceListItemList;
    }

    public MetaPostLoginResponse getMeta() {
        return this.meta;
    }

    /**
     * Returns the stored list itself, so any change made through it also shows in this object.
     */
    public List<MarketPlaceProductsPriceListItem> getMarketPlaceProductList() {
        return this.marketPlaceProductsPriceListItemList;
    }
}
