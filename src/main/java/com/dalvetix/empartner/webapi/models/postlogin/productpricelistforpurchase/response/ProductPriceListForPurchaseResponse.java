/*
 * Top-level envelope of the price list response. Gson maps the meta key to a MetaPostLoginResponse
 * and the info key to the price details, and callers read both through the getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ProductPriceListForPurchaseResponse {

	@SerializedName("meta")
	private MetaPostLoginResponse meta;

	@SerializedName("info")
	private InfoProductPriceListForPurchaseResponse info;

	public MetaPostLoginResponse getMeta() {
		return meta;
	}

	public InfoProductPriceListForPurchaseResponse getInfo() {
		return info;
	}
}
