/*
 * Details of a DSC application made by mobile number: five strings fixed at construction. Gson
 * writes them under the camel-case keys shown, and no value is validated here.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.request;

import com.google.gson.annotations.SerializedName;

public class InfoApplyDscUsingMobileNumberRequest {

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("certificateType")
    private String certificateType;

    @SerializedName("certificateValidity")
    private String certificateValidity;

    /**
     * A String flag rather than a boolean, so it goes out as a JSON string value, never a bare
     * true or false.
     */
    @SerializedName("isEditable")
    private String isEditable;

    /**
     * Five positional String arguments. Swapping two, such as certificateType and
     * certificateValidity, still compiles and sends each value under the other key.
     */
    public InfoApplyDscUsingMobileNumberRequest(String partnerID,
                                                String mobileNumber,
                                                String certificateType,
                                                String certificateValidity,
                                                String isEditable) {
        this.partnerID = partnerID;
        this.mobileNumber = mobileNumber;
        this.certificateType = certificateType;
        this.certificateValidity = certificateValidity;
        this.isEditable = isEditable;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCertificateValidity() {
        return certificateValidity;
    }

    public String getIsEditable() {
        return isEditable;
    }

    /**
     * Labels the output Info instead of the class name and quotes every value, so a null field
     * appears as 'null'.
     */
    @Override
    public String toString() {
        return
                "Info{" +
                        "partnerID = '" + partnerID + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",certificateType = '" + certificateType + '\'' +
                        ",certificateValidity = '" + certificateValidity + '\'' +
                        ",isEditable = '" + isEditable + '\'' +
                        "}";
    }
}
