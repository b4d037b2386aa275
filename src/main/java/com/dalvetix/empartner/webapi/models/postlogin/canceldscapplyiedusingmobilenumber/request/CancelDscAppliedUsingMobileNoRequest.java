/*
 * Request body for the cancel-DSC-by-mobile call. It pairs the post-login meta block under "meta"
 * with an info object of partner ID and id under "info". toString gives a readable dump of both
 * parts.
 */
package com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CancelDscAppliedUsingMobileNoRequest
{
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoCancelDscAppliedUsingMobileNoRequest info;

    public CancelDscAppliedUsingMobileNoRequest(MetaPostLoginRequest meta, InfoCancelDscAppliedUsingMobileNoRequest info)
    {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta()
    {
        return meta;
    }

    public InfoCancelDscAppliedUsingMobileNoRequest getInfo()
    {
        return info;
    }

    /**
     * Builds the text from each part's own toString. A null part prints as null inside the quotes
     * instead of throwing.
     */
    @Override
    public String toString()
    {
        return "CancelDscAppliedUsingMobileNoRequest{" +
                "meta = '" + meta + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
