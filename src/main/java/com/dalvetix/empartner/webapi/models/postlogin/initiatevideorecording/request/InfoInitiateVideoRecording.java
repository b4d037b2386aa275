/*
 * Info part of a request to start video recording, holding the DSC application id, the partner id
 * and the URL sent as videoResponseURL. The constructor fixes all three, since there are no
 * setters. Gson writes each one under its annotated key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateVideoRecording {
    @SerializedName("dscApplicationID")
    private String dscApplicationID;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("videoResponseURL")
    private String videoResponseURL;

    public InfoInitiateVideoRecording(String dscApplicationID, String partnerID, String videoResponseURL) {
        this.dscApplicationID = dscApplicationID;
        this.partnerID = partnerID;
        this.videoResponseURL = videoResponseURL;
    }

    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getVideoResponseURL() {
        return videoResponseURL;
    }
}
