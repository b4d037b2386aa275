package com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the ledger plus the total row count across all pages (10 rows a page).
 */
public class ProductKeyLedgerInfo {

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("ledgerReport")
    private List<LedgerReport> ledgerReport;

    public int getTotalCount() {
        return totalCount;
    }

    public List<LedgerReport> getLedgerReport() {
        return ledgerReport;
    }
}
