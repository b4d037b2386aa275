/*
 * Reply to the video recording start, which Gson parses into a meta block and the details found
 * under videoRecordingDetails.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class InitiateVideoRecordingResponse {

    /**
     * This reply uses the pre-login meta type, while the matching request uses the post-login
     * meta.
     */
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("videoRecordingDetails")
    private videoRecordingDetails videoRecordingInforesponse;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public videoRecordingDetails getVideoRecordingInfo() {
        return videoRecordingInforesponse;
    }
}
