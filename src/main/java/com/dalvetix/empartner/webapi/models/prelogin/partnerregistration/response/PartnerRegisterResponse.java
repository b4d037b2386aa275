/*
 * Partner registration reply as Gson reads it: a pre-login meta block and an info block holding a
 * message.
 */
package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class PartnerRegisterResponse {
    /**
     * Filled from the JSON key info and returned by getInfo, despite the longer field name.
     */
    @SerializedName("info")
    private InfoPartnerRegister infoPartnerRegister;
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoPartnerRegister getInfo() {
        return infoPartnerRegister;
    }
}
