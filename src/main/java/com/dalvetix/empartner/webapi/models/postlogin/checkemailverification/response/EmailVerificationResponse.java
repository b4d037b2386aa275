/*
 * Email verification response that maps "confirmation" and "meta". Unlike the cancellation
 * responses, its meta uses the pre-login meta type.
 */
package com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class EmailVerificationResponse
{
    @SerializedName("confirmation")
    private Confirmation confirmation;

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public MetaPreLoginResponse getMeta()
    {
        return meta;
    }

    public Confirmation getConfirmation()
    {
        return confirmation;
    }
}
