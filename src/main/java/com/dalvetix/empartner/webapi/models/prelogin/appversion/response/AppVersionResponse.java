/*
 * Top-level app version response that Gson maps from the "meta" and "appVersionDetails" keys.
 */
package com.dalvetix.empartner.webapi.models.prelogin.appversion.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {
    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; in that case these two annotated fields are the only
     * ones read or written.
     */
    @Expose
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @Expose
    @SerializedName("appVersionDetails")
    private AppVersionDetails appVersionDetails;

    public AppVersionResponse() {
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public AppVersionDetails getAppVersionDetails() {
        return appVersionDetails;
    }
}
