/*
 * Gson target for the access-token validation reply, combining response meta, a list of
 * secondary-auth entries and the info flags.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateAccessTokenResponse {
	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	/**
	 * Stays null when the JSON has no "secondaryAuthDetails" key, so iterating it needs a null
	 * check first.
	 */
	@SerializedName("secondaryAuthDetails")
	private List<SecondaryAuthDetailsItem> secondaryAuthDetails;

	@SerializedName("info")
	private InfoValidateAccessTokenResponse infoValidateAccessTokenResponse;

	public MetaPreLoginResponse getMeta() {
		return meta;
	}

	public List<SecondaryAuthDetailsItem> getSecondaryAuthDetails() {
		return secondaryAuthDetails;
	}

	public InfoValidateAccessTokenResponse getInfo() {
		return infoValidateAccessTokenResponse;
	}

}
