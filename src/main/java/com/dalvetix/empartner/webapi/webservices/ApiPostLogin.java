/*
 * Declares the HTTP POST endpoints for credit top-ups, DSC applications and document uploads,
 * partner KYC, product keys, tokens, purchases and reports as one Retrofit service interface.
 * Retrofit generates the implementation. Each method turns its arguments into a request to a
 * relative path and returns a Call whose reply is parsed into the named response model. Request
 * data goes one of three ways: a model object serialized by the Retrofit converter, a prebuilt
 * RequestBody sent as it stands, or multipart form data where each text field and each file is its
 * own part. The interface holds no state and enforces no order between calls, so callers sequence
 * any multi-step flow.
 */
package com.dalvetix.empartner.webapi.webservices;

import com.dalvetix.empartner.webapi.models.postlogin.ApplyQuickIndDSCResp;
import com.dalvetix.empartner.webapi.models.postlogin.CreateAadharOnlineApplicantResp;
import com.dalvetix.empartner.webapi.models.postlogin.QIDAuthenticateAndSignResp;
import com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline.AuthenticateForOnlineAadhaarResp;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.offline.response.AddCreditsOfflineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.request.AddCreditsOnlineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.response.AddCreditsOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.request.AddCreditsRecheckStatusReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.response.AddCreditsRecheckStatusResp;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.request.AddCreditsStatusReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.response.AddCreditsStatusResp;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response.AddCreditsSummaryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.request.AddCreditsTransOfflineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response.AddCreditsTransOfflineResp;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.request.AddCreditsTransOnlineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response.AddCreditsTransOnlineResp;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request.ApplicationDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicationDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.request.ManageApplicationsReq;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response.ManageApplicationsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request.ApplyDSCExistingUserReq;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.response.ApplyDSCExistingUserResp;
import com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.request.ApplyDscUsingMobileNumberRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.response.ApplyDscUsingMobileNumberResponse;
import com.dalvetix.empartner.webapi.models.postlogin.approveapplication.request.ApproveApplicationRequest;
import com.dalvetix.empartner.webapi.models.postlogin.approveapplication.response.ApproveApplicationResponse;
import com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.request.PaymentProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.response.PaymentProductKeyResponse;
import com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.request.CalculateTokenPriceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.response.CalculateTokenPriceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.response.CancelApplicationResponse;
import com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.request.CancelDscAppliedUsingMobileNoRequest;
import com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.response.CancelDscAppliedUsingMobileNoResponse;
import com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.response.EmailVerificationResponse;
import com.dalvetix.empartner.webapi.models.postlogin.compeletequicktaskapplicant.response.CompleteQuickTaskResponse;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.DashboardRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.response.DashboardResponse;
import com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.request.DoCalculateTokenPriceV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.response.DoCalculateTokenPriceV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request.DoPurchaseTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.response.DoPurchaseTokenV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request.DownloadPurchaseInvoiceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.response.DownloadPurchaseInvoiceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request.DSCProductPriceListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response.DSCProductPriceListResponse;
import com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.request.GeneratePaymentLinkRequest;
import com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.response.GeneratePaymentLinkResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.response.GetAadhaarOnlineOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.response.GetBankDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getbankname.request.GetBankNameRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getbankname.response.GetBankNameResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.request.GetCountryOrNationalityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.response.GetCountryorNationalityResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.request.GetDocumentDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response.GetDocumentDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.request.GetDocumentTypeListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response.GetDocumentTypeListResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.request.GetDscListAppliedUsingMobileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response.GetDscListAppliedUsingMobileResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response.GetEmailOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.request.GeteSignOTPforPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.response.GeteSignOTPforPartnerKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response.GetMobileOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.request.GetOTPSecondaryAuthRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.response.GetOTPSecondaryAuthResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.request.GetPartnerProfileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.response.GetPartnerProfileResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.request.GetPaymentStatusPKRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.response.GetPaymentStatusPKResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.request.GetPendingBulkPurchaseReportRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response.GetPendingBulkPurchaseReportResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkey.request.GetProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkey.response.GetProductKeyResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.request.ProductKeyPriceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.response.ProductKeyPriceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.request.ProductKeysHistory;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.ProductKeysResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.request.GetProductKeyTransferHistoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response.GetProductKeyTransferHistoryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.request.GetPurchasedTokensRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response.GetPurchasedTokensResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request.GetPurchaseProductDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response.GetPurchaseProductDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.request.GetOrganizationQuickDSCLinkReq;
import com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.response.GetOrganizationQuickDSCLinkResp;
import com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.request.GetQuickTaskApplicatRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.response.GetQuickTaskApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request.GetStateAndCityNameV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response.GetStateAndCityNameV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.request.GetTokenListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response.GetTokenListV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.request.GetTokenPriceListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response.GetTokenPriceListV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request.InitiateBulkPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.response.InitiateBulkPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request.InitiatePartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.response.InitiatePartnerProductKeyTransferResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.InitiateProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment.InitiateProductKeyPurchaseOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseuserbalance.InitiateProductKeyPurchaseUserBalanceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.request.InitiateQuickIndDSCReq;
import com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.response.InitiateQuickIndDSCResp;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response.InitiateVideoRecordingResponse;
import com.dalvetix.empartner.webapi.models.postlogin.logout.response.LogoutResponse;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.request.MarketPlaceProductsPriceListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response.MarketPlaceProductsPriceListResp;
import com.dalvetix.empartner.webapi.models.postlogin.orgenrolmentlink.response.OrgEnrolmentLinkResp;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request.AadhaarOnlineOTPRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.response.AadhaarOnlineOTPResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.response.AuthAndEsignResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createaadharapplicant.CreateApplicantAadharResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.response.CreateApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.documentupload.UploadDocumentResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.response.GetMobileOTPResponseDSC;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.SearchApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.request.PerformSignAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.response.PerformSignAadhaarForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.request.ProductCategoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response.ProductCategoryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response.ProductKeyLedgerResp;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.request.ProductListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response.ProductListForPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request.ProductPriceListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response.ProductPriceListForPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request.PurchaseQuantityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.PurchaseQuantityResponse;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetoken.response.PurchaseTokenResponse;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.request.GetDetailsOfPurchaseTokenRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response.GetDetailsOfPurchaseTokenResponse;
import com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.response.RecheckPkPaymentResp;
import com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.request.ResendOtpForCompleteKyc2023Request;
import com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.response.ResendOtpForCompleteKyc2023Response;
import com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request.SaveVideoRecordRequest;
import com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.response.SaveVideoRecordResponse;
import com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.response.SendCESLinkResp;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response.ShowProductKeySummaryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.request.SignPartnerAgreementForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.response.SignPartnerAgreementForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response.TransactionStatementResp;
import com.dalvetix.empartner.webapi.models.postlogin.updatebankdetails.response.UpdateBankDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.request.UpdatePartnerPanRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.response.UpdatePartnerPanResponse;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.response.UpdatePartnerProfileResponse;
import com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.request.UpdateSecurityCodeRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.response.UpdateSecurityCodeResponse;
import com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.request.UpdateTokenOrderAddressRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.response.UpdateTokenOrderAddressResponse;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.request.ValidateDetailsForPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.response.ValidateDetailsForPartnerKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.request.ValidateOTPSecondaryAuthRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.response.ValidateOTPSecondaryAuthResponse;
import com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.request.ValidateSecurityCodeRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.response.ValidateSecuritycodeResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.request.VerifyAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.response.VerifyAadhaarForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.request.VerifyPartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response.VerifyPartnerProductKeyTransferResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request.VerifyProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.VerifyProductKeyPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.VerifyRAMobileOTPforCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request.ValidateAccessTokenRequest;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.response.ValidateAccessTokenResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Calling a method here only builds a Call; nothing goes over the network until the caller runs
 * execute() or enqueue(). Paths have no leading slash, so they resolve under the path of the
 * configured base URL, and the v1_0 or v2_0 prefix picks the route version. Three pairs of methods
 * share one path but declare different response models: the two doApproveApplication methods, the
 * two v1_0 initiateProductKeyPurchase methods and the two v2_0 initiateProductKeyPurchaseV2
 * methods. In each pair, the method the caller picks decides which class the same endpoint's reply
 * is parsed into.
 */
