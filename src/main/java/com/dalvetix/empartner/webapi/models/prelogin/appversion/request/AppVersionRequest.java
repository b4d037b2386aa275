/*
 * Builds the pre-login app version request body from a MetaPreLoginRequest and a
 * DeviceDetailsAppVersion, which Gson writes under "meta" and "deviceDetails".
 */
package com.dalvetix.empartner.webapi.models.prelogin.appversion.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class AppVersionRequest {
    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    @SerializedName("deviceDetails")
    private DeviceDetailsAppVersion deviceDetailsAppVersion;

    public AppVersionRequest(MetaPreLoginRequest meta, DeviceDetailsAppVersion deviceDetailsAppVersion) {
        this.deviceDetailsAppVersion = deviceDetailsAppVersion;
        this.meta = meta;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    /**
     * The getter is named after the JSON key, not the field; Gson reads the field and its
     * annotation, so renaming either the getter or the field leaves the payload unchanged.
     */
    public DeviceDetailsAppVersion getDeviceDetails() {
        return deviceDetailsAppVersion;
    }
}
