/*
 * One entry of the "applicantStatusList" array. It holds a date-time, the originator and its
 * details, and a status, all as strings.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.google.gson.annotations.SerializedName;

public class ApplicantStatusListItem {

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("originatorDetails")
    private String originatorDetails;

    @SerializedName("originator")
    private String originator;

    @SerializedName("status")
    private String status;

    /**
     * The four-argument constructor is the only constructor. Gson can still decode JSON into this
     * class by filling the fields reflectively, and any missing key leaves its field null.
     */
    public ApplicantStatusListItem(String dateTime, String originatorDetails, String originator, String status) {
        this.dateTime = dateTime;
        this.originatorDetails = originatorDetails;
        this.originator = originator;
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOriginatorDetails() {
        return originatorDetails;
    }

    public String getOriginator() {
        return originator;
    }

    public String getStatus() {
        return status;
    }
}
