/*
 * Carries only the device IP address, serialized as "deviceIPAddress" inside the "deviceDetails"
 * object of ValidateAccessTokenRequest.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsValidateAccessToken {
	@SerializedName("deviceIPAddress")
	private String deviceIPAddress;

	public DeviceDetailsValidateAccessToken(String deviceIPAddress) {
		this.deviceIPAddress = deviceIPAddress;
	}

	public String getDeviceIPAddress() {
		return deviceIPAddress;
	}

}
