/*
 * Builds the top-level body for device registration by nesting three parts under their own JSON
 * keys: the device details, the shared pre-login meta part, and an info part carrying a partner
 * ID.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationRequest {
    public DeviceRegistrationRequest(DeviceDetailsDeviceRegistration deviceDetails, MetaPreLoginRequest meta, InfoDeviceRegistrationRequest infoDeviceRegistrationRequest)
    {
        this.deviceDetails=deviceDetails;
        this.meta=meta;
        this.infoDeviceRegistrationRequest=infoDeviceRegistrationRequest;
    }

    @SerializedName("deviceDetails")
    private DeviceDetailsDeviceRegistration deviceDetails;

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    /**
     * The field name differs from its key, so this object is written as "info" while its getter is
     * named getInfo.
     */
    @SerializedName("info")
    private InfoDeviceRegistrationRequest infoDeviceRegistrationRequest;

    public DeviceDetailsDeviceRegistration getDeviceDetails() {
        return deviceDetails;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    public InfoDeviceRegistrationRequest getInfo() {
        return infoDeviceRegistrationRequest;
    }
}
