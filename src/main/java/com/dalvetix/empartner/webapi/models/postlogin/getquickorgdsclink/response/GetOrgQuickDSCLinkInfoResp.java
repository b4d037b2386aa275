/*
 * Info part of the quick organization DSC link reply, carrying one string under the JSON key URL.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.response;

import com.google.gson.annotations.SerializedName;

public class GetOrgQuickDSCLinkInfoResp {

    @SerializedName("URL")
    private String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
