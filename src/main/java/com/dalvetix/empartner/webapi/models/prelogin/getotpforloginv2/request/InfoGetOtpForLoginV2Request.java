/*
 * Login details for this call, which Gson sends as four string keys.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetOtpForLoginV2Request {

    @SerializedName("password")
    private String password;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("type")
    private String type;

    @SerializedName("userName")
    private String userName;

    /**
     * The argument order (type, userName, password, mobileNumber) differs from the field order.
     * Because every argument is a String, a misordered call still compiles.
     */
    public InfoGetOtpForLoginV2Request(String type, String userName, String password, String mobileNumber){
        this.type = type;
        this.userName = userName;
        this.password = password;
        this.mobileNumber = mobileNumber;
    }

    public String getPassword(){
        return password;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }

    public String getType(){
        return type;
    }

    public String getUserName(){
        return userName;
    }

    /**
     * The password itself is never printed. A null password shows as null, and any other value,
     * including an empty one, shows as four asterisks, so logs reveal only whether a password was
     * set.
     */
    @Override
    public String toString() {
        return "Info{" +
                "password = '" + (password == null ? null : "****") + '\'' +
                ",mobileNumber = '" + mobileNumber + '\'' +
                ",type = '" + type + '\'' +
                ",userName = '" + userName + '\'' +
                "}";
    }
}
