/*
 * Flat record of one partner's profile as Gson parses it from the "partnerDetails" object, with
 * every value kept as a String, including dates, numbers and codes. The class has no setters and
 * no constructor, so its fields are written only by Gson through reflection and then read through
 * the getters. Any key absent from the reply leaves its field null, so callers must check each
 * getter's result before use.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.response;

import com.google.gson.annotations.SerializedName;

public class PartnerDetails {

    /**
     * The JSON key is all lowercase ("orgdesignation"), so the annotation, not the field name,
     * must match the server.
     */
    @SerializedName("orgdesignation")
    private String orgDesignation;
    @SerializedName("commonName")
    private String commonName;
    @SerializedName("legalEmailID")
    private String legalEmailID;
    @SerializedName("gender")
    private String gender;
    @SerializedName("city")
    private String city;
    /**
     * Stored as text, so leading zeros or a plus sign survive parsing.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("locality")
    private String locality;
    @SerializedName("gstin")
    private String gstin;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("nameOnPAN")
    private String nameOnPAN;
    @SerializedName("stateCode")
    private String stateCode;
    @SerializedName("controllerName")
    private String controllerName;
    @SerializedName("aadhaar")
    private String aadhaar;
    @SerializedName("state")
    private String state;
    @SerializedName("profession")
    private String profession;
    /**
     * The key is lowercase "partnertype" while the field is camel case.
     */
    @SerializedName("partnertype")
    private String partnerType;
    @SerializedName("coLoginId")
    private String coLoginId;
    /**
     * Here the key is "loginID" with capital letters, unlike the "loginid" key in the partner-list
     * item.
     */
    @SerializedName("loginID")
    private String loginID;
    @SerializedName("address")
    private String address;
    @SerializedName("organizationName")
    private String organizationName;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("pinCode")
    private String pinCode;
    @SerializedName("alternativeEmailID")
    private String alternativeEmailID;
    @SerializedName("panNumber")
    private String panNumber;
    /**
     * Kept as raw text; no date format is applied here, so any parsing must happen where it is
     * read.
     */
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Lowercase key "orgcontactperson", mapped to a camel-case field.
     */
    @SerializedName("orgcontactperson")
    private String orgContactPerson;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Also raw text, like the created date.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("alternativeMobileNumber")
    private String alternativeMobileNumber;
    /**
     * The key is spelled "KYCcompletdDate" and must stay that way in the annotation for the value
     * to be read.
     */
    @SerializedName("KYCcompletdDate")
    private String kycCompletedDate;
    @SerializedName("kycStatus")
    private String kycStatus;

    public String getOrgDesignation() {
        return orgDesignation;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getLegalEmailID() {
        return legalEmailID;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    public String getEmailId() {
        return emailId;
    }

    public String getGstin() {
        return gstin;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getNameOnPAN() {
        return nameOnPAN;
    }

    public String getControllerName() {
        return controllerName;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public String getState() {
        return state;
    }

    public String getProfession() {
        return profession;
    }

    public String getCoLoginId() {
        return coLoginId;
    }

    public String getLoginID() {
        return loginID;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getLocality() {
        return locality;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDob() {
        return dob;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getAlternativeEmailID() {
        return alternativeEmailID;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getOrgContactPerson() {
        return orgContactPerson;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getAlternativeMobileNumber() {
        return alternativeMobileNumber;
    }

    /**
     * Returned as sent; no set of allowed status values is checked here.
     */
    public String getKycStatus() {
        return kycStatus;
    }

    public String getKycCompletedDate() {
        return kycCompletedDate;
    }
}
