/*
 * Top-level reply for the partner-list call: Gson fills the "meta" block and the "partnerInfo"
 * block, which the two getters return unchanged.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetPartnerListResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse metaPreLoginResponse;
    @SerializedName("partnerInfo")
    private GetPartnerListInfo getPartnerListInfo;

    /**
     * Returns null if the reply has no "partnerInfo" key.
     */
    public GetPartnerListInfo getPartnerInfo() {
        return getPartnerListInfo;
    }

    public MetaPreLoginResponse getMeta() {
        return metaPreLoginResponse;
    }
}
