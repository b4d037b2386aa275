/*
 * Holds the body of a credits-summary reply, which repeats the page and date filters from the
 * request next to one page of report rows and a total row count.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoAddCreditsSummaryResponse{

	/**
	 * This is null when the key is absent, and it is empty when the server sends an empty array.
	 */
	@SerializedName("AddCreditsReportList")
	private List<AddCreditsReportListItem> addCreditsReportList;

	@SerializedName("FromDate")
	private String fromDate;

	@SerializedName("PageNum")
	private String pageNum;

	@SerializedName("partnerID")
	private String partnerID;

	@SerializedName("ToDate")
	private String toDate;

	/**
	 * This is a primitive int, so a reply without this key leaves it at 0 rather than null, and
	 * the row count for the current page comes from the list size instead.
	 */
	@SerializedName("totalRowCount")
	private int totalRowCount;

	public String getPageNum(){
		return pageNum;
	}

	public String getFromDate(){
		return fromDate;
	}

	public String getToDate(){
		return toDate;
	}

	public String getPartnerID(){
		return partnerID;
	}

	public int getTotalRowCount(){
		return totalRowCount;
	}

	public List<AddCreditsReportListItem> getAddCreditsReportList(){
		return addCreditsReportList;
	}

}
