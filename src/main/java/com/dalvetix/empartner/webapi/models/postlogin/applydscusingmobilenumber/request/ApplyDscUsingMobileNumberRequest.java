/*
 * Request envelope for applying for a DSC by mobile number. It pairs a post-login meta block with
 * the details object, which Gson serializes under the keys meta and info. Both parts are fixed at
 * construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ApplyDscUsingMobileNumberRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoApplyDscUsingMobileNumberRequest info;

    public ApplyDscUsingMobileNumberRequest(MetaPostLoginRequest meta,
                                            InfoApplyDscUsingMobileNumberRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoApplyDscUsingMobileNumberRequest getInfo() {
        return info;
    }

    /**
     * Builds a readable dump, not JSON, by calling toString on both parts; a null part prints as
     * null.
     */
    @Override
    public String toString() {
        return
                "ApplyDscUsingMobileNumberRequest{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }
}
