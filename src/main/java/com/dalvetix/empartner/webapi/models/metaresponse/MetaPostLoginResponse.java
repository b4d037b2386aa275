/*
 * Receives a post-login reply. Gson fills the private fields from the JSON keys by reflection,
 * since the class has no setters or value constructor, and callers read the fields through getters
 * only.
 */
package com.dalvetix.empartner.webapi.models.metaresponse;

import com.google.gson.annotations.SerializedName;

public class MetaPostLoginResponse {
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
     * Kept as a String rather than a boolean, so callers compare text, and the field stays null
     * when the key is absent from the JSON.
     */
    @SerializedName("isValidAccessToken")
    private String isValidAccessToken;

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

    public String getIsValidAccessToken() {
        return isValidAccessToken;
    }

    public String getTs() {
        return ts;
    }

    public String getStatus() {
        return status;
    }
}
