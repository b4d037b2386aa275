/*
 * Gson model for a response body with a "meta" object and an "info" object. Both are set during
 * deserialization and exposed through getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createaadharapplicant;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CreateApplicantAadharResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * The JSON key is "info", so the Java field name can change without affecting parsing. Null
     * when the key is absent.
     */
    @SerializedName("info")
    private InfoCreateAadharApplicant infoCreateAadharApplicant;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoCreateAadharApplicant getInfo() {
        return infoCreateAadharApplicant;
    }
}
