/*
 * Gson model for a response body that pairs a "meta" object with a "confirmation" object. Gson
 * fills the fields by reflection, and they are read through getters only.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class AuthAndEsignResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("confirmation")
    private ConfirmationAuthAndfEsign confirmationAuthAndfEsign;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    /**
     * Gson leaves this null when the JSON has no "confirmation" key, so check it before calling
     * getMessage.
     */
    public ConfirmationAuthAndfEsign getConfirmation() {
        return confirmationAuthAndfEsign;
    }

}
