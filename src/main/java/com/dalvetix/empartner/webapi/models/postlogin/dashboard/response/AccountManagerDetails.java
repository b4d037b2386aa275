package com.dalvetix.empartner.webapi.models.postlogin.dashboard.response;

import com.google.gson.annotations.SerializedName;

/**
 * The dashboard's account manager section. Each value is null when its key is absent.
 */
public class AccountManagerDetails {
    @SerializedName("managerName")
    private String managerName;
    @SerializedName("managerEmail")
    private String managerEmail;
    @SerializedName("managerPhone")
    private String managerPhone;
    /**
     * Base64 image text, decoded by the dashboards.
     */
    @SerializedName("managerProfilePhoto")
    private String managerProfilePhoto;

    public String getManagerName() {
        return managerName;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getManagerProfilePhoto() {
        return managerProfilePhoto;
    }
}
