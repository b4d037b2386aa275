/*
 * Info block of the purchased quantity response. It holds the purchased product lines that Gson
 * builds from productPurchasedQuantityList.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoPurchaseQuantityResponse {

	@SerializedName("productPurchasedQuantityList")
	private List<ProductPurchasedQuantityListItem> productPurchasedQuantityList;

	/**
	 * Returns null, not an empty list, when the key is missing.
	 */
	public List<ProductPurchasedQuantityListItem> getProductPurchasedQuantityList() {
		return productPurchasedQuantityList;
	}
}
