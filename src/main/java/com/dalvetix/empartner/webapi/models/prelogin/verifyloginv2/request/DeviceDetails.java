/*
 * Describes the device sending a verify-login-v2 request: its type, app version, IP, model, push
 * notification token and device ID, all supplied through the constructor. toString lists every
 * field as plain text.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetails{

	@SerializedName("deviceType")
	private String deviceType;

	@SerializedName("appVersion")
	private String appVersion;

	@SerializedName("deviceIPAddress")
	private String deviceIPAddress;

	@SerializedName("deviceModel")
	private String deviceModel;

	/**
	 * The JSON key spells "Notificationtoken" with a lowercase t while the Java field uses camel
	 * case; Gson writes only the key, so renaming the key changes the wire format.
	 */
	@SerializedName("pushNotificationtoken")
	private String pushNotificationToken;

	@SerializedName("deviceID")
	private String deviceID;

	public DeviceDetails(String deviceType, String appVersion, String deviceIPAddress, String deviceModel,
			String pushNotificationToken, String deviceID) {
		this.deviceType = deviceType;
		this.appVersion = appVersion;
		this.deviceIPAddress = deviceIPAddress;
		this.deviceModel = deviceModel;
		this.pushNotificationToken = pushNotificationToken;
		this.deviceID = deviceID;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDeviceIPAddress() {
		return deviceIPAddress;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getPushNotificationToken() {
		return pushNotificationToken;
	}

	public String getDeviceID() {
		return deviceID;
	}

	/**
	 * Unlike InfoVerifyLoginV2Request.toString, nothing is masked here, so the push token appears
	 * in full in the returned string.
	 */
	@Override
	public String toString() {
		return
				"DeviceDetails{" +
						"deviceType = '" + deviceType + '\'' +
						",appVersion = '" + appVersion + '\'' +
						",deviceIPAddress = '" + deviceIPAddress + '\'' +
						",deviceModel = '" + deviceModel + '\'' +
						",pushNotificationtoken = '" + pushNotificationToken + '\'' +
						",deviceID = '" + deviceID + '\'' +
						"}";
	}
}
