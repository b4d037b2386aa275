/*
 * Serialisable "info" payload of an applicant-creation request. Every value is a String supplied
 * through one 25-argument constructor and read back through getters. Only countryID can be changed
 * afterwards. Gson matches keys case-sensitively, and several keys are capitalised
 * ("CertificateValidity", "ClassType", "CertificateType", "PAN", "UserType", "ISDCode"), so each
 * annotation must keep its exact spelling.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request;

import com.google.gson.annotations.SerializedName;

public class InfoCreateApplicantRequest {

    /**
     * Both "country" and "countryID" are sent. Each is set separately by the constructor, and they
     * are not kept consistent here.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("countryID")
    private String countryID;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("address")
    private String address;

    @SerializedName("gender")
    private String gender;

    @SerializedName("city")
    private String city;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * The value is sent exactly as the caller supplies it. This class does no hashing or encoding
     * of its own.
     */
    @SerializedName("pinhash")
    private String pinhash;

    /**
     * Held as a plain String. Any encoding of the image must already be done by the caller.
     */
    @SerializedName("photo")
    private String photo;

    @SerializedName("emailID")
    private String emailID;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    /**
     * The capitalised field name matches the capitalised JSON key. Renaming the field is harmless,
     * but editing the annotation changes the wire key.
     */
    @SerializedName("CertificateValidity")
    private String CertificateValidity;

    @SerializedName("userName")
    private String userName;


    @SerializedName("ClassType")
    private String ClassType;

    @SerializedName("type")
    private String type;

    @SerializedName("challengecode")
    private String challengecode;

    @SerializedName("CertificateType")
    private String CertificateType;

    @SerializedName("nameOnPAN")
    private String nameOnPAN;

    @SerializedName("name")
    private String name;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("state")
    private String state;

    /**
     * Both "PAN" and "nameOnPAN" are sent as independent values. The constructor takes them far
     * apart in the argument list.
     */
    @SerializedName("PAN")
    private String PAN;

    @SerializedName("UserType")
    private String UserType;

    @SerializedName("otp")
    private String otp;

    /**
     * The getter for this field is getIsdCode, but the JSON key stays "ISDCode" because of the
     * annotation.
     */
    @SerializedName("ISDCode")
    private String ISDCode;

    /**
     * The parameter order differs from the field order. countryID comes before country, the
     * reverse of the declarations above. All 25 parameters are Strings, so swapped arguments still
     * compile and silently end up under the wrong JSON keys. Callers must follow this signature
     * exactly.
     */
    public InfoCreateApplicantRequest(String countryID, String country, String pincode,
                                      String address, String gender, String city, String mobileNumber, String pinhash,
                                      String photo, String emailID, String dateOfBirth, String certificateValidity,
                                      String userName, String classType, String type, String challengecode,
                                      String certificateType, String nameOnPAN, String name,
                                      String partnerID, String state, String PAN, String userType,
                                      String otp, String ISDCode) {
        // Each parameter is assigned to the field of the same name, ignoring case. The lowercase
        // parameters certificateValidity, classType, certificateType and userType feed the
        // capitalised fields.
        this.countryID = countryID;
        this.country = country;
        this.pincode = pincode;
        this.address = address;
        this.gender = gender;
        this.city = city;
        this.mobileNumber = mobileNumber;
        this.pinhash = pinhash;
        this.photo = photo;
        this.emailID = emailID;
        this.dateOfBirth = dateOfBirth;
        this.CertificateValidity = certificateValidity;
        this.userName = userName;
        this.ClassType = classType;
        this.type = type;
        this.challengecode = challengecode;
        this.CertificateType = certificateType;
        this.nameOnPAN = nameOnPAN;
        this.name = name;
        this.partnerID = partnerID;
        this.state = state;
        this.PAN = PAN;
        this.UserType = userType;
        this.otp = otp;
        this.ISDCode = ISDCode;
    }


    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPinhash() {
        return pinhash;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCertificateValidity() {
        return CertificateValidity;
    }

    public String getUserName() {
        return userName;
    }

    public String getClassType() {
        return ClassType;
    }

    public String getType() {
        return type;
    }

    public String getChallengecode() {
        return challengecode;
    }

    public String getCertificateType() {
        return CertificateType;
    }

    public String getNameOnPAN() {
        return nameOnPAN;
    }

    public String getName() {
        return name;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getState() {
        return state;
    }

    public String getPAN() {
        return PAN;
    }

    public String getUserType() {
        return UserType;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * The method name does not follow the field's casing. Renaming the field will not change this
     * method, and the reverse holds too.
     */
    public String getIsdCode() {
        return ISDCode;
    }

    public String getCountryID() {
        return countryID;
    }

    /**
     * This is the only mutator. After construction, countryID is the one value that can be changed
     * before serialisation.
     */
    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }
}
