/*
 * Holds the "totalCount" number and the "ledgerReport" list of statement items from a transaction
 * statement response.
 */
package com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionStatementInfoResp {

    /**
     * A boxed Integer, so it is null rather than 0 when the key is absent, and unboxing it then
     * throws NullPointerException.
     */
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    /**
     * The explicit null matches the default value, so callers must check for null before
     * iterating.
     */
    @SerializedName("ledgerReport")
    @Expose
    private List<TransactionStatementItem> ledgerReport = null;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<TransactionStatementItem> getLedgerReport() {
        return ledgerReport;
    }

    public void setLedgerReport(List<TransactionStatementItem> ledgerReport) {
        this.ledgerReport = ledgerReport;
    }

}
