/*
 * Carries mobile number, date of birth and OTP as strings, serialized under the keys mobileNumber,
 * DOB and otp.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyOtpForLoginV2Request {

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("DOB")
    private String dob;

    @SerializedName("otp")
    private String otp;

    public InfoVerifyOtpForLoginV2Request(String mobileNumber,String dob,String otp){
        this.mobileNumber=mobileNumber;
        this.dob=dob;
        this.otp=otp;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }

    public String getDOB(){
        return dob;
    }

    public String getOtp(){
        return otp;
    }

    /**
     * The OTP value is never printed. A set value shows as **** and a missing one as null, so logs
     * reveal only whether an OTP was present.
     */
    @Override
    public String toString(){
        return
                "Info{" +
                        "mobileNumber = '" + mobileNumber + '\'' +
                        ",dOB = '" + dob + '\'' +
                        ",otp = '" + (otp == null ? null : "****") + '\'' +
                        "}";
    }
}
