/*
 * Request body for the quick task applicant call. It serializes the post-login meta under meta and
 * the applicant details under info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetQuickTaskApplicatRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The Java field name is not the key on the wire. SerializedName sets the key to info, and
     * getInfo returns this field.
     */
    @SerializedName("info")
    private GetQuickTaskApplicantReqInfo getQuickTaskApplicantReqInfo;

    public GetQuickTaskApplicatRequest(MetaPostLoginRequest pMeta,
                                       GetQuickTaskApplicantReqInfo pGetquickTaskApplicantReqInfo) {
        meta = pMeta;
        getQuickTaskApplicantReqInfo = pGetquickTaskApplicantReqInfo;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public GetQuickTaskApplicantReqInfo getInfo() {
        return getQuickTaskApplicantReqInfo;
    }

}
