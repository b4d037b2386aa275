/*
 * Info block of the pending bulk purchase report, holding the GSTIN, a total count and the list of
 * history rows.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoGetPendingBulkPurchaseReportResponse{

	@SerializedName("GSTIN")
	private String gstin;

	/**
	 * Because this is a primitive int, a missing key reads as 0 rather than null, and nothing here
	 * ties it to the list's size.
	 */
	@SerializedName("totalCount")
	private int totalCount;

	@SerializedName("bulkPurchaseHistory")
	private List<BulkPurchaseHistoryItem> bulkPurchaseHistory;

	public String getGstin(){
		return gstin;
	}

	public int getTotalCount(){
		return totalCount;
	}

	public List<BulkPurchaseHistoryItem> getBulkPurchaseHistory(){
		return bulkPurchaseHistory;
	}
}
