/*
 * Holds the parsed reply to completing a quick task. Gson fills the meta status block and the
 * confirmation object from the JSON keys named in the annotations.
 */
package com.dalvetix.empartner.webapi.models.postlogin.compeletequicktaskapplicant.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CompleteQuickTaskResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("confirmation")
    private Confirmation confirmation;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }
}
