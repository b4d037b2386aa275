/*
 * Groups the rows of the mobile list reply with the count the server reports, read from
 * "totalCount" and "mobileReport".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionList {
    /**
     * An int, so Gson leaves it at 0 when the key is missing. It is the server's figure and is
     * never computed from the list size.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("mobileReport")
    private List<LedgerReportItem>
            ledgerReport;

    public int getTotalCount() {
        return totalCount;
    }

    public List<LedgerReportItem>
    getLedgerReport() {
        return ledgerReport;
    }

    @Override
    public String toString() {
        return
                "TransactionList{" +
                        "totalCount = '" + totalCount + '\'' +
                        ",ledgerReport = '" + ledgerReport + '\'' +
                        "}";
    }
}
