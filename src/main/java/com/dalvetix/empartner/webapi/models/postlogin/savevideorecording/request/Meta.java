/*
 * Describes a meta block with version, transaction, client code, client token, timestamp and
 * access token keys. It has no constructor or setters, so its fields only hold values when Gson
 * fills them by reflection; otherwise every getter returns null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("ver")
    private String ver;
    @SerializedName("txn")
    private String txn;
    @SerializedName("clientCode")
    private String clientCode;
    @SerializedName("clientToken")
    private String clientToken;
    @SerializedName("ts")
    private String ts;
    @SerializedName("accessToken")
    private String accessToken;

    public String getVer() {
        return ver;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getTxn() {
        return txn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTs() {
        return ts;
    }
}
