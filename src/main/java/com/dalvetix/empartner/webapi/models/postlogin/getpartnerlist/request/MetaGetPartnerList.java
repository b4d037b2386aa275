/*
 * Read-only holder for the string metadata fields ver, clientCode, clientToken, txn and ts, each
 * mapped to a JSON key of the same name. With no constructor or setters, values can be set only by
 * reflection, such as Gson deserialization, and any key missing from the JSON leaves its field
 * null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.request;

import com.google.gson.annotations.SerializedName;

public class MetaGetPartnerList {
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
