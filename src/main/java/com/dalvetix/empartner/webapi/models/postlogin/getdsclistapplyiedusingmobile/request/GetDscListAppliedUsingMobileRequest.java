/*
 * Request body pairing a post-login meta block with the date, page and filter fields sent under
 * "info". Both parts are set in the constructor, read through getters and printed together by
 * toString.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetDscListAppliedUsingMobileRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetDscListAppliedUsingMobileRequest info;

    public GetDscListAppliedUsingMobileRequest(MetaPostLoginRequest meta, InfoGetDscListAppliedUsingMobileRequest info) {
        this.meta = meta;
        this.info = info;
    }


    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetDscListAppliedUsingMobileRequest getInfo() {
        return info;
    }



    @Override
    public String toString() {
        // Embeds each part's own toString, so the info fields appear nested inside this text. A
        // null part prints as null between the quotes.
        return
                "GetDscListAppliedUsingMobile{" +
                        ",meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }
}
