/*
 * Request body for a transaction statement, holding the post-login meta and the statement query
 * under "meta" and "info". It can be built in one call, or built empty and then filled through
 * setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatementReq {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    @Expose
    private TransactionStatementInfoReq info;

    /**
     * Leaves both fields null until setMeta and setInfo are called.
     */
    public TransactionStatementReq() {
    }

    public TransactionStatementReq(MetaPostLoginRequest meta, TransactionStatementInfoReq info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public TransactionStatementInfoReq getInfo() {
        return info;
    }

    public void setInfo(TransactionStatementInfoReq info) {
        this.info = info;
    }

}
