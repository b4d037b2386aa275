/*
 * Holds process-wide state in public static fields on the Application subclass, which any class
 * can read or overwrite without an instance. Values start as empty strings, zero counts, false
 * flags or null detail objects, with the two exceptions noted below. They last only as long as the
 * process.
 */
package com.dalvetix.empartner;

import android.app.Application;

import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.AddressDetails;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.PersonalDetails;

public class emPartner extends Application {
    public static String username = "";
    public static String userType = "";
    public static String walletBalance = "";
    public static String paymentGatewayCharges = "";
    public static String isIncludeProcessingCharge = "";
    public static String generatedApplicationID = "";
    public static String displayApplicationID = "";
    public static int applicationCount = 0;
    public static int ledgerReportCount = 0;
    public static int invoiceHistoryListCount = 0;
    public static int transactionStatementListCount = 0;
    public static int addCreditsSummaryListCount = 0;
    public static boolean isCredentialsSkipped = false;
    public static boolean isESignSkipped = false;
    public static String isPartnerKYCPending = "";
    public static int userKYCStatus = 0;
    /**
     * Null until some caller assigns it, so readers must check before use; the same holds for
     * addressDetails and certificateDetails.
     */
    public static PersonalDetails personalDetails;
    public static AddressDetails addressDetails;
    /**
     * Starts true, unlike the other boolean flags, so code reading it before any assignment sees
     * true.
     */
    public static boolean isVRRequired = true;
    public static int isAadhaarUserApplicant = 0;
    public static CertificateDetails certificateDetails;
    /**
     * Defaults to 1 rather than 0, unlike the other int fields.
     */
    public static int userSelectedKYCType = 1;
    public static int isApplicantInfoCompleted = 0;
    public static int isDocumentUploadCompleted = 0;
    public static int isCertificateInfoCompleted = 0;
    public static int isAuthAndESignCompleted = 0;
}
