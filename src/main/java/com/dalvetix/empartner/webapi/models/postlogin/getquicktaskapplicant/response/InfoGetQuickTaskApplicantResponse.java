/*
 * Info part of the quick task applicant reply, holding only the checkStatusLink string parsed by
 * Gson, which is null when absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetQuickTaskApplicantResponse {

    @SerializedName("checkStatusLink")
    private String checkStatusLink;

    public String getCheckStatusLink() {
        return checkStatusLink;
    }
}
