/*
 * Forms the outgoing body for the offline-transactions endpoint by putting the filter object under
 * "info" and the shared post-login header under "meta".
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOfflineReq {

    @SerializedName("info")
    @Expose
    private AddCreditsTransOfflineInfoReq addCreditsTransOfflineInfoReq;

    @SerializedName("meta")
    @Expose
    private MetaPostLoginRequest metaPostLoginRequest;

    /**
     * The empty constructor combined with the setters gives a second way to build this request,
     * filling each part step by step.
     */
    public AddCreditsTransOfflineReq() {
    }

    /**
     * The info object comes first and the meta second, which is the reverse of
     * AddCreditsSummaryRequest, whose constructor takes meta first; check the argument order when
     * building either one.
     */
    public AddCreditsTransOfflineReq(AddCreditsTransOfflineInfoReq addCreditsTransOfflineInfoReq, MetaPostLoginRequest metaPostLoginRequest) {
        this.addCreditsTransOfflineInfoReq = addCreditsTransOfflineInfoReq;
        this.metaPostLoginRequest = metaPostLoginRequest;
    }

    public AddCreditsTransOfflineInfoReq getAddCreditsTransOfflineInfoReq() {
        return addCreditsTransOfflineInfoReq;
    }

    /**
     * Replacing the info object changes what is serialized under "info" the next time this request
     * is turned into JSON.
     */
    public void setAddCreditsTransOfflineInfoReq(AddCreditsTransOfflineInfoReq addCreditsTransOfflineInfoReq) {
        this.addCreditsTransOfflineInfoReq = addCreditsTransOfflineInfoReq;
    }

    public MetaPostLoginRequest getMetaPostLoginRequest() {
        return metaPostLoginRequest;
    }

    public void setMetaPostLoginRequest(MetaPostLoginRequest metaPostLoginRequest) {
        this.metaPostLoginRequest = metaPostLoginRequest;
    }
}
