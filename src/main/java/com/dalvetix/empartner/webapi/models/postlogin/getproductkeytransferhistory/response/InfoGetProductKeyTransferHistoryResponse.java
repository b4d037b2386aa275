/*
 * Info block of the transfer-history reply, holding one page of rows and a total count.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoGetProductKeyTransferHistoryResponse {

    @SerializedName("bulkPurchaseHistory")
    private List<ProductKeyTransferHistoryItem> bulkPurchaseHistory;

    /**
     * Declared int, unlike the String counts in the product-key response, so a missing key leaves
     * it 0 rather than null.
     */
    @SerializedName("totalCount")
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ProductKeyTransferHistoryItem> getBulkPurchaseHistory() {
        return bulkPurchaseHistory;
    }
}
