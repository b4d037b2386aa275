/*
 * Wraps post-login meta data and the partner and page info into one marketplace price list request
 * body; Gson writes the two final fields under the meta and info keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class MarketPlaceProductsPriceListRequest {

    @SerializedName("meta")
    private final MetaPostLoginRequest meta;

    @SerializedName("info")
    private final MarketPlaceProductsPriceListInfo info;

    /**
     * A null argument is stored as is, and by default Gson leaves null fields out, so that key
     * would be missing from the JSON.
     */
    public MarketPlaceProductsPriceListRequest(final MetaPostLoginRequest meta, final MarketPlaceProductsPriceListInfo info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return this.meta;
    }

    public MarketPlaceProductsPriceListInfo getInfo() {
        return this.info;
    }
}
