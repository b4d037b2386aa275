/*
 * Carries the device fields of the app version request. The constructor sets them once, and Gson
 * writes them under the annotated keys.
 */
package com.dalvetix.empartner.webapi.models.prelogin.appversion.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsAppVersion {
    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceType")
    private String deviceType;

    /**
     * Parameters run deviceType, appVersion, deviceID, the reverse of the field order; all three
     * are Strings, so a positional mix-up compiles and sends wrong values.
     */
    public DeviceDetailsAppVersion(String deviceType, String appVersion, String deviceID) {
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.deviceID = deviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