public interface ApiPostLogin {

    //add Credits to account
    @Multipart
    @POST("v1_0/initiateOfflinePaymentforAddCredit")
    Call<AddCreditsOfflineResponse> doCallAddCreditsOfflineAPI(@Part("ver") RequestBody ver,
                                                          @Part("ts") RequestBody ts,
                                                          @Part("txn") RequestBody txn,

                                                          @Part("clientCode") RequestBody clientCode,
                                                          @Part("clientToken") RequestBody clientToken,
                                                          @Part("accessToken") RequestBody accessToken,

                                                          @Part("amount") RequestBody amount,
                                                          @Part("paymentMode") RequestBody paymentMode,
                                                          @Part("bankName") RequestBody bankName,
                                                          @Part("remarks") RequestBody remarks,
                                                          @Part("offlineRefDate") RequestBody offlineRefDate,
                                                          @Part("offlineRefNo") RequestBody offlineRefNo,
                                                          @Part("partnerID") RequestBody partnerID,
                                                          @Part List<MultipartBody.Part> file

    );


    //cancelExistingApplication API
    @POST("v1_0/cancelExistingApplication")
    Call<CancelApplicationResponse> cancelExistingApplication(@Body RequestBody cancelApplicationRequestBody);

    //calculate Token Price API
    @POST("v1_0/doCalculateTokenPrice")
    Call<CalculateTokenPriceResponse> doTokenPriceDetailsCalculation(@Body CalculateTokenPriceRequest calculateTokenPriceRequestBody);

    //calculate Token Price API
    @POST("v2_0/doCalculateTokenPriceV2")
    Call<DoCalculateTokenPriceV2Response> doCalculateTokenPriceV2(@Body DoCalculateTokenPriceV2Request doCalculateTokenPriceV2Request);

    //approveApplication API
    @POST("v1_0/doApproveApplication")
    Call<ApproveApplicationResponse> doApproveApplication(@Body ApproveApplicationRequest approveApplicationRequest);

    //approveApplication API For Product Key
    @POST("v1_0/doApproveApplication")
    Call<PaymentProductKeyResponse> doApproveApplicationProductKey(@Body PaymentProductKeyRequest productKeyRequest);

    @POST("v1_0/getApplicationDetails")
    Call<ApplicationDetailsResponse> getApplicationDetails(@Body ApplicationDetailsRequest approveApplicationRequest);

    //documentUpload API
    @Multipart
    @POST("v1_0/documentUpload")
    Call<UploadDocumentResponse> doCallUploadDocs(@Part("ver") RequestBody ver,
                                                  @Part("ts") RequestBody ts,
                                                  @Part("txn") RequestBody txn,
                                                  @Part("accessToken") RequestBody accessToken,
                                                  @Part("clientCode") RequestBody clientCode,
                                                  @Part("dscApplicationID") RequestBody dscApplicationID,
                                                  @Part("validateLoginRespCode") RequestBody validateLoginRespCode,
                                                  @Part("addressDocType") RequestBody addressDocType,
                                                  @Part("clientToken") RequestBody clientToken,
                                                  @Part("idProofDocType") RequestBody idProofDocType,
                                                  @Part("partnerID") RequestBody partnerID,
                                                  @Part("panDocFront") RequestBody panDocFront,
                                                  @Part("panDocBack") RequestBody panDocBack,
                                                  @Part("idProofDocFront") RequestBody idProofDocFront,
                                                  @Part("idProofDocBack") RequestBody idProofDocBack,
                                                  @Part("addressProofDocFront") RequestBody addressProofDocFront,
                                                  @Part("addressProofDocBack") RequestBody addressProofDocBack,
                                                  @Part("photo") RequestBody photo,
                                                  @Part MultipartBody.Part file
    );

