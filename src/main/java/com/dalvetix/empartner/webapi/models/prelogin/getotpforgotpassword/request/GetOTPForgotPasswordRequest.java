/*
 * Assembles the request body from three parts: device details, credentials and the pre-login meta.
 * Each part is set once in the constructor. Gson emits them under "deviceDetails", "credentials"
 * and "meta".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetOTPForgotPasswordRequest {

    @SerializedName("deviceDetails")
    private DeviceDetails deviceDetails;

    /**
     * The field is named differently from its key. The annotation sends it as "credentials",
     * matching getCredentials.
     */
    @SerializedName("credentials")
    private CredentialsGetOTPFP credentialsGetOTPFP;

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    public GetOTPForgotPasswordRequest(DeviceDetails deviceDetails, CredentialsGetOTPFP credentialsGetOTPFP, MetaPreLoginRequest meta) {
        this.deviceDetails = deviceDetails;
        this.credentialsGetOTPFP = credentialsGetOTPFP;
        this.meta = meta;
    }


    public DeviceDetails getDeviceDetails(){
        return deviceDetails;
    }

    public CredentialsGetOTPFP getCredentials(){
        return credentialsGetOTPFP;
    }

    public MetaPreLoginRequest getMeta(){
        return meta;
    }
}
