/*
 * Describes the calling device inside GetOTPForgotPasswordRequest, where Gson serializes it under
 * the key "deviceDetails".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetails{

	@SerializedName("deviceType")
	private String deviceType;

	@SerializedName("appVersion")
	private String appVersion;

	@SerializedName("deviceIPAddress")
	private String deviceIPAddress;

	@SerializedName("deviceID")
	private String deviceID;

	/**
	 * All four arguments are positional strings, so swapping deviceType and appVersion, for
	 * example, still compiles but sends wrong data. The values are stored unchanged.
	 */
	public DeviceDetails(String deviceType,
						 String appVersion,
						 String deviceIPAddress,
						 String deviceID) {
		this.deviceType = deviceType;
		this.appVersion = appVersion;
		this.deviceIPAddress = deviceIPAddress;
		this.deviceID = deviceID;
	}


	public String getDeviceType(){
		return deviceType;
	}

	public String getAppVersion(){
		return appVersion;
	}

	public String getDeviceIPAddress(){
		return deviceIPAddress;
	}

	public String getDeviceID(){
		return deviceID;
	}
}
