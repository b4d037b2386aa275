/*
 * Models a response body with two parts: the "transactionDetails" object, decoded into
 * AddCreditsTransOnlineList, and the "meta" object, decoded into MetaPostLoginResponse.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOnlineResp{
	@Expose

	@SerializedName("transactionDetails")
	private AddCreditsTransOnlineList addCreditsTransOnlineList;

	@Expose
	@SerializedName("meta")
	private MetaPostLoginResponse metaPostLoginResponse;

    public AddCreditsTransOnlineResp() {
    }

    public AddCreditsTransOnlineResp(AddCreditsTransOnlineList addCreditsTransOnlineList, MetaPostLoginResponse metaPostLoginResponse) {
        this.addCreditsTransOnlineList = addCreditsTransOnlineList;
        this.metaPostLoginResponse = metaPostLoginResponse;
    }

    public AddCreditsTransOnlineList getAddCreditsTransOnlineList() {
        return addCreditsTransOnlineList;
    }

    public void setAddCreditsTransOnlineList(AddCreditsTransOnlineList addCreditsTransOnlineList) {
        this.addCreditsTransOnlineList = addCreditsTransOnlineList;
    }

    public MetaPostLoginResponse getMetaPostLoginResponse() {
        return metaPostLoginResponse;
    }

    public void setMetaPostLoginResponse(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }
}
