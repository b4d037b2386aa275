/*
 * Builds the country list request from the shared pre-login meta alone. No info part is sent, so
 * the body has only a "meta" key.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetCountryListRequest {

    public GetCountryListRequest(MetaPreLoginRequest meta)
    {
        this.meta=meta;
    }

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    public MetaPreLoginRequest getMeta() {
        return meta;
    }
}
