/*
 * One entry of a price list. Both range bounds arrive as strings, so a caller that compares them
 * as numbers must parse them first.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response;

import com.google.gson.annotations.SerializedName;

public class PriceDetailsItem {

	@SerializedName("minimumRange")
	private String minimumRange;

	@SerializedName("maximumRange")
	private String maximumRange;

	/**
	 * The JSON key is the capitalised Price. Gson matches keys by exact case, so price stays 0
	 * when no key with that spelling is present.
	 */
	@SerializedName("Price")
	private int price;

	public String getMinimumRange() {
		return minimumRange;
	}

	public String getMaximumRange() {
		return maximumRange;
	}

	public int getPrice() {
		return price;
	}
}
