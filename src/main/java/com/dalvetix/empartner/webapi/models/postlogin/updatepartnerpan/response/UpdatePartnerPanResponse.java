/*
 * Top-level reply to the PAN update, which only Gson builds from JSON because the class has no
 * constructor, and each getter returns null when its key was absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdatePartnerPanResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoUpdatePartnerPanResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoUpdatePartnerPanResponse getInfo() {
        return info;
    }
}
