/*
 * Carries the info part of a price list response, filled by Gson from the key named in each
 * annotation. priceDetails holds one PriceDetailsItem per price range, and the two strings are
 * returned exactly as sent. Any field whose key is missing stays null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoProductPriceListForPurchaseResponse {

	@SerializedName("priceDetails")
	private List<PriceDetailsItem> priceDetails;

	@SerializedName("displayPriceSlab")
	private String displayPriceSlab;

	@SerializedName("groupDescription")
	private String groupDescription;

	public List<PriceDetailsItem> getPriceDetails() {
		return priceDetails;
	}

	public String getDisplayPriceSlab() {
		return displayPriceSlab;
	}

	public String getGroupDescription() {
		return groupDescription;
	}
}
