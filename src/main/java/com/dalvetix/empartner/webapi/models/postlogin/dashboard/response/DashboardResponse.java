/*
 * Top-level dashboard reply. Gson maps the meta block, account info, a list of monthly graph
 * points, stock model counts and account manager details into their own types. Any section absent
 * from the JSON stays null, so graphDetails can be null rather than an empty list, and callers
 * should check before iterating.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dashboard.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("accountInfo")
    private AccountInfo accountInfo;
    @SerializedName("graphDetails")
    private List<GraphDetailsItem> graphDetails;
    @SerializedName("stockModelDetails")
    private StockModelDetails stockModelDetails;
    @SerializedName("accountManagerDetails")
    private AccountManagerDetails accountManagerDetails;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public List<GraphDetailsItem> getGraphDetails() {
        return graphDetails;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public StockModelDetails getStockModelDetails() {
        return stockModelDetails;
    }

    public AccountManagerDetails getAccountManagerDetails() {
        return accountManagerDetails;
    }

    /**
     * The account manager section is the only one that can be replaced after parsing; the other
     * sections are set only by Gson.
     */
    public void setAccountManagerDetails(AccountManagerDetails accountManagerDetails) {
        this.accountManagerDetails = accountManagerDetails;
    }
}
