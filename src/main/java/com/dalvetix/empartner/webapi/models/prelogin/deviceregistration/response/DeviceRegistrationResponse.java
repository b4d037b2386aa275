/*
 * Receives the device registration reply, with Gson filling the meta and info parts from their
 * keys. A reply lacking either key makes that getter return null.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationResponse {

    @SerializedName("meta")
    private MetaDeviceRegistrationResponse meta;

    @SerializedName("info")
    private InfoDeviceRegistration infoDeviceRegistration;

    public MetaDeviceRegistrationResponse getMeta() {
        return meta;
    }

    public  InfoDeviceRegistration getInfo() {
        return infoDeviceRegistration;
    }
}
