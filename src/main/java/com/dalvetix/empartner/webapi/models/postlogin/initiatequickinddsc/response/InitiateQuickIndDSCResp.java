/*
 * Gson model of the reply to the QuickIndDSC start, holding a meta block and the application
 * details. Both fields carry @Expose and have getters and setters, so the object can also be built
 * or altered in code.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateQuickIndDSCResp {

    @Expose
    @SerializedName(value = "meta")
    private MetaPostLoginResponse metaPostLoginResponse;

    /**
     * The request nests its payload under info, but this reply carries its payload under
     * applicationDetails.
     */
    @Expose
    @SerializedName(value = "applicationDetails")
    private QIDApplicationDetailsResp qidApplicationDetailsResp;

    public MetaPostLoginResponse getMeta() {
        return metaPostLoginResponse;
    }

    public void setMeta(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }

    public QIDApplicationDetailsResp getQIDApplicationDetailsResp() {
        return qidApplicationDetailsResp;
    }

    public void setQIDApplicationDetailsResp(QIDApplicationDetailsResp qidApplicationDetailsResp) {
        this.qidApplicationDetailsResp = qidApplicationDetailsResp;
    }
}
