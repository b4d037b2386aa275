/*
 * Holds the parsed reply of the enrolment link call, pairing the URL info object with
 * MetaPreLoginResponse meta data; after Gson fills them, either part can be replaced through its
 * setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.orgenrolmentlink.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class OrgEnrolmentLinkResp {

    @SerializedName("info")
    private OrgEnrolmentLinkInfoResp info;

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public MetaPreLoginResponse getMeta() {
        return this.meta;
    }

    public void setMeta(final MetaPreLoginResponse meta) {
        this.meta = meta;
    }

    public OrgEnrolmentLinkInfoResp getInfo() {
        return this.info;
    }

    /**
     * The parameter name differs from the field, but the argument is simply stored as the info
     * object.
     */
    public void setInfo(final OrgEnrolmentLinkInfoResp infoEsignResponse) {
        this.info = infoEsignResponse;
    }
}
