/*
 * Gson target for the document-type-list reply, holding the post-login meta block and the entries
 * of the "documentTypeList" array.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDocumentTypeListResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    /**
     * Filled from "documentTypeList", and null when the reply omits that key.
     */
    @SerializedName("documentTypeList")
    private List<RejectedDocsItemDocumentType> rejectedDocs;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public List<RejectedDocsItemDocumentType> getRejectedDocs() {
        return rejectedDocs;
    }


}
