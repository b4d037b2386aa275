/*
 * Gson model for the account-manager block of the token-validation response, holding name, phone,
 * email, ID and photo as strings. It implements Serializable, and all of its fields are Strings,
 * so an instance can be written with Java serialization as it stands.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountManagerDetails implements Serializable {

    @SerializedName("accountManagerName")
    private String accountManagerName;

    @SerializedName("accountManagerPhone")
    private String accountManagerPhone;

    @SerializedName("accountManagerEmail")
    private String accountManagerEmail;

    @SerializedName("accountManagerID")
    private String accountManagerID;

    /**
     * Kept as plain text; the class does no parsing or checking of what the photo value contains.
     */
    @SerializedName("accountManagerPhoto")
    private String accountManagerPhoto;

    public String getAccountManagerName() {
        return accountManagerName;
    }

    public String getAccountManagerPhone() {
        return accountManagerPhone;
    }

    public String getAccountManagerEmail() {
        return accountManagerEmail;
    }

    public String getAccountManagerID() {
        return accountManagerID;
    }

    public String getAccountManagerPhoto() {
        return accountManagerPhoto;
    }
}
