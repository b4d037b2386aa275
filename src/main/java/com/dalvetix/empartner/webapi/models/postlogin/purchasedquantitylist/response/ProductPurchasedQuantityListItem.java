/*
 * One purchased product line. Every value, including quantity and the amounts, arrives as a string
 * exactly as the server sent it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response;

import com.google.gson.annotations.SerializedName;

public class ProductPurchasedQuantityListItem {

	/**
	 * No arithmetic ties tax, totalAmount and priceExcludingTax together here. Callers that add or
	 * check them must parse each string first.
	 */
	@SerializedName("tax")
	private String tax;

	@SerializedName("totalAmount")
	private String totalAmount;

	@SerializedName("priceExcludingTax")
	private String priceExcludingTax;

	@SerializedName("productDescription")
	private String productDescription;

	@SerializedName("quantity")
	private String quantity;

	public String getQuantity() {
		return quantity;
	}

	public String getTax() {
		return tax;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getPriceExcludingTax() {
		return priceExcludingTax;
	}
}
