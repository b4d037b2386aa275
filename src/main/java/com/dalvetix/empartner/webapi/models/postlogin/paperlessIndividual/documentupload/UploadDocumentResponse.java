/*
 * Gson model for a document-upload response. It wraps the standard post-login "meta" object and an
 * "info" object with a message.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.documentupload;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UploadDocumentResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Null if the response carries no "info" key, so callers should check before calling
     * getMessage.
     */
    @SerializedName("info")
    private InfoDocumentUpload infoDocumentUpload;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoDocumentUpload getInfo() {
        return infoDocumentUpload;
    }
}
