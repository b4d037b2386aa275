/*
 * Request body for a page of the pending bulk-purchase report. The constructor takes a post-login
 * meta block and the search fields in an info block, and Gson sends them as "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetPendingBulkPurchaseReportRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetPendingBulkPurchaseReportRequest info;


    public GetPendingBulkPurchaseReportRequest(MetaPostLoginRequest meta, InfoGetPendingBulkPurchaseReportRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetPendingBulkPurchaseReportRequest getInfo() {
        return info;
    }
}
