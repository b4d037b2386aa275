/*
 * Gson sets the four address parts by their keys, and the class only reads them back. Unlike the
 * product-keys AddressDetails, it has no method that joins them into one line.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response;

import com.google.gson.annotations.SerializedName;

/**
 * The partner's delivery address on file, used as the token's default delivery address.
 */
public class AddressDetails {
    @SerializedName("address")
    private String address;
    @SerializedName("district")
    private String district;
    @SerializedName("state")
    private String state;
    @SerializedName("pincode")
    private String pincode;

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }
}
