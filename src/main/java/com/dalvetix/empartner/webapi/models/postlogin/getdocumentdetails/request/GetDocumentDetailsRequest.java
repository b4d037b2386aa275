/*
 * Wraps a post-login meta block and the document-details query fields into one Gson body, written
 * as {"meta": ..., "info": ...}. Both parts are fixed in the constructor and are only read back
 * through getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetDocumentDetailsRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetDocumentDetailsRequest infoGetDocumentDetailsRequest;

    public GetDocumentDetailsRequest(MetaPostLoginRequest meta, InfoGetDocumentDetailsRequest infoGetDocumentDetailsRequest) {
        this.meta = meta;
        this.infoGetDocumentDetailsRequest = infoGetDocumentDetailsRequest;
    }


    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * Named getInfo after the "info" JSON key rather than after the field.
     */
    public InfoGetDocumentDetailsRequest getInfo() {
        return infoGetDocumentDetailsRequest;
    }

}
