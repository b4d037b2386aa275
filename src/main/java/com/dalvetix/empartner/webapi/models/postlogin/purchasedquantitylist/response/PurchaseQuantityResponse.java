/*
 * Envelope of the purchased quantity response. It maps meta to a MetaPostLoginResponse and info to
 * the purchased product list.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class PurchaseQuantityResponse {

	@SerializedName("meta")
	private MetaPostLoginResponse meta;

	@SerializedName("info")
	private InfoPurchaseQuantityResponse info;

	public MetaPostLoginResponse getMeta() {
		return meta;
	}

	public InfoPurchaseQuantityResponse getInfo() {
		return info;
	}
}
