/*
 * Request body for completing a quick task on an applicant. It combines post-login meta with an
 * info object of IDs, document mode, remarks and action name, serialized as "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.compeletequicktaskapplicant.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CompleteQuickTaskApplicantRequest
{
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoCompleteQuickTaskApplicant infoCompleteQuickTaskApplicant;

    public CompleteQuickTaskApplicantRequest(MetaPostLoginRequest meta, InfoCompleteQuickTaskApplicant infoCompleteQuickTaskApplicant)
    {
        this.meta = meta;
        this.infoCompleteQuickTaskApplicant = infoCompleteQuickTaskApplicant;
    }

    public MetaPostLoginRequest getMeta()
    {
        return meta;
    }

    public InfoCompleteQuickTaskApplicant getInfo()
    {
        return infoCompleteQuickTaskApplicant;
    }
}
