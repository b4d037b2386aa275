/*
 * Info block of the security-code request, carrying only the partner ID, set once in the
 * constructor with no setter to change it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.request;

import com.google.gson.annotations.SerializedName;

/*
InfoValidate object for ValidateSecurityCode Request
 */
public class InfoValidateSecurityCode {

    @SerializedName("partnerID")
    private String partnerID;


    public InfoValidateSecurityCode(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
