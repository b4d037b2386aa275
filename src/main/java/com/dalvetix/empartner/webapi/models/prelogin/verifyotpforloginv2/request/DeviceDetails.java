/*
 * Immutable holder for six device strings, built once through the constructor and nested in the
 * verify-OTP login request. Gson writes each field under the key in its annotation, and the
 * getters and toString only read the stored values.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetails {
    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceIPAddress")
    private String deviceIPAddress;

    @SerializedName("deviceModel")
    private String deviceModel;

    /**
     * The wire key spells token with a lowercase t, unlike the field name, so the JSON name is
     * fixed by this annotation and renaming the field does not change it.
     */
    @SerializedName("pushNotificationtoken")
    private String pushNotificationToken;

    @SerializedName("deviceID")
    private String deviceID;

    /**
     * Arguments are stored as given with no null or format checks, and Gson's default settings
     * leave a null field out of the JSON entirely.
     */
    public DeviceDetails(String deviceType, String appVersion, String deviceIPAddress, String deviceModel, String pushNotificationToken, String deviceID) {
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.deviceIPAddress = deviceIPAddress;
        this.deviceModel = deviceModel;
        this.pushNotificationToken = pushNotificationToken;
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

    public String getDeviceModel(){
        return deviceModel;
    }

    public String getPushNotificationToken(){
        return pushNotificationToken;
    }

    public String getDeviceID(){
        return deviceID;
    }

    @Override
    public String toString(){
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
