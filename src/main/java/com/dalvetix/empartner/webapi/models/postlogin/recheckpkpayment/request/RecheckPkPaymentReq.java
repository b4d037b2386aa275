/*
 * Wraps the post-login meta block and a RecheckPkPaymentInfoReq into one body, which Gson writes
 * as {"meta": ..., "info": ...}; a caller builds the info object first and then passes both here.
 */
package com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecheckPkPaymentReq {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    @Expose
    private RecheckPkPaymentInfoReq info;

    /**
     * No args constructor for use in serialization
     *
     */
    public RecheckPkPaymentReq() {
    }

    /**
     * Keeps the given references without copying, so changes made to either object before
     * serialization appear in the JSON.
     */
    public RecheckPkPaymentReq(MetaPostLoginRequest meta, RecheckPkPaymentInfoReq info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    public RecheckPkPaymentInfoReq getInfo() {
        return info;
    }

    public void setInfo(RecheckPkPaymentInfoReq info) {
        this.info = info;
    }
}
