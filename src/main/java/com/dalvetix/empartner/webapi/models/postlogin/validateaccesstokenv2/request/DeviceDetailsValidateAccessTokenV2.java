/*
 * Request fragment serialized under "deviceDetails" that carries the device IP address. The value
 * is set once through the constructor and has no setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsValidateAccessTokenV2 {

    @SerializedName("deviceIPAddress")
    private String deviceIPAddress;

    /**
     * Stores the argument as given, with no format check, so any string, including null, ends up
     * in the request body.
     */
    public DeviceDetailsValidateAccessTokenV2(String deviceIPAddress) {
        this.deviceIPAddress = deviceIPAddress;
    }

    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }
}
