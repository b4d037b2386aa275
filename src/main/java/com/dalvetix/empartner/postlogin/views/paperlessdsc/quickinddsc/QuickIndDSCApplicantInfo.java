/*
 * Collects an applicant's PAN, mobile number, email address and Aadhaar number or VID, checks each
 * one through a lookup or an OTP call, and submits them in one XML request that creates a DSC
 * application. Typing a full 10-character PAN triggers a name lookup. The mobile, email and
 * Aadhaar OTP buttons each post a request, then start a 60-second resend countdown. Ticking the
 * consent box opens a consent screen, and its result supplies the key and Base64 consent that go
 * into the request. Proceed checks the fields in a fixed order and then builds an encrypted Pid
 * block from the Aadhaar OTP, using the transaction ID kept by the Aadhaar OTP call. On success it
 * saves the returned application ID and closes the screen.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.AadhaarConsent;
import com.dalvetix.empartner.utils.AadhaarUtilities;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.GeneratePostLoginRequestXml;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.ApplyQuickIndDSCResp;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response.GetEmailOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response.GetMobileOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request.AadhaarOnlineOTPRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request.InfoAadhaarOnlineOTPRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.response.AadhaarOnlineOTPResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.InfoSearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.SearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.SearchApplicantResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bouncycastle.util.encoders.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * All requests go through Retrofit's enqueue, which runs the call off the main thread and on
 * Android delivers the callbacks on the main thread. That is why the callbacks below update views,
 * the dialog and the fields directly.
 */
public class QuickIndDSCApplicantInfo extends AppCompatActivity {


    /**
     * One dialog is shared by all four requests. Each caller shows it as non-cancelable before
     * sending, and the response, failure and catch paths of the callbacks dismiss it. A new
     * request added here needs the same pairing, or the screen stays blocked behind the dialog.
     */
    private ProgressDialog pdQuickIndDSCApplicantInfo;

    private AppCompatTextView tvQidAiNameOnPAN;
    private Button btnQidAiGetMobileOTP,btnQidAiGetEmailOTP,btnQidAiAtGetOTP;
    /**
     * Each timer is created only after its OTP request succeeds, so it stays null until then. That
     * is why stopOtpTimer checks each one for null before cancelling.
     */
    private CountDownTimer mobileOTPTimer,emailOTPTimer,aadhaarOTPTimer;
    private TextInputLayout tilQidAiMobileOTP,tilQidAiEmailOTP;
    private TextInputEditText tieQidAiPAN,tieQidAiMobileNo,tieQidAiMobileOTP,tieQidAiEmailID,tieQidAiEmailOTP, tieQidAiAadhaarNo,tieQidAiAtAadhaarOTP;
    private CheckBox chkQidAiAadhaarConsent;

