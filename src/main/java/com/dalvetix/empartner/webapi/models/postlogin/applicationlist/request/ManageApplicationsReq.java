/*
 * Pairs the post-login meta block with the paging filter. Gson serializes them as a JSON object
 * with keys meta and info to request one page of a partner's applications.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationlist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ManageApplicationsReq {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private ManageApplicationsReqInfo manageApplicationsReqInfo;


    public ManageApplicationsReq(MetaPostLoginRequest meta, ManageApplicationsReqInfo manageApplicationsReqInfo) {
        this.meta = meta;
        this.manageApplicationsReqInfo = manageApplicationsReqInfo;
    }


    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * Returns the object written under the info key. The getter follows the JSON key, not the
     * field name.
     */
    public ManageApplicationsReqInfo getInfo() {
        return manageApplicationsReqInfo;
    }
}
