/*
 * Full purchased quantity request. It pairs the post-login meta block with the info block, so Gson
 * writes them as the meta and info keys of one JSON object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class PurchaseQuantityRequest {

	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	@SerializedName("info")
	private InfoPurchaseQuantityRequest info;

	/**
	 * Both parts are fixed here and cannot be replaced later. Under Gson's default settings, a
	 * null part is dropped from the output.
	 */
	public PurchaseQuantityRequest(MetaPostLoginRequest meta, InfoPurchaseQuantityRequest info) {
		this.meta = meta;
		this.info = info;
	}

	public MetaPostLoginRequest getMeta() {
		return meta;
	}

	public InfoPurchaseQuantityRequest getInfo() {
		return info;
	}
}
