/*
 * Envelope of the purchase token response. Its meta block is read as a MetaPreLoginResponse, while
 * confirmation carries the returned message.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetoken.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class PurchaseTokenResponse {

	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	@SerializedName("confirmation")
	private Confirmation confirmation;

	public MetaPreLoginResponse getMeta() {
		return meta;
	}

	public Confirmation getConfirmation() {
		return confirmation;
	}
}
