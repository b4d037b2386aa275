/*
 * Receives the reply to a recheck call, with Gson filling the "meta" and "info" objects by
 * reflection; callers read both through the getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecheckPkPaymentResp {


    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    @Expose
    private RecheckPkPaymentInfoResp info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPostLoginResponse meta) {
        this.meta = meta;
    }

    /**
     * Returns null when the reply JSON has no "info" key, because Gson leaves absent fields unset.
     */
    public RecheckPkPaymentInfoResp getInfo() {
        return info;
    }

    public void setInfo(RecheckPkPaymentInfoResp info) {
        this.info = info;
    }




}
