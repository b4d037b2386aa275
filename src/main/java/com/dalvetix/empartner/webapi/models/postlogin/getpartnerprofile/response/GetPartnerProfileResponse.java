/*
 * Reply to the profile request: Gson fills the meta status block and the partner's details, each
 * of which stays null when its key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetPartnerProfileResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("partnerDetails")
    private PartnerDetails partnerDetails;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public PartnerDetails getPartnerDetails() {
        return partnerDetails;
    }
}