    //updatePartnerProfile API
    @POST("v1_0/updatePartnerProfile")
    Call<UpdatePartnerProfileResponse> doUpdatePartnerProfile(@Body RequestBody updatePartnerProfileRequestBody);

    //validateSecurityCode API
    @POST("v1_0/validateSecurityCode")
    Call<ValidateSecuritycodeResponse> doValidateSecurityCode(@Body ValidateSecurityCodeRequest validateSecurityCodeRequest);

    //getDocumentDetails API
    @POST("v1_0/doGetDocumentDetails")
    Call<GetDocumentDetailsResponse> doGetDocumentDetails(@Body GetDocumentDetailsRequest getDocumentDetailsRequest);

    //getBankDetails API
    @POST("v1_0/doGetBankDetails")
    Call<GetBankDetailsResponse> doGetBankDetails(@Body RequestBody getBankDetailsRequestBody);

    //updateBankDetails API
    @Multipart
    @POST("v1_0/doUpdateBankDetails")
    Call<UpdateBankDetailsResponse> doUpdateBankDetailsAPI(@Part("ver") RequestBody ver,
                                                        @Part("ts") RequestBody ts,
                                                        @Part("txn") RequestBody txn,
                                                        @Part("accessToken") RequestBody accessToken,
                                                        @Part("clientCode") RequestBody clientCode,
                                                        @Part("clientToken") RequestBody clientToken,
                                                        @Part("accountNo") RequestBody accountNo,
                                                        @Part("bankName") RequestBody bankName,
                                                        @Part("accountType") RequestBody accountType,
                                                        @Part("ifscCode") RequestBody ifscCode,
                                                        @Part("branch") RequestBody branch,
                                                        @Part("panForTDS") RequestBody panForTDS,
                                                        @Part("beneficiaryName") RequestBody beneficiaryName,
                                                        @Part("partnerID") RequestBody partnerID,
                                                        @Part MultipartBody.Part file

    );

    //createApplicantAadhar
    @Multipart
    @POST("v1_0/createAadhaarApplicant")
    Call<CreateApplicantAadharResponse> doCallCreateAadhaarApplicant(@Part("ver") RequestBody ver,
                                                                     @Part("ts") RequestBody ts,
                                                                     @Part("txn") RequestBody txn,
                                                                     @Part("accessToken") RequestBody accessToken,
                                                                     @Part("clientCode") RequestBody clientCode,
                                                                     @Part("shareCode") RequestBody shareCode,
                                                                     @Part("mobileNumber") RequestBody mobileNumber,
                                                                     @Part("emailID") RequestBody emailID,
                                                                     @Part("clientToken") RequestBody clientToken,
                                                                     @Part("nameOnPAN") RequestBody nameOnPAN,
                                                                     @Part("PAN") RequestBody PAN,
                                                                     @Part("ClassType") RequestBody ClassType,
                                                                     @Part("UserType") RequestBody UserType,
                                                                     @Part("CertificateType") RequestBody CertificateType,
                                                                     @Part("CertificateValidity") RequestBody CertificateValidity,
                                                                     @Part("partnerID") RequestBody partnerID,
                                                                     @Part("classID") RequestBody classID,
                                                                     @Part("loginID") RequestBody loginID,
                                                                     @Part("PIN") RequestBody PIN,
                                                                     @Part("otp") RequestBody otp,
                                                                     @Part("challengecode") RequestBody challengecode,
                                                                     @Part MultipartBody.Part file
    );

    //getTransactionStatements aPI
    @POST("v1_0/getCashLedger")
    Call<TransactionStatementResp> doGetTransactionStatements(@Body RequestBody transactionStatementsReqBody);

    //getAddcreditTransactionDetailsOffline API
    @POST("v1_0/getAddcreditTransactionDetailsOffline")
    Call<AddCreditsTransOfflineResp> getAddCreditsTransactionDetailsOffline(@Body AddCreditsTransOfflineReq addCreditsTransOfflineReq);

    /**
     * This is kept apart from the offline variant just above, and each has its own request and
     * response model. Changing the fields of one channel's classes therefore leaves the other
     * channel's serialization and parsing untouched, and a reply from one path cannot be read
     * through the other's response type.
     */
    @POST("v1_0/getAddcreditTransactionDetailsOnline")
    Call<AddCreditsTransOnlineResp> getAddCreditsTransactionDetailsOnline(@Body AddCreditsTransOnlineReq addCreditsTransOnlineReq);


    /**
     * This reads status through getAddcreditPaymentStatus. The recheckPaymentforAddcredits call
     * further down uses AddCreditsRecheckStatusReq and AddCreditsRecheckStatusResp instead, so the
     * two replies are different classes and code that handles one cannot be handed the other
     * without conversion.
     */
    @POST("v1_0/getAddcreditPaymentStatus")
    Call<AddCreditsStatusResp> getAddCreditsPaymentStatus(@Body AddCreditsStatusReq addCreditsStatusReq);

//    getLedgerReport API
    @POST("v1_0/getLedgerReport")
    Call<ProductKeyLedgerResp> doGetProductKeyLedgerReport(@Body RequestBody getProductKeyLedgerReqBody);

