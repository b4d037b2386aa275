/*
 * Top-level Gson model for the version 2 token-validation response. It gathers the shared meta
 * block, partner details, account-manager details, the info flags and a list of secondary-auth
 * entries. Each part is filled independently from its own JSON key, so any one of them can be null
 * while the others are present.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateAccessTokenV2Response {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("partnerDetails")
    private PartnerDetails partnerDetails;

    @SerializedName("accountManagerDetails")
    private AccountManagerDetails accountManagerDetails;

    @SerializedName("info")
    private InfoValidateAccessTokenResponse info;

    /**
     * Filled from a JSON array, one SecondaryAuthDetailsItem per element. The list is null, not
     * empty, when the key is absent.
     */
    @SerializedName("secondaryAuthDetails")
    private List<SecondaryAuthDetailsItem> secondaryAuthDetails;

    public AccountManagerDetails getAccountManagerDetails() {
        return accountManagerDetails;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public PartnerDetails getPartnerDetails() {
        return partnerDetails;
    }

    public List<SecondaryAuthDetailsItem> getSecondaryAuthDetails() {
        return secondaryAuthDetails;
    }

    public InfoValidateAccessTokenResponse getInfo() {
        return info;
    }
}
