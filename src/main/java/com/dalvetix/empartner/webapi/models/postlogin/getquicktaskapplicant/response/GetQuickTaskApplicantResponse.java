/*
 * Reply model for the quick task applicant call, with meta, an info part holding the status link,
 * and a quickTasksList object.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetQuickTaskApplicantResponse {


    @SerializedName("info")
    private InfoGetQuickTaskApplicantResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Read from the top level of the reply, beside meta and info, and mapped to a single object,
     * not an array.
     */
    @SerializedName("quickTasksList")
    private QuickTasksList quickTasksList;


    public QuickTasksList getQuickTasksList() {
        return quickTasksList;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGetQuickTaskApplicantResponse getInfo() {
        return info;
    }
}