    /**
     * Both versions take the same ProductKeysHistory model and parse into the same
     * ProductKeysResponse, so switching between them changes only the route. Because one response
     * class parses both replies, any field that only one version returns has to be optional in
     * that class.
     */
    @POST("v1_0/getProductKeysRequest")
    Call<ProductKeysResponse> doGetProductKeysRequest(@Body ProductKeysHistory getProductKeyRequestBody);
    //getProductKeysRequestV2 API
    @POST("v2_0/getProductKeysRequestV2")
    Call<ProductKeysResponse> doGetProductKeysRequestV2(@Body ProductKeysHistory getProductKeyRequestBody);

    //generatePaymentLink API
    @POST("v1_0/generatePaymentLink")
    Call<GeneratePaymentLinkResponse> doGeneratePaymentLink(@Body GeneratePaymentLinkRequest generatePaymentLinkRequestBody);

    @Multipart
    @POST("v1_0/uploadDocument")
    Call<UploadDocumentResponse> doCallUploadDocsAPI(@Part("ver")RequestBody ver,
                                                     @Part("ts") RequestBody ts,
                                                     @Part("txn") RequestBody txn,
                                                     @Part("accessToken") RequestBody accessToken,
                                                     @Part("clientCode") RequestBody clientCode,
                                                     @Part("clientToken") RequestBody clientToken,
                                                     @Part("dscApplicationID") RequestBody dscApplicationID,
                                                     @Part("partnerID") RequestBody partnerID,
                                                     @Part List<MultipartBody.Part> files);

    //getPartnerProfile API
    @POST("v1_0/doGetPartnerProfile")
    Call<GetPartnerProfileResponse> doGetPartnerProfile(@Body GetPartnerProfileRequest getPartnerProfileRequest);

    //validateAccessToken
    @POST("v1_0/validateAccessToken")
    Call<ValidateAccessTokenResponse> doValidateAccessToken(@Body ValidateAccessTokenRequest validateAccessTokenRequest);

    //getBankName API
    @POST("v1_0/doGetBankName")
    Call<GetBankNameResponse> doGetBankName(@Body GetBankNameRequest getBankNameRequest);

    //getCountryNationalityDetails API
    @POST("v1_0/getCountryNationalityDetails")
    Call<GetCountryorNationalityResponse> doGetCountryList(@Body GetCountryOrNationalityRequest getCountryOrNationalityRequest);

    //createAadharOnlineApplicant API
    @Headers({"Accept: application/xml", "User-Agent: emPartner"})
    @POST("v1_0/createAadharOnlineApplicant")
    Call<CreateAadharOnlineApplicantResp> doCallCreateAadhaarOnlineApplicantAPI(@Body RequestBody getStateAndCityNameRequestBody);

    //getOTPForAadhaarSigning API
    @POST("v1_0/getOTPForAadhaarSigning")
    Call<GetAadhaarOnlineOTPResp> doCallGetOTPForAadhaarSigningAPI(@Body RequestBody authenticateForOnlineAadhaarRequestBody);

    /**
     * Retrofit adds both fixed headers to every request from this method. OkHttp sets its own
     * User-Agent only when none is present, so emPartner replaces the default. The reply bytes go
     * to the converter chosen for AuthenticateForOnlineAadhaarResp, and that converter must be
     * able to read whatever the server returns for an XML Accept header. The body is a prebuilt
     * RequestBody, so its media type is whatever the caller gave it.
     */
    @Headers({"Accept: application/xml", "User-Agent: emPartner"})
    @POST("v1_0/authenticateForOnlineAadhar")
    Call<AuthenticateForOnlineAadhaarResp> doCallAuthenticateForOnlineAadhaarAPI(@Body RequestBody authenticateForOnlineAadhaarRequestBody);

    //createQuickAadhaarApplicant API
    @Headers({"Accept: application/xml", "User-Agent: emPartner"})
    @POST("v1_0/createQuickAadhaarApplicant")
    Call<ApplyQuickIndDSCResp> doCallApplyQuickIndDSCAPI(@Body RequestBody applyQuickIndDSCRequestBody);

    /**
     * This is one of four methods here that carry the XML Accept header and the emPartner
     * User-Agent, alongside createAadharOnlineApplicant, authenticateForOnlineAadhar and
     * createQuickAadhaarApplicant. Every other method sends neither header. Moving a request
     * between a headered and an unheadered method therefore changes what the server is asked to
     * return, even when the body stays the same.
     */
    @Headers({"Accept: application/xml", "User-Agent: emPartner"})
    @POST("v1_0/authenticateAadhaarSigning")
    Call<QIDAuthenticateAndSignResp> doCallAuthenticateAadhaarSigningDSCAPI(@Body RequestBody qIDAuthenticateAndSignRequestBody);

    /**
     * This takes a prebuilt RequestBody, so no converter runs on the way out. The caller encodes
     * the fields and sets the media type, and the bytes are posted exactly as they are. Only the
     * reply passes through the converter, into GetEmailOTPResp.
     */
    @POST("v1_0/getEmailOTP")
    Call<GetEmailOTPResp> doGetEmailOTPForDSCAPI(@Body RequestBody getMobileOTPRequestBody);

    /**
     * Unlike the neighbouring quick-Aadhaar calls, which post raw bodies with XML headers, this
     * one sends an InitiateQuickIndDSCReq model through the converter and adds no headers. The
     * default Accept behaviour of the client applies here.
     */
    @POST("v1_0/initiateQuickAadhaarApplicationForm")
    Call<InitiateQuickIndDSCResp> doCallInitiateQuickIndDSCAPI(@Body InitiateQuickIndDSCReq initiateQuickIndDSCReq);

    /**
     * The reply is parsed into GetMobileOTPResp. That is a different class from the
     * GetMobileOTPResponseDSC returned by getOTPforAuthenticateAndeSign further down, so code that
     * reads one reply cannot assume the other's fields.
     */
    @POST("v1_0/getMobileOTP")
    Call<GetMobileOTPResp> doGetMobileOTPForDSCAPI(@Body RequestBody getMobileOTPRequestBody);

