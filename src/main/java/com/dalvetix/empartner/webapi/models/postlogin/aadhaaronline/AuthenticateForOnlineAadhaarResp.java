package com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to authenticateForOnlineAadhar, read with Simple XML. status and errorMessage are
 * required attributes, as in the other Aadhaar replies; the rest are optional and null when
 * absent. Attributes not named here (ver, ts, txn, errorCode, ...) are ignored.
 */
@Root(strict = false)
public class AuthenticateForOnlineAadhaarResp {
    @Element(required = false, name = "kycData")
    private KYCData kycData;

    @Attribute(required = true, name = "status")
    private String status;

    @Attribute(required = true, name = "errorMessage")
    private String errorMessage;

    @Attribute(required = false, name = "kycTransactionId")
    private String kycTransactionId;

    @Attribute(required = false, name = "respCode")
    private String respCode;

    /**
     * The applicant's Aadhaar photo as Base64 text.
     */
    @Attribute(required = false, name = "photo")
    private String photo;

    public KYCData getKycData() {
        return kycData;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getKycTransactionId() {
        return kycTransactionId;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getPhoto() {
        return photo;
    }
}
