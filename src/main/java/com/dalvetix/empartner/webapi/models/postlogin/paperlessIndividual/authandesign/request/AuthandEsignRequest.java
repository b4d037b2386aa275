/*
 * Builds the request body for the auth and e-sign step: post-login meta data plus an info object
 * with the DSC application ID, OTP, partner ID and login PIN, which Gson writes under the meta and
 * info keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class AuthandEsignRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoAuthAndEsignRequest infoAuthAndEsignRequest;

    public AuthandEsignRequest(final MetaPostLoginRequest meta, final InfoAuthAndEsignRequest infoAuthAndEsignRequest) {
        this.meta = meta;
        this.infoAuthAndEsignRequest = infoAuthAndEsignRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return this.meta;
    }

    public InfoAuthAndEsignRequest getInfo() {
        return this.infoAuthAndEsignRequest;
    }
}
