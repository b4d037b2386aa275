/*
 * Forms the request body for fetching a partner's bank details: Gson writes the meta block under
 * "meta" and the InfoGetBankDetails under "info". Both values are fixed at construction, and there
 * are no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetBankDetailsRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetBankDetails infoGetBankDetails;

    public GetBankDetailsRequest(MetaPostLoginRequest meta, InfoGetBankDetails infoGetBankDetails) {
        this.meta = meta;
        this.infoGetBankDetails = infoGetBankDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetBankDetails getInfo() {
        return infoGetBankDetails;
    }
}
