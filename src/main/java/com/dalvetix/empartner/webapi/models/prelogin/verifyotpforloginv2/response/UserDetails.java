/*
 * Read-only user profile block from the login response. Gson sets every field by reflection, since
 * there is no constructor or setter.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("loginID")
    private String loginID;

    /**
     * Kept as the raw string from JSON with no parsing, so any date format handling is left to the
     * caller.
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

    public String getLoginID(){
        return loginID;
    }

    public String getCreatedDate(){
        return createdDate;
    }

    public String getControllerID(){
        return controllerID;
    }

    public String getUserName(){
        return userName;
    }

    public String getRoleType(){
        return roleType;
    }

    public String getUserID(){
        return userID;
    }

    /**
     * Prints all six fields in declaration order. A field the JSON lacked prints as null.
     */
    @Override
    public String toString(){
        return
                "UserDetails{" +
                        "loginID = '" + loginID + '\'' +
                        ",createdDate = '" + createdDate + '\'' +
                        ",controllerID = '" + controllerID + '\'' +
                        ",userName = '" + userName + '\'' +
                        ",roleType = '" + roleType + '\'' +
                        ",userID = '" + userID + '\'' +
                        "}";
    }
}
