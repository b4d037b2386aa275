/*
 * Info part of the state-and-city lookup request, carrying a pin code and a partner ID as strings
 * under the JSON keys pinCode and partnerID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetStateAndCityNameV2Request {

    @SerializedName("pinCode")
    private String pinCode;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Neither argument is checked, so null passes through as given, and Gson by default leaves
     * null fields out when serializing.
     */
    public InfoGetStateAndCityNameV2Request(String pinCode, String partnerID) {
        this.pinCode = pinCode;
        this.partnerID = partnerID;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPartnerID() {
        return partnerID;
    }

    @Override
    public String toString() {
        return
                "Info{" +
                        "pinCode = '" + pinCode + '\'' +
                        ",partnerID = '" + partnerID + '\'' +
                        "}";
    }

}
