/*
 * Receives the "certificateDetails" object of the application details response, keeping each
 * value, ids and flags included, as a raw string. Only displayApplicationID has a setter, so it is
 * the one field callers can replace after Gson has decoded the object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.google.gson.annotations.SerializedName;

public class CertificateDetails {

    @SerializedName("dscApplicationId")
    private String dscApplicationId;

    @SerializedName("userTypeId")
    private String userTypeId;

    @SerializedName("scheme")
    private String scheme;

    @SerializedName("statusID")
    private String statusID;

    @SerializedName("userType")
    private String userType;

    @SerializedName("validity")
    private String validity;

    /**
     * Both ...ApplicationIds fields are single strings rather than lists, so any splitting into
     * separate ids is left to the caller.
     */
    @SerializedName("newDSCApplicationIds")
    private String newDSCApplicationIds;

    /**
     * Flags such as isPkAvailable come as strings, so callers compare text values rather than
     * booleans.
     */
    @SerializedName("isPkAvailable")
    private String isPkAvailable;


    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("certificateClass")
    private String certificateClass;

    @SerializedName("certificateType")
    private String certificateType;

    @SerializedName("reissuedDSCApplicationIds")
    private String reissuedDSCApplicationIds;

    /**
     * The JSON key is "Certificateserialno" with exactly that casing. The field name's different
     * casing has no effect on matching.
     */
    @SerializedName("Certificateserialno")
    private String certificateSerialNo;

    @SerializedName("displayApplicationID")
    private String displayApplicationID;

    public String getDscApplicationId() {
        return dscApplicationId;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public String getScheme() {
        return scheme;
    }

    public String getStatusID() {
        return statusID;
    }

    public String getUserType() {
        return userType;
    }

    public String getValidity() {
        return validity;
    }

    public String getNewDSCApplicationIds() {
        return newDSCApplicationIds;
    }

    public String getIsPkAvailable() {
        return isPkAvailable;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCertificateClass() {
        return certificateClass;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getReissuedDSCApplicationIds() {
        return reissuedDSCApplicationIds;
    }

    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    public String getCertificateSerialNo() {
        return certificateSerialNo;
    }


    /**
     * Overwrites the decoded value, so later reads through getDisplayApplicationID return the new
     * one.
     */
    public void setDisplayApplicationID(String displayApplicationID){
        this.displayApplicationID = displayApplicationID;
    }
}
