/*
 * Carries the full set of partner profile fields sent in a profile update, each a String that Gson
 * writes under the key from its SerializedName annotation. Instances get their values once through
 * the constructor and are then only read, because the class has no setters. Values pass through
 * unchanged, since nothing here trims, formats or validates them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.request;

import com.google.gson.annotations.SerializedName;

public class PartnerDetails {
    @SerializedName("orgDesignation")
    private String orgDesignation;
    @SerializedName("address")
    private String address;
    @SerializedName("gender")
    private String gender;
    @SerializedName("city")
    private String city;
    @SerializedName("locality")
    private String locality;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("panNumber")
    private String panNumber;
    @SerializedName("gstin")
    private String gstin;
    /**
     * countryId is a String, so Gson writes it as a JSON string and never as a number.
     */
    @SerializedName("countryId")
    private String countryId;
    /**
     * The date of birth is kept as a plain String, and no date format is imposed here.
     */
    @SerializedName("dob")
    private String dob;
    /**
     * The "pinCode" key has a capital C, and Gson matches keys case-sensitively, so it is a
     * different key from "pincode" in the token order address request.
     */
    @SerializedName("pinCode")
    private String pinCode;
    @SerializedName("alternativeEmailId")
    private String alternativeEmailId;
    @SerializedName("aadhaar")
    private String aadhaar;
    @SerializedName("orgContactPerson")
    private String orgContactPerson;
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("state")
    private String state;
    @SerializedName("panName")
    private String panName;
    @SerializedName("alternativeMobileNumber")
    private String alternativeMobileNumber;

    /**
     * All eighteen parameters are Strings bound by position, so swapping two of them, say city and
     * state, still compiles but sends each value under the other's key; follow the field order
     * above when calling.
     */
    public PartnerDetails(String orgDesignation, String address, String gender, String city, String locality, String emailId, String panNumber, String gstin, String countryId, String dob, String pinCode, String alternativeEmailId, String aadhaar, String orgContactPerson, String partnerID, String state, String panName, String alternativeMobileNumber) {
        this.orgDesignation = orgDesignation;
        this.address = address;
        this.gender = gender;
        this.city = city;
        this.locality = locality;
        this.emailId = emailId;
        this.panNumber = panNumber;
        this.gstin = gstin;
        this.countryId = countryId;
        this.dob = dob;
        this.pinCode = pinCode;
        this.alternativeEmailId = alternativeEmailId;
        this.aadhaar = aadhaar;
        this.orgContactPerson = orgContactPerson;
        this.partnerID = partnerID;
        this.state = state;
        this.panName = panName;
        this.alternativeMobileNumber = alternativeMobileNumber;
    }

    public String getOrgDesignation() {
        return orgDesignation;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getLocality() {
        return locality;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getGstin() {
        return gstin;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDob() {
        return dob;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getAlternativeEmailId() {
        return alternativeEmailId;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public String getOrgContactPerson() {
        return orgContactPerson;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getState() {
        return state;
    }

    public String getPanName() {
        return panName;
    }

    public String getAlternativeMobileNumber() {
        return alternativeMobileNumber;
    }
}
