package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response;

import com.google.gson.annotations.SerializedName;

/**
 * The partner's delivery address on file. Also read from the pending bulk purchase report reply.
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
