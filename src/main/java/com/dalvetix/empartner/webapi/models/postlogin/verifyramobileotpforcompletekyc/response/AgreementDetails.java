/*
 * Holds the agreementDetails block of the OTP verification response. Gson fills it through the
 * no-argument constructor and callers read it through getters. It implements Serializable so an
 * instance can be passed where Java serialization is needed.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgreementDetails implements Serializable {
    @SerializedName("esigntxn")
    private String esigntxn;

    @SerializedName("sigFileName")
    private String sigFileName;

    /**
     * The JSON key starts with a capital letter while the field does not; Gson matches by the
     * annotation value and is case-sensitive, so this key must match the server's exact case, as
     * must "KYCenrolmentID" below.
     */
    @SerializedName("DocumentHash")
    private String documentHash;

    @SerializedName("KYCenrolmentID")
    private String kYCenrolmentID;

    @SerializedName("agreementStatus")
    private String agreementStatus;

    @SerializedName("agreementFileName")
    private String agreementFileName;

    public AgreementDetails() {
    }

    public String getEsigntxn() {
        return esigntxn;
    }

    public String getSigFileName() {
        return sigFileName;
    }

    public String getDocumentHash() {
        return documentHash;
    }

    public String getKYCenrolmentID() {
        return kYCenrolmentID;
    }

    public String getAgreementStatus() {
        return agreementStatus;
    }

    public String getAgreementFileName() {
        return agreementFileName;
    }
}
