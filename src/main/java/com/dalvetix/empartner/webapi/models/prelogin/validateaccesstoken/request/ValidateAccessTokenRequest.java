/*
 * Assembles a validate-access-token request body from three constructor-supplied parts, which Gson
 * serializes under "deviceDetails", "meta" and "info". Unlike the update-password and
 * verify-login-v2 requests, its meta is a MetaPostLoginRequest rather than a MetaPreLoginRequest.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ValidateAccessTokenRequest {
	@SerializedName("deviceDetails")
	private DeviceDetailsValidateAccessToken deviceDetailsValidateAccessToken;

	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	@SerializedName("info")
	private InfoValidateAccessTokenRequest infoValidateAccessTokenRequest;

	public ValidateAccessTokenRequest(DeviceDetailsValidateAccessToken deviceDetailsValidateAccessToken,
			MetaPostLoginRequest meta, InfoValidateAccessTokenRequest infoValidateAccessTokenRequest) {
		this.deviceDetailsValidateAccessToken = deviceDetailsValidateAccessToken;
		this.meta = meta;
		this.infoValidateAccessTokenRequest = infoValidateAccessTokenRequest;
	}

	/**
	 * Getter names drop the long field names and follow the JSON keys instead.
	 */
	public DeviceDetailsValidateAccessToken getDeviceDetails() {
		return deviceDetailsValidateAccessToken;
	}

	public MetaPostLoginRequest getMeta() {
		return meta;
	}

	public InfoValidateAccessTokenRequest getInfo() {
		return infoValidateAccessTokenRequest;
	}

}
