/*
 * Top-level verify-login-v2 body that combines a MetaPreLoginRequest, the credentials info and the
 * device details. Each is given once to the constructor and written by Gson under "meta", "info"
 * and "deviceDetails".
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyLoginV2Request{

	@SerializedName("meta")
	private MetaPreLoginRequest meta;

	@SerializedName("info")
	private InfoVerifyLoginV2Request info;

	@SerializedName("deviceDetails")
	private DeviceDetails deviceDetails;

	public VerifyLoginV2Request(MetaPreLoginRequest meta, InfoVerifyLoginV2Request info, DeviceDetails deviceDetails) {
		this.meta = meta;
		this.info = info;
		this.deviceDetails = deviceDetails;
	}

	public MetaPreLoginRequest getMeta() {
		return meta;
	}

	public InfoVerifyLoginV2Request getInfo() {
		return info;
	}

	public DeviceDetails getDeviceDetails() {
		return deviceDetails;
	}

	/**
	 * Builds its text from each part's own toString, so password and OTP come out masked through
	 * InfoVerifyLoginV2Request while device details print in full.
	 */
	@Override
	public String toString() {
		return
				"VerifyLoginV2Request{" +
						"meta = '" + meta + '\'' +
						",info = '" + info + '\'' +
						",deviceDetails = '" + deviceDetails + '\'' +
						"}";
	}
}
