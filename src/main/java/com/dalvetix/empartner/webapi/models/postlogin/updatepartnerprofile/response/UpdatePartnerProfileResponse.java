/*
 * Reply to the profile update, which Gson reads into a meta block typed MetaPreLoginResponse and a
 * confirmation; import this package's Confirmation and not the same-named class for security
 * codes.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdatePartnerProfileResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("confirmation")
    private Confirmation confirmation;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }
}
