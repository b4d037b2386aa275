/*
 * Holds the organization enrolment URL read from a reply's info object; a setter lets code replace
 * the value after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.orgenrolmentlink.response;

import com.google.gson.annotations.SerializedName;

public class OrgEnrolmentLinkInfoResp {

    @SerializedName("organizationEnrolmentURL")
    private String organizationEnrolmentURL;

    public String getURL() {
        return this.organizationEnrolmentURL;
    }

    public void setURL(final String organizationEnrolmentURL) {
        this.organizationEnrolmentURL = organizationEnrolmentURL;
    }
}
