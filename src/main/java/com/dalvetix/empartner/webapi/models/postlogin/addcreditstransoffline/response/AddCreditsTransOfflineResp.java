/*
 * Top level of an offline-transactions reply: the JSON object "transactionDetails" becomes the
 * list-and-balances holder, and "meta" becomes the shared post-login response header.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOfflineResp {

    /**
     * The JSON key is "transactionDetails", not "info" as in the credits-summary reply, so the two
     * replies must be read through different getters.
     */
    @SerializedName("transactionDetails")
    @Expose
    private AddCreditsTransOfflineList addCreditsTransOfflineList;

    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse metaPostLoginResponse;

    public AddCreditsTransOfflineResp() {
    }

    /**
     * The list comes first and the meta second in the argument order.
     */
    public AddCreditsTransOfflineResp(AddCreditsTransOfflineList addCreditsTransOfflineList, MetaPostLoginResponse metaPostLoginResponse) {
        this.addCreditsTransOfflineList = addCreditsTransOfflineList;
        this.metaPostLoginResponse = metaPostLoginResponse;
    }


    public AddCreditsTransOfflineList getAddCreditsTransOfflineList() {
        return addCreditsTransOfflineList;
    }

    public void setAddCreditsTransOfflineList(AddCreditsTransOfflineList addCreditsTransOfflineList) {
        this.addCreditsTransOfflineList = addCreditsTransOfflineList;
    }

    /**
     * Callers can check this header to see whether the reply succeeded before they read the
     * transaction list.
     */
    public MetaPostLoginResponse getMetaPostLoginResponse() {
        return metaPostLoginResponse;
    }

    public void setMetaPostLoginResponse(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }
}
