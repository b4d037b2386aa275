/*
 * Mutable holder of five string settings: selected certificate type, validity, class type,
 * challenge code and user type. It has no Gson annotations, so if it is serialized, the field
 * names become the keys as written.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails;

public class CertificateDetails {
    private String userSelectedCertificateType;
    private String userSelectedCertificateValidity;
    private String userClassType;
    private String userChallengeCode;
    private String userType;


    /**
     * Leaves every field null, and callers fill values through the setters. Any getter called
     * before its setter returns null.
     */
    public CertificateDetails() {
    }

    /**
     * Argument order differs from getter order. For example, the fourth argument is the challenge
     * code and the fifth is the user type, so swapping them still compiles but stores each value
     * in the other field.
     */
    public CertificateDetails(String userSelectedCertificateType, String userSelectedCertificateValidity, String userClassType, String userChallengeCode, String userType) {
        this.userSelectedCertificateType=userSelectedCertificateType;
        this.userSelectedCertificateValidity=userSelectedCertificateValidity;
        this.userClassType=userClassType;
        this.userChallengeCode=userChallengeCode;
        this.userType=userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserSelectedCertificateType() {
        return userSelectedCertificateType;
    }

    public void setUserSelectedCertificateType(String userSelectedCertificateType) {
        this.userSelectedCertificateType = userSelectedCertificateType;
    }

    public String getUserSelectedCertificateValidity() {
        return userSelectedCertificateValidity;
    }

    public void setUserSelectedCertificateValidity(String userSelectedCertificateValidity) {
        this.userSelectedCertificateValidity = userSelectedCertificateValidity;
    }

    public String getUserClassType() {
        return userClassType;
    }

    public void setUserClassType(String userClassType) {
        this.userClassType = userClassType;
    }

    public String getUserChallengeCode() {
        return userChallengeCode;
    }

    public void setUserChallengeCode(String userChallengeCode) {
        this.userChallengeCode = userChallengeCode;
    }
}
