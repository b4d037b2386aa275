/*
 * Top-level request body that groups a meta block, the login info and the device details under the
 * JSON keys meta, info and deviceDetails.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpForLoginV2Request {

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    @SerializedName("info")
    private InfoVerifyOtpForLoginV2Request info;

    @SerializedName("deviceDetails")
    private DeviceDetails deviceDetails;

    public VerifyOtpForLoginV2Request(MetaPreLoginRequest meta, InfoVerifyOtpForLoginV2Request info, DeviceDetails deviceDetails){
        this.meta=meta;
        this.info=info;
        this.deviceDetails=deviceDetails;
    }

    public MetaPreLoginRequest getMeta(){
        return meta;
    }

    public InfoVerifyOtpForLoginV2Request getInfo(){
        return info;
    }

    /**
     * Only meta and info appear in this text. deviceDetails is still serialized by Gson but is
     * left out here, and info's own toString masks the OTP.
     */
    @Override
    public String toString(){
        return
                "VerifyOtpForLoginV2{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
