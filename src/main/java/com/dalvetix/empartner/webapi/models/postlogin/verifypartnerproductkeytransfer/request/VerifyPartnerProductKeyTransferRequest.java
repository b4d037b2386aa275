/*
 * Top-level body of the partner product key transfer verification request, which Gson writes as a
 * JSON object with "meta" and "info" keys. Both parts are fixed at construction because there are
 * no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyPartnerProductKeyTransferRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoVerifyPartnerProductKeyTransferRequest info;

    /**
     * Either argument may be null, and Gson then leaves that key out of the output by default.
     */
    public VerifyPartnerProductKeyTransferRequest(MetaPostLoginRequest meta, InfoVerifyPartnerProductKeyTransferRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoVerifyPartnerProductKeyTransferRequest getInfo() {
        return info;
    }
}
