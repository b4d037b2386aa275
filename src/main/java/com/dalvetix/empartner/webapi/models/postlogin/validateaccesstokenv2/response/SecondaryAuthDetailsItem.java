/*
 * Gson model for one entry of the "secondaryAuthDetails" array. It holds an ID, a screen name and
 * an enabled flag, all as strings.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response;

import com.google.gson.annotations.SerializedName;

public class SecondaryAuthDetailsItem{

	/**
	 * A String rather than a boolean, so callers compare text, and the value is null if the key is
	 * missing.
	 */
	@SerializedName("isEnabled")
	private String isEnabled;

	@SerializedName("id")
	private String id;

	@SerializedName("screenName")
	private String screenName;

	public String getIsEnabled() {
		return isEnabled;
	}

	public String getId() {
		return id;
	}

	public String getScreenName() {
		return screenName;
	}
}
