/*
 * Combines the post-login meta with the partner details into the profile update body, which Gson
 * writes under the keys "meta" and "partnerDetails" rather than the "info" key the other requests
 * here use.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class UpdatePartnerProfileRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("partnerDetails")
    private PartnerDetails partnerDetails;

    /**
     * Both parts are stored as given without null checks.
     */
    public UpdatePartnerProfileRequest(MetaPostLoginRequest meta, PartnerDetails partnerDetails) {
        this.meta = meta;
        this.partnerDetails = partnerDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public PartnerDetails getPartnerDetails() {
        return partnerDetails;
    }
}
