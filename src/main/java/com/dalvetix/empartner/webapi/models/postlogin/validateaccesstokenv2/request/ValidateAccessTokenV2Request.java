/*
 * Request body for version 2 of the access-token validation call. Callers build the
 * device-details, meta and info parts first and pass all three to the constructor. Gson then
 * serializes them under the keys "deviceDetails", "meta" and "info". The object has no setters, so
 * the request content is fixed once it is built.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ValidateAccessTokenV2Request {

    /**
     * The Java field name differs from the JSON key, and the annotation alone decides the wire
     * name, so renaming this field leaves the request format unchanged.
     */
    @SerializedName("deviceDetails")
    private DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessToken;

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoValidateAccessTokenV2Request infoValidateAccessTokenRequest;

    /**
     * Parameter order is device details, meta, info; the three types differ, so a misordered call
     * fails to compile rather than mixing up the parts.
     */
    public ValidateAccessTokenV2Request(DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessToken,
                                      MetaPostLoginRequest meta,
                                      InfoValidateAccessTokenV2Request infoValidateAccessTokenRequest) {
        this.deviceDetailsValidateAccessToken = deviceDetailsValidateAccessToken;
        this.meta = meta;
        this.infoValidateAccessTokenRequest = infoValidateAccessTokenRequest;
    }

    /**
     * The getter is named after the JSON key "deviceDetails" rather than after the field it
     * returns.
     */
    public DeviceDetailsValidateAccessTokenV2 getDeviceDetails() {
        return deviceDetailsValidateAccessToken;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoValidateAccessTokenV2Request getInfo() {
        return infoValidateAccessTokenRequest;
    }
}
