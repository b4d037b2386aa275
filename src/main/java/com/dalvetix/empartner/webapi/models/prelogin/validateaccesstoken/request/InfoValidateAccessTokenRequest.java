/*
 * Request "info" payload for access-token validation, sending only the partner ID string passed to
 * the constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request;

import com.google.gson.annotations.SerializedName;

public class InfoValidateAccessTokenRequest {
	@SerializedName("partnerID")
	private String partnerID;

	public InfoValidateAccessTokenRequest(String partnerID) {
		this.partnerID = partnerID;
	}

	public String getPartnerID() {
		return partnerID;
	}

}
