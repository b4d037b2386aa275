/*
 * Carries the "info" block for saving a video recording: an application ID, a timestamp, a video
 * ID and a partner ID. All four are strings set once through the constructor; the timestamp is
 * sent exactly as the caller formats it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request;

import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("dscApplicationID")
    private String dscApplicationID;
    @SerializedName("videoTimeStamp")
    private String videoTimeStamp;
    @SerializedName("videoID")
    private String videoID;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Parameters follow the field order. Any of them may be null, and under default settings Gson
     * leaves null fields out of the JSON.
     */
    public Info(String dscApplicationID, String videoTimeStamp, String videoID, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.videoTimeStamp = videoTimeStamp;
        this.videoID = videoID;
        this.partnerID = partnerID;
    }

    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public String getVideoTimeStamp() {
        return videoTimeStamp;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
