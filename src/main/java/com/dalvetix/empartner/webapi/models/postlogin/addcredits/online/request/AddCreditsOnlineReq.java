/*
 * Wraps the request metadata and an AddCreditsOnlineInfo into the top-level body of an online
 * add-credits request, serialized as "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class AddCreditsOnlineReq {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private AddCreditsOnlineInfo addCreditsOnlineInfo;

    /**
     * Both parts are fixed at construction; with no setters, a new object is needed to change
     * either.
     */
    public AddCreditsOnlineReq(MetaPostLoginRequest meta, AddCreditsOnlineInfo addCreditsOnlineInfo) {
        this.meta = meta;
        this.addCreditsOnlineInfo = addCreditsOnlineInfo;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public AddCreditsOnlineInfo getInfo() {
        return addCreditsOnlineInfo;
    }
}
