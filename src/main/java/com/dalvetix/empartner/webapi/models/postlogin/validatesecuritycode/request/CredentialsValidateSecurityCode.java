/*
 * Credentials block of the security-code request: holds the password given at construction, which
 * Gson writes under the key password.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.request;

import com.google.gson.annotations.SerializedName;

public class CredentialsValidateSecurityCode {

    @SerializedName("password")
    private String password;

    public CredentialsValidateSecurityCode(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
