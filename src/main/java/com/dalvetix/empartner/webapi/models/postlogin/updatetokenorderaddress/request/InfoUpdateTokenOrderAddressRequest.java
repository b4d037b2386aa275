/*
 * Info block for changing the delivery address of a token order, holding the address parts plus
 * the token and partner IDs as Strings written under their annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.request;

import com.google.gson.annotations.SerializedName;

public class InfoUpdateTokenOrderAddressRequest {
    /**
     * The key is all lower case "pincode", unlike "pinCode" in PartnerDetails, and Gson matches
     * names exactly, so the two keys are not interchangeable.
     */
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("address")
    private String address;
    @SerializedName("tokenId")
    private String tokenId;
    @SerializedName("city")
    private String city;
    @SerializedName("locality")
    private String locality;
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("state")
    private String state;

    /**
     * The seven String arguments are bound by position, with pincode first and state last, so
     * check the order at each call.
     */
    public InfoUpdateTokenOrderAddressRequest(String pincode, String address, String tokenId, String city, String locality, String partnerID, String state) {
        this.pincode = pincode;
        this.address = address;
        this.tokenId = tokenId;
        this.city = city;
        this.locality = locality;
        this.partnerID = partnerID;
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getCity() {
        return city;
    }

    public String getLocality() {
        return locality;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getState() {
        return state;
    }
}
