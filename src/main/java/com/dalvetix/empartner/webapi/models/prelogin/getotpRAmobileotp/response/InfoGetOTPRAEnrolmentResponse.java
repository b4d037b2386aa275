/*
 * Holds the text found under "message" inside the enrolment reply's info object.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetOTPRAEnrolmentResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
