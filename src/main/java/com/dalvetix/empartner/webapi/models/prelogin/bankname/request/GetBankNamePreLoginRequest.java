/*
 * Builds the pre-login bank name lookup body from a MetaPreLoginRequest and an info object, which
 * Gson writes under "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.prelogin.bankname.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetBankNamePreLoginRequest {

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    @SerializedName("info")
    private InfoGetBankNamePreLoginRequest infoGetBankNamePreLoginRequest;

    public GetBankNamePreLoginRequest(MetaPreLoginRequest meta, InfoGetBankNamePreLoginRequest infoGetBankNamePreLoginRequest) {
        this.meta = meta;
        this.infoGetBankNamePreLoginRequest = infoGetBankNamePreLoginRequest;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    /**
     * Returns the object written under "info"; the getter takes its name from the JSON key rather
     * than the longer field name.
     */
    public InfoGetBankNamePreLoginRequest getInfo() {
        return infoGetBankNamePreLoginRequest;
    }
}
