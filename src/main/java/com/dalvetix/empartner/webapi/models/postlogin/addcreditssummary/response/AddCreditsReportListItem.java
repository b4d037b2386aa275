/*
 * Describes one row of the credits-summary report, with each field filled by Gson from that row's
 * JSON object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Has no constructor or setters, so its fields are set only by Gson; any key missing from the row
 * leaves its field null.
 */
public class AddCreditsReportListItem{

	/**
	 * The amount stays a string and is not parsed as a number here.
	 */
	@SerializedName("AMOUNT")
	private String amount;

	@SerializedName("CREATEDDATE")
	private String createdDate;

	@SerializedName("PAYMENTID")
	private String paymentID;

	@SerializedName("PaymentStatus")
	private String paymentStatus;

	/**
	 * This key is all lower case, unlike the upper-case keys above.
	 */
	@SerializedName("paymenttype")
	private String paymentType;

	public String getCreatedDate(){
		return createdDate;
	}

	public String getAmount(){
		return amount;
	}

	public String getPaymentID(){
		return paymentID;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public String getPaymentStatus(){
		return paymentStatus;
	}

}
