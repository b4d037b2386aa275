/*
 * Gson-populated "info" block of a validate-access-token response, holding several flags as raw
 * strings, so any check on them has to compare text rather than read a boolean.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.response;

import com.google.gson.annotations.SerializedName;

public class InfoValidateAccessTokenResponse {
	@SerializedName("isAddCreditsEnabled")
	private String isAddCreditsEnabled;

	@SerializedName("isConvertToStockModel")
	private String isConvertToStockModel;

	@SerializedName("isPartnerPkRequestAvailable")
	private String isPartnerPkRequestAvailable;

	@SerializedName("isPkAvailable")
	private String isPkAvailable;

	public String getIsAddCreditsEnabled() {
		return isAddCreditsEnabled;
	}

	public String getIsPartnerPkRequestAvailable() {
		return isPartnerPkRequestAvailable;
	}

	public String getIsConvertToStockModel() {
		return isConvertToStockModel;
	}

	public String getIsPkAvailable() {
		return isPkAvailable;
	}

	/**
	 * isPartnerUser is the only field with a setter, so its value can be replaced after Gson has
	 * filled the object.
	 */
	@SerializedName("isPartnerUser")
	private String isPartnerUser;

	public String getIsPartnerUser() {
		return isPartnerUser;
	}

	public void setIsPartnerUser(String isPartnerUser) {
		this.isPartnerUser = isPartnerUser;
	}

}
