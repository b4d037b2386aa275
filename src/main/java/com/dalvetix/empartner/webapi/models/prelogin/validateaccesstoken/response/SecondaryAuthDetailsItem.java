/*
 * One entry of the "secondaryAuthDetails" list in an access-token response: an ID, a screen name
 * and an enabled flag kept as a string, all read-only.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.response;

import com.google.gson.annotations.SerializedName;

public class SecondaryAuthDetailsItem {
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
