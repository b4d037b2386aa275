/*
 * Receives the "applicantDetails" object of the application details response, with one string per
 * JSON key covering identity, contact, address, organisation and KYC data. Gson fills the private
 * fields by reflection, so fields without setters still get their values. The last six fields also
 * have setters, so callers can change them after decoding. Every value stays a string, including
 * ids, dates and flags, and any key missing from the JSON leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.google.gson.annotations.SerializedName;

public class ApplicantDetails {

    @SerializedName("commonName")
    private String commonName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("organizationUnitOne")
    private String organizationUnitOne;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("countryId")
    private String countryId;

    @SerializedName("organisationType")
    private String organisationType;

    /**
     * The JSON key is spelled "satusID", and the field and getter keep that spelling. A key named
     * "statusID" would not be read into this field.
     */
    @SerializedName("satusID")
    private String satusID;

    @SerializedName("state")
    private String state;

    /**
     * This "pan" key and the later "panNumber" key are read into separate fields, and nothing here
     * compares or merges them.
     */
    @SerializedName("pan")
    private String pan;

    @SerializedName("department")
    private String department;

    @SerializedName("applicationID")
    private String applicationID;

    /**
     * isdplinked and dpLinkedRaid are independent strings, and no code here checks that one is set
     * when the other is.
     */
    @SerializedName("isdplinked")
    private String isdplinked;

    @SerializedName("gstinNumber")
    private String gstinNumber;

    @SerializedName("dpLinkedRaid")
    private String dpLinkedRaid;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("address")
    private String address;

    @SerializedName("includeEmailId")
    private String includeEmailId;

    @SerializedName("aadhaarNo")
    private String aadhaarNo;

    @SerializedName("nationalityId")
    private String nationalityId;

    @SerializedName("locality")
    private String locality;

    @SerializedName("panNumber")
    private String panNumber;

    @SerializedName("emailVerificationStatus")
    private String emailVerificationStatus;

    @SerializedName("organizationUnitTwo")
    private String organizationUnitTwo;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("communicationAddress")
    private String communicationAddress;

    /**
     * The date of birth is kept exactly as received, and no date format is parsed or checked here.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("organization")
    private String organization;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("isdCode")
    private String isdCode;

    @SerializedName("IecCode")
    private String IecCode;

    /**
     * The field name is lower case but the key is "KycType", because matching follows the
     * annotation and not the field name.
     */
    @SerializedName("KycType")
    private String kycType;

    @SerializedName("branchCode")
    private String branchCode;

    @SerializedName("empID")
    private String empID;

    /**
     * The key is read in all lower case, "videorecordingstatus", into a camel-case field.
     */
    @SerializedName("videorecordingstatus")
    private String videoRecordingStatus;

    /**
     * The getters from here through getCountryName are read-only, so their fields can only be
     * filled by deserialization.
     */
    public String getCommonName() {
        return commonName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrganizationUnitOne() {
        return organizationUnitOne;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getOrganisationType() {
        return organisationType;
    }

    public String getSatusID() {
        return satusID;
    }

    public String getState() {
        return state;
    }

    public String getPan() {
        return pan;
    }

    public String getDepartment() {
        return department;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getIsdplinked() {
        return isdplinked;
    }

    public String getGstinNumber() {
        return gstinNumber;
    }

    public String getDpLinkedRaid() {
        return dpLinkedRaid;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

    public String getIncludeEmailId() {
        return includeEmailId;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getLocality() {
        return locality;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    public String getOrganizationUnitTwo() {
        return organizationUnitTwo;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCommunicationAddress() {
        return communicationAddress;
    }

    public String getDob() {
        return dob;
    }

    public String getOrganization() {
        return organization;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getKycType() {
        return kycType;
    }

    public void setKycType(String kycType) {
        this.kycType = kycType;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public String getIecCode() {
        return IecCode;
    }

    /**
     * Assigns without "this." because the field IecCode differs in case from the parameter
     * iecCode, so the two names do not shadow each other.
     */
    public void setIecCode(String iecCode) {
        IecCode = iecCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getVideoRecordingStatus() {
        return videoRecordingStatus;
    }

    public void setVideoRecordingStatus(String videoRecordingStatus) {
        this.videoRecordingStatus = videoRecordingStatus;
    }
}
