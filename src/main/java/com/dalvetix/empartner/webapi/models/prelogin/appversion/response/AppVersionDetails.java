/*
 * Receives the appVersionDetails block of the app version response; Gson fills it through the
 * no-argument constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.appversion.response;

import com.google.gson.annotations.SerializedName;

public class AppVersionDetails {
    @SerializedName("message")
    private String message;

    @SerializedName("latestAppVersion")
    private String latestAppVersion;

    /**
     * Held as text, not a boolean, so callers must interpret whatever string the server sends.
     */
    @SerializedName("isUpdateAvailable")
    private String isUpdateAvailable;

    public AppVersionDetails() {
    }

    public String getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public String getMessage() {
        return message;
    }

    public String getLatestAppVersion() {
        return latestAppVersion;
    }
}
