/*
 * Info block of the existing-user apply-DSC reply, filled by Gson from the keys DSCApplicationID,
 * isVideoRequired, username and displayApplicationID. Any key missing from the reply leaves its
 * field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyDSCExistingUserInfoResp {
    /**
     * The field starts with a lower-case d while the key is DSCApplicationID. The annotation
     * decides the match, and Gson compares keys case-sensitively.
     */
    @Expose
    @SerializedName("DSCApplicationID")
    private String dSCApplicationID;

    /**
     * Kept as text rather than a boolean, so callers test it by string comparison.
     */
    @Expose
    @SerializedName("isVideoRequired")
    private String isVideoRequired;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("displayApplicationID")
    private String displayApplicationID;


    public String getDSCApplicationID() {
        return dSCApplicationID;
    }

    public void setDSCApplicationID(String dSCApplicationID) {
        this.dSCApplicationID = dSCApplicationID;
    }

    public String getIsVideoRequired() {
        return isVideoRequired;
    }

    public void setIsVideoRequired(String isVideoRequired) {
        this.isVideoRequired = isVideoRequired;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    public void setDisplayApplicationID(String displayApplicationID) {
        this.displayApplicationID = displayApplicationID;
    }
}
