/*
 * Maps the applicant record from the search reply onto read-only fields: Gson matches each JSON
 * key to a field through its annotation, and the getters return those values unchanged. Every
 * value is kept as a String, including flags such as isAadhaarLinked and IsUserExist and dates
 * such as expirydate and DOB, so callers compare text rather than booleans or dates. Keys are
 * matched case-sensitively, and any key absent from the reply leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    /**
     * The JSON key is all upper case while the field and getter use camel case; only the
     * annotation decides which key is read.
     */
    @SerializedName("DSCAPPLICATIONID")
    private String dscApplicationId;

    @SerializedName("ISDCode")
    private String ISDCode;

    @SerializedName("country")
    private String country;

    @SerializedName("expirydate")
    private String expirydate;

    @SerializedName("lastVideoApprovedDate")
    private String lastVideoApprovedDate;

    @SerializedName("city")
    private String city;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("employeeID")
    private String employeeID;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("originator")
    private String originator;

    /**
     * Held as text, so a check must compare against the exact string the reply sends rather than
     * test a boolean.
     */
    @SerializedName("isRenewalRequestRaised")
    private String isRenewalRequestRaised;

    @SerializedName("isAadhaarLinked")
    private String isAadhaarLinked;

    @SerializedName("R")
    private String R;

    /**
     * Matched only by the key nameOnPAN; the key nameonPAN on the later field is a distinct key,
     * so each getter returns only the value sent under its own spelling.
     */
    @SerializedName("nameOnPAN")
    private String nameOnPAN;

    @SerializedName("DOB")
    private String DOB;

    @SerializedName("uidToken")
    private String uidToken;

    @SerializedName("eKYCtype")
    private String eKYCtype;

    @SerializedName("email")
    private String email;

    @SerializedName("ForeignOrganizationName")
    private String ForeignOrganizationName;

    @SerializedName("address")
    private String address;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("stateProvince")
    private String stateProvince;

    /**
     * The status and its description arrive under separate keys and are not linked here; each
     * getter returns its own value, or null if that key is missing.
     */
    @SerializedName("kycApprovalStatus")
    private String kycApprovalStatus;

    @SerializedName("signerId")
    private String signerId;

    /**
     * The JSON key is the capitalized IsUserExist; a reply that sends isUserExist would leave this
     * field null because matching is case-sensitive.
     */
    @SerializedName("IsUserExist")
    private String IsUserExist;

    @SerializedName("name")
    private String name;

    @SerializedName("KYCID")
    private String KYCID;

    @SerializedName("nameonPAN")
    private String nameonPAN;

    @SerializedName("PAN")
    private String PAN;

    @SerializedName("kycApprovalStatusDescription")
    private String kycApprovalStatusDescription;

    @SerializedName("ForeignOrganizationUnit")
    private String ForeignOrganizationUnit;

    public String getDscApplicationId() {
        return dscApplicationId;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public String getCountry() {
        return country;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public String getLastVideoApprovedDate() {
        return lastVideoApprovedDate;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getGender() {
        return gender;
    }

    public String getOriginator() {
        return originator;
    }

    public String getIsRenewalRequestRaised() {
        return isRenewalRequestRaised;
    }

    public String getIsAadhaarLinked() {
        return isAadhaarLinked;
    }

    public String getR() {
        return R;
    }

    public String getNameOnPAN() {
        return nameOnPAN;
    }

    public String getDOB() {
        return DOB;
    }

    public String getUidToken() {
        return uidToken;
    }

    public String getEKYCtype() {
        return eKYCtype;
    }

    public String getEmail() {
        return email;
    }

    public String getForeignOrganizationName() {
        return ForeignOrganizationName;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getKycApprovalStatus() {
        return kycApprovalStatus;
    }

    public String getSignerId() {
        return signerId;
    }

    public String getIsUserExist() {
        return IsUserExist;
    }

    public String getName() {
        return name;
    }

    public String getKYCID() {
        return KYCID;
    }

    public String getNameonPAN() {
        return nameonPAN;
    }

    public String getPAN() {
        return PAN;
    }

    public String getKycApprovalStatusDescription() {
        return kycApprovalStatusDescription;
    }

    public String getForeignOrganizationUnit() {
        return ForeignOrganizationUnit;
    }
}
