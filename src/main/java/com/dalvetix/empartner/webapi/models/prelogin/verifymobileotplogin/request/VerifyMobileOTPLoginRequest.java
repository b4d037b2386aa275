/*
 * Assembles the mobile OTP login request body from device details, the info credentials and the
 * pre-login meta block, all set once in the constructor and serialized by Gson.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyMobileOTPLoginRequest {
    @SerializedName("deviceDetails")
    private DeviceDetailsVerifyMobileOTP deviceDetails;
    /**
     * The Java field is named credentials but is serialized under the info key, so the JSON key,
     * not the field name, is what the server sees.
     */
    @SerializedName("info")
    private InfoVerifyMobileOTP credentials;
    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    public VerifyMobileOTPLoginRequest(DeviceDetailsVerifyMobileOTP deviceDetails, InfoVerifyMobileOTP credentials, MetaPreLoginRequest meta) {
        this.deviceDetails = deviceDetails;
        this.credentials = credentials;
        this.meta = meta;
    }

    public DeviceDetailsVerifyMobileOTP getDeviceDetails() {
        return deviceDetails;
    }

    public InfoVerifyMobileOTP getCredentials() {
        return credentials;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }
}
