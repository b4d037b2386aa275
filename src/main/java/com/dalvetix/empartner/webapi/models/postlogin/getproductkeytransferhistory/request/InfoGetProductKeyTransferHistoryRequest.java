/*
 * Query parameters for the transfer-history request, set once in the constructor and sent as JSON
 * strings; nothing here checks or converts them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetProductKeyTransferHistoryRequest {

    @SerializedName("partnerID")
    private final String partnerID;

    @SerializedName("partnerLoginID")
    private final String partnerLoginID;

    @SerializedName("considerSearch")
    private final String considerSearch;

    @SerializedName("fromDate")
    private final String fromDate;

    @SerializedName("toDate")
    private final String toDate;

    /**
     * The page number travels as a String under the key pageNumber, not pageNum as in the
     * purchased-tokens request.
     */
    @SerializedName("pageNumber")
    private final String pageNumber;


    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and sends,
     * for example, the to-date as the from-date. The assignments below run in a different order
     * from the parameter list, but each goes to its matching field.
     */
    public InfoGetProductKeyTransferHistoryRequest(String partnerId, String partnerLoginId, String considerSearch, String fromDate, String toDate, String pageNumber) {
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.partnerID = partnerId;
        this.pageNumber = pageNumber;
        this.partnerLoginID = partnerLoginId;
        this.considerSearch = considerSearch;

    }

    // Getter Methods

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


    public String getPartnerLoginID() {
        return partnerLoginID;
    }


    public String getConsiderSearch() {
        return considerSearch;
    }


}
