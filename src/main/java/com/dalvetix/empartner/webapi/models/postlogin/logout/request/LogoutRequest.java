/*
 * Pairs post-login meta data with the logout identifiers, so Gson emits one body with a meta
 * object and an info object, each taken as given from the matching constructor argument.
 */
package com.dalvetix.empartner.webapi.models.postlogin.logout.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoLogoutRequest infoLogoutRequest;

    public LogoutRequest(final MetaPostLoginRequest meta, final InfoLogoutRequest infoLogoutRequest) {
        this.meta = meta;
        this.infoLogoutRequest = infoLogoutRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return this.meta;
    }

    /**
     * The getter name follows the JSON key, not the field name.
     */
    public InfoLogoutRequest getInfo() {
        return this.infoLogoutRequest;
    }
}
