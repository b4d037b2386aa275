/*
 * Mutable body of the apply-DSC request for an existing user. It offers a no-argument constructor,
 * used by Gson or before filling with setters, and a constructor taking all ten values. Every
 * field is a String mapped to the exact, case-sensitive JSON key in its annotation. Capitalised
 * keys such as ClassType and lower-case ones such as type must therefore stay exactly as written.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyDSCExistingUserInfo {

    @Expose
    @SerializedName("ClassType")
    private String classType;

    @Expose
    @SerializedName("UserType")
    private String userType;

    @Expose
    @SerializedName("CertificateValidity")
    private String certificateValidity;

    @Expose
    @SerializedName("CertificateType")
    private String certificateType;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("challengecode")
    private String challengecode;

    /**
     * The number and isdCode travel as separate keys; nothing here joins them.
     */
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("isdCode")
    private String isdCode;

    @Expose
    @SerializedName("pannumber")
    private String pannumber;

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Leaves every field null until a setter runs. A default Gson omits null fields, so an unset
     * value is absent from the JSON rather than sent as null.
     */
    public ApplyDSCExistingUserInfo() {
    }

    /**
     * All ten arguments are positional Strings. Swapping two, say certificateType and
     * certificateValidity, still compiles and sends each value under the other key.
     */
    public ApplyDSCExistingUserInfo(String classType, String userType, String certificateValidity, String certificateType, String type, String challengecode, String mobileNo, String isdCode, String pannumber, String partnerID) {
        this.classType = classType;
        this.userType = userType;
        this.certificateValidity = certificateValidity;
        this.certificateType = certificateType;
        this.type = type;
        this.challengecode = challengecode;
        this.mobileNo = mobileNo;
        this.isdCode = isdCode;
        this.pannumber = pannumber;
        this.partnerID = partnerID;
    }

    public String getClassType() {
        return classType;
    }

    /**
     * The setters replace a value without any check. An object can therefore be sent with any mix
     * of filled and null fields.
     */
    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCertificateValidity() {
        return certificateValidity;
    }

    public void setCertificateValidity(String certificateValidity) {
        this.certificateValidity = certificateValidity;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChallengecode() {
        return challengecode;
    }

    public void setChallengecode(String challengecode) {
        this.challengecode = challengecode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public String getPannumber() {
        return pannumber;
    }

    public void setPannumber(String pannumber) {
        this.pannumber = pannumber;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }
}
