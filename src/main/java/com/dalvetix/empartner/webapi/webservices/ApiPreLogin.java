/*
 * Retrofit service interface for calls made before and around login; each method maps to one POST
 * endpoint, and Retrofit generates the implementation at runtime. Paths have no leading slash, so
 * they resolve against the base URL the Retrofit instance is built with. Methods that take a model
 * class have it encoded by the configured converter. Those that take an okhttp3 RequestBody send
 * the given bytes and content type unchanged. Every method only returns a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package com.dalvetix.empartner.webapi.webservices;

import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response.GetPartnerListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.request.AppVersionRequest;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.response.AppVersionResponse;
import com.dalvetix.empartner.webapi.models.prelogin.bankname.request.GetBankNamePreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.bankname.response.GetBankNamePreLoginResponse;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response.DeviceRegistrationResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.request.GetEmailOTPRAEnrolRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.response.GetEmailOTPRAEnrolResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.GetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.GetCityListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request.GetCountryListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.GetCountryListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.request.GetOTPRAEnrolementRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.response.GetOTPRAEnrolmentResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.request.GetOTPForgotPasswordRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.response.GetOTPForgorPasswordResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.request.GetOtpForLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.response.GetOtpForLoginV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request.GetStateListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.GetStateListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.response.MobileOTPLoginResponse;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.response.PartnerRegisterResponse;
import com.dalvetix.empartner.webapi.models.prelogin.updatepassword.request.UpdatePasswordRequest;
import com.dalvetix.empartner.webapi.models.prelogin.updatepassword.response.UpdatePasswordResponse;
import com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.response.ValidateOTPFPResponse;
import com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response.VerifyLoginV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response.VerifyMobileOTPResponse;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response.VerifyOtpForLoginV2Response;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A Call object can be executed only once, so a retry needs a clone or a fresh method call. The
 * response type parameter decides which model the converter parses the body into, so it must match
 * the endpoint's JSON shape.
 */
public interface ApiPreLogin {

    //== get partner list (  Post Login API's ) ==//
    @POST ("v1_0/getPartnerDetailsList")
    Call<GetPartnerListResponse> doGetPartnerList(@Body RequestBody param);


    //== check app version ==//
    @POST ("v1_0/checkAppVersion")
    Call<AppVersionResponse> checkAppVersion(@Body AppVersionRequest param);


    //== validate otp ( forgot password ) ==//
    @POST ("v1_0/validateOTPForForgotPassword")
    Call<ValidateOTPFPResponse> doValidateOTPLatest(@Body RequestBody param);

    //== get otp (forgot password) ==//
    @POST ("v1_0/getOTPForForgotPassword")
    Call<GetOTPForgorPasswordResponse> doGetOTPLatest(@Body GetOTPForgotPasswordRequest param);


    //== update password (forgot password) ==//
    @POST ("v1_0/updatePassword")
    Call<UpdatePasswordResponse> doUpdatePasswordLatest(@Body UpdatePasswordRequest param);


    //== country list (partner enrollment) ==//
    @POST ("v1_0/getCountryList")
    Call<GetCountryListResponse> doGetCountryList(@Body GetCountryListRequest countryListMainRequest);

    //== state list (partner enrollment) ==//
    @POST ("v1_0/getStateList")
    Call<GetStateListResponse> doGetStateList(@Body GetStateListRequest stateListMainRequest);

    //== city list (partner enrollment) ==//
    @POST ("v1_0/getCityList")
    Call<GetCityListResponse> doGetCityList(@Body GetCityListRequest cityListMainRequest);

    //== bank name (partner enrollment) ==//
    @POST ("v1_0/doGetBankName")
    Call<GetBankNamePreLoginResponse> doGetBankNameLatestPreLogin(@Body GetBankNamePreLoginRequest bankNamePreLoginMainRequest);


    //== partner registration ( partner enrollment (reg) ) ==//
    @POST ("v1_0/doRegisterPartner")
    Call<PartnerRegisterResponse> doPartnerRegister(@Body RequestBody param);


    //== mobile otp login / login id & password ==//
    @POST ("v1_0/getMobileOTPForRAAuth")
    Call<MobileOTPLoginResponse> doMobileOtpLogin(@Body RequestBody param);

    /**
     * This endpoint also takes a raw RequestBody, so the caller builds the JSON and its media
     * type. The result is parsed into VerifyMobileOTPResponse.
     */
    @POST ("v1_0/verifyRAMobileOTP")
    Call<VerifyMobileOTPResponse> doMobileOtpVerifyLogin(@Body RequestBody param);


    //== register device ==//
    @POST ("v1_0/registerDevice")
    Call<DeviceRegistrationResponse> doDeviceRegistration(@Body RequestBody param);


    //== get otp (RA Enrolment) ==//
    @POST ("v1_0/getOTPforRAEnrolment")
    Call<GetOTPRAEnrolmentResponse> doGetMobileOTPRAEnrol(@Body GetOTPRAEnrolementRequest param);


    //== get email otp (RA Enrolment) ==//
    @POST ("v1_0/getEmailOTPforRAEnrolment")
    Call<GetEmailOTPRAEnrolResponse> doGetEmailOTPRAEnrol(@Body GetEmailOTPRAEnrolRequest param);



    //== v2 ==//

    //== partner login ==//
    @POST ("v2_0/verifyLoginV2")
    Call<VerifyLoginV2Response> doVerifyLoginV2(@Body RequestBody param);


    /**
     * Takes a typed request model, so the converter serializes it using that class's field
     * annotations. This endpoint and the next use the v2_0 path prefix.
     */
    @POST("v2_0/getOTPforLoginV2")
    Call<GetOtpForLoginV2Response> doGetOtpForLoginV2(@Body GetOtpForLoginV2Request param);


    /**
     * Takes a raw RequestBody rather than a typed model, so the caller must supply already-encoded
     * JSON and its media type. The reply is parsed into VerifyOtpForLoginV2Response, whose info
     * holds the partner list, account details and user details.
     */
    @POST("v2_0/verifyOTPforLoginV2")
    Call<VerifyOtpForLoginV2Response> doVerifyOTPForLoginV2(@Body RequestBody param);




}
