/*
 * Holds the meta block of the mobile OTP login response, which Gson fills from JSON; every field,
 * including the status, error fields and access token, arrives as a String with no parsing or
 * validation here.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response;

import com.google.gson.annotations.SerializedName;

public class VerifyMobileOTPMeta {
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("ver")
    private String ver;
    @SerializedName("txn")
    private String txn;
    /**
     * accessToken is null if the response omits it, so callers need to check before using it.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("ts")
    private String ts;
    @SerializedName("status")
    private String status;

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

    public String getAccessToken() {
        return accessToken;
    }

    public String getTs() {
        return ts;
    }

    public String getStatus() {
        return status;
    }
}
