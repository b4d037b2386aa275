package com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info": one page of the report between two dates. The page number is text.
 */
public class TransactionStatementInfoReq {

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    @Expose
    @SerializedName("pageNumber")
    private String pageNumber;

    @Expose
    @SerializedName("fromDate")
    private String fromDate;

    @Expose
    @SerializedName("toDate")
    private String toDate;

    public TransactionStatementInfoReq(String partnerID, String pageNumber, String fromDate, String toDate) {
        this.partnerID = partnerID;
        this.pageNumber = pageNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
