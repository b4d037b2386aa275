/*
 * Info part of the product key request, carrying the application and partner IDs given to the
 * constructor under their annotated JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkey.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetProductKeyRequest{

	@SerializedName("dscApplicationId")
	private String dscApplicationId;

	@SerializedName("partnerID")
	private String partnerID;

	/**
	 * Both values are stored as given, with no check for null or empty input.
	 */
	public InfoGetProductKeyRequest(String dscApplicationId, String partnerID) {
		this.dscApplicationId = dscApplicationId;
		this.partnerID = partnerID;
	}

	public String getDscApplicationId(){
		return dscApplicationId;
	}

	public String getPartnerID(){
		return partnerID;
	}
}
