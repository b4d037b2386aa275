/*
 * Quick task flags from the applicant reply; showApprove is a string and is null if the key is
 * missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.response;

import com.google.gson.annotations.SerializedName;

public class QuickTasksList {

    @SerializedName("showApprove")
    private String showApprove;

    public String getShowApprove() {
        return showApprove;
    }
}
