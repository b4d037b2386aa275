/*
 * Request body sent to start the QuickIndDSC flow. Gson writes the meta object under "meta" and
 * the info object under "info". The constructor sets both, and setters let either one be swapped
 * before serialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class InitiateQuickIndDSCReq {
    @SerializedName(value = "meta")
    private MetaPostLoginRequest meta;

    @SerializedName(value = "info")
    private InitiateQuickIndDSCInfoReq initiateQuickIndDSCInfoReq;

    public void setMeta(MetaPostLoginRequest meta) {
        this.meta = meta;
    }

    /**
     * getInitiateQuickIndDSCInfoReq and getInfo return the same field, so either can be used.
     */
    public InitiateQuickIndDSCInfoReq getInitiateQuickIndDSCInfoReq() {
        return initiateQuickIndDSCInfoReq;
    }

    public void setInitiateQuickIndDSCInfoReq(InitiateQuickIndDSCInfoReq initiateQuickIndDSCInfoReq) {
        this.initiateQuickIndDSCInfoReq = initiateQuickIndDSCInfoReq;
    }

    /**
     * Neither argument is checked. A null one is left out of the JSON, because Gson skips null
     * fields by default.
     */
    public InitiateQuickIndDSCReq(MetaPostLoginRequest meta, InitiateQuickIndDSCInfoReq initiateQuickIndDSCInfoReq) {
        this.meta = meta;
        this.initiateQuickIndDSCInfoReq = initiateQuickIndDSCInfoReq;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InitiateQuickIndDSCInfoReq getInfo() {
        return initiateQuickIndDSCInfoReq;
    }
}
