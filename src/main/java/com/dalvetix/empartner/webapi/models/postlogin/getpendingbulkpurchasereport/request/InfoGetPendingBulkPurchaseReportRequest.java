/*
 * Search fields for the pending bulk-purchase report, all sent as Strings and fixed at
 * construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPendingBulkPurchaseReportRequest {
    @SerializedName("bulkID")
    private String bulkID;
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("partnerID")
    private String partnerID;
    /**
     * The page number is text, not an int, so the caller formats it before passing it in.
     */
    @SerializedName("pageNumber")
    private String pageNumber;
    @SerializedName("considerSearch")
    private String considerSearch;

    /**
     * The parameter order (fromDate, pageNumber, bulkID, toDate, partnerID, considerSearch)
     * differs from the field order; all six are Strings, so a misplaced argument compiles silently
     * and is sent under the wrong key.
     */
    public InfoGetPendingBulkPurchaseReportRequest(String fromDate, String pageNumber, String bulkID, String toDate, String partnerID, String considerSearch) {
        this.bulkID = bulkID;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.partnerID = partnerID;
        this.pageNumber = pageNumber;
        this.considerSearch = considerSearch;
    }

    public String getBulkID() {
        return bulkID;
    }

    public String getToDate() {
        return toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getConsiderSearch() {
        return considerSearch;
    }

}
