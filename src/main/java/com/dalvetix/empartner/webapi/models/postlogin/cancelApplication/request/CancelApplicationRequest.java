/*
 * Outgoing request body for cancelling an application. Gson serializes it as a two-key JSON
 * object, with the post-login meta block under "meta" and the cancellation details under "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CancelApplicationRequest
{
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoCancelApplicationRequest infoCancelApplicationRequest;

    /**
     * Both parts are stored as given, with no null check. Under Gson's default settings a null
     * part is simply left out of the JSON.
     */
    public CancelApplicationRequest(MetaPostLoginRequest meta, InfoCancelApplicationRequest infoCancelApplicationRequest)
    {
        this.meta = meta;
        this.infoCancelApplicationRequest = infoCancelApplicationRequest;
    }

    public MetaPostLoginRequest getMeta()
    {
        return meta;
    }

    public InfoCancelApplicationRequest getInfoCancelApplicationRequest()
    {
        return infoCancelApplicationRequest;
    }
}
