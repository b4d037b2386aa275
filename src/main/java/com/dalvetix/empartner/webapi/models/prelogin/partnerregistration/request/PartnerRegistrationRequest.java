/*
 * Top-level body of a partner registration request, grouping bank, address and personal details
 * with the pre-login meta block under four JSON keys. Every field is set by the constructor and
 * only getters follow, so callers build each part first and then wrap them here.
 */
package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class PartnerRegistrationRequest {
    @SerializedName("bankDetails")
    private BankDetailsPartnerRegistration bankDetailsPartnerRegistration;
    @SerializedName("meta")
    private MetaPreLoginRequest meta;
    @SerializedName("addressDetails")
    private AddressDetails addressDetails;
    @SerializedName("personalDetails")
    private PersonalDetails personalDetails;

    public PartnerRegistrationRequest(BankDetailsPartnerRegistration bankDetailsPartnerRegistration, MetaPreLoginRequest meta, AddressDetails addressDetails, PersonalDetails personalDetails) {
        this.bankDetailsPartnerRegistration = bankDetailsPartnerRegistration;
        this.meta = meta;
        this.addressDetails = addressDetails;
        this.personalDetails = personalDetails;
    }

    public BankDetailsPartnerRegistration getBankDetails() {
        return bankDetailsPartnerRegistration;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    /**
     * The getter is spelled Personel while the field and key say personal, and callers must use
     * this exact name.
     */
    public PersonalDetails getPersonelDetails() {
        return personalDetails;
    }
}
