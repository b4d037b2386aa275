/*
 * Request body for the partner KYC validation call. It wraps the prebuilt info fragment and the
 * shared post-login meta block, which Gson serializes under "info" and "meta".
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ValidateDetailsForPartnerKYCRequest {

    @SerializedName("info")
    private InfoValidateDetailsForPartnerKYCRequest info;

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * Takes info before meta, the reverse of the order in ValidateAccessTokenV2Request. Values are
     * stored without null checks.
     */
    public ValidateDetailsForPartnerKYCRequest(InfoValidateDetailsForPartnerKYCRequest info,
                                             MetaPostLoginRequest meta) {
        this.info = info;
        this.meta = meta;
    }

    public InfoValidateDetailsForPartnerKYCRequest getInfo() {
        return info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }
}
