/*
 * Gson target for the application-list reply. It holds a meta block, one page of items and the
 * paging info, each read back unchanged through a getter with no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageApplicationsResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    /**
     * Null when the reply has no applicationList key. An empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("applicationList")
    private List<ManageApplicationItem> applicationList;

    @SerializedName("info")
    private ManageApplicationsResponseInfo manageApplicationsResponseInfo;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public List<ManageApplicationItem> getApplicationList() {
        return applicationList;
    }

    public ManageApplicationsResponseInfo getInfo() {
        return manageApplicationsResponseInfo;
    }
}
