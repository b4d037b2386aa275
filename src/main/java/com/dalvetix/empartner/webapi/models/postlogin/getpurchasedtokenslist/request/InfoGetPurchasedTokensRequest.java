/*
 * Info block of the purchased-tokens request: a partner ID and a page number, both strings, both
 * changeable through setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPurchasedTokensRequest {
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The key is pageNum here; the transfer-history request uses pageNumber, so the two are not
     * interchangeable.
     */
    @SerializedName("pageNum")
    private String pageNum;

    public InfoGetPurchasedTokensRequest(String partnerID, String pageNum) {
        this.partnerID = partnerID;
        this.pageNum = pageNum;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
