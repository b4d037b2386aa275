/*
 * Carries the filter values of a credits-summary query, written out under JSON keys whose mixed
 * casing must be kept as it is.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.request;

import com.google.gson.annotations.SerializedName;

public class InfoAddCreditsSummaryRequest {

    /**
     * The key is "PageNum" with a capital P, while the offline-transactions request uses
     * "pageNumber"; each endpoint expects its own spelling.
     */
    @SerializedName("PageNum")
    private String pageNum;

    /**
     * The page number and both dates are passed as strings, and this class does not check their
     * format.
     */
    @SerializedName("FromDate")
    private String fromDate;

    @SerializedName("ToDate")
    private String toDate;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoAddCreditsSummaryRequest(String pageNum, String fromDate, String toDate, String partnerID) {
        this.pageNum = pageNum;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.partnerID = partnerID;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
