/*
 * Models the meta part of a device registration reply, made of ver, error message, error code,
 * txn, ts, status and an access token. Gson or the constructor fills these, and no setters change
 * them afterward.
 */
package com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response;

import com.google.gson.annotations.SerializedName;

public class MetaDeviceRegistrationResponse {

    /**
     * The argument order differs from the field declaration order: accessToken comes last here but
     * is declared first, so positional callers must follow this signature.
     */
    public MetaDeviceRegistrationResponse(String ver, String errorMessage,
                                  String errorCode, String txn, String ts,
                                  String status, String accessToken) {
        this.ver = ver;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.txn = txn;
        this.ts = ts;
        this.status = status;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("ver")
    private String ver;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("errorCode")
    private String  errorCode;

    @SerializedName("txn")
    private String  txn;

    @SerializedName("ts")
    private String  ts;

    /**
     * Every field is a String, and status and errorCode are kept as raw text with no parsing or
     * validation here.
     */
    @SerializedName("status")
    private String  status;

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

}
