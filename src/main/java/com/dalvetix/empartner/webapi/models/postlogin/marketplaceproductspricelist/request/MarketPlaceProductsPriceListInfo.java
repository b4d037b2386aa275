/*
 * Carries the partner identifier and the requested page number, both as strings, in the info part
 * of a price list request; the final fields fix them at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.request;

import com.google.gson.annotations.SerializedName;

public class MarketPlaceProductsPriceListInfo {
    @SerializedName("partnerID")
    private final String partnerID;

    /**
     * A page number kept as an int must be turned into text before it is passed here.
     */
    @SerializedName("pageNum")
    private final String pageNum;

    public MarketPlaceProductsPriceListInfo(final String partnerID, final String pageNum) {
        this.partnerID = partnerID;
        this.pageNum = pageNum;
    }

    public String getPartnerID() {
        return this.partnerID;
    }

    public String getPageNum() {
        return this.pageNum;
    }
}
