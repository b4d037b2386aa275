/*
 * Gson model for the "info" block of the version 2 token-validation response. It holds feature
 * flags and settings. Every value is typed as String, not boolean. Gson's string adapter turns a
 * JSON true or false into the text "true" or "false", so callers must compare text, and any field
 * whose key is missing stays null. A maintainer changing a field to boolean must be sure the
 * server never sends it as a quoted string.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response;

import com.google.gson.annotations.SerializedName;

public class InfoValidateAccessTokenResponse {

    @SerializedName("isAddCreditsEnabled")
    private String isAddCreditsEnabled;

    @SerializedName("isPartnerPkRequestAvailable")
    private String isPartnerPkRequestAvailable;

    @SerializedName("isDirectPurchaseEnabled")
    private String isDirectPurchaseEnabled;

    @SerializedName("isPartnerUser")
    private String isPartnerUser;

    @SerializedName("isConvertToStockModel")
    private String isConvertToStockModel;

    @SerializedName("isPartnerKYCPending")
    private String isPartnerKYCPending;

    @SerializedName("isPkAvailable")
    private String isPkAvailable;

    @SerializedName("isSkipAvailable")
    private String isSkipAvailable;

    /**
     * The only member here that is not an is-prefixed flag; the class returns the value exactly as
     * received.
     */
    @SerializedName("partnerAgreementLink")
    private String partnerAgreementLink;

    /**
     * Also a String rather than a boolean, despite lacking the is prefix, so the same text
     * comparison and null handling apply.
     */
    @SerializedName("includeProcessingCharge")
    private String includeProcessingCharge;

    public String getIsAddCreditsEnabled() {
        return isAddCreditsEnabled;
    }

    public String getIsPartnerPkRequestAvailable() {
        return isPartnerPkRequestAvailable;
    }

    public String getIsDirectPurchaseEnabled() {
        return isDirectPurchaseEnabled;
    }

    public String getIsPartnerUser() {
        return isPartnerUser;
    }

    public String getIsConvertToStockModel() {
        return isConvertToStockModel;
    }

    public String getIsPartnerKYCPending() {
        return isPartnerKYCPending;
    }

    public String getIsPkAvailable() {
        return isPkAvailable;
    }

    public String getIsSkipAvailable() {
        return isSkipAvailable;
    }

    public String getPartnerAgreementLink() {
        return partnerAgreementLink;
    }

    public String getIncludeProcessingCharge() {
        return includeProcessingCharge;
    }
}