    /**
     * The body must already hold every field, encoded by the caller. By contrast,
     * doCallCreateAadhaarApplicant sends applicant data as separate multipart parts plus a file,
     * while here any file or text has to be packed into this single RequestBody before the call.
     */
    @POST("v1_0/createPANandForeignApplicant")
    Call<CreateApplicantResponse> getCreatePANandForeignApplicant(@Body RequestBody getMobileOTPRequestBody);

//    Update Partner Pan
    @POST("v1_0/updatePartnerPAN")
    Call<UpdatePartnerPanResponse> doCompleteKyc2023Proceed(@Body UpdatePartnerPanRequest updatePartnerPanRequest);

    /**
     * Five paths here contain CompleteKYC, and this is the only one of them that takes a raw
     * RequestBody. The sign-agreement, perform-sign, verify-Aadhaar and resend-OTP calls post
     * request models through the converter, so the field names here are fixed by whoever builds
     * the body, not by a model class.
     */
    @POST("v1_0/verifyRAMobileOTPforCompleteKYC")
    Call<VerifyRAMobileOTPforCompleteKYCResponse> doVerifyRAMobileOTPForCompleteKYC(@Body RequestBody verifyRAMobileOTPforCompleteKYCRequest);

    /**
     * The converter serializes SignPartnerAgreementForCompleteKYCRequest. Whether a field left
     * null is omitted or written as null depends on how that converter is configured, not on this
     * declaration, so optional fields should be checked against the converter's settings.
     */
    @POST("v1_0/signPartnerAgreementForCompleteKYC")
    Call<SignPartnerAgreementForCompleteKYCResponse> doSignPartnerAgreementForCompleteKYC(@Body SignPartnerAgreementForCompleteKYCRequest signPartnerAgreementForCompleteKYCRequest);

    /**
     * The path is sent exactly as written, including the lower-case sign and for. Changing its
     * casing to match the method name would request a different URL path, and servers commonly
     * match paths case-sensitively.
     */
    @POST("v1_0/performsignAadhaarforCompleteKYC")
    Call<PerformSignAadhaarForCompleteKYCResponse> doPerformSignAadhaarForCompleteKYC(@Body PerformSignAadhaarForCompleteKYCRequest performSignAadhaarForCompleteKYCRequest);

    /**
     * Completion posts a raw RequestBody, while the matching read, getApplicationQuickTasks, sends
     * a GetQuickTaskApplicatRequest model. The caller alone encodes the fields for this call; no
     * model class or converter shapes them.
     */
    @POST("v1_0/doCompleteQuickTasksForApplication")
    Call<CompleteQuickTaskResponse> doCompleteQuickTask(@Body RequestBody completeQuickTaskRequest);


//    QuickDSC Link Generation in CES
    @POST("v1_0/getOrganizationQuickDSCLink")
    Call<GetOrganizationQuickDSCLinkResp> getOrganizationQuickDSCLinkAPI(@Body GetOrganizationQuickDSCLinkReq getOrganizationQuickDSCLinkReq);

    /**
     * This reuses the request model of the quick DSC link call above, so both endpoints receive
     * the same serialized fields. Adding a field to GetOrganizationQuickDSCLinkReq adds it to both
     * requests, while their replies still parse into different classes.
     */
    @POST("v1_0/getOrganizationEnrolmentLink")
    Call<OrgEnrolmentLinkResp> getOrganizationEnrolmentLinkAPI(@Body GetOrganizationQuickDSCLinkReq getOrganizationEnrolmentLinkReq);

//    SendCEStatusLink API
    @POST("v1_0/getCheckStatusLink")
    Call<SendCESLinkResp> doSendCESLink(@Body RequestBody sendCESLinkRequest);


//    CompleteKYC..........................................................................................................................................................................
    @POST("v1_0/getApplicationList")
    Call<ManageApplicationsResponse> getApplicationList(@Body ManageApplicationsReq manageApplicationsReq);

    /**
     * The method name repeats the path with its lower-case e. The payload's keys are set by
     * GeteSignOTPforPartnerKYCRequest and its converter annotations, since the whole model is
     * serialized as the body.
     */
    @POST("v1_0/geteSignOTPforPartnerKYC")
    Call<GeteSignOTPforPartnerKYCResponse> geteSignOTPforPartnerKYC(@Body GeteSignOTPforPartnerKYCRequest getEsignOTPforPartnerKYC);

    /**
     * Retrofit marks a reply successful only for HTTP 2xx. For other statuses, body() is null and
     * the server's content is in errorBody(), so callers have to check isSuccessful() before
     * reading VerifyAadhaarForCompleteKYCResponse fields.
     */
    @POST("v1_0/verifyAadhaarforCompleteKYC")
    Call<VerifyAadhaarForCompleteKYCResponse> doVerifyAadhaarForCompleteKYC(@Body VerifyAadhaarForCompleteKYCRequest verifyAadhaarForCompleteKYCRequest);

    /**
     * On Android, Retrofit runs enqueue callbacks on the main thread unless another callback
     * executor was set, so UI code can use the parsed ValidateDetailsForPartnerKYCResponse
     * directly. execute() blocks the calling thread, and Android rejects network work on the main
     * thread.
     */
    @POST("v1_0/validateDetailsForPartnerKYC")
    Call<ValidateDetailsForPartnerKYCResponse> doValidateDetailsForPartnerKYC(@Body ValidateDetailsForPartnerKYCRequest validateDetailsForPartnerKYCRequest);

