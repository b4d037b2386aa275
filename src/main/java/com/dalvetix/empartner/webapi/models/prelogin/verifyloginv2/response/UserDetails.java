/*
 * Carries the user fields of the login-verification response as plain strings that Gson fills from
 * the matching JSON keys; the class has only getters, so callers read values but never set them.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @SerializedName("loginID")
    private String loginID;
    /**
     * createdDate stays an unparsed String, so any date handling falls to the caller, and the
     * field is null if the key is absent.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("controllerID")
    private String controllerID;
    @SerializedName("userName")
    private String userName;
    @SerializedName("roleType")
    private String roleType;
    @SerializedName("userID")
    private String userID;
    /**
     * mobileNumber is also kept as text, so a leading plus sign or zeros in a JSON string survive
     * parsing unchanged.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public String getLoginID() {
        return loginID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getControllerID() {
        return controllerID;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getUserID() {
        return userID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String toString() {
        // Prints every field, including loginID, userID and mobileNumber, so the output carries
        // account data wherever it is logged.
        return
                "UserDetails{" +
                        "loginID = '" + loginID + '\'' +
                        ",createdDate = '" + createdDate + '\'' +
                        ",controllerID = '" + controllerID + '\'' +
                        ",userName = '" + userName + '\'' +
                        ",roleType = '" + roleType + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        "}";
    }
}
