/*
 * Reply wrapper for the quick organization DSC link call, holding the URL info and a meta of type
 * MetaPreLoginResponse. Setters let code build or change it as well as Gson.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetOrganizationQuickDSCLinkResp {


    @SerializedName("info")
    private GetOrgQuickDSCLinkInfoResp info;

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPreLoginResponse meta) {
        this.meta = meta;
    }

    public GetOrgQuickDSCLinkInfoResp getInfo() {
        return info;
    }

    public void setInfo(GetOrgQuickDSCLinkInfoResp info) {
        this.info = info;
    }
}
