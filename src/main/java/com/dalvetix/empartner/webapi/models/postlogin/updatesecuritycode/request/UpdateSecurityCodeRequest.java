/*
 * Assembles the security code update body from three parts, credentials, post-login meta and info,
 * which Gson writes under the keys "credentials", "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class UpdateSecurityCodeRequest {
    /**
     * The JSON key comes from the annotation and not from the longer field name, so renaming this
     * field or getCredentials leaves the wire format unchanged.
     */
    @SerializedName("credentials")
    private CredentialsUpdateSecurityCode credentialsUpdateSecurityCode;
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoUpdateSecurityCode infoUpdateSecurityCode;

    /**
     * Arguments come in the order credentials, meta, info, unlike the meta-first order of the
     * other request wrappers here.
     */
    public UpdateSecurityCodeRequest(CredentialsUpdateSecurityCode credentialsUpdateSecurityCode, MetaPostLoginRequest meta, InfoUpdateSecurityCode infoUpdateSecurityCode) {
        this.credentialsUpdateSecurityCode = credentialsUpdateSecurityCode;
        this.meta = meta;
        this.infoUpdateSecurityCode = infoUpdateSecurityCode;
    }

    public CredentialsUpdateSecurityCode getCredentials() {
        return credentialsUpdateSecurityCode;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoUpdateSecurityCode getInfo() {
        return infoUpdateSecurityCode;
    }
}
