/*
 * Builds the Gson body for the document-type-list call as {"meta": ..., "info": ...}. It combines
 * a post-login meta block with the query fields, and both are fixed in the constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetDocumentTypeListRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetDocumentTypeListRequest infoGetDocumentTypeListRequest;

    public GetDocumentTypeListRequest(MetaPostLoginRequest meta, InfoGetDocumentTypeListRequest infoGetDocumentTypeListRequest) {
        this.meta = meta;
        this.infoGetDocumentTypeListRequest = infoGetDocumentTypeListRequest;
    }


    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * Returns the part serialized under "info", hence the shorter getter name.
     */
    public InfoGetDocumentTypeListRequest getInfo() {
        return infoGetDocumentTypeListRequest;
    }

}
