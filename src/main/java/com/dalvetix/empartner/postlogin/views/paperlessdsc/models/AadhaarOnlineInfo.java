/*
 * An immutable record: every field is final and set once by the constructor, so a changed value
 * needs a new object, and callers read the values back through the getters.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.models;

/**
 * The applicant's details from a successful Aadhaar OTP authentication, kept for the
 * create-applicant request.
 */
public class AadhaarOnlineInfo {

    private final String pidTransactionID;
    private final String pidResponseCode;
    private final String name;
    private final String address;
    private final String state;
    private final String postalCode;
    private final String dateOfBirth;
    private final String gender;
    private final String city;
    private final String uidToken;
    private final String photo;
    private final String aadhaarLast4Digit;

    /**
     * All parameters are Strings taken by position, so two swapped neighbours, such as state and
     * postalCode, still compile and land in the wrong fields; callers must keep exactly this
     * order. Nothing is checked here: null or empty values are stored as given.
     */
    public AadhaarOnlineInfo(String pidTransactionID, String pidResponseCode, String name, String address,
                             String state, String postalCode, String dateOfBirth, String gender, String city,
                             String uidToken, String photo, String aadhaarLast4Digit) {
        this.pidTransactionID = pidTransactionID;
        this.pidResponseCode = pidResponseCode;
        this.name = name;
        this.address = address;
        this.state = state;
        this.postalCode = postalCode;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.city = city;
        this.uidToken = uidToken;
        this.photo = photo;
        this.aadhaarLast4Digit = aadhaarLast4Digit;
    }

    public String getPidTransactionID() {
        return pidTransactionID;
    }

    public String getPidResponseCode() {
        return pidResponseCode;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getUidToken() {
        return uidToken;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAadhaarLast4Digit() {
        return aadhaarLast4Digit;
    }
}
