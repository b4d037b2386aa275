/*
 * Response wrapper for the cancel-by-mobile call, filled by Gson from "info" and "meta". Both
 * fields stay null when the response omits them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CancelDscAppliedUsingMobileNoResponse
{
    @SerializedName("info")
    private InfoCancelDscAppliedUsingMobileNoResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta()
    {
        return meta;
    }

    public InfoCancelDscAppliedUsingMobileNoResponse getInfo()
    {
        return info;
    }

    @Override
    public String toString()
    {
        // The info part prints through the default Object toString, because its class shown here
        // does not override it. The output therefore shows a class name and hash code rather than
        // the message.
        return "CancelDscAppliedUsingMobileNoResponse{" +
                "meta = '" + meta + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
