/*
 * Details payload sent as the "info" object of the cancellation request. Each field is a string
 * bound to its JSON key, set once through the constructor and read back through getters, with no
 * setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.request;

import com.google.gson.annotations.SerializedName;

public class InfoCancelApplicationRequest
{
    /**
     * The field name differs in case from its JSON key "partnerID". Serialization follows the
     * annotation, so renaming the field does not change the wire format.
     */
    @SerializedName("partnerID")
    private String partnerId;

    @SerializedName("mobileOTP")
    private String mobileOTP;

    @SerializedName("emailOTP")
    private String emailOTP;

    /**
     * Flags such as isRenewal and isApplicant are strings rather than booleans, so the caller
     * decides the exact text that is sent.
     */
    @SerializedName("isRenewal")
    private String isRenewal;

    @SerializedName("dscApplicationID")
    private String dscApplicationID;

    @SerializedName("isApplicant")
    private String isApplicant;

    @SerializedName("applicantPAN")
    private String applicantPAN;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("isdCode")
    private String isdCode;

    /**
     * The parameter order differs from the field order, because mobileNumber comes before
     * applicantPAN. Callers must follow this signature, since all nine parameters are String and a
     * swap still compiles.
     */
    public InfoCancelApplicationRequest(String partnerId, String mobileOTP, String emailOTP, String isRenewal,
                                        String dscApplicationID, String isApplicant, String mobileNumber, String applicantPAN, String isdCode)
    {
        this.partnerId = partnerId;
        this.mobileOTP = mobileOTP;
        this.emailOTP = emailOTP;
        this.isRenewal = isRenewal;
        this.dscApplicationID = dscApplicationID;
        this.isApplicant = isApplicant;
        this.applicantPAN = applicantPAN;
        this.mobileNumber = mobileNumber;
        this.isdCode = isdCode;
    }

    public String getPartnerId()
    {
        return partnerId;
    }

    public String getMobileOTP()
    {
        return mobileOTP;
    }

    public String getEmailOTP()
    {
        return emailOTP;
    }

    public String getIsRenewal()
    {
        return isRenewal;
    }

    public String getDscApplicationID()
    {
        return dscApplicationID;
    }

    public String getIsApplicant()
    {
        return isApplicant;
    }

    public String getApplicantPAN()
    {
        return applicantPAN;
    }

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public String getIsdCode()
    {
        return isdCode;
    }
}