    /**
     * Flips on every change of the consent box, so only every other change opens the consent
     * screen. The trace is at the checkbox listener in onCreate.
     */
    private boolean isConsentShown= false;
    /**
     * A marks an Aadhaar number and V marks a VID. The Aadhaar field's watcher keeps it in step
     * with the text length, and field validation and both Aadhaar requests read it.
     */
    private String uidType = "A";
    /**
     * Transaction ID returned by a successful Aadhaar OTP call. It stays empty until that call
     * succeeds, and doCallApplyQuickIndDSCAPI sends it with the application.
     */
    private String otpTxnID = "";
    /**
     * Copied from the consent screen's result extras in onActivityResult and passed unchanged into
     * the application XML. It stays empty until consent returns RESULT_OK.
     */
    private String key = "";
    /**
     * Consent data in Base64, also taken from the consent screen's result and sent unchanged with
     * the application. A later RESULT_OK replaces it; a cancel leaves the earlier value in place.
     */
    private String consentBase64="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_ind_dsc_applicant_info);
        try {
            // The action bar title is blanked and the screen title is written into the layout's
            // own tv_toolbar_title view instead. The up arrow enabled here is routed to
            // onBackPressed by onOptionsItemSelected.
            setSupportActionBar(findViewById(R.id.toolbar_qid_applicant_information));
            if(getSupportActionBar()!=null)
            {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_applicant_details));
            }
            // Created once and reused. Every caller calls show() first and then setContentView, so
            // the custom item_progress_dialog layout replaces the dialog's content each time it
            // appears.
            pdQuickIndDSCApplicantInfo = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            tieQidAiPAN = findViewById(R.id.tie_qid_ai_pan);
            tvQidAiNameOnPAN = findViewById(R.id.tv_qid_ai_name_on_pan);

            tilQidAiMobileOTP = findViewById(R.id.til_qid_ai_mobile_otp);
            tieQidAiMobileNo = findViewById(R.id.tie_qid_ai_mobile_no);
            btnQidAiGetMobileOTP = findViewById(R.id.btn_qid_ai_get_mobile_otp);
            tieQidAiMobileOTP = findViewById(R.id.tie_qid_ai_mobile_otp);

            tieQidAiEmailID = findViewById(R.id.tie_qid_ai_email_id);
            btnQidAiGetEmailOTP = findViewById(R.id.btn_qid_ai_get_email_otp);
            tilQidAiEmailOTP = findViewById(R.id.til_qid_ai_email_otp);
            tieQidAiEmailOTP = findViewById(R.id.tie_qid_ai_email_otp);

            tieQidAiAadhaarNo = findViewById(R.id.tie_qid_ai_aadhaar_no);

            tieQidAiAtAadhaarOTP = findViewById(R.id.tie_qid_ai_at_otp);
            btnQidAiAtGetOTP = findViewById(R.id.btn_qid_ai_at_get_otp);
            chkQidAiAadhaarConsent = findViewById(R.id.chkbox_qid_ai_aadhaar_agreement);

            // Kept as a local because only its click listener, set below, refers to it.
            Button btnQidAiProceed = findViewById(R.id.btn_qid_ai_proceed);

            // AllCaps upper-cases typed letters, and LengthFilter stops input at 10 characters. So
            // the watcher's length of 10 means the field is full and cannot grow past that point.
            tieQidAiPAN.setFilters(new InputFilter[]{ new InputFilter.AllCaps(), new InputFilter.LengthFilter(10) });

            // Both OTP buttons validate their own input inside the called method, so no checks are
            // made here.
            btnQidAiGetMobileOTP.setOnClickListener(view -> doCallGetMobileOTPAPI());
            btnQidAiGetEmailOTP.setOnClickListener(view -> doCallGetEmailOTPAPI());

            // Only afterTextChanged does any work; the other two callbacks are required by the
            // TextWatcher interface.
            tieQidAiPAN.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit. Reaching exactly 10 characters starts a lookup; any
                    // other length hides the name shown before. For example, deleting one
                    // character from a full PAN leaves 9 characters and hides the name, and typing
                    // it back fires a fresh lookup.
                    if(s.length()==10) {
                        // When offline, the name label is left as it was and only a toast is
                        // shown; no request is made.
                        if (NetworkUtil.isOnline(QuickIndDSCApplicantInfo.this)) {
                            // The dialog is shown before the call, and
                            // doCallGetApplicantNameOnPANAPI dismisses it in every callback path.
                            pdQuickIndDSCApplicantInfo.show();
                            pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                            pdQuickIndDSCApplicantInfo.setCancelable(false);
                            doCallGetApplicantNameOnPANAPI();
                        } else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_no_internet));
                    }
                    else tvQidAiNameOnPAN.setVisibility(View.GONE);
                }
            });

            // Only afterTextChanged does work; it reclassifies the entry on every edit, including
            // deletions.
            tieQidAiAadhaarNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 16 digits means a VID, anything else is treated as an Aadhaar number
                    if(s.length()==16) uidType = "V";
                    else uidType = "A";
                }
            });

            // The box starts unchecked with the flag false, and checking it sets the flag and
            // opens the consent screen. If that screen is cancelled, onActivityResult unchecks the
            // box; this listener then runs with the flag true and only resets it, so the screen
            // does not reopen. On RESULT_OK the box is already checked, so setChecked(true)
            // changes nothing and fires nothing. The flag stays true until the user unchecks the
            // box, which resets it without opening anything.
            chkQidAiAadhaarConsent.setOnCheckedChangeListener((compoundButton, b) -> {
                if(isConsentShown){
                    isConsentShown = false;
                }else{
                    isConsentShown= true;
                    // The result comes back through onActivityResult under the same request code,
                    // LAUNCH_AADHAAR_CONSENT.
                    startActivityForResult(new Intent(this, AadhaarConsent.class), Helper.LAUNCH_AADHAAR_CONSENT);
                }
            });

            // Uses the same Aadhaar/VID checks as Proceed, so an OTP is requested only for a
            // 12-character Aadhaar entry or a 16-character VID.
            btnQidAiAtGetOTP.setOnClickListener(view -> {
                if(Objects.requireNonNull(tieQidAiAadhaarNo.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiAadhaarNo.requestFocus();
                    if (uidType.equalsIgnoreCase("A")) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_aadhaar_number));
                    else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_vid));
                }else if(uidType.equalsIgnoreCase("A")&&tieQidAiAadhaarNo.getText().toString().length()!=12){
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_aadhaar_number));
                }else if(uidType.equalsIgnoreCase("V")&&tieQidAiAadhaarNo.getText().toString().length()!=16){
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_vid));
                }else {
                    // Connectivity is checked here, and doCallGetAadhaarOnlineOTPAPI checks it
                    // again before sending.
                    if(NetworkUtil.isOnline(this)){
                        // The dialog is shown here, and the called method shows it again the same
                        // way before its own request.
                        pdQuickIndDSCApplicantInfo.show();
                        pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                        pdQuickIndDSCApplicantInfo.setCancelable(false);
                        doCallGetAadhaarOnlineOTPAPI();
                    } else Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                }
            });
            // The checks run top to bottom and stop at the first one that fails, which shows its
            // message and, for most checks, focuses the field involved. The application is sent
            // only when every check passes and the device is online. A field being filled in does
            // not show that its OTP was ever requested; only the presence and length of the text
            // are checked.
            btnQidAiProceed.setOnClickListener(view -> {

                // Only emptiness is checked here. The 10-character limit comes from the input
                // filter, and a shorter PAN still passes.
                if(Objects.requireNonNull(tieQidAiPAN.getText()).toString().trim().equalsIgnoreCase("")) {
                    tieQidAiPAN.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_pan));
                }
                else if(Objects.requireNonNull(tieQidAiMobileNo.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_mobile_no));
                }else if(Objects.requireNonNull(tieQidAiMobileOTP.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiMobileOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_mobile_otp));
                }else if(Objects.requireNonNull(tieQidAiMobileOTP.getText()).toString().trim().length()<4||Objects.requireNonNull(tieQidAiMobileOTP.getText()).toString().trim().length()>4){
                    tieQidAiMobileOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_mobile_otp));
                }else if(Objects.requireNonNull(tieQidAiEmailID.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiEmailID.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_email_id));
                }else if(Objects.requireNonNull(tieQidAiEmailOTP.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiEmailOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_email_otp));
                }else if(Objects.requireNonNull(tieQidAiEmailOTP.getText()).toString().trim().length()<4||Objects.requireNonNull(tieQidAiEmailOTP.getText()).toString().trim().length()>4){
                    tieQidAiEmailOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_email_otp));
                }else if(Objects.requireNonNull(tieQidAiAadhaarNo.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiAadhaarNo.requestFocus();
                    if (uidType.equalsIgnoreCase("A")) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_aadhaar_number));
                    else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_vid));
                }else if(uidType.equalsIgnoreCase("A")&&tieQidAiAadhaarNo.getText().toString().length()!=12){
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_aadhaar_number));
                }else if(uidType.equalsIgnoreCase("V")&&tieQidAiAadhaarNo.getText().toString().length()!=16){
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_vid));
                }else if(Objects.requireNonNull(tieQidAiAtAadhaarOTP.getText()).toString().trim().equalsIgnoreCase("")){
                    tieQidAiAtAadhaarOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_aadhaar_otp));
                }else if(Objects.requireNonNull(tieQidAiAtAadhaarOTP.getText()).toString().trim().length()<6||Objects.requireNonNull(tieQidAiAtAadhaarOTP.getText()).toString().trim().length()>6){
                    tieQidAiAtAadhaarOTP.requestFocus();
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_aadhaar_otp));
                }else if(!chkQidAiAadhaarConsent.isChecked()){
                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_agree_to_aadhaar_consent));
                }else if(NetworkUtil.isOnline(QuickIndDSCApplicantInfo.this)){
                    pdQuickIndDSCApplicantInfo.show();
                    pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                    pdQuickIndDSCApplicantInfo.setCancelable(false);
                    doCallApplyQuickIndDSCAPI();
                }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
            });

        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Acts only on the consent screen's request code. RESULT_OK keeps the key and consentBase64
     * extras for doCallApplyQuickIndDSCAPI and ticks the box. RESULT_CANCELED unticks it, which
     * the listener treats as the second change of a pair and so does not reopen the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if(requestCode== Helper.LAUNCH_AADHAAR_CONSENT){
                if (resultCode == RESULT_OK) {
                    // requireNonNull throws when RESULT_OK arrives with no Intent. The catch below
                    // then shows the generic message and leaves the box and both fields unchanged.
                    key = Objects.requireNonNull(data).getStringExtra("key");
                    consentBase64 = data.getStringExtra("consentBase64");
                    chkQidAiAadhaarConsent.setChecked(true);
                }
                // Unchecking here runs the checkbox listener, which clears isConsentShown so the
                // next tick opens the consent screen again.
                if (resultCode == RESULT_CANCELED) chkQidAiAadhaarConsent.setChecked(false);
            }
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without any confirmation, so everything entered is discarded.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled exactly like the Back key.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops countdown ticks from updating buttons on a screen that has been
        // destroyed.
        stopOtpTimer();
    }

    /**
     * Looks up the name registered for the entered PAN and shows it masked under the field. The
     * request is a post-login meta block plus an info block with the decrypted value stored under
     * __DPID__ and the PAN. The caller has already shown the progress dialog, and each response,
     * failure and catch path here dismisses it.
     */
    private void doCallGetApplicantNameOnPANAPI(){
        try {
            // The stored value is encrypted; Helper.decrypt is given the package name as its first
            // argument, and the same pairing is used for every stored value in this class.
            String decryptedDpid = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
            String pan = Objects.requireNonNull(tieQidAiPAN.getText()).toString().trim();
            // The first two arguments are passed empty; only the DPID and the PAN are filled.
            InfoSearchApplicantRequest searchApplicantInfo = new InfoSearchApplicantRequest("", "", decryptedDpid, pan);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(this);
            SearchApplicantRequest searchApplicantRequest = new SearchApplicantRequest(metaPostLoginRequest, searchApplicantInfo);
            String jsonRequest = Helper.generateJsonString(searchApplicantRequest);
            // The client factory is given the same JSON string that becomes the body, together
            // with the base URL kept under __APIURL__.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            // The assert does not run on Android by default, so a null client fails at the next
            // line and lands in the catch below.
            assert retrofit != null;
            ApiPostLogin uploadAPIs = retrofit.create(ApiPostLogin.class);
            // The body is the JSON text after URL-encoding, sent with an application/json media
            // type. URLEncoder.encode with only a String argument uses the platform default
            // charset. The other JSON requests here send their bodies the same way.
            uploadAPIs.getSearchApplicant(RequestBody.create(URLEncoder.encode(jsonRequest), MediaType.parse("application/json"))).enqueue(new Callback<SearchApplicantResponse>() {
                @Override
                public void onResponse(Call<SearchApplicantResponse> call, Response<SearchApplicantResponse> response) {
                    try {
                        pdQuickIndDSCApplicantInfo.dismiss();
                        if (response.body() != null) {
                            SearchApplicantResponse searchApplicantResponse = response.body();
                            // A status of 1 means success; any other value carries its reason in
                            // the meta error message.
                            if (searchApplicantResponse.getMeta().getStatus().equals("1")) {
                                tvQidAiNameOnPAN.setVisibility(View.VISIBLE);
                                // Helper.getMaskedPanName masks the returned name before it is put
                                // into the title_pan_with_name format string.
                                String maskedNameOnPan = Helper.getMaskedPanName(searchApplicantResponse.getUserDetails().getNameonPAN());
                                tvQidAiNameOnPAN.setText(String.format(getResources().getString(R.string.title_pan_with_name), maskedNameOnPan));
                            } else {
                                // Only the exact text Unauthorized access logs the user out; any
                                // other error message is shown as received.
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access"))
                                    Helper.logoutUser(QuickIndDSCApplicantInfo.this, getApplicationContext(), true);
                                else
                                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // Retrofit leaves body() null for non-2xx replies, and those end here
                            // with a generic message.
                            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception ex) {
                        pdQuickIndDSCApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<SearchApplicantResponse> call, Throwable t) {
                    pdQuickIndDSCApplicantInfo.dismiss();
                    // NoConnectivityException gets the connectivity message; any other failure
                    // gets the generic error text.
                    if (t instanceof NoConnectivityException)
                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
                    else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });
        }catch (Exception ex){
            pdQuickIndDSCApplicantInfo.dismiss();
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Requests an OTP for the entered mobile number. On success it reveals the OTP input, switches
     * the button to its resend label and starts a 60-second countdown. Unlike the other request
     * methods, it does its own validation and connectivity check and shows the dialog itself.
     */
    public void doCallGetMobileOTPAPI(){
        try{
            // Clearing the OTP first means a code from an earlier request cannot be submitted
            // alongside a newly requested one.
            tieQidAiMobileOTP.setText("");
            // An empty number only moves focus to the field; no message is shown.
            if(Objects.requireNonNull(tieQidAiMobileNo.getText()).toString().equals("")){
                tieQidAiMobileNo.requestFocus();
            }else if(tieQidAiMobileNo.getText().length()!=10){
                tieQidAiMobileNo.requestFocus();
                Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
            }else if(!tieQidAiMobileNo.getText().toString().matches("^[6-9]{1}[0-9]{9}$")){
                tieQidAiMobileNo.requestFocus();
                Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
            }else if(NetworkUtil.isOnline(QuickIndDSCApplicantInfo.this)){
                    pdQuickIndDSCApplicantInfo.show();
                    pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                    pdQuickIndDSCApplicantInfo.setCancelable(false);
                    // The country code is fixed at 91 and sent beside the 10-digit number and the
                    // decrypted __DPID__ value.
                    GetMobileOTPInfoReq objGetMobileOTPInfoReq = new GetMobileOTPInfoReq(tieQidAiMobileNo.getText().toString(), "91", Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this,"__DPID__")));
                    GetMobileOTPReq objGetMobileOTPReq = new GetMobileOTPReq(Helper.getMetaPostLoginRequest(QuickIndDSCApplicantInfo.this), objGetMobileOTPInfoReq);
                    String requestJSON = Helper.generateJsonString(objGetMobileOTPReq);
                    Retrofit retrofit = ApiClient.createClientForJsonAPIs(requestJSON, PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this,"__APIURL__"));
                    assert retrofit != null;
                    ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
                    apiPostLogin.doGetMobileOTPForDSCAPI(RequestBody.create(URLEncoder.encode(requestJSON), MediaType.parse("application/json"))).enqueue(new Callback<GetMobileOTPResp>() {
                        @Override
                        public void onResponse(Call<GetMobileOTPResp> call, Response<GetMobileOTPResp> response) {
                            try{
                                pdQuickIndDSCApplicantInfo.dismiss();
                                if (response.body() != null) {
                                    if(response.body().getMeta().getStatus().equals("1")) {
                                        tilQidAiMobileOTP.setVisibility(View.VISIBLE);
                                        // The button shows the resend label only after an earlier
                                        // countdown has finished, so that label marks a resend. On
                                        // the first success the label is switched, so the next
                                        // success counts as a resend.
                                        if (btnQidAiGetMobileOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp)))Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_mobile_otp_resent_successfully));
                                        else {
                                            btnQidAiGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                                            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_mobile_otp_sent_successfully));
                                        }
                                        // Each success starts a new countdown, which keeps the
                                        // button disabled until it ends.
                                        showMobileOTPTimer();
                                    }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, response.body().getMeta().getErrorMessage());
                                }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                            }catch (Exception ex){
                                Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetMobileOTPResp> call, Throwable t) {
                            pdQuickIndDSCApplicantInfo.dismiss();
                            if (t instanceof NoConnectivityException) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
                            else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    });
            }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Requests an email OTP for the entered address, following the same pattern as the mobile OTP.
     * It clears the old code and validates the address, then sends the request; on success it
     * reveals the OTP input and starts a 60-second countdown.
     */
    public void doCallGetEmailOTPAPI(){
        try{
            // Clearing the OTP first keeps a code from an earlier request from being submitted
            // with a newly requested one.
            tieQidAiEmailOTP.setText("");
            if(Objects.requireNonNull(tieQidAiEmailID.getText()).toString().equals("")){
                tieQidAiEmailID.requestFocus();
                Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_email_id));
            }else if(!Helper.isValidEmail(tieQidAiEmailID.getText().toString())){
                tieQidAiEmailID.requestFocus();
                Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_enter_valid_email_id));
            }else if(NetworkUtil.isOnline(QuickIndDSCApplicantInfo.this)){
                pdQuickIndDSCApplicantInfo.show();
                pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                pdQuickIndDSCApplicantInfo.setCancelable(false);
                // The second argument is the fixed text Customer, and the third is the decrypted
                // __DPID__ value.
                GetEmailOTPInfoReq emailOTPInfo = new GetEmailOTPInfoReq(tieQidAiEmailID.getText().toString(), "Customer", Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this,"__DPID__")));
                GetEmailOTPReq objGetEmailOTPReq = new GetEmailOTPReq(Helper.getMetaPostLoginRequest(this), emailOTPInfo);
                String requestJSON = Helper.generateJsonString(objGetEmailOTPReq);
                Retrofit retrofit = ApiClient.createClientForJsonAPIs(requestJSON, PrefUtils.getDataFromPrefs(this,"__APIURL__"));
                assert retrofit != null;
                ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
                apiPostLogin.doGetEmailOTPForDSCAPI(RequestBody.create(URLEncoder.encode(requestJSON), MediaType.parse("application/json"))).enqueue(new Callback<GetEmailOTPResp>() {
                    @Override
                    public void onResponse(Call<GetEmailOTPResp> call, Response<GetEmailOTPResp> response) {
                        try{
                            pdQuickIndDSCApplicantInfo.dismiss();
                            if (response.body() != null) {
                                if(response.body().getMeta().getStatus().equals("1")){
                                    tilQidAiEmailOTP.setVisibility(View.VISIBLE);
                                    // As with mobile, the resend label appears only after a
                                    // finished countdown, so it tells a resend apart from the
                                    // first send.
                                    if (btnQidAiGetEmailOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_email_otp_resent_successfully));
                                    else {
                                        btnQidAiGetEmailOTP.setText(getResources().getString(R.string.title_resend_otp));
                                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_email_otp_sent_successfully));
                                    }
                                    showEmailOTPTimer();
                                }else{
                                    pdQuickIndDSCApplicantInfo.dismiss();
                                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, response.body().getMeta().getErrorMessage());
                                }
                            } else {Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));}
                        }catch (Exception ex){
                            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetEmailOTPResp> call, Throwable t) {
                        pdQuickIndDSCApplicantInfo.dismiss();
                        if (t instanceof NoConnectivityException) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
                        else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                });
            }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Requests an OTP for the entered Aadhaar number or VID and keeps the returned transaction ID
     * in otpTxnID for the final application. It does nothing when offline; the button handler has
     * already reported that before calling.
     */
    public void doCallGetAadhaarOnlineOTPAPI(){
        try{
            if(NetworkUtil.isOnline(QuickIndDSCApplicantInfo.this)){
                pdQuickIndDSCApplicantInfo.show();
                pdQuickIndDSCApplicantInfo.setContentView(R.layout.item_progress_dialog);
                pdQuickIndDSCApplicantInfo.setCancelable(false);
                // The trimmed entry is sent together with uidType, so a 16-character entry goes
                // out as V and a 12-character one as A.
                String uid = Objects.requireNonNull(tieQidAiAadhaarNo.getText()).toString().trim();
                String uidTYPE = uidType;//"A"||"V"
                String dpid = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__DPID__"));
                InfoAadhaarOnlineOTPRequest infoAadhaarOnlineOTPRequest = new InfoAadhaarOnlineOTPRequest(uid, uidTYPE, dpid);
                MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(QuickIndDSCApplicantInfo.this);
                AadhaarOnlineOTPRequest aadhaarOnlineOTPRequest = new AadhaarOnlineOTPRequest(metaPostLoginRequest,infoAadhaarOnlineOTPRequest);
                String jsonRequest = Helper.generateJsonString(aadhaarOnlineOTPRequest);
                Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__APIURL__"));
                assert retrofit != null;
                ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
                // Unlike the other requests, the request object itself is passed to the service
                // method instead of a URL-encoded string body. The conversion of the object is
                // therefore left to how the Retrofit client serialises request bodies.
                apiPostLogin.doGetOnlineAadhaarGetOTP(aadhaarOnlineOTPRequest).enqueue(new Callback<AadhaarOnlineOTPResponse>() {
                    @Override
                    public void onResponse(Call<AadhaarOnlineOTPResponse> call, Response<AadhaarOnlineOTPResponse> response) {
                        try{
                            pdQuickIndDSCApplicantInfo.dismiss();
                            if (response.body() != null) {
                                AadhaarOnlineOTPResponse cidOTPResp = response.body();
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    // Stored only on success. A later successful request replaces
                                    // it, so the application always carries the most recent OTP
                                    // transaction.
                                    otpTxnID = response.body().getInfo().getOtpTxnID();
                                    if (btnQidAiAtGetOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_aadhaar_otp_resent_successfully));
                                    else {
                                        // On the first send the server's own message is shown; a
                                        // resend shows the fixed resent text instead.
                                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, cidOTPResp.getInfo().getMessage());
                                        btnQidAiAtGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                                    }
                                    showAadhaarOTPTimer();
                                }else{
                                    Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, cidOTPResp.getMeta().getErrorMessage());
                                }
                            }else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                        }catch (Exception ex){
                            pdQuickIndDSCApplicantInfo.dismiss();
                            // This path shows the exception's own message rather than the generic
                            // text used elsewhere.
                            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AadhaarOnlineOTPResponse> call, Throwable t) {
                        pdQuickIndDSCApplicantInfo.dismiss();
                        if (t instanceof NoConnectivityException) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
                        else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                });
            }
        }catch (Exception e){
            pdQuickIndDSCApplicantInfo.dismiss();
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Builds and sends the final application. The Aadhaar OTP goes into a Pid XML block encrypted
     * under a fresh session key, and that key is encrypted with the public key from a certificate
     * file chosen by environment. A SHA-256 digest of the plain block is also encrypted under the
     * session key. These parts go into one XML request with the client credentials, a time-based
     * hash, the consent data, the PAN, mobile and email details and OTPs, and the certificate
     * choices.
     */
    private void doCallApplyQuickIndDSCAPI(){
        try {
            // Fixed values: the certificate class type O and an empty certificate-request-for
            // value, both passed to the XML builder.
            String certificateClassType = "O";
            String certificateRequestFor = "";
            String UIDAIKEYFILENAME;
            // A stored __APIURLTYPE__ of 1 selects the production key file, and any other value
            // selects the pre-production one. The same file name feeds both the expiry-date read
            // and the session-key encryption, so both always come from one certificate.
            if (PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("1"))UIDAIKEYFILENAME = "UIDAI-EncryptionKey-Production.cer";
            else UIDAIKEYFILENAME = "UIDAI-EncryptionKey-Pre-Production.cer";
            // One timestamp is reused for the Pid ts attribute, the data encryption, the IV and
            // the AAD, so all four derive from a single value.
            String timestamp = AadhaarUtilities.getIsoDateIst();
            // The trimmed 6-character OTP becomes the otp attribute of a Pv element, which is
            // placed inside Pid below.
            String PV_OTP_XML = "<Pv otp=\"" + Objects.requireNonNull(tieQidAiAtAadhaarOTP.getText()).toString().trim() + "\"/>";
            // The certificate's expiry date becomes the ci attribute of the Skey element.
            String ci = AadhaarUtilities.getExpiryDate(this, UIDAIKEYFILENAME);
            // A new session key is made on every call, so each application carries its own
            // encrypted key, data and digest.
            byte[] sessionKey = AadhaarUtilities.generateSessionKey();
            byte[] encryptSessionKey = AadhaarUtilities.encryptUsingPublicKey(sessionKey, this, UIDAIKEYFILENAME);
            String strEncryptSessionKey = new String(Base64.encode(encryptSessionKey));
            // The block is declared as version 2.0 with an empty wadh attribute; getBytes() with
            // no argument uses the platform default charset.
            byte[] finalData = ("<Pid xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request-data/2.0\" ts=\""
                    + timestamp
                    + "\" ver=\"2.0\" wadh=\"\">" + PV_OTP_XML + "</Pid>").getBytes();
            byte[] encryptFinalData = AadhaarUtilities.encryptAadhaar(finalData, sessionKey, timestamp);
            String strEncryptFinalData = new String(Base64.encode(encryptFinalData));

            // The digest is taken over the plain Pid bytes, not the encrypted ones, and is then
            // encrypted below with an IV and AAD derived from the same timestamp.
            byte[] digest = AadhaarUtilities.generateSha256Hash(finalData);
            byte[] iv = AadhaarUtilities.generateIv(timestamp);
            byte[] aad = AadhaarUtilities.generateAad(timestamp);
            // The true flag selects the encrypt direction of encryptDecryptUsingSessionKey.
            byte[] encryptedhmacBase = AadhaarUtilities.encryptDecryptUsingSessionKey(true, sessionKey, iv, aad, digest);
            String strEncryptedhmacBase = new String(Base64.encode(encryptedhmacBase));

            // The three results are wrapped in their Skey, Data and Hmac elements; Data is marked
            // type X.
            String skey = "<Skey ci=\"" + ci + "\">" + strEncryptSessionKey + "</Skey>";
            String Data = "<Data type=\"X\">" + strEncryptFinalData + "</Data>";
            String Hmac = "<Hmac>" + strEncryptedhmacBase + "</Hmac>";

            // Each wrapped element is Base64-encoded again as UTF-8 text, so the XML builder
            // receives the Skey, Data and Hmac elements as Base64 strings rather than raw XML.
            String generatedEncSkey = new String(Base64.encode(skey.getBytes(StandardCharsets.UTF_8)));
            String generatedEncData = new String(Base64.encode(Data.getBytes(StandardCharsets.UTF_8)));
            String generatedEncHmac = new String(Base64.encode(Hmac.getBytes(StandardCharsets.UTF_8)));

            // Both challenge fields are sent empty in this flow.
            String cer_challenge = "";
            String cerChallengeResponse = "";

            // Capturing current date time
            String CurrDateTimeInISOFormat = Helper.getCurrentDateTimeISOFormat(); // Current Date in ISO format
            // Two separate time strings are captured here; both are fed into the hash below and
            // both are also passed to the XML builder.
            String CurrentDateTimeforTxn = Helper.getCurrentDateTimeISOFormatForTxn();

            String strDecryptedClientAppCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__CLIENTAPPCODE__"));
            //generate hash
            String newStringToBeHashed = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__CLIENTACCESSKEY__")) + CurrDateTimeInISOFormat + CurrentDateTimeforTxn;
            String generatedHash = Helper.sha256hash(newStringToBeHashed);
            String strDecryptedAccessToken = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__ACCESSTOKEN__"));
            // The decrypted __DPID__ value is sent as the user key.
            String strUserKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndDSCApplicantInfo.this, "__DPID__"));
            // Unlike the other fields, the Aadhaar entry is not trimmed here; validation also
            // measured it untrimmed.
            String strUid = Objects.requireNonNull(tieQidAiAadhaarNo.getText()).toString();
            String strUidType = uidType;
            String strOtpTxnID = this.otpTxnID;
            String base64ConsentData = consentBase64;
            String strKey = key;
            String strPAN = Objects.requireNonNull(tieQidAiPAN.getText()).toString().trim();
            String strMobileNo = Objects.requireNonNull(tieQidAiMobileNo.getText()).toString().trim();
            // The mobile and email OTPs are encrypted with the one-argument Helper.encrypt, unlike
            // the package-name form used when saving the application ID.
            String strOTPTxnMobile = Helper.encrypt(Objects.requireNonNull(tieQidAiMobileOTP.getText()).toString().trim());
            String strEmailID = Objects.requireNonNull(tieQidAiEmailID.getText()).toString();
            String strOTPTxnEmail = Helper.encrypt(Objects.requireNonNull(tieQidAiEmailOTP.getText()).toString().trim());
            // The certificate choices are read from shared static certificateDetails, which this
            // class never writes.
            String str_challenge = emPartner.certificateDetails.getUserChallengeCode();
            String str_userCertificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
            String str_userSelectedCertificateType = emPartner.certificateDetails.getUserSelectedCertificateType();
            String str_classType = emPartner.certificateDetails.getUserClassType();
            String str_utype = emPartner.certificateDetails.getUserType();
            // Agent serial number and operator firm and contact fields are sent empty.
            String AGENTSERIALNO = "";
            String OP_contactNo = "";
            String OP_firmName = "";
            // The arguments are positional Strings, so their order must match the parameter list
            // of generateQuickIndDSCReqXML. A swapped pair would still compile and send wrong
            // values.
            String XML_REQUEST = GeneratePostLoginRequestXml.generateQuickIndDSCReqXML(CurrDateTimeInISOFormat, CurrentDateTimeforTxn, strDecryptedClientAppCode, generatedHash, strDecryptedAccessToken, strUserKey, strUid, strUidType, certificateClassType, strOtpTxnID, base64ConsentData, strKey, "1.0", generatedEncSkey, generatedEncData, generatedEncHmac, cer_challenge, cerChallengeResponse, certificateRequestFor, AGENTSERIALNO, OP_firmName, OP_contactNo, strPAN, strMobileNo, strOTPTxnMobile, strEmailID, strOTPTxnEmail, str_challenge,str_userCertificateValidity, str_userSelectedCertificateType, str_classType, str_utype);

            // This call uses the XML client factory; the body is the URL-encoded XML text sent as
            // application/xml.
            Retrofit retrofit = ApiClient.createClientForXmlAPIs(XML_REQUEST, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            assert retrofit != null;
            ApiPostLogin uploadAPIs = retrofit.create(ApiPostLogin.class);
            uploadAPIs.doCallApplyQuickIndDSCAPI(RequestBody.create(URLEncoder.encode(XML_REQUEST), MediaType.parse("application/xml"))).enqueue(new Callback<ApplyQuickIndDSCResp>() {
                @Override
                public void onResponse(Call<ApplyQuickIndDSCResp> call, Response<ApplyQuickIndDSCResp> response) {
                    try {
                        if (pdQuickIndDSCApplicantInfo != null) pdQuickIndDSCApplicantInfo.dismiss();
                        if (response.body() != null) {
                            // Here the status and error message sit directly on the response body,
                            // not inside a meta block as in the JSON calls.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // The new application ID is stored encrypted under __DSCID__,
                                // using the package name in the same way the stored values are
                                // decrypted.
                                PrefUtils.saveDataToPrefs(QuickIndDSCApplicantInfo.this, "__DSCID__", Helper.encrypt(getPackageName(), response.body().getDscApplicationID()));
                                // Shared static fields record both IDs and mark this step done
                                // with 1 before the screen closes.
                                emPartner.generatedApplicationID = response.body().getDscApplicationID();
                                emPartner.displayApplicationID= response.body().getDisplayApplicationID();
                                emPartner.isApplicantInfoCompleted = 1;
                                finish();
                            } else {
                                // Only the exact text Unauthorized access logs the user out; any
                                // other error is shown as received.
                                if (response.body().getErrorMessage().equals("Unauthorized access"))Helper.logoutUser(QuickIndDSCApplicantInfo.this, getApplicationContext(), true);
                                else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, response.body().getErrorMessage());
                            }
                        } else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception ex) {
                        if (pdQuickIndDSCApplicantInfo != null) pdQuickIndDSCApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ApplyQuickIndDSCResp> call, Throwable t) {
                    try {
                        if (pdQuickIndDSCApplicantInfo != null) pdQuickIndDSCApplicantInfo.dismiss();
                        if (t instanceof NoConnectivityException) Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_connect_to_internet));
                        else Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception ex) {
                        if (pdQuickIndDSCApplicantInfo != null) pdQuickIndDSCApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }catch (Exception ex){
            if (pdQuickIndDSCApplicantInfo != null) pdQuickIndDSCApplicantInfo.dismiss();
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Starts a 60-second countdown with one-second ticks that keeps the email OTP button disabled
     * and shows the time left. When it ends, the button is enabled again with the resend label.
     */
    private void showEmailOTPTimer(){
        try {
            emailOTPTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    // Disabling on every tick keeps the button off for the whole countdown, so no
                    // second request can start.
                    btnQidAiGetEmailOTP.setEnabled(false);
                    // Minutes and leftover seconds come from the remaining milliseconds. At 60000
                    // ms this gives 1 and 0; at 45500 ms, toMinutes gives 0 and toSeconds gives
                    // 45, so 0 and 45 are shown. The inner string is then wrapped in
                    // title_resend_otp_timer_value.
                    btnQidAiGetEmailOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value),String.format(getResources().getString(R.string.title_otp_timer_for_resend),TimeUnit.MILLISECONDS.toMinutes(l),TimeUnit.MILLISECONDS.toSeconds(l)- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)))));
                }

                @Override
                public void onFinish() {
                    if(emailOTPTimer!=null)emailOTPTimer.cancel();
                    btnQidAiGetEmailOTP.setEnabled(true);
                    // The resend label set here is what the success handler later compares against
                    // to choose the resent message.
                    btnQidAiGetEmailOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    private void showMobileOTPTimer(){
        try {
            // Same 60-second, one-second-tick countdown as the email timer, applied to the mobile
            // OTP button.
            mobileOTPTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    btnQidAiGetMobileOTP.setEnabled(false);
                    // Same minute and second split as the email timer; for example, 45500 ms shows
                    // 0 and 45.
                    btnQidAiGetMobileOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value),String.format(getResources().getString(R.string.title_otp_timer_for_resend),TimeUnit.MILLISECONDS.toMinutes(l),TimeUnit.MILLISECONDS.toSeconds(l)- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)))));
                }

                @Override
                public void onFinish() {
                    if(mobileOTPTimer!=null)mobileOTPTimer.cancel();
                    btnQidAiGetMobileOTP.setEnabled(true);
                    // Restores the resend label that the mobile OTP success handler checks to tell
                    // a resend apart from the first send.
                    btnQidAiGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    private void showAadhaarOTPTimer(){
        try {
            // Same countdown again for the Aadhaar OTP button, started only after a successful
            // Aadhaar OTP response.
            aadhaarOTPTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    btnQidAiAtGetOTP.setEnabled(false);
                    btnQidAiAtGetOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value),String.format(getResources().getString(R.string.title_otp_timer_for_resend),TimeUnit.MILLISECONDS.toMinutes(l),TimeUnit.MILLISECONDS.toSeconds(l)- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)))));
                }

                @Override
                public void onFinish() {
                    if(aadhaarOTPTimer!=null)aadhaarOTPTimer.cancel();
                    btnQidAiAtGetOTP.setEnabled(true);
                    // Restores the resend label that doCallGetAadhaarOnlineOTPAPI checks to pick
                    // the resent message.
                    btnQidAiAtGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        }catch (Exception ex){
            Helper.showDarkToastMsg(QuickIndDSCApplicantInfo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Each timer is null until its first successful OTP request, hence the checks. Cancelling a
     * timer that has already finished has no effect.
     */
    private void stopOtpTimer(){
        if(emailOTPTimer!=null)emailOTPTimer.cancel();
        if(mobileOTPTimer!=null)mobileOTPTimer.cancel();
        if(aadhaarOTPTimer!=null)aadhaarOTPTimer.cancel();
    }
}
