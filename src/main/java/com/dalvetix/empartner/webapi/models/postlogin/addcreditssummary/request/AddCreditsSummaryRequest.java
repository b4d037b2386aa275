/*
 * Builds the outgoing body for a paged credits-summary query: a "meta" header object sits beside
 * an "info" object that carries the paging and date filters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Has no setters, so both parts are fixed by the constructor and this request cannot be changed
 * after it is built.
 */
public class AddCreditsSummaryRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoAddCreditsSummaryRequest infoAddCreditsSummaryRequest;

    public AddCreditsSummaryRequest(MetaPostLoginRequest meta, InfoAddCreditsSummaryRequest infoAddCreditsSummaryRequest) {
        this.meta = meta;
        this.infoAddCreditsSummaryRequest = infoAddCreditsSummaryRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * Returns the object that is serialized under the "info" key.
     */
    public InfoAddCreditsSummaryRequest getInfo() {
        return infoAddCreditsSummaryRequest;
    }


}
