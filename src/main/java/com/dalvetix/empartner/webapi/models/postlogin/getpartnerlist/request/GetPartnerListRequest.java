/*
 * Request envelope for fetching the partner list, serialized as "meta" and "info", where info
 * carries only a partner ID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetPartnerListRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest metaGetPartnerList;

    @SerializedName("info")
    private InfoGetPartnerList infoGetPartnerList;

    public GetPartnerListRequest(MetaPostLoginRequest metaGetPartnerList, InfoGetPartnerList infoGetPartnerList) {
        this.metaGetPartnerList = metaGetPartnerList;
        this.infoGetPartnerList = infoGetPartnerList;
    }

    public MetaPostLoginRequest getMeta() {
        return metaGetPartnerList;
    }

    public InfoGetPartnerList getInfo() {
        return infoGetPartnerList;
    }
}
