/*
 * Cancellation response wrapper in which Gson maps "confirmation" into a
 * CancelApplicationConfirmation and "meta" into the post-login meta block. The confirmation getter
 * is named after the field, not the JSON key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CancelApplicationResponse
{
    @SerializedName("confirmation")
    private CancelApplicationConfirmation infoCancelApplicationConfirmation;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta()
    {
        return meta;
    }

    public CancelApplicationConfirmation getInfoCancelApplicationConfirmation()
    {
        return infoCancelApplicationConfirmation;
    }
}
