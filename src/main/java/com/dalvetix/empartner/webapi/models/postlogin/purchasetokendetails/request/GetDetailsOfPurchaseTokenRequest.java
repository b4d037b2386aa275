/*
 * Request for purchase token details. It holds the post-login meta and a partner-only info block,
 * both fixed in the constructor and written by Gson as meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetDetailsOfPurchaseTokenRequest {

	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	/**
	 * Stored under a longer field name but written as info. getInfo returns it.
	 */
	@SerializedName("info")
	private InfoGetDetailsOfPurchaseToken infoGetDetailsOfPurchaseToken;

	public GetDetailsOfPurchaseTokenRequest(MetaPostLoginRequest meta,
			InfoGetDetailsOfPurchaseToken infoGetDetailsOfPurchaseToken) {
		this.meta = meta;
		this.infoGetDetailsOfPurchaseToken = infoGetDetailsOfPurchaseToken;
	}

	public MetaPostLoginRequest getMeta() {
		return meta;
	}

	public InfoGetDetailsOfPurchaseToken getInfo() {
		return infoGetDetailsOfPurchaseToken;
	}
}
