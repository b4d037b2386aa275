package com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response;

import com.google.gson.annotations.SerializedName;

/**
 * The state and district that the server finds for a pincode.
 */
public class AddressDetails {
    @SerializedName("state")
    private String state;
    @SerializedName("district")
    private String district;

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }
}
