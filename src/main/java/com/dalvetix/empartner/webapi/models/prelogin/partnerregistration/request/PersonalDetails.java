/*
 * Personal and organization block of a partner registration request, seventeen String fields that
 * Gson writes under the keys in the annotations. It can be filled at once through the full
 * constructor, or created empty and filled one field at a time through the setters. Dates,
 * numbers, tax identifiers and one-time codes are all held as text, with no check or parsing here.
 */
package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request;

import com.google.gson.annotations.SerializedName;

public class PersonalDetails {
    @SerializedName("profession")
    private String profession;
    /**
     * The key is GSTIN in capitals while the field is gSTIN; Gson writes the annotation value, not
     * the field name.
     */
    @SerializedName("GSTIN")
    private String gSTIN;
    @SerializedName("gender")
    private String gender;
    @SerializedName("organizationName")
    private String organizationName;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("contactPerson")
    private String contactPerson;
    @SerializedName("emailID")
    private String emailID;
    @SerializedName("desiredLoginId")
    private String desiredLoginId;
    /**
     * The email OTP and the mobile OTP sit in this same block as the profile fields, so one
     * request carries both codes with the details.
     */
    @SerializedName("emailOTP")
    private String emailOTP;
    /**
     * DOB is kept as text in whatever form the caller passes in, and nothing here parses or checks
     * it.
     */
    @SerializedName("DOB")
    private String dOB;
    @SerializedName("name")
    private String name;
    @SerializedName("organizationPAN")
    private String organizationPAN;
    @SerializedName("partnerType")
    private String partnerType;
    @SerializedName("designation")
    private String designation;
    /**
     * PAN uses an upper-case key like GSTIN and DOB, and is separate from organizationPAN.
     */
    @SerializedName("PAN")
    private String pAN;
    @SerializedName("alternativeContactNumber")
    private String alternativeContactNumber;
    @SerializedName("mobileOTP")
    private String mobileOTP;

    /**
     * Leaves every field null, and with default Gson settings a null field is left out of the
     * written JSON.
     */
    public PersonalDetails() {
    }

    /**
     * All seventeen parameters are Strings, so a swapped pair such as pAN and organizationPAN
     * still compiles but fills the wrong keys; keep the order exactly.
     */
    public PersonalDetails(String profession, String gSTIN, String gender, String organizationName, String mobileNumber, String contactPerson, String emailID, String desiredLoginId, String emailOTP, String dOB, String name, String organizationPAN, String partnerType, String designation, String pAN, String alternativeContactNumber, String mobileOTP) {
        this.profession = profession;
        this.gSTIN = gSTIN;
        this.gender = gender;
        this.organizationName = organizationName;
        this.mobileNumber = mobileNumber;
        this.contactPerson = contactPerson;
        this.emailID = emailID;
        this.desiredLoginId = desiredLoginId;
        this.emailOTP = emailOTP;
        this.dOB = dOB;
        this.name = name;
        this.organizationPAN = organizationPAN;
        this.partnerType = partnerType;
        this.designation = designation;
        this.pAN = pAN;
        this.alternativeContactNumber = alternativeContactNumber;
        this.mobileOTP = mobileOTP;
    }

    /**
     * Each getter returns the stored reference as is, which is null for any field never set.
     */
    public String getProfession() {
        return profession;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    public String getGender() {
        return gender;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getDesiredLoginId() {
        return desiredLoginId;
    }

    public String getEmailOTP() {
        return emailOTP;
    }

    public String getDOB() {
        return dOB;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationPAN() {
        return organizationPAN;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPAN() {
        return pAN;
    }

    public String getAlternativeContactNumber() {
        return alternativeContactNumber;
    }

    public String getMobileOTP() {
        return mobileOTP;
    }

    /**
     * Each setter overwrites one field without a check, so an empty or null value is kept and
     * later sent as given.
     */
    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * The setters for gSTIN, dOB and pAN keep a lower-case letter after set, while the getters are
     * getGSTIN, getDOB and getPAN, so these names do not pair up.
     */
    public void setgSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setDesiredLoginId(String desiredLoginId) {
        this.desiredLoginId = desiredLoginId;
    }

    public void setEmailOTP(String emailOTP) {
        this.emailOTP = emailOTP;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationPAN(String organizationPAN) {
        this.organizationPAN = organizationPAN;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setpAN(String pAN) {
        this.pAN = pAN;
    }

    public void setAlternativeContactNumber(String alternativeContactNumber) {
        this.alternativeContactNumber = alternativeContactNumber;
    }

    public void setMobileOTP(String mobileOTP) {
        this.mobileOTP = mobileOTP;
    }
}
