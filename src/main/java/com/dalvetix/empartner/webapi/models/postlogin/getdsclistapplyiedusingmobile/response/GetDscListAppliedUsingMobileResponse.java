/*
 * Gson target for the list reply: a post-login meta block and one TransactionList object read from
 * the key "DSCUsingMobileNumberList". toString prints both.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetDscListAppliedUsingMobileResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * A single object, not an array, mapped from "DSCUsingMobileNumberList". Its count and rows
     * live in TransactionList.
     */
    @SerializedName("DSCUsingMobileNumberList")
    private TransactionList transactionList;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }


    public TransactionList getTransactionList() {
        return transactionList;
    }

    @Override
    public String toString() {
        return
                "GetDscListAppliedUsingMobileResponse{" +
                        "meta = '" + meta + '\'' +
                        ",transactionList = '" + transactionList + '\'' +
                        "}";
    }
}
