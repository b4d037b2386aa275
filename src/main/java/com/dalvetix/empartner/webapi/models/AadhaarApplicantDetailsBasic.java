/*
 * Holds an applicant's contact details, PAN, share code, login password and class choice, together
 * with request metadata (version, client code and token, txn, access token, timestamp) and
 * certificate options, for Gson to write as JSON under the @SerializedName keys. Every value is
 * set in one step by the long constructor. The class has no getters or setters, so nothing can be
 * read or changed afterwards through ordinary method calls.
 */
package com.dalvetix.empartner.webapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AadhaarApplicantDetailsBasic {
    //applicant data
    @SerializedName("nameOnPAN")
    private String nameOnPAN;

    @Expose
    @SerializedName("PAN")
    private String panNumber;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("emailID")
    private String emailId;


    @Expose
    @SerializedName("shareCode")
    private String shareCode;


    @Expose
    @SerializedName("loginPassword")
    private String loginPassword;


    @Expose
    @SerializedName("classID")
    private String classID;



    //basicinfo
    @Expose
    @SerializedName("partnerID")
    private String partnerID;


    @SerializedName("ver")
    private String ver;

    @SerializedName("clientCode")
    private String clientCode;

    @SerializedName("clientToken")
    private String clientToken;

    @SerializedName("txn")
    private String txn;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("ts")
    private String ts;

    /**
     * Arguments arrive in a different order from the field declarations: nameOnPAN comes after ts,
     * and the four certificate options come last. Every parameter is a String, so a swapped pair
     * compiles and silently lands in the wrong key.
     */
    public AadhaarApplicantDetailsBasic(String mobileNumber, String emailId,
                                        String panNumber, String shareCode, String loginPassword,
                                        String classID, String partnerID, String ver,
                                        String clientCode, String clientToken, String txn,
                                        String accessToken, String ts, String nameOnPAN, String ClassType,
                                        String UserType, String CertificateValidity,String CertificateType) {

        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.panNumber = panNumber;
        this.shareCode = shareCode;
        this.loginPassword = loginPassword;
        this.classID = classID;
        this.partnerID = partnerID;
        this.ver = ver;
        this.clientCode = clientCode;
        this.clientToken = clientToken;
        this.txn = txn;
        this.accessToken = accessToken;
        this.ts = ts;
        this.nameOnPAN = nameOnPAN;
        this.classType = ClassType;
        this.userType = UserType;
        this.certificateValidity = CertificateValidity;
        this.certificateType = CertificateType;
    }

    /**
     * Declared after the constructor that assigns it, which Java allows. These four keys start
     * with a capital letter, unlike the rest.
     */
    @SerializedName("ClassType")
    private String classType;

    @SerializedName("UserType")
    private String userType;

    @SerializedName("CertificateValidity")
    private String certificateValidity;

    @SerializedName("CertificateType")
    private String certificateType;

    /**
     * Leaves every field null, and Gson's default serialization omits null fields from the JSON.
     */
    public AadhaarApplicantDetailsBasic() {
    }
}
