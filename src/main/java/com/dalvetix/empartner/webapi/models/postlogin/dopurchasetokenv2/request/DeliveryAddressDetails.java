package com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request;

import com.google.gson.annotations.SerializedName;

/**
 * The token's delivery address, sent as "deliveryAddressDetails". The constructor takes the
 * pincode first, then address, district (city) and state.
 */
public class DeliveryAddressDetails {
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("address")
    private String address;
    @SerializedName("district")
    private String district;
    @SerializedName("state")
    private String state;

    public DeliveryAddressDetails(String pincode, String address, String district, String state) {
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
}
