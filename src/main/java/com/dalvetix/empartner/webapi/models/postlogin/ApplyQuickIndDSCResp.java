/*
 * Maps an XML reply to an object through the Simple XML framework. Status, error code and message,
 * version, timestamp and transaction id come from required attributes. The DSC application and
 * display IDs, KYC transaction id, response code, UID token and video flag come from optional
 * attributes, and KYC details from an optional kycData child element. Every field has a plain
 * getter and setter, so an instance can also be built or changed in code.
 */
package com.dalvetix.empartner.webapi.models.postlogin;

import com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline.KYCData;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class ApplyQuickIndDSCResp {
    /**
     * If the reply has no kycData element, this field stays null instead of failing the parse.
     */
    @Element(required = false,name = "kycData")
    private KYCData kycData;

    /**
     * With required = true, Simple XML throws when this attribute is missing. The same holds for
     * ts, txn, errorCode, errorMessage and status.
     */
    @Attribute(required = true,name = "ver")
    private String ver;

    @Attribute(required = true,name = "ts")
    private String ts;

    @Attribute(required = true,name = "txn")
    private String txn;

    @Attribute(required = true,name = "errorCode")
    private String errorCode;

    @Attribute(required = true,name = "errorMessage")
    private String errorMessage;

    @Attribute(required = true,name = "status")
    private String status;

    /**
     * Optional attributes like this one stay null when absent, so each must be null-checked before
     * use.
     */
    @Attribute(required = false,name = "dscApplicationID")
    private String dscApplicationID;

    @Attribute(required = false,name = "kycTransactionId")
    private String kycTransactionId;

    @Attribute(required = false,name = "respCode")
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getKycTransactionId() {
        return kycTransactionId;
    }

    public void setKycTransactionId(String kycTransactionId) {
        this.kycTransactionId = kycTransactionId;
    }

    /**
     * Declared among the methods; where a field sits has no effect on the XML mapping, which
     * follows the annotation name.
     */
    @Attribute(required = false,name = "uidToken")
    private String uidToken;

    public KYCData getKycData() {
        return kycData;
    }

    public void setKycData(KYCData kycData) {
        this.kycData = kycData;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getTxn() {
        return txn;
    }

    public void setTxn(String txn) {
        this.txn = txn;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public void setDscApplicationID(String dscApplicationID) {
        this.dscApplicationID = dscApplicationID;
    }

    public String getUidToken() {
        return uidToken;
    }

    public void setUidToken(String uidToken) {
        this.uidToken = uidToken;
    }

    public String getIsVideoRequired() {
        return isVideoRequired;
    }

    public void setIsVideoRequired(String isVideoRequired) {
        this.isVideoRequired = isVideoRequired;
    }

    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    public void setDisplayApplicationID(String displayApplicationID) {
        this.displayApplicationID = displayApplicationID;
    }

    /**
     * Held as text rather than a boolean; no conversion happens in this class.
     */
    @Attribute(required = false,name = "isVideoRequired")
    private String isVideoRequired;

    @Attribute(required = false,name = "displayApplicationID")
    private String displayApplicationID;


}
