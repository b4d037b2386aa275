/*
 * Parsed transaction statement response, made of the post-login "meta" block and a
 * "TransactionList" object whose count and ledger items TransactionStatementInfoResp exposes.
 */
package com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatementResp {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse meta;

    /**
     * The JSON key is capitalized, unlike the field, and Gson matches it exactly, so a lowercase
     * "transactionList" would leave this null.
     */
    @SerializedName("TransactionList")
    @Expose
    private TransactionStatementInfoResp transactionList;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    public TransactionStatementInfoResp getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(TransactionStatementInfoResp transactionList) {
        this.transactionList = transactionList;
    }

}
