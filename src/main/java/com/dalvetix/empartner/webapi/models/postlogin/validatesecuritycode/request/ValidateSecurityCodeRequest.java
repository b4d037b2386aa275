/*
 * Full body of the security-code request, built in one constructor call from the credentials, meta
 * and info parts and written by Gson under the keys credentials, meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

/*
Request for Calling the ValidateSecurityCode
 */
public class ValidateSecurityCodeRequest {

    /**
     * The JSON key is credentials rather than the field name, which is why the getter is
     * getCredentials().
     */
    @SerializedName("credentials")
    private CredentialsValidateSecurityCode credentialsValidateSecurityCode;

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoValidateSecurityCode infoValidateSecurityCode;

    /**
     * Parameters come as credentials, meta, info, unlike the meta-then-info order of the other
     * request classes; the three types differ, so a swapped argument fails to compile.
     */
    public ValidateSecurityCodeRequest(CredentialsValidateSecurityCode credentialsValidateSecurityCode, MetaPostLoginRequest meta, InfoValidateSecurityCode infoValidateSecurityCode) {
        this.credentialsValidateSecurityCode = credentialsValidateSecurityCode;
        this.meta = meta;
        this.infoValidateSecurityCode = infoValidateSecurityCode;
    }

    public CredentialsValidateSecurityCode getCredentials() {
        return credentialsValidateSecurityCode;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoValidateSecurityCode getInfo() {
        return infoValidateSecurityCode;
    }
}
