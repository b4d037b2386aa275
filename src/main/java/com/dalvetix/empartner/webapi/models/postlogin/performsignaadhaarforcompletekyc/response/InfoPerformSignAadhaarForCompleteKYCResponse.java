/*
 * Holds the info part of the sign-Aadhaar complete-KYC response, a single message string read from
 * the JSON key successMessage.
 */
package com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.response;

import com.google.gson.annotations.SerializedName;

public class InfoPerformSignAadhaarForCompleteKYCResponse {

    @SerializedName("successMessage")
    private String successMessage;

    public String getSuccessMessage() {
        // This is null when the response JSON has no successMessage key.
        return successMessage;
    }
}
