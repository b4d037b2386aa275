/*
 * Request body for the email verification check. The post-login meta goes under "meta" and the
 * application and partner IDs go under "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CheckEmailVerificationRequest
{
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoCheckEmailVerification infoCheckEmailVerification;

    public CheckEmailVerificationRequest(MetaPostLoginRequest meta, InfoCheckEmailVerification infoCheckEmailVerification)
    {
        this.meta = meta;
        this.infoCheckEmailVerification = infoCheckEmailVerification;
    }

    public MetaPostLoginRequest getMeta()
    {
        return meta;
    }

    /**
     * Returns the field named infoCheckEmailVerification, which is serialized under the "info"
     * key.
     */
    public InfoCheckEmailVerification getInfo()
    {
        return infoCheckEmailVerification;
    }
}
