/*
 * Request body that Gson serializes as a JSON object with a meta part and an info part; both are
 * set at construction and only read afterward.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approveapplication.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ApproveApplicationRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The Java field name differs, but the JSON key is info, which matches getInfo.
     */
    @SerializedName("info")
    private InfoApproveApplication infoApproveApplication;

    public ApproveApplicationRequest(MetaPostLoginRequest meta, InfoApproveApplication infoApproveApplication) {
        this.meta = meta;
        this.infoApproveApplication = infoApproveApplication;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoApproveApplication getInfo() {
        return infoApproveApplication;
    }
}
