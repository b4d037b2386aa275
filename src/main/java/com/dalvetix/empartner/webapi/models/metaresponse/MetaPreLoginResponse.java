/*
 * Receives a pre-login reply, including accessToken, the same field MetaPostLoginRequest carries.
 * Gson fills the fields from JSON by key, and the getters expose them read-only.
 */
package com.dalvetix.empartner.webapi.models.metaresponse;

import com.google.gson.annotations.SerializedName;

public class MetaPreLoginResponse {
   @SerializedName("ver")
    private String ver;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("txn")
    private String txn;

    @SerializedName("ts")
    private String ts;

    @SerializedName("status")
    private String status;

    /**
     * Stays null when the JSON has no accessToken key.
     */
    @SerializedName("accessToken")
    private String accessToken;

    /**
     * Allows building a response directly in code; the parameter order is ver, errorMessage,
     * errorCode, txn, ts, status, accessToken.
     */
    public MetaPreLoginResponse(String ver, String errorMessage, String errorCode, String txn, String ts, String status, String accessToken) {
        this.ver = ver;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.txn = txn;
        this.ts = ts;
        this.status = status;
        this.accessToken = accessToken;
    }

    public String getVer() {
        return ver;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getTxn() {
        return txn;
    }

    public String getTs() {
        return ts;
    }

    public String getStatus() {
        return status;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
