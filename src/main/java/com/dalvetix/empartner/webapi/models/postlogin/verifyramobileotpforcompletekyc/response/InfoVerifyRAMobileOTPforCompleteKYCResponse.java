/*
 * Holds the info block of the OTP verification response: Gson fills the sixteen String fields from
 * the matching JSON keys and the getters return them unchanged. Nothing here parses or checks a
 * value, so dates, numbers and identifiers stay as the raw text the server sent. A key missing
 * from the JSON leaves its field null. Because every field is a String, the class can be
 * serialized with Java serialization as declared.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoVerifyRAMobileOTPforCompleteKYCResponse implements Serializable {
    /**
     * The key is the uppercase "PAN", while the field is named pAN and the getter getPAN; renaming
     * the field does not change the payload as long as the annotation value stays.
     */
    @SerializedName("PAN")
    private String pAN;

    @SerializedName("gstn")
    private String gstn;

    @SerializedName("emailID")
    private String emailID;

    @SerializedName("address")
    private String address;

    @SerializedName("signerID")
    private String signerID;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Kept as text with no parsing, so any date interpretation is left to the caller.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("nameOnPAN")
    private String nameOnPAN;

    @SerializedName("partnerName")
    private String partnerName;

    @SerializedName("partnerType")
    private String partnerType;

    /**
     * A String rather than a number, so leading zeros or a plus sign from the server survive
     * unchanged.
     */
    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("partnerLoginID")
    private String partnerLoginID;

    @SerializedName("controllerName")
    private String controllerName;

    @SerializedName("organizationPAN")
    private String organizationPAN;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("controllerLoginID")
    private String controllerLoginID;

    public String getPAN() {
        return pAN;
    }

    public String getGstn() {
        return gstn;
    }

    public String getAddress() {
        return address;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getSignerID() {
        return signerID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getNameOnPAN() {
        return nameOnPAN;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getPartnerLoginID() {
        return partnerLoginID;
    }

    public String getControllerName() {
        return controllerName;
    }

    public String getOrganizationPAN() {
        return organizationPAN;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getControllerLoginID() {
        return controllerLoginID;
    }
}
