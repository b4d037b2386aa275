/*
 * Request body that pairs a "meta" block with an "info" block. Both are set only through the
 * constructor, because the class has no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ApplicationDetailsRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoApplicationDetails infoApplicationDetails;


    public ApplicationDetailsRequest(MetaPostLoginRequest metaPostLoginRequest, InfoApplicationDetails infoApplicationDetails) {
        this.meta = metaPostLoginRequest;
        this.infoApplicationDetails = infoApplicationDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }


    public InfoApplicationDetails getInfo() {
        return infoApplicationDetails;
    }


}