    /**
     * A failure at the transport level, such as no connection, a timeout, or a reply the converter
     * cannot parse into ResendOtpForCompleteKyc2023Response, reaches onFailure or is thrown from
     * execute(). It never arrives as an HTTP status, so callers handle both paths.
     */
    @POST("v1_0/resendOtpforCompleteKYC2023")
    Call<ResendOtpForCompleteKyc2023Response> resendOtpforCompleteKYC2023(@Body ResendOtpForCompleteKyc2023Request resendOtpForCompleteKyc2023Request);

    //getProductKeySummaryReport API
    @POST("v1_0/productKeysSummary")
    Call<ShowProductKeySummaryResponse> doGetProductKeySummary(@Body RequestBody getProductKeySummaryReportRequest);

    //getProductCategoryList API
    @POST("v1_0/getProductCategoryList")
    Call<ProductCategoryResponse> doGetProductCategory(@Body ProductCategoryRequest getProductCategoryRequest);

    //doGetAuthandEsign API
    @POST("v1_0/authenticateAndeSign")
    Call<AuthAndEsignResponse> doGetAuthandEsign(@Body RequestBody getAuthEsignRequestBody);

    //getOTPforAuthenticateAndeSign aPI
    @POST("v1_0/getOTPforAuthenticateAndeSign")
    Call<GetMobileOTPResponseDSC> doGetOTPForAuthNSign(@Body RequestBody getAuthEsignOTPRequestBody);

    //getProductPriceList API
    @POST("v1_0/getProductPriceList")
    Call<DSCProductPriceListResponse> getProductPriceList(@Body DSCProductPriceListRequest getProductPriceListRequest);

    //getTokenPriceListV2 API
    @POST("v2_0/getTokenPriceListV2")
    Call<GetTokenPriceListV2Response> getTokenPriceListV2(@Body GetTokenPriceListV2Request getTokenPriceListV2Request);

    //getDSCProductPriceList API
    @POST("v1_0/getDSCProductPriceList")
    Call<DSCProductPriceListResponse> getDSCProductPriceList(@Body DSCProductPriceListRequest dscProductPriceListRequest);

    //getPurchaseProductDetails API
    @POST("v1_0/getPurchaseProductDetails")
    Call<GetPurchaseProductDetailsResponse> doGetPurchaseProductDetails(@Body GetPurchaseProductDetailsRequest getPurchaseProductDetailsRequest);

    //    PurchasedQuantity List API
    @POST("v1_0/getPurchasedQuantityList")
    Call<PurchaseQuantityResponse> doGetPurchasedQuantityList(@Body PurchaseQuantityRequest purchaseQuantityRequest);

    //getDetailsForPurchaseToken API
    @POST("v1_0/getDetailsForPurchaseToken")
    Call<GetDetailsOfPurchaseTokenResponse> doGetPurchaseTokenDetails(@Body GetDetailsOfPurchaseTokenRequest getpurchaseTokenDetailsRequest);

    //purchaseToken API
    @POST("v1_0/doPurchaseToken")
    Call<PurchaseTokenResponse> doTokenPurchase(@Body RequestBody purchaseTokenOrder);

    //validateOTPForSecondaryAuthentication API
    @POST("v1_0/validateOTPForSecondaryAuthentication")
    Call<ValidateOTPSecondaryAuthResponse> doValidateSecurityCodeOTP(@Body ValidateOTPSecondaryAuthRequest validateOTPSecondaryAuthRequest);

    //getOTPForSecondaryAuthentication API
    @POST("v1_0/getOTPForSecondaryAuthentication")
    Call<GetOTPSecondaryAuthResponse> doGenerateOrForgotSecondaryCodeOTP(@Body GetOTPSecondaryAuthRequest getOTPSecondaryAuthRequest);

    //    GetDocumentTypeList API
    @POST("v1_0/doGetDocumentTypeList")
    Call<GetDocumentTypeListResponse> doGetDocumentTypeList(@Body GetDocumentTypeListRequest getDocumentTypeListRequest);

    //    PurchasedTokenList API
    @POST("v1_0/getPurchasedTokenList")
    Call<GetPurchasedTokensResponse> doGetPurchasedTokensList(@Body GetPurchasedTokensRequest getPurchasedTokensRequest);

    //    marketplaceProducts API
    @POST("v1_0/marketplaceProducts")
    Call<MarketPlaceProductsPriceListResp> doGetMarketPlaceProductList(@Body MarketPlaceProductsPriceListRequest marketPlaceProductsPriceListRequest);

    // checkEmailVerificationStatus API
    @POST("v1_0/doCheckEmailVerificationStatus")
    Call<EmailVerificationResponse> getEmailVerificationStatus(@Body RequestBody updateEmailVerificationStatusRequest);

    //getAddCreditsSummary API
    @POST("v1_0/addCreditsSummaryReport")
    Call<AddCreditsSummaryResponse> doGetAddCreditsSummary(@Body RequestBody addCreditsSummary);

    //logoutUser API
    @POST("v1_0/logout")
    Call<LogoutResponse> doLogoutUser(@Body RequestBody logoutUser);

    //get bulkPurchase API
    @POST("v1_0/getPendingBulkPurchaseReport")
    Call<GetPendingBulkPurchaseReportResponse> getPendingBulkPurchaseReport(@Body GetPendingBulkPurchaseReportRequest getPendingBulkPurchaseReportRequest);

    //get bulkPurchase API
    @POST("v2_0/getPendingBulkPurchaseReportV2")
    Call<GetPendingBulkPurchaseReportResponse> getPendingBulkPurchaseReportV2(@Body GetPendingBulkPurchaseReportRequest getPendingBulkPurchaseReportReq);

    //get productKeyPrice API
    @POST("v2_0/getProductKeyPrice")
    Call<ProductKeyPriceResponse> getProductKeyPrice(@Body ProductKeyPriceRequest getProductKeyPriceRequest);

