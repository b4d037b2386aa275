/*
 * Parses a logout reply: Gson fills the info and meta objects from the matching JSON keys, and
 * callers read them through the two getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.logout.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse
{
    @SerializedName("info")
    private InfoLogoutResponse infoLogoutResponse;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return this.meta;
    }

    public InfoLogoutResponse getInfo() {
        return this.infoLogoutResponse;
    }
}
