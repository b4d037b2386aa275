/*
 * Gson fills this read-only snapshot of one application from the initiate reply: the certificate
 * choice, the applicant's particulars and the Aadhaar session values. Every field is text, so
 * values that look numeric, such as validity, pincode or mobile number, keep any leading zeros and
 * are never range-checked here. A missing key leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "applicationDetails" of a quick individual DSC application. transactionId, responseCode,
 * sigFileName and uidToken are passed back unchanged in the OTP and sign requests.
 */
public class QIDApplicationDetailsResp {

    @Expose
    @SerializedName("classofCertificate")
    private String classofCertificate;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("certificateTypeName")
    private String certificateTypeName;

    /**
     * Years, as text.
     */
    @Expose
    @SerializedName("validity")
    private String validity;

    @Expose
    @SerializedName("applicantName")
    private String applicantName;

    /**
     * Text as sent; no date parsing is done here.
     */
    @Expose
    @SerializedName("dob")
    private String dob;

    /**
     * "0"/"Male" or "1"/"Female".
     */
    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("emailID")
    private String emailID;

    @Expose
    @SerializedName("pan")
    private String pan;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    /**
     * Only the last four digits, kept as text.
     */
    @Expose
    @SerializedName("aadhaarLast4Digit")
    private String aadhaarLast4Digit;

    /**
     * The four fields from here down are copied out through their getters exactly as received.
     */
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("responseCode")
    private String responseCode;

    @Expose
    @SerializedName("sigFileName")
    private String sigFileName;

    @Expose
    @SerializedName("uidToken")
    private String uidToken;

    /**
     * The getter keeps the same lower-case "of" spelling as the key.
     */
    public String getClassofCertificate() {
        return classofCertificate;
    }

    public String getUserType() {
        return userType;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public String getValidity() {
        return validity;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPan() {
        return pan;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAadhaarLast4Digit() {
        return aadhaarLast4Digit;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getSigFileName() {
        return sigFileName;
    }

    public String getUidToken() {
        return uidToken;
    }
}
