/*
 * Request body for the quick organization DSC link call. It pairs the post-login meta with an
 * InfoDashboard object taken from the dashboard request models.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.InfoDashboard;
import com.google.gson.annotations.SerializedName;

public class GetOrganizationQuickDSCLinkReq {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field name differs from the JSON key: Gson writes it under info, and getInfo returns it.
     */
    @SerializedName("info")
    private InfoDashboard infoDashBoard;

    public GetOrganizationQuickDSCLinkReq(MetaPostLoginRequest meta, InfoDashboard infoDashBoard) {
        this.meta = meta;
        this.infoDashBoard = infoDashBoard;
    }


    public MetaPostLoginRequest getMeta() {
        return meta;
    }


    public InfoDashboard getInfo() {
        return infoDashBoard;
    }

}
