/*
 * Holds the six device strings sent under the "deviceDetails" key of a device registration
 * request. DeviceRegistrationRequest nests an instance of this class next to a meta part and an
 * info part. Gson writes each private field under the key named by its annotation.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsDeviceRegistration {

    /**
     * Every field is set here from the arguments, so callers must pass them in this order: type,
     * app version, IP address, model, push token, ID. A null argument stays null, and under Gson's
     * default settings its key is then left out of the JSON.
     */
    public DeviceDetailsDeviceRegistration(String deviceType, String appVersion, String deviceIPAddress, String deviceModel, String pushNotificationtoken, String deviceID) {
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.deviceIPAddress = deviceIPAddress;
        this.deviceModel = deviceModel;
        this.pushNotificationtoken = pushNotificationtoken;
        this.deviceID = deviceID;
    }

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceIPAddress")
    private String deviceIPAddress;

    @SerializedName("deviceModel")
    private String deviceModel;

    /**
     * The key keeps its lowercase "t". The annotation, not the field name, sets the JSON key, so
     * renaming the field or its accessors does not change the key sent.
     */
    @SerializedName("pushNotificationtoken")
    private String pushNotificationtoken;

    @SerializedName("deviceID")
    private String deviceID;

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

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceIPAddress(String deviceIPAddress) {
        this.deviceIPAddress = deviceIPAddress;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPushNotificationtoken(String pushNotificationtoken) {
        this.pushNotificationtoken = pushNotificationtoken;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
