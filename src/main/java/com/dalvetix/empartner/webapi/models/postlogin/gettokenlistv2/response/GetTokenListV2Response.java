/*
 * Top-level Gson model of the token-list reply, grouping four blocks: meta status, info with the
 * devices and cash balance, address details, and token pricing details. It has no constructor or
 * setters, so deserialization sets every field, and any block missing from the JSON stays null,
 * which callers must check before reading further into it.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetTokenListV2Response {

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("info")
    private InfoGetTokenListV2Response info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("tokenDetails")
    private TokenDetails tokenDetails;

    public TokenDetails getTokenDetails() {
        return tokenDetails;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGetTokenListV2Response getInfo() {
        return info;
    }

    /**
     * Each nested block prints through its own toString method.
     */
    @Override
    public String toString() {
        return
                "GetTokenListV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        ",addressDetails = '" + addressDetails + '\'' +
                        ",tokenDetails = '" + tokenDetails + '\'' +
                        "}";
    }

}
