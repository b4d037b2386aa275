/*
 * Carries request metadata (version, client code and token, transaction id, access token,
 * timestamp) as Gson-mapped fields that are set once by the constructor and read only through
 * getters.
 */
package com.dalvetix.empartner.webapi.models.metarequest;

import com.google.gson.annotations.SerializedName;

public class MetaPostLoginRequest {
   @SerializedName("ver")
    private String ver;

    @SerializedName("clientCode")
    private String clientCode;

    @SerializedName("clientToken")
    private String clientToken;

    @SerializedName("txn")
    private String txn;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("ts")
    private String ts;

    /**
     * Holds the same fields as MetaPreLoginRequest plus accessToken, the field
     * MetaPreLoginResponse also has. No argument is checked, so nulls are stored as given.
     */
    public MetaPostLoginRequest(String ver, String clientCode, String clientToken, String txn, String accessToken, String ts) {
        this.ver = ver;
        this.clientCode = clientCode;
        this.clientToken = clientToken;
        this.txn = txn;
        this.accessToken = accessToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public String getTs() {
        return ts;
    }
}
