/*
 * Wraps an info block and a meta block into one request body, which Gson writes as sibling objects
 * under "info" and "meta". Callers build the info object first, then pass both parts to the
 * two-argument constructor or set them one at a time afterwards.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOnlineReq{
	@Expose
    @SerializedName("info")
	private AddCreditsTransOnlineInfoReq addCreditsTransOnlineInfoReq;
	@Expose
	@SerializedName("meta")
	private MetaPostLoginRequest metaPostLoginRequest;

    public AddCreditsTransOnlineReq() {
    }

    public AddCreditsTransOnlineReq(AddCreditsTransOnlineInfoReq addCreditsTransOnlineInfoReq, MetaPostLoginRequest metaPostLoginRequest) {
        this.addCreditsTransOnlineInfoReq = addCreditsTransOnlineInfoReq;
        this.metaPostLoginRequest = metaPostLoginRequest;
    }

    public AddCreditsTransOnlineInfoReq getAddCreditsTransOnlineInfoReq() {
        return addCreditsTransOnlineInfoReq;
    }

    /**
     * Sets the same field that getAddCreditsTransOnlineInfoReq returns, even though the setter's
     * name does not match that getter.
     */
    public void setInfo(AddCreditsTransOnlineInfoReq addCreditsTransOnlineInfoReq) {
        this.addCreditsTransOnlineInfoReq = addCreditsTransOnlineInfoReq;
    }

    public MetaPostLoginRequest getMetaPostLoginRequest() {
        return metaPostLoginRequest;
    }

    public void setMetaPostLoginRequest(MetaPostLoginRequest metaPostLoginRequest) {
        this.metaPostLoginRequest = metaPostLoginRequest;
    }
}
