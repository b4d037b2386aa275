/*
 * Holds flag values decoded from the "actions" object of the application details response, each
 * kept as a raw string.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.google.gson.annotations.SerializedName;

public class Actions {
    /**
     * A nested "actions" key of this same type is read into this field, so decoded JSON may nest
     * Actions inside Actions. The field stays null when the key is absent.
     */
    @SerializedName("actions")
    private Actions actions;

    @SerializedName("isDisplayTechnicalFee")
    private String isDisplayTechnicalFee;

    @SerializedName("isManageEnabled")
    private String isManageEnabled;

    @SerializedName("isApproveEnabled")
    private String isApproveEnabled;

    public Actions getActions() {
        return actions;

    }

    public String getIsApproveEnabled() {
        return isApproveEnabled;
    }

    public String getIsManageEnabled() {
        return isManageEnabled;
    }

    public String getIsDisplayTechnicalFee() {
        return isDisplayTechnicalFee;
    }
}
