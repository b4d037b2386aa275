/*
 * Request body for saving a video recording, serialized as {"meta", "info"}. The meta slot takes
 * the shared MetaPostLoginRequest and the info slot takes this package's Info class; both are
 * fixed at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class SaveVideoRecordRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private Info info;

    public SaveVideoRecordRequest(MetaPostLoginRequest meta, Info info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public Info getInfo() {
        return info;
    }


}
