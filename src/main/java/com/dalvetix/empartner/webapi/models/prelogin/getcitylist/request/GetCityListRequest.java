/*
 * Builds the city list request from the shared pre-login meta and an info part naming the state,
 * written under the "meta" and "info" keys.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetCityListRequest {

    public GetCityListRequest(MetaPreLoginRequest meta,InfoGetCityListRequest infoGetCityListRequest)
    {
        this.meta=meta;
        this.infoGetCityListRequest=infoGetCityListRequest;
    }

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    /**
     * The field name differs from the "info" key it is written under.
     */
    @SerializedName("info")
    private InfoGetCityListRequest  infoGetCityListRequest;

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    public InfoGetCityListRequest getInfo() {
        return infoGetCityListRequest;
    }
}
