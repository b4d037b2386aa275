/*
 * Body of the mobile OTP login request, pairing the number-bearing credentials with the pre-login
 * meta block for Gson to write.
 */
package com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class MobileOTPLoginRequest {

    /**
     * Written under the JSON key info, not credentials, so the field name and the key differ.
     */
    @SerializedName("info")
    private CredentialsMobileOTPLogin credentials;
    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    public MobileOTPLoginRequest(CredentialsMobileOTPLogin emailIdRequest, MetaPreLoginRequest meta) {
        this.credentials = emailIdRequest;
        this.meta = meta;
    }

    public CredentialsMobileOTPLogin getCredentials() {
        return credentials;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }
}
