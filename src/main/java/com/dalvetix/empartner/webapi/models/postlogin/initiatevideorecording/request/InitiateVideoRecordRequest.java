/*
 * Wraps the meta and info objects into the request body for starting video recording. Both are set
 * once in the constructor and read through getMeta and getInfo. The JSON therefore has meta and
 * info keys whenever both are non-null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class InitiateVideoRecordRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoInitiateVideoRecording infoInitiateVideoRecording;

    public InitiateVideoRecordRequest(MetaPostLoginRequest meta, InfoInitiateVideoRecording infoInitiateVideoRecording) {
        this.meta = meta;
        this.infoInitiateVideoRecording = infoInitiateVideoRecording;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoInitiateVideoRecording getInfo() {
        return infoInitiateVideoRecording;
    }
}
