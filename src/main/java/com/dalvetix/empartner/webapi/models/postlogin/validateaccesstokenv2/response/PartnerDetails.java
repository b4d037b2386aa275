/*
 * Gson model for the partner block of the token-validation response, holding name, login ID and
 * PAN as strings. It implements Serializable so that an instance can be written with Java
 * serialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerDetails implements Serializable {

    @SerializedName("partnerName")
    private String partnerName;

    @SerializedName("partnerLoginID")
    private String partnerLoginID;

    /**
     * The JSON key is the uppercase "PAN" while the field is pAN. The annotation maps between
     * them, so changing either the key string or the field alone keeps the other intact.
     */
    @SerializedName("PAN")
    private String pAN;

    public String getPartnerLoginID() {
        return partnerLoginID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPAN() {
        return pAN;
    }
}
