/*
 * Gson fills this response model from the state-and-city lookup reply, with the meta block and an
 * AddressDetails object. It has no constructor or setters, so its values come only from
 * deserialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetStateAndCityNameV2Response {

    /**
     * Stays null when the reply lacks the addressDetails key.
     */
    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    @Override
    public String toString() {
        return
                "GetStateAndCityNameV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",addressDetails = '" + addressDetails + '\'' +
                        "}";
    }

}
