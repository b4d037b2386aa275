/*
 * Parsed product key summary response, with a "meta" block and an "info" array whose elements each
 * become one InfoProductKeySummaryResponse.
 */
package com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowProductKeySummaryResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Stays null when the response has no "info" key.
     */
    @SerializedName("info")
    private List<InfoProductKeySummaryResponse> info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public List<InfoProductKeySummaryResponse> getInfo() {
        return info;
    }
}
