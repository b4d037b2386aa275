/*
 * Handles the one-time-code step of mobile login, and then finishes the sign-in. onCreate reads
 * the mobile number from the launching intent and shows it masked. It also starts a 60 second
 * timer that hides the resend link until the timer ends. A complete code, from the verify button
 * or from the OTP view's callback, goes to doCallMobileOTPVerifyAPI. If exactly one partner comes
 * back, that partner is kept in the temp fields and doCallValidateAccessTokenV2 saves the session
 * and opens the KYC screen or Home. Any other partner count opens a partner picker. One progress
 * dialog is shared by all three network calls and dismissed on each callback path.
 */
package com.dalvetix.empartner.prelogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.utils.custom.otpview.OnOtpCompletionListener;
import com.dalvetix.empartner.utils.custom.otpview.OtpView;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.DeviceDetailsValidateAccessTokenV2;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.InfoValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request.CredentialsMobileOTPLogin;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request.MobileOTPLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.response.MobileOTPLoginResponse;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request.DeviceDetailsVerifyMobileOTP;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request.InfoVerifyMobileOTP;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.request.VerifyMobileOTPLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response.PartnerDetailsListItem;
import com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response.VerifyMobileOTPResponse;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response.PartnerListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyMobileNo extends AppCompatActivity implements OnOtpCompletionListener {
    /**
     * Number the code was sent to, taken from the "mobileNumber" extra. The masking in onCreate
     * and every request body below depend on it being non-null.
     */
    private String mobileNumber;

    /**
     * Single progress dialog shared by the verify, validate and resend calls. Each caller shows it
     * before sending, and each response, failure or exception path dismisses it.
     */
    private ProgressDialog pdOTPVerification;

    private OtpView otpViewMobileOTP;
    private AppCompatTextView tvVmOTPCounter;
    private LinearLayoutCompat llVmResendMobileOTP;
    /**
     * Kept as a field so onDestroy can cancel it. Without that, pending ticks would keep updating
     * views of a destroyed screen.
     */
    private CountDownTimer countDownTimer;

    /**
     * Passed to Home as the "forScreen" extra after a single-partner login. onCreate sets it to
     * "Dashboard".
     */
    private String screenName = "";

    /**
     * The three temp fields carry the single partner's name, ID and access token from the
     * OTP-verify response into doCallValidateAccessTokenV2. They are written to preferences only
     * after token validation succeeds.
     */
    private String tempPartnerName = "";
    private String tempPartnerID = "";
    private String tempAccessToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags make the layout draw full screen behind a transparent status bar.
        // requestWindowFeature has to run before setContentView or the framework rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_verify_mobile_no);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // If there are no extras, mobileNumber stays null. The masking below then throws,
                // and the catch at the end of onCreate shows a generic toast without wiring any
                // listeners.
                mobileNumber = bundle.getString("mobileNumber");
            }

            screenName = "Dashboard";

            pdOTPVerification = new ProgressDialog(VerifyMobileNo.this, R.style.dalveTixProgressDialogStyle);

            AppCompatImageView ivBack = findViewById(R.id.iv_vm_back);
            AppCompatTextView tvMobileNo = findViewById(R.id.tv_vm_mobile_no);
            otpViewMobileOTP = findViewById(R.id.otp_vm_mobile_otp);
            llVmResendMobileOTP = findViewById(R.id.ll_vm_resend_mobile_otp);
            AppCompatTextView tvResendOtp = findViewById(R.id.tv_vm_resend_otp);
            tvVmOTPCounter = findViewById(R.id.tv_vm_otp_counter);
            Button btnVerifyNProceed = findViewById(R.id.btn_vm_verify_n_proceed);

            String tvMobileNoValue = mobileNumber;
            // Masks the first six characters. For "9876543210", substring(0, 6) is "987654", so
            // the text becomes "XXXXXX3210", and the insert at index 6 gives "XXXXXX 3210".
            // String.replace swaps every non-overlapping occurrence of those six characters, and
            // numbers shorter than six characters throw here.
            tvMobileNoValue = tvMobileNoValue.replace(tvMobileNoValue.substring(0, 6), "XXXXXX");
            StringBuilder builder = new StringBuilder(tvMobileNoValue);
            builder.insert(6, " ");
            tvMobileNo.setText(builder);

            otpViewMobileOTP.requestFocus();
            // The activity itself is the completion listener, so filling every digit starts
            // verification through onOtpCompleted without pressing the button.
            otpViewMobileOTP.setOtpCompletionListener(VerifyMobileNo.this);

            // The resend link stays hidden while the countdown runs and appears only from the
            // timer's onFinish.
            showOtpTimer();

            tvResendOtp.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(VerifyMobileNo.this)) {
                    // The dialog is shown first and then given a custom layout, and it is made
                    // non-cancelable so the user cannot dismiss it while the request is in flight.
                    // The resend path uses component_em_progress_dialog, while the verify paths
                    // use item_progress_dialog.
                    pdOTPVerification.show();
                    pdOTPVerification.setContentView(R.layout.component_em_progress_dialog);
                    pdOTPVerification.setCancelable(false);
                    doCallResendOTP();

                } else {
                    Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            ivBack.setOnClickListener(v -> {
                // Goes through the overridden onBackPressed, so the back arrow also returns to
                // LoginV2 instead of popping the back stack.
                VerifyMobileNo.this.onBackPressed();
            });

            btnVerifyNProceed.setOnClickListener(v -> {
                // An empty code only moves focus back to the OTP view without a message. A
                // non-empty code whose length is not 4 also shows the invalid-OTP toast. Only
                // exactly four characters reach the network call.
                if (Objects.requireNonNull(otpViewMobileOTP.getText()).toString().equals("")) {
                    otpViewMobileOTP.requestFocus();
                }
                else if (otpViewMobileOTP.getText().length() != 4) {
                    otpViewMobileOTP.requestFocus();
                    Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_enter_valid_otp));
                }
                else {
                    // Connectivity is checked before the dialog is shown, so offline taps only
                    // produce a toast and leave no dialog open.
                    if (NetworkUtil.isOnline(VerifyMobileNo.this)) {
                        pdOTPVerification.show();
                        pdOTPVerification.setContentView(R.layout.item_progress_dialog);
                        pdOTPVerification.setCancelable(false);
                        doCallMobileOTPVerifyAPI();
                    } else {
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });
        }
        catch (Exception e) {
            // Any exception during setup, including a missing or short mobile number, ends here.
            // The user sees a toast and the screen keeps whatever was set up before the failure.
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onOtpCompleted(String otp) {
        // Same path as the verify button but without the length checks. The otp argument is not
        // used, because doCallMobileOTPVerifyAPI reads the code from otpViewMobileOTP itself.
        if (NetworkUtil.isOnline(VerifyMobileNo.this)) {
            pdOTPVerification.show();
            pdOTPVerification.setContentView(R.layout.item_progress_dialog);
            pdOTPVerification.setCancelable(false);
            doCallMobileOTPVerifyAPI();
        } else {
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // Always restarts the LoginV2 screen and finishes this one. Going back therefore returns
        // to number entry rather than to any earlier activity in the stack.
        startActivity(new Intent(VerifyMobileNo.this, LoginV2.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the bounds of a focused TextInputEditText, the keyboard is
        // hidden and focus cleared. Raw screen coordinates are compared with the global visible
        // rect, so both are in screen space. The event is always passed on to the superclass
        // afterwards, so normal touch handling still happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof TextInputEditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sends the four-character code for verification. A success with one partner chains into
     * doCallValidateAccessTokenV2. Other partner counts send the user to SelectPartnerAccount.
     * Failures show toasts.
     */
    private void doCallMobileOTPVerifyAPI() {
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceID = getResources().getString(R.string.title_device_type);
            String deviceIp = Helper.getIPAddress(true);
            String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
            String pushNotificationToken = PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__PUSHNOTIFICATIONTOKEN__");
            // The app version sent with the device details is a fixed literal here, not read from
            // the package.
            String appVersion = "3.0.0";
            DeviceDetailsVerifyMobileOTP deviceDetailsVerifyMobileOTP
                    = new DeviceDetailsVerifyMobileOTP(deviceID, appVersion, deviceIp, deviceModel, pushNotificationToken, androidId);

            // The code is encrypted with the one-argument Helper.encrypt before it is placed in
            // the request. The mobile number travels as plain text alongside it.
            String otp = Helper.encrypt(Objects.requireNonNull(otpViewMobileOTP.getText()).toString());
            String mobileNo = mobileNumber;
            InfoVerifyMobileOTP infoVerifyMobileOTP = new InfoVerifyMobileOTP(otp, mobileNo);

            // The mobile number is stored encrypted under the package name as soon as a verify
            // attempt is built. This happens before the server answers, so it is saved even when
            // the code later turns out to be wrong.
            PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__MOBILENUMBER__", Helper.encrypt(getPackageName(), mobileNumber));

            MetaPreLoginRequest metaPreLoginRequest = Helper.getMetaPreLoginRequest(VerifyMobileNo.this);

            // The serialized JSON is used twice. It goes to ApiClient.createClientForJsonAPIs
            // together with the stored base URL, and it is URL-encoded to form the request body
            // below.
            String params = Helper.generateJsonString(new VerifyMobileOTPLoginRequest(deviceDetailsVerifyMobileOTP, infoVerifyMobileOTP, metaPreLoginRequest));
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(params, PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__APIURL__"));

            Objects.requireNonNull(retrofit).create(ApiPreLogin.class)
                    .doMobileOtpVerifyLogin(
                            RequestBody.create(URLEncoder.encode(params), MediaType.parse("application/json"))
                    ).enqueue(new Callback<VerifyMobileOTPResponse>() {
                @Override
                public void onResponse(Call<VerifyMobileOTPResponse> call, Response<VerifyMobileOTPResponse> response) {
                    try {
                        // The dialog is dismissed as soon as any response arrives. A null body
                        // (for example an HTTP error) falls through to the generic error toast
                        // below.
                        pdOTPVerification.dismiss();
                        if (response.body() != null) {
                            // Status "1" is success. Any other value shows the server's
                            // errorMessage. A null meta or status throws and reaches the catch at
                            // the end of this method.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // Exactly one partner logs in directly. Zero, two or more partners
                                // all take the else branch, so an empty list still opens the
                                // partner picker.
                                if (response.body().getPartnerInfo().getPartnerCount() == 1) {
                                    tempPartnerName = response.body().getPartnerInfo().getPartnerListItem().get(0).getPartnerName();
                                    tempPartnerID = response.body().getPartnerInfo().getPartnerListItem().get(0).getPartnerID();
                                    // The access token comes from meta, while name and ID come
                                    // from the first list item. All three must be set before
                                    // doCallValidateAccessTokenV2 runs, because that method reads
                                    // only these fields.
                                    tempAccessToken = response.body().getMeta().getAccessToken();

                                    doCallValidateAccessTokenV2();
                                }
                                else {
                                    // SelectPartnerAccount's adapter reads PartnerListItem rows (as LoginV2 hands them).
                                    ArrayList<PartnerListItem> partnerList = new ArrayList<>();
                                    // Each PartnerDetailsListItem is copied into a PartnerListItem
                                    // of name, ID and login ID, so the picker gets the same
                                    // parcelable type it expects.
                                    for (PartnerDetailsListItem partner : response.body().getPartnerInfo().getPartnerListItem()) {
                                        partnerList.add(new PartnerListItem(partner.getPartnerName(), partner.getPartnerID(), partner.getLoginID()));
                                    }
                                    startActivity(new Intent(VerifyMobileNo.this, SelectPartnerAccount.class)
                                            .putParcelableArrayListExtra("partnerList", partnerList));
                                    finish();
                                }
                            }
                            else {
                                Helper.showDarkToastMsg(VerifyMobileNo.this, response.body().getMeta().getErrorMessage());
                            }
                        }
                        else {
                            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e) {
                        pdOTPVerification.dismiss();
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<VerifyMobileOTPResponse> call, Throwable t) {
                    pdOTPVerification.dismiss();
                    // NoConnectivityException gets the connect-to-internet message, and every
                    // other failure gets the generic error message.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                    else {
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        }
        catch (Exception e) {
            // Exceptions while building the request, such as a null client from ApiClient, land
            // here before anything is sent. The dialog is dismissed so it does not stay open.
            pdOTPVerification.dismiss();
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Validates the temporary access token for the chosen partner. On success it stores session
     * data and routes the user. It depends on tempPartnerID and tempAccessToken having been set by
     * the OTP-verify response.
     */
    public void doCallValidateAccessTokenV2() {
        try {
            String timeIn = Helper.getCurrentDateTimeISOFormat();
            String timeOut = Helper.getCurrentDateTimeISOFormatForTxn();
            String clientAccessKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__CLIENTACCESSKEY__"));
            // The checksum string is the decrypted client access key, then timeIn, then timeOut.
            // It is SHA-256 hashed below and sent with the same two timestamps.
            String checkSum = clientAccessKey + timeIn + timeOut;

            DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessTokenV2
                    = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
            InfoValidateAccessTokenV2Request infoValidateAccessTokenV2Request
                    = new InfoValidateAccessTokenV2Request(tempPartnerID);

            // Meta is built by hand here instead of through Helper.getMetaPreLoginRequest. It
            // carries the decrypted client app code, the hashed checksum, both timestamps and the
            // temporary access token.
            MetaPostLoginRequest metaPostLoginRequest =
                    new MetaPostLoginRequest("1.0",
                            Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__CLIENTAPPCODE__")),
                            Helper.sha256hash(checkSum),
                            timeOut, tempAccessToken, timeIn);

            ValidateAccessTokenV2Request validateAccessTokenV2Request
                    = new ValidateAccessTokenV2Request(deviceDetailsValidateAccessTokenV2, metaPostLoginRequest, infoValidateAccessTokenV2Request);

            // The JSON string is used only to build the client. The request object itself goes to
            // doValidateAccessTokenV2, unlike the pre-login calls, which send a URL-encoded string
            // body.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(validateAccessTokenV2Request), PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__APIURL__"));

            Objects.requireNonNull(retrofit).create(ApiPostLogin.class)
                    .doValidateAccessTokenV2(validateAccessTokenV2Request)
                    .enqueue(new Callback<ValidateAccessTokenV2Response>() {
                @Override
                public void onResponse(Call<ValidateAccessTokenV2Response> call, Response<ValidateAccessTokenV2Response> response) {
                    try {
                        pdOTPVerification.dismiss();

                        if (response.body() != null) {
                            // Status is compared ignoring case here, whereas the OTP-verify and
                            // resend callbacks use an exact equals.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                // Feature flags from info are stored as received, without
                                // encryption. The partner ID, access token and partner name below
                                // are encrypted under the package name first.
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISCONVERTEDTOSTOCKMODEL__", response.body().getInfo().getIsConvertToStockModel());
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISADDCREDITSENABLED__", response.body().getInfo().getIsAddCreditsEnabled());
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISDIRECTPURCHASEENABLED__", response.body().getInfo().getIsDirectPurchaseEnabled());
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISPKAVAILABLE__", response.body().getInfo().getIsPkAvailable());
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISPARTNERUSER__", response.body().getInfo().getIsPartnerUser());

                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__DPID__", Helper.encrypt(getPackageName(), tempPartnerID));
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ACCESSTOKEN__", Helper.encrypt(getPackageName(), tempAccessToken));
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__PARTNERNAME__", Helper.encrypt(getPackageName(), tempPartnerName));
                                // The logged-in marker is written only after every session value
                                // above has been saved.
                                PrefUtils.saveDataToPrefs(VerifyMobileNo.this, "__ISUSERLOGGEDIN__", "1");

                                // Also set in a static field of emPartner, so other screens can
                                // read it without going to preferences.
                                emPartner.isIncludeProcessingCharge = response.body().getInfo().getIncludeProcessingCharge();

                                // Only the value "1" (any case) sends the user to partner KYC,
                                // along with partner details, account manager details, the skip
                                // flag and the agreement link. Any other value opens Home.
                                if (response.body().getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1")) {
                                    Intent partnerKycIntent = new Intent(VerifyMobileNo.this, PartnerKycLinkKycActivity.class);
                                    partnerKycIntent.putExtra("PARTNER_DETAILS", response.body().getPartnerDetails());
                                    partnerKycIntent.putExtra("ACCOUNT_MANAGER_DETAILS", response.body().getAccountManagerDetails());
                                    partnerKycIntent.putExtra("IS_SKIP_AVAILABLE", response.body().getInfo().getIsSkipAvailable());
                                    partnerKycIntent.putExtra("PARTNER_AGREEMENT_LINK", response.body().getInfo().getPartnerAgreementLink());

                                    startActivity(partnerKycIntent);
                                    finish();
                                }
                                else {
                                    Intent intent = new Intent(VerifyMobileNo.this, Home.class);
                                    intent.putExtra("forScreen", screenName);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else {
                                // Validation failure shows the server's message. The user stays on
                                // this screen and the temp fields keep their values.
                                Helper.showDarkToastMsg(VerifyMobileNo.this, response.body().getMeta().getErrorMessage());
                            }
                        }
                        else {
                            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e) {
                        pdOTPVerification.dismiss();
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ValidateAccessTokenV2Response> call, Throwable t) {
                    // The failure callback has its own try/catch, so an error while showing the
                    // toast still ends with the dialog dismissed.
                    try {
                        pdOTPVerification.dismiss();

                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                        else {
                            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e) {
                        pdOTPVerification.dismiss();
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }
        catch (Exception e) {
            // Covers exceptions while building the request, such as a failed decrypt or a null
            // client, before anything is sent.
            pdOTPVerification.dismiss();
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Requests a new code for the same number through the mobile OTP login endpoint. It sends only
     * the number and meta, with the same URL-encoded JSON body style as the verify call.
     */
    private void doCallResendOTP() {
        try {
            CredentialsMobileOTPLogin credentialsMobileOTPLogin = new CredentialsMobileOTPLogin(mobileNumber);

            MetaPreLoginRequest metaPreLoginRequest = Helper.getMetaPreLoginRequest(VerifyMobileNo.this);

            String params = Helper.generateJsonString(new MobileOTPLoginRequest(credentialsMobileOTPLogin, metaPreLoginRequest));
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(params, PrefUtils.getDataFromPrefs(VerifyMobileNo.this, "__APIURL__"));

            Objects.requireNonNull(retrofit).create(ApiPreLogin.class)
                    .doMobileOtpLogin(
                            RequestBody.create(URLEncoder.encode(params), MediaType.parse("application/json"))
                    ).enqueue(new Callback<MobileOTPLoginResponse>() {
                @Override
                public void onResponse(Call<MobileOTPLoginResponse> call, Response<MobileOTPLoginResponse> response) {
                    try {
                        pdOTPVerification.dismiss();
                        if (response.body() != null) {
                            // On success the user sees the server's info message. The countdown is
                            // not started again here.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                Helper.showDarkToastMsg(VerifyMobileNo.this, response.body().getInfo().getMessage());
                            }
                            else {
                                Helper.showDarkToastMsg(VerifyMobileNo.this, response.body().getMeta().getErrorMessage());
                            }
                        }
                        else {
                            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e) {
                        pdOTPVerification.dismiss();
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<MobileOTPLoginResponse> call, Throwable t) {
                    pdOTPVerification.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                    else {
                        Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        }
        catch (Exception e) {
            pdOTPVerification.dismiss();
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    private void showOtpTimer() {
        try {
            // The timer runs 60,000 ms and ticks every 1,000 ms. Each tick hides the resend link
            // and shows the counter, and onFinish reverses both.
            countDownTimer = new CountDownTimer(60000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llVmResendMobileOTP.setVisibility(View.GONE);
                    tvVmOTPCounter.setVisibility(View.VISIBLE);
                    // Two format strings are nested. The inner one gets minutes and the seconds
                    // left after removing whole minutes, and its result fills the outer one. For
                    // example, 59,400 ms left gives 0 minutes and 59 − 0 = 59 seconds.
                    tvVmOTPCounter.setText(String.format(getResources().getString(R.string.title_resend_otp_timer),
                            String.format(getResources().getString(R.string.title_otp_timer_for_resend),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                            - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
                }

                @Override
                public void onFinish() {
                    llVmResendMobileOTP.setVisibility(View.VISIBLE);
                    tvVmOTPCounter.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        }
        catch (Exception e) {
            // A failure here leaves the counter and resend link as the layout defines them, and
            // shows a toast.
            Helper.showDarkToastMsg(VerifyMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }
}
