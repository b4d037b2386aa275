/*
 * Receives the mobile OTP reply: Gson fills meta and info by reflection, since the class has no
 * constructor or setters, and a key absent from the JSON leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetMobileOTPResponseDSC {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoMobileOTPResponseDSC infoMobileOTPResponseDSC;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoMobileOTPResponseDSC getInfo() {
        return infoMobileOTPResponseDSC;
    }
}
