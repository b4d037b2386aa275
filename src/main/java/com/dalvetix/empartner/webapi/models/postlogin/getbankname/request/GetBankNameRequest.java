/*
 * Forms the request body for looking up a bank name from an IFSC code: the meta block goes under
 * "meta" and InfoGetBankName goes under "info". Both values are set in the constructor and are
 * only read back afterwards.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankname.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetBankNameRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetBankName infoGetBankName;

    public GetBankNameRequest(MetaPostLoginRequest meta, InfoGetBankName infoGetBankName) {
        this.meta = meta;
        this.infoGetBankName = infoGetBankName;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetBankName getInfo() {
        return infoGetBankName;
    }
}
