package com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status "1" means the payment is now complete; any other value means no change.
 */
public class RecheckPkPaymentInfoResp {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
