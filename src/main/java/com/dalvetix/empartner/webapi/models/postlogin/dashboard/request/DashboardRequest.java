/*
 * Builds the dashboard request body. Callers pass a post-login meta block and the partner info,
 * and Gson writes them under the keys meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dashboard.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DashboardRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoDashboard infoDashBoard;

    public DashboardRequest(MetaPostLoginRequest meta, InfoDashboard infoDashBoard) {
        this.meta = meta;
        this.infoDashBoard = infoDashBoard;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * The getter is named getInfo and the field infoDashBoard, but the JSON key comes from the
     * annotation, so renaming either leaves the wire name unchanged.
     */
    public InfoDashboard getInfo() {
        return infoDashBoard;
    }
}
