package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery address for a product key purchase. Serializable so it can travel as an intent
 * extra. The constructor takes the pincode first, then address, district (city) and state.
 */
public class AddressDetails implements Serializable {
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("address")
    private String address;
    @SerializedName("district")
    private String district;
    @SerializedName("state")
    private String state;

    public AddressDetails(String pincode, String address, String district, String state) {
        this.pincode = pincode;
        this.address = address;
        this.district = district;
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    /**
     * Joins the non-empty parts, each followed by ", ", then adds " - " and the pincode, as the
     * token purchase screen does: "A, B, C,  - 123456".
     */
    public String getDeliveryAddressAsString() {
        String text = "";
        if (address != null && !address.equals("")) text += address + ", ";
        if (district != null && !district.equals("")) text += district + ", ";
        if (state != null && !state.equals("")) text += state + ", ";
        if (pincode != null && !pincode.equals("")) text += " - " + pincode;
        return text;
    }
}
