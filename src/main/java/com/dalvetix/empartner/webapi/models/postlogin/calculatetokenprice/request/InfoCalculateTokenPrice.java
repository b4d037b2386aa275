package com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.request;

import com.google.gson.annotations.SerializedName;

/*
 * This class is for sending the necessary info for CalculateTokenPrice API call
 * */

public class InfoCalculateTokenPrice
{

	/**
	 * This class does no numeric check, and Gson sends whatever text quantity holds as a quoted
	 * string.
	 */
	@SerializedName("quantity")
	private String quantity;

	@SerializedName("partnerID")
	private String partnerID;

	public InfoCalculateTokenPrice(String quantity, String partnerID){
		this.quantity = quantity;
		this.partnerID = partnerID;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getPartnerID() {
		return partnerID;
	}
}