    //doGetProductKeyTransferHistoryAPI
    @POST("v1_0/getProductKeyTransferHistory")
    Call<GetProductKeyTransferHistoryResponse> getProductKeyTransferHistory(@Body GetProductKeyTransferHistoryRequest getProductKeyTransferHistoryRequest);
    //downloadPurchase Invoice API
    @POST("v1_0/downloadPurchaseInvoice")
    Call<DownloadPurchaseInvoiceResponse> doGetDownloadPurchaseInvoice(@Body DownloadPurchaseInvoiceRequest downloadPurchaseInvoiceRequest);

    /**
     * Calling cancel() on the returned Call aborts the request if it is still running. An enqueued
     * callback then receives onFailure, and isCanceled() tells a deliberate cancel apart from a
     * network error.
     */
    @POST("v1_0/getDashboardDetails")
    Call<DashboardResponse> getDashboard(@Body DashboardRequest dashboardRequest);

    //    verifyProductKeyPurchase API
    @POST("v1_0/verifyProductKeyPurchase")
    Call<VerifyProductKeyPurchaseResponse> doGetVerifyProductKeyPurchase(@Body VerifyProductKeyPurchaseRequest verifyProductKeyPurchaseRequest);

    //    verifyProductKeyPurchase API
    @POST("v2_0/verifyProductKeyPurchaseV2")
    Call<VerifyProductKeyPurchaseResponse> doGetVerifyProductKeyPurchaseV2(@Body VerifyProductKeyPurchaseRequest verifyProductKeyPurchaseRequest);

//    getProductKey API
    @POST("v1_0/getProductKey")
    Call<GetProductKeyResponse> getProductKey(@Body GetProductKeyRequest getProductKeyRequest);

//    addcreditRecheckpayment API
    @POST("v1_0/recheckPaymentforAddcredits")
    Call<AddCreditsRecheckStatusResp> doRecheckAddCreditsPaymentStatus(@Body AddCreditsRecheckStatusReq addCreditsRecheckStatusReq);


 //    initiateAddCreditsOnline API
    @POST("v1_0/initiatePaymentforAddCredit")
    Call<AddCreditsOnlineResponse> doInitiateAddCreditsOnline(@Body AddCreditsOnlineReq addCreditsOnlineReq);

    //initiateBulkPurchase API
    @POST("v1_0/initiateBulkPurchase")
    Call<InitiateBulkPurchaseResponse> doInitiateBulkPurchase(@Body InitiateBulkPurchaseRequest initiateBulkPurchaseRequest);

    //initiateProductKeyPurchase using Online Payment
    @POST("v2_0/initiateProductKeyPurchaseV2")
    Call<InitiateProductKeyPurchaseOnlineResponse> doInitiateProductKeyPurchaseOnlineV2(@Body InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest);

    //initiateProductKeyPurchase using Online Payment
    @POST("v1_0/initiateProductKeyPurchase")
    Call<InitiateProductKeyPurchaseOnlineResponse> doInitiateProductKeyPurchaseOnline(@Body InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest);

    //initiateProductKeyPurchase using UserBalance
    @POST("v2_0/initiateProductKeyPurchaseV2")
    Call<InitiateProductKeyPurchaseUserBalanceResponse> doInitiateProductKeyPurchaseUserBalanceV2(@Body RequestBody initiateProductKeyPurchaseRequestBody);

    //initiateProductKeyPurchase using UserBalance
    @POST("v1_0/initiateProductKeyPurchase")
    Call<InitiateProductKeyPurchaseUserBalanceResponse> doInitiateProductKeyPurchaseUserBalance(@Body RequestBody initiateProductKeyPurchaseRequestBody);

    //doGetDSCListAppliedUsingMobileAPI
    @POST("v2_0/getDSCListApplyiedUsingMobile")
    Call<GetDscListAppliedUsingMobileResponse> doGetDSCListAppliedUsingMobile(@Body GetDscListAppliedUsingMobileRequest getDscListAppliedUsingMobileRequest);

    //doApplyDSCUsingMobileNumberAPI
    @POST("v2_0/applyDSCUsingMobileNumber")
    Call<ApplyDscUsingMobileNumberResponse> doApplyDSCUsingMobileNumber(@Body ApplyDscUsingMobileNumberRequest applyDscUsingMobileNumberRequest);

    //doRecheckPaymentAPI
    @POST("v1_0/getPaymentStatusPKRecheck")
    Call<RecheckPkPaymentResp> doCallRecheckPayment(@Body RequestBody recheckPkPaymentReqBody);

    //doCancelDscAppliedUsingMobileNo
    @POST("v2_0/cancelDSCApplyiedUsingMobileNumber")
    Call<CancelDscAppliedUsingMobileNoResponse> doCancelDscAppliedUsingMobileNo(@Body CancelDscAppliedUsingMobileNoRequest cancelDscAppliedUsingMobileNoRequest);

    //getPaymentStatusPK API
    @POST("v1_0/getPaymentStatusPK")
    Call<GetPaymentStatusPKResponse> doGetPaymentStatusPK(@Body GetPaymentStatusPKRequest getPaymentStatusPKRequest);

    //.................Video Recording............................................................................................................................................................................
    //Initiated video recording API
    @POST("v1_0/initiateVideoRecording")
    Call<InitiateVideoRecordingResponse> doInitiateVideoRecording(@Body RequestBody initiateVideoRecordingRequestBody);

    //Save Video Recording API
    @POST("v1_0/saveVideoRecording")
    Call<SaveVideoRecordResponse> doSaveVideoRecording(@Body SaveVideoRecordRequest saveVideoRecordRequest);

    //Valiadte Access Token V2 API
    @POST("v2_0/validateAccessTokenV2")
    Call<ValidateAccessTokenV2Response> doValidateAccessTokenV2(@Body ValidateAccessTokenV2Request validateAccessTokenV2Request);

