/*
 * Holds the metadata for a call made without an access token (version, client code and token,
 * transaction id, timestamp), which Gson serializes under the @SerializedName keys.
 */
package com.dalvetix.empartner.webapi.models.metarequest;

import com.google.gson.annotations.SerializedName;

public class MetaPreLoginRequest {
    @SerializedName("ver")
    private String ver;

    @SerializedName("clientCode")
    private String clientCode;

    @SerializedName("clientToken")
    private String clientToken;

    @SerializedName("txn")
    private String txn;

    @SerializedName("ts")
    private String ts;

    /**
     * Arguments are stored as given, null included, in the order ver, clientCode, clientToken,
     * txn, ts; all are Strings, so a swap compiles silently.
     */
    public MetaPreLoginRequest(String ver, String clientCode, String clientToken, String txn, String ts) {
        this.ver = ver;
        this.clientCode = clientCode;
        this.clientToken = clientToken;
        this.txn = txn;
        this.ts = ts;
    }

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

    public String getTs() {
        return ts;
    }

}
