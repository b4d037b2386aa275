/*
 * Request body for fetching one partner's profile, built once through the constructor from a
 * post-login meta block and an info block naming the partner. Gson then serializes it under the
 * keys "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetPartnerProfileRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetPartnerProfile infoGetPartnerProfile;

    public GetPartnerProfileRequest(MetaPostLoginRequest meta, InfoGetPartnerProfile infoGetPartnerProfile) {
        this.meta = meta;
        this.infoGetPartnerProfile = infoGetPartnerProfile;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetPartnerProfile getInfo() {
        return infoGetPartnerProfile;
    }
}
