/*
 * Request body for sending a status link, serialized with an "info" object and a "meta" object.
 * Unlike the other requests here, its two-argument constructor takes info first and meta second.
 */
package com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCESLinkReq {
    @SerializedName("info")
    @Expose
    private SendCESLinkInfoReq info;
    @SerializedName("meta")
    @Expose
    private MetaPostLoginRequest meta;

    /**
     * No args constructor for use in serialization
     *
     */
    public SendCESLinkReq() {
    }

    /**
     * The two parameters have different types, so swapping them fails to compile; the unusual
     * order only matters when reading calls.
     */
    public SendCESLinkReq(SendCESLinkInfoReq info, MetaPostLoginRequest meta) {
        this.info = info;
        this.meta = meta;
    }

    public SendCESLinkInfoReq getInfo() {
        return info;
    }

    public void setInfo(SendCESLinkInfoReq info) {
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }
}
