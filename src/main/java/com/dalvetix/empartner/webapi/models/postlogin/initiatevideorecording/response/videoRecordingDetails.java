/*
 * Details of a video recording start as read by Gson: a transaction id, a response code, an API
 * URL, a KYC type and an eligibility flag. Every field is a string with a getter only. The flag
 * must therefore be compared as text, not used as a boolean.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response;

import com.google.gson.annotations.SerializedName;

public class videoRecordingDetails {
    @SerializedName("videoTransactionID")
    private String videoTransactionID;

    @SerializedName("videoResponseCode")
    private String videoResponseCode;

    @SerializedName("videoAPIURL")
    private String videoAPIURL;

    @SerializedName("kycType")
    private String kycType;

    /**
     * If the JSON sends true or false here, Gson's string adapter stores it as the text "true" or
     * "false".
     */
    @SerializedName("isEligibleForRecording")
    private String isEligibleForRecording;

    public String getVideoAPIURL() {
        return videoAPIURL;
    }

    public String getIsEligibleForRecording() {
        return isEligibleForRecording;
    }

    public String getVideoTransactionID() {
        return videoTransactionID;
    }

    public String getVideoResponseCode() {
        return videoResponseCode;
    }

    public String getKycType() {
        return kycType;
    }
}
