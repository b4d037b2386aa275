/*
 * Gson model for a post-login response that pairs a "meta" object with an "info" payload, which
 * can be read or set through accessors.
 */
package com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCESLinkResp {
    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    @Expose
    private SendCESLinkInfoResp info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public SendCESLinkInfoResp getInfo() {
        return info;
    }

    public void setInfo(SendCESLinkInfoResp info) {
        this.info = info;
    }

}