    //getQuickTasksForApplication API
    @POST("v1_0/getQuickTasksForApplication")
    Call<GetQuickTaskApplicantResponse> getApplicationQuickTasks(@Body GetQuickTaskApplicatRequest getQuickTaskApplicatRequest);

    //doSearchUserApi
    @POST("v1_0/searchIndividualApplicant")
    Call<SearchApplicantResponse> getSearchApplicant(@Body RequestBody searchApplicantRequestBody);

    //GetPurchasedTokenListV2API
    @POST("v2_0/getTokenListV2")
    Call<GetTokenListV2Response> getTokenListV2(@Body GetTokenListV2Request getTokenListV2Request);

    /**
     * The path spells getStateandCityNameV2 with a lower-case and, unlike the method name. Only
     * the path string decides the route, so the method can be renamed freely but the string
     * cannot.
     */
    @POST("v2_0/getStateandCityNameV2")
    Call<GetStateAndCityNameV2Response> getStateAndCityNameV2(@Body GetStateAndCityNameV2Request getStateAndCityNameV2Request);

    /**
     * Initiate and verify are separate requests with their own models. Nothing here links the
     * verify request to an earlier initiate reply, so any value carried from one step to the next
     * is copied by the caller into VerifyPartnerProductKeyTransferRequest.
     */
    @POST("v1_0/initiatePartnerProductKeyTransfer")
    Call<InitiatePartnerProductKeyTransferResponse> initiatePartnerProductKeyTransfer(@Body InitiatePartnerProductKeyTransferRequest initiatePartnerProductKeyTransferRequest);

    /**
     * A Call is single-use. Executing or enqueueing the same instance a second time throws
     * IllegalStateException, so retrying a verification needs call.clone() or a fresh call to this
     * method.
     */
    @POST("v1_0/verifyPartnerProductKeyTransfer")
    Call<VerifyPartnerProductKeyTransferResponse> doVerifyPartnerProductKeyTransfer(@Body VerifyPartnerProductKeyTransferRequest verifyPartnerProductKeyTransferRequest);

    /**
     * Retrofit builds the HTTP request, and serializes UpdateTokenOrderAddressRequest, when the
     * Call is first executed or enqueued, not when this method is invoked. Changes made to the
     * model between those two moments are therefore included in the request.
     */
    @POST("v1_0/updateTokenOrderAddress")
    Call<UpdateTokenOrderAddressResponse> doUpdateTokenOrderAddress(@Body UpdateTokenOrderAddressRequest updateTokenOrderAddressRequest);

    /**
     * Parameter names in a Retrofit interface do not reach the wire; only the annotations and the
     * serialized model do. Renaming getProductListForPurchaseRequest changes nothing that is sent,
     * but editing the path string or the model class does.
     */
    @POST("v1_0/getProductListForPurchase")
    Call<ProductListForPurchaseResponse> doGetProductListForPurchase(@Body ProductListForPurchaseRequest getProductListForPurchaseRequest);

    /**
     * This is a third price endpoint beside getProductPriceList and getDSCProductPriceList. Those
     * two share DSCProductPriceListRequest and DSCProductPriceListResponse, while this one has its
     * own request and response pair, so code written for their reply cannot be pointed at this
     * path unchanged.
     */
    @POST("v1_0/getProductPriceListForPurchase")
    Call<ProductPriceListForPurchaseResponse> doGetProductPriceListForPurchase(@Body ProductPriceListForPurchaseRequest productPriceListForPurchaseRequest);

    /**
     * Changing the security code uses its own path. validateSecurityCode and the
     * secondary-authentication OTP get and validate calls are separate requests, so none of them
     * is sent as a side effect of this one, and callers invoke each one explicitly.
     */
    @POST("v1_0/updateSecurityCode")
    Call<UpdateSecurityCodeResponse> doUpdateSecurityCode(@Body UpdateSecurityCodeRequest updateSecurityCodeRequest);

    /**
     * This reuses the request and response classes of the v1_0 doGetPurchaseProductDetails; only
     * the path differs. Both versions therefore send identical serialized fields, and one response
     * class has to parse both replies.
     */
    @POST("v2_0/getPurchaseProductDetailsV2")
    Call<GetPurchaseProductDetailsResponse> doGetPurchaseProductDetailV2(@Body GetPurchaseProductDetailsRequest getPurchaseProductDetailsRequestV2);

    /**
     * The v2_0 purchase sends a DoPurchaseTokenV2Request model and parses into
     * DoPurchaseTokenV2Response. The v1_0 doTokenPurchase posts a raw RequestBody into
     * PurchaseTokenResponse, so switching versions means building the body differently, not just
     * changing the path.
     */
    @POST("v2_0/doPurchaseTokenV2")
    Call<DoPurchaseTokenV2Response> doPurchaseTokenV2(@Body DoPurchaseTokenV2Request doPurchaseTokenV2Request);

    /**
     * This sends a typed AadhaarOnlineOTPRequest with no extra headers, unlike the XML-header
     * Aadhaar calls above. It parses into AadhaarOnlineOTPResponse, a different class from the
     * GetAadhaarOnlineOTPResp returned by getOTPForAadhaarSigning, so the two OTP replies are
     * handled separately.
     */
    @POST("v1_0/onlineAadharGetOTP")
    Call<AadhaarOnlineOTPResponse> doGetOnlineAadhaarGetOTP(@Body AadhaarOnlineOTPRequest aadhaarOnlineOTPRequest);


    //    Apply DSC for existing UserAPI
    @POST("v1_0/applyForExistingUser")
    Call<ApplyDSCExistingUserResp> doCallApplyForDSCExistingUser(@Body ApplyDSCExistingUserReq applyDSCExistingUserReq);
}
