package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request;

import com.google.gson.annotations.SerializedName;

/**
 * The registering partner's address, sent as "addressDetails". The constructor's argument order
 * is pincode, address type, address, city, locality, state.
 */
public class AddressDetails {
    @SerializedName("pinCode")
    private String pinCode;
    @SerializedName("addressType")
    private String addressType;
    @SerializedName("address1")
    private String address1;
    @SerializedName("city")
    private String city;
    @SerializedName("locality")
    private String locality;
    @SerializedName("state")
    private String state;

    public AddressDetails(String pinCode, String addressType, String address1, String city, String locality, String state) {
        this.pinCode = pinCode;
        this.addressType = addressType;
        this.address1 = address1;
        this.city = city;
        this.locality = locality;
        this.state = state;
    }
}
