/*
 * Maps an XML reply through Simple XML with the same required attributes as ApplyQuickIndDSCResp
 * (ver, ts, txn, errorCode, errorMessage, status). Its optional parts are the kycData element and
 * the dscApplicationID, displayApplicationID, kycTransactionId and respCode attributes, plus a
 * message attribute that the other class lacks. Unlike that class, it has no uidToken or
 * isVideoRequired. Getters and setters give plain access to every field.
 */
package com.dalvetix.empartner.webapi.models.postlogin;

import com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline.KYCData;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class CreateAadharOnlineApplicantResp {
    @Element(required = false,name = "kycData")
    private KYCData kycData;

    /**
     * A missing required attribute makes the parse throw rather than leave the field null.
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

    @Attribute(name = "dscApplicationID",required = false)
    private String dscApplicationID;

    /**
     * Optional, so a reply without a message attribute still parses and leaves this field null.
     */
    @Attribute(name = "message",required = false)
    private String message;

    @Attribute(name = "kycTransactionId",required = false)
    private String kycTransactionId;

    /**
     * Reads respCode, which is declared further down; Java allows members to be used before their
     * declaration inside a class.
     */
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

    @Attribute(name = "displayApplicationID",required = false)
    private String displayApplicationID;

    /**
     * Simple XML matches the attribute by the name given here, not by the field name, so renaming
     * the field keeps the mapping.
     */
    @Attribute(name = "respCode",required = false)
    private String respCode;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    public void setDisplayApplicationID(String displayApplicationID) {
        this.displayApplicationID = displayApplicationID;
    }
}
