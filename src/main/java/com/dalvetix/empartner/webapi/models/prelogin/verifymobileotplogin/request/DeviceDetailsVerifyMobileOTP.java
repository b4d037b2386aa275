/*
 * Describes the calling device for the mobile OTP login request; values are fixed once in the
 * constructor and Gson writes them out under the JSON keys given by each @SerializedName.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsVerifyMobileOTP {
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("deviceIPAddress")
    private String deviceIPAddress;
    @SerializedName("deviceModel")
    private String deviceModel;
    /**
     * The JSON key keeps the spelling pushNotificationtoken with a lowercase t, so changing the
     * annotation value changes what the server receives.
     */
    @SerializedName("pushNotificationtoken")
    private String pushNotificationtoken;
    @SerializedName("deviceID")
    private String deviceID;

    /**
     * Arguments are taken by position in this order; swapping two String arguments still compiles
     * but sends values under the wrong keys. Null arguments are stored as given.
     */
    public DeviceDetailsVerifyMobileOTP(String deviceType, String appVersion, String deviceIPAddress, String deviceModel, String pushNotificationtoken, String deviceID) {
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.deviceIPAddress = deviceIPAddress;
        this.deviceModel = deviceModel;
        this.pushNotificationtoken = pushNotificationtoken;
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

    public String getPushNotificationtoken() {
        return pushNotificationtoken;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
