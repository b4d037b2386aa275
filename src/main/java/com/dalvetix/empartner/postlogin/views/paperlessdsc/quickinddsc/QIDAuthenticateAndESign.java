/*
 * Drives a screen that loads a pending certificate application, requests an Aadhaar OTP for it,
 * and submits an OTP-based authentication and signing request. onCreate wires the views and
 * immediately calls the initiate API. Its success handler fills the detail panels and stores the
 * transaction id, response code, signature file name and uid token that both later calls send
 * back, so the OTP and submit steps rely on that first call having succeeded. The OTP call stores
 * the OTP transaction id and starts a one-minute resend countdown. The submit call builds an
 * encrypted PID block from the typed OTP and sends it as XML together with the consent values
 * returned by AadhaarConsent, while one shared ProgressDialog and toggleUI's three modes (waiting,
 * content, error) show progress and failures.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.AadhaarConsent;
import com.dalvetix.empartner.utils.AadhaarUtilities;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.GeneratePostLoginRequestXml;
import com.dalvetix.empartner.webapi.models.postlogin.QIDAuthenticateAndSignResp;
import com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.request.GetAadhaarOnlineOTPInfo;
import com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.request.GetAadhaarOnlineOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.response.GetAadhaarOnlineOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.request.InitiateQuickIndDSCInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.request.InitiateQuickIndDSCReq;
import com.dalvetix.empartner.webapi.models.postlogin.initiatequickinddsc.response.InitiateQuickIndDSCResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;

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
 * Implements OnClickListener only for the two collapsible section headers; every other button gets
 * its own lambda in onCreate.
 */
public class QIDAuthenticateAndESign extends AppCompatActivity implements View.OnClickListener {

    private NestedScrollView nsvQidAuthNSign;
    private LinearLayoutCompat llQidAnsErrorMsg;
    private AppCompatTextView tvQidAnsErrorMsg;
    private Button btnQidAnsRetry;
    private AppCompatTextView tvQidAnsApplicationId, tvQidAnsCertificateClass, tvQidAnsValidity,
            tvQidAnsCommonName, tvQidAnsDOB, tvQidAnsGender, tvQidAnsMobileNo, tvQidAnsEmailID,
            tvQidAnsPAN, tvQidAnsAddress;
    private boolean isCertificateClosed = true, isApplicationClosed = true;
    /**
     * Time of the last accepted header tap, from SystemClock.elapsedRealtime, which onClick
     * compares against to drop taps that come too quickly.
     */
    private long mLastClickTime = 0;
    private ContentLoadingProgressBar pbQidAuthNSign;

    private AppCompatImageView ivQidAnsCertDetails, ivQidAnsApplicantDetails;
    private ExpandableLinearLayout ellQidAnsCertDetails, erlQidAnsApplicantDetails;

    private AppCompatTextView tvQidAnsUserType, tvQidAnsCertificateType, tvQidAnsApplicationNo;
    private AppCompatTextView tvQidAnsAadhaarNo;
    private TextInputEditText tieQidAnsAadhaarOTP;
    private Button btnQidAnsGetAadhaarOTP;
    private CheckBox chkQidAnsSubscriberAgreement;
    private CheckBox chkQidAnsAadhaarConsent;
    private ProgressDialog pdQidAuthNSign;
    private CountDownTimer otpTimer;
    private Button btnQidAnsESignSubmit;

    /**
     * Inputs for the non-OTP branch of doCallAuthenticateNSignAPI, where skey, dataPid and hmac
     * are Base64-wrapped as given; the other six are sent in the request XML in both branches, and
     * the OTP branch sets them to empty strings first.
     */
    private String skey, dataPid, hmac, rdsId, rdsVer, dpId, dc, mi, mc;

    /**
     * The first four are copied from the initiate response and sent back unchanged by the OTP and
     * submit requests. uidType and pidType are fixed request values, and pidType "O" selects the
     * OTP branch when signing; otpTxnID is filled by the OTP response, and key and consentBase64
     * by an OK result from the consent screen, staying empty until then.
     */
    private String transactionId, responseCode, sigFileName, uidToken,
	// for the PID Block //
    uidType = "T",
            pidType = "O",
            otpTxnID = "",
            sKeyBase64 = "",
            dataBase64 = "",
            hmacBase64 = "",
            key = "",
            consentBase64 = "";
    /**
     * isConsentShown flips on each change of the consent checkbox so that only every other change
     * launches the consent screen; the listener in onCreate shows the sequence.
     */
    private boolean isConsentShown = false, isReadyForCapture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qid_authenticate_and_esign);

        // An exception anywhere in setup, for example a view that findViewById cannot find,
        // switches to the error mode with the retry button hidden.
        try {
            setSupportActionBar(findViewById(R.id.toolbar_qid_auth_n_sign));
            if (getSupportActionBar() != null) {
                // The action bar title is blanked and the real title goes into the toolbar's own
                // text view instead.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_authenticate_and_esign));
            }

            // Created once and shared by the OTP and submit calls: each click handler shows it and
            // each outcome of the matching callback dismisses it.
            pdQidAuthNSign = new ProgressDialog(QIDAuthenticateAndESign.this, R.style.dalveTixProgressDialogStyle);

            pbQidAuthNSign = findViewById(R.id.pb_qid_auth_n_sign);
            llQidAnsErrorMsg = findViewById(R.id.ll_qid_ans_error_msg);
            tvQidAnsErrorMsg = findViewById(R.id.tv_qid_ans_error_msg);
            btnQidAnsRetry = findViewById(R.id.btn_qid_ans_retry);
            nsvQidAuthNSign = findViewById(R.id.nsv_qid_auth_n_sign);

            LinearLayoutCompat llCertDetailsHeader = findViewById(R.id.ll_qid_ans_cert_details_header);
            ivQidAnsCertDetails = findViewById(R.id.img_qid_ans_cert_details);
            ellQidAnsCertDetails = findViewById(R.id.erl_qid_ans_cert_details);

            tvQidAnsUserType = findViewById(R.id.tv_qid_ans_cert_user_type_result);
            tvQidAnsCertificateClass = findViewById(R.id.tv_qid_ans_cert_class_result);
            tvQidAnsCertificateType = findViewById(R.id.tv_qid_ans_cert_type_result);
            tvQidAnsValidity = findViewById(R.id.tv_qid_ans_cert_validity_result);
            tvQidAnsApplicationId = findViewById(R.id.tv_qid_ans_application_no);


            LinearLayoutCompat llApplicantDetailsHeader = findViewById(R.id.ll_qid_ans_applicant_details_header);
            ivQidAnsApplicantDetails = findViewById(R.id.img_qid_ans_applicant_details);
            erlQidAnsApplicantDetails = findViewById(R.id.ell_qid_ans_applicant_details);

            tvQidAnsApplicationNo = findViewById(R.id.tv_qid_ans_cert_new_application_id_result);
            tvQidAnsCommonName = findViewById(R.id.tv_qid_ans_applicant_name_result);
            tvQidAnsDOB = findViewById(R.id.tv_qid_ans_applicant_dob_result);
            tvQidAnsGender = findViewById(R.id.tv_qid_ans_applicant_gender_result);
            tvQidAnsMobileNo = findViewById(R.id.tv_qid_ans_applicant_mobile_no_result);
            tvQidAnsEmailID = findViewById(R.id.tv_qid_ans_applicant_email_id_result);
            tvQidAnsPAN = findViewById(R.id.tv_qid_ans_applicant_pan_result);
            tvQidAnsAddress = findViewById(R.id.tv_qid_ans_applicant_address_result);

            tvQidAnsAadhaarNo = findViewById(R.id.tv_qid_ans_aadhaar_no);
            tieQidAnsAadhaarOTP = findViewById(R.id.tie_qid_ans_aadhaar_otp);
            btnQidAnsGetAadhaarOTP = findViewById(R.id.btn_qid_ans_aadhaar_get_otp);
            chkQidAnsSubscriberAgreement = findViewById(R.id.chkbox_qid_ans_subscriber_agreement);
            chkQidAnsAadhaarConsent = findViewById(R.id.chkbox_qid_ans_aadhaar_agreement);
            btnQidAnsESignSubmit = findViewById(R.id.btn_qid_ans_esign_submit);

            // Retry repeats only the initiate call, switching to the waiting mode first so the
            // error panel is hidden while the request runs.
            btnQidAnsRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(QIDAuthenticateAndESign.this)) {
                    toggleUI(1, false, "");
                    doCallInitiateQuickIndDSCAPI();
                } else
                    toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
            });

            btnQidAnsGetAadhaarOTP.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(QIDAuthenticateAndESign.this)) {
                    // setContentView comes after show() so the custom layout replaces the default
                    // content the dialog builds when first shown; setCancelable(false) keeps the
                    // user from closing it before the callback does.
                    pdQidAuthNSign.show();
                    pdQidAuthNSign.setContentView(R.layout.item_progress_dialog);
                    pdQidAuthNSign.setCancelable(false);
                    doCallGetAadhaarOnlineOTPAPI();
                } else
                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_connect_to_internet));
            });

            btnQidAnsESignSubmit.setOnClickListener(v -> {
                // Checks run in a fixed order, OTP text, subscriber agreement, then Aadhaar
                // consent, and only the first one that fails is reported.
                if (Objects.requireNonNull(tieQidAnsAadhaarOTP.getText()).toString().equalsIgnoreCase("")) {
                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_enter_aadhaar_otp));
                } else if (!chkQidAnsSubscriberAgreement.isChecked()) {
                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_agree_to_subscriber_consent));
                } else if (!chkQidAnsAadhaarConsent.isChecked()) {
                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_agree_to_aadhaar_consent));
                } else {
                    // Disabled before the request to block a second submission; every failure path
                    // here and in the callbacks turns it back on, while success finishes the
                    // activity.
                    btnQidAnsESignSubmit.setEnabled(false);
                    if (NetworkUtil.isOnline(QIDAuthenticateAndESign.this)) {
                        pdQidAuthNSign.show();
                        pdQidAuthNSign.setContentView(R.layout.item_progress_dialog);
                        pdQidAuthNSign.setCancelable(false);
                        doCallAuthenticateNSignAPI();
                    } else {
                        btnQidAnsESignSubmit.setEnabled(true);
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });

            // A user tap that checks the box finds the flag false, sets it true and opens the
            // consent screen. An OK result calls setChecked(true) on a box that is already
            // checked, which fires no event, so the flag stays true. The next tap unchecks the box
            // and only resets the flag, and the tap after that opens the screen again. A cancelled
            // result unchecks the box, and that change resets the flag without relaunching.
            chkQidAnsAadhaarConsent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isConsentShown) {
                    isConsentShown = false;
                } else {
                    isConsentShown = true;
                    Intent launchConsentHandler = new Intent(this, AadhaarConsent.class);
                    startActivityForResult(launchConsentHandler, Helper.LAUNCH_AADHAAR_CONSENT);
                }
            });

            // The initiate call starts as soon as the click handlers are set; when offline the
            // error panel is shown without a retry button because showBtn is false.
            if (NetworkUtil.isOnline(this)) {
                toggleUI(1, false, "");
                doCallInitiateQuickIndDSCAPI();
            } else {
                toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
            }

            // Header listeners are attached only if everything above ran without throwing;
            // otherwise the sections never respond to taps.
            llCertDetailsHeader.setOnClickListener(this);
            llApplicantDetailsHeader.setOnClickListener(this);
        } catch (Exception e) {
            toggleUI(3, false, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onClick(View v) {
        // Debounce: with a tap accepted at 10,000 ms, a second tap at 10,300 ms is 300 ms later
        // and is ignored, while one at 10,600 ms is handled and becomes the new reference time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.ll_qid_ans_applicant_details_header: {
                // The arrow's current rotation decides the direction: at 0 it turns to 180,
                // otherwise back to 0, and the layout toggles either way, so each accepted tap
                // flips both the arrow and the section.
                if (ivQidAnsApplicantDetails.getRotation() == 0) {
                    isApplicationClosed = false;
                    ivQidAnsApplicantDetails.animate().rotation(180).start();
                } else {
                    isApplicationClosed = true;
                    ivQidAnsApplicantDetails.animate().rotation(0).start();
                }
                erlQidAnsApplicantDetails.toggle();
                break;
            }
            case R.id.ll_qid_ans_cert_details_header: {
                if (ivQidAnsCertDetails.getRotation() == 0) {
                    ivQidAnsCertDetails.animate().rotation(180).start();
                    isCertificateClosed = true;
                } else {
                    ivQidAnsCertDetails.animate().rotation(0).start();
                    isCertificateClosed = false;
                }
                ellQidAnsCertDetails.toggle();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the consent request code is handled; other results are passed to the superclass
            // and ignored here.
            if (requestCode == Helper.LAUNCH_AADHAAR_CONSENT) {
                if (resultCode == RESULT_OK) {
                    // requireNonNull throws if OK comes back with no intent; the catch turns that
                    // into a toast and leaves key and consentBase64 as they were.
                    key = Objects.requireNonNull(data).getStringExtra("key");
                    consentBase64 = data.getStringExtra("consentBase64");
                    // In the normal flow the user's tap has already checked the box, so this is no
                    // change, fires no event and leaves isConsentShown true.
                    chkQidAnsAadhaarConsent.setChecked(true);
                }

                if (resultCode == RESULT_CANCELED) {
                    // Unchecking fires the change listener once more, which finds isConsentShown
                    // true and resets it to false without reopening the consent screen.
                    chkQidAnsAadhaarConsent.setChecked(false);
                }
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away, so both the back key and the toolbar's up arrow end the screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its ticks stop updating the resend button once the
        // activity is gone.
        stopOtpTimer();
    }

    private void doCallInitiateQuickIndDSCAPI() {
        try {
            // The request carries the shared generated application id and the value stored under
            // "__DPID__", passed through Helper.decrypt with the package name.
            InitiateQuickIndDSCInfoReq informationRequest = new InitiateQuickIndDSCInfoReq(emPartner.generatedApplicationID, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__DPID__")));
            InitiateQuickIndDSCReq initiateQuickIndDSCReq = new InitiateQuickIndDSCReq(Helper.getMetaPostLoginRequest(this), informationRequest);

            // A client is built for each call from the serialized request and the base URL stored
            // under "__APIURL__".
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(initiateQuickIndDSCReq), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doCallInitiateQuickIndDSCAPI(initiateQuickIndDSCReq).enqueue(new Callback<InitiateQuickIndDSCResp>() {
                @Override
                public void onResponse(@NonNull Call<InitiateQuickIndDSCResp> call, @NonNull Response<InitiateQuickIndDSCResp> response) {
                    try {
                        if (response.body() != null) {
                            // Status "1" means success; for any other status the exact message
                            // "Unauthorized access" logs the user out and any other message is
                            // shown in the error panel with a retry button.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                // The label uses the shared display id, while the request above
                                // sent the shared generated id.
                                tvQidAnsApplicationId.setText(getResources().getString(R.string.sub_title_dsc_application_id) + emPartner.displayApplicationID);
                                tvQidAnsApplicationNo.setText(emPartner.displayApplicationID);
                                tvQidAnsCertificateClass.setText(response.body().getQIDApplicationDetailsResp().getClassofCertificate());
                                tvQidAnsUserType.setText(response.body().getQIDApplicationDetailsResp().getUserType());
                                tvQidAnsCertificateType.setText(response.body().getQIDApplicationDetailsResp().getCertificateTypeName());

                                // Singular only for exactly "1": validity "1" shows "1" plus the
                                // year title, and "3" shows "3" plus the years title.
                                if (response.body().getQIDApplicationDetailsResp().getValidity() != null && response.body().getQIDApplicationDetailsResp().getValidity().equalsIgnoreCase("1"))
                                    tvQidAnsValidity.setText(response.body().getQIDApplicationDetailsResp().getValidity() + " " + getResources().getString(R.string.title_year));
                                else
                                    tvQidAnsValidity.setText(response.body().getQIDApplicationDetailsResp().getValidity() + " " + getResources().getString(R.string.title_years));

                                tvQidAnsCommonName.setText(response.body().getQIDApplicationDetailsResp().getApplicantName());
                                tvQidAnsDOB.setText(response.body().getQIDApplicationDetailsResp().getDob());
                                // The server's gender may come as a code or a word: "0" or "Male"
                                // shows Male, "1" or "Female" shows Female, and any other value
                                // shows Others.
                                if (response.body().getQIDApplicationDetailsResp().getGender().equalsIgnoreCase("0") || response.body().getQIDApplicationDetailsResp().getGender().equalsIgnoreCase("Male"))
                                    tvQidAnsGender.setText("Male");
                                else if (response.body().getQIDApplicationDetailsResp().getGender().equalsIgnoreCase("1") || response.body().getQIDApplicationDetailsResp().getGender().equalsIgnoreCase("Female"))
                                    tvQidAnsGender.setText("Female");
                                else tvQidAnsGender.setText("Others");
                                tvQidAnsMobileNo.setText(response.body().getQIDApplicationDetailsResp().getMobileNumber());
                                tvQidAnsEmailID.setText(response.body().getQIDApplicationDetailsResp().getEmailID());

                                // An empty PAN leaves the view's text as it was. A non-empty one
                                // needs at least ten characters, since characters up to index 9
                                // are read, and a shorter value throws into the catch, which shows
                                // the error panel.
                                if (!response.body().getQIDApplicationDetailsResp().getPan().equals("")) {
                                    String pan = response.body().getQIDApplicationDetailsResp().getPan();
                                    // Keeps characters 5 to 8 and masks the rest, and anything
                                    // past the tenth character is dropped: a made-up "ABCDE1234F"
                                    // becomes "XXXXX1234X".
                                    String panTrimmed = pan.substring(0, 5).replace(pan.substring(0, 5), "XXXXX") + (pan.substring(5, 9)) + pan.substring(9, 10).replace(pan.substring(9, 10), "X");
                                    tvQidAnsPAN.setText(panTrimmed);
                                }

                                // Each non-null, non-empty part is added with a trailing comma,
                                // "India," is always inserted, and the pincode goes last with no
                                // comma: address "12 Main Rd", empty city, state "Goa" and pincode
                                // "403001" give "12 Main Rd,Goa,India,403001".
                                String address = "";
                                if (response.body().getQIDApplicationDetailsResp().getAddress() != null && !response.body().getQIDApplicationDetailsResp().getAddress().equalsIgnoreCase(""))
                                    address = address + response.body().getQIDApplicationDetailsResp().getAddress() + ",";
                                if (response.body().getQIDApplicationDetailsResp().getCity() != null && !response.body().getQIDApplicationDetailsResp().getCity().equalsIgnoreCase(""))
                                    address = address + response.body().getQIDApplicationDetailsResp().getCity() + ",";
                                if (response.body().getQIDApplicationDetailsResp().getState() != null && !response.body().getQIDApplicationDetailsResp().getState().equalsIgnoreCase(""))
                                    address = address + response.body().getQIDApplicationDetailsResp().getState() + ",";
                                address = address + "India,";
                                if (response.body().getQIDApplicationDetailsResp().getPincode() != null && !response.body().getQIDApplicationDetailsResp().getPincode().equalsIgnoreCase(""))
                                    address = address + response.body().getQIDApplicationDetailsResp().getPincode();
                                tvQidAnsAddress.setText(address);

                                // Only the last four digits come from the server; the first eight
                                // are fixed masking.
                                tvQidAnsAadhaarNo.setText("**** **** " + response.body().getQIDApplicationDetailsResp().getAadhaarLast4Digit());

                                // These four values are set only here, and the OTP and submit
                                // requests send them back, so both depend on this response having
                                // arrived.
                                transactionId = response.body().getQIDApplicationDetailsResp().getTransactionId();
                                responseCode = response.body().getQIDApplicationDetailsResp().getResponseCode();
                                sigFileName = response.body().getQIDApplicationDetailsResp().getSigFileName();
                                uidToken = response.body().getQIDApplicationDetailsResp().getUidToken();

                                // The content view is revealed only after every field above is
                                // filled, so the user never sees a half-populated screen.
                                toggleUI(2, false, "");
                            } else {
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access"))
                                    Helper.logoutUser(QIDAuthenticateAndESign.this, getApplicationContext(), true);
                                else toggleUI(3, true, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // Retrofit leaves the body null for non-success HTTP codes and
                            // unparseable replies, so those end up here with a retry button.
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiateQuickIndDSCResp> call, @NonNull Throwable t) {
                    // NoConnectivityException separates being offline from other transport
                    // failures, which get the generic message.
                    if (t instanceof NoConnectivityException) {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallGetAadhaarOnlineOTPAPI() {
        try {
            // Sends back the uidToken, transactionId and responseCode saved from the initiate
            // response, which are still null if that call has not succeeded; "T" matches the
            // uidType field.
            GetAadhaarOnlineOTPInfo getAadhaarOnlineOTPInfoReq = new GetAadhaarOnlineOTPInfo(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__DPID__")), uidToken, "T", transactionId, responseCode);
            GetAadhaarOnlineOTPReq getAadhaarOnlineOTPReq = new GetAadhaarOnlineOTPReq(Helper.getMetaPostLoginRequest(QIDAuthenticateAndESign.this), getAadhaarOnlineOTPInfoReq);

            String jsonString = Helper.generateJsonString(getAadhaarOnlineOTPReq);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__APIURL__"));
            // The JSON is URL-encoded before being sent as the body, so the server receives
            // escaped text labelled application/json, while the unencoded string goes to the
            // client factory.
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doCallGetOTPForAadhaarSigningAPI(RequestBody.create(URLEncoder.encode(jsonString), MediaType.parse("application/json"))).enqueue(new Callback<GetAadhaarOnlineOTPResp>() {
                @Override
                public void onResponse(@NonNull Call<GetAadhaarOnlineOTPResp> call, @NonNull Response<GetAadhaarOnlineOTPResp> response) {
                    try {
                        // Dismissed before any branch, so every response outcome clears the dialog
                        // shown by the click handler.
                        pdQidAuthNSign.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                // Saved for the submit request, which sends it only when pidType
                                // is "O".
                                otpTxnID = response.body().getInfo().getOtpTxnId();

                                // The button label separates first send from resend: after the
                                // first success it becomes the resend title, and a finished
                                // countdown sets it back to that title, so later successes show
                                // the resent message.
                                if (btnQidAnsGetAadhaarOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp)))
                                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_aadhaar_otp_resent_successfully));
                                else {
                                    btnQidAnsGetAadhaarOTP.setText(getResources().getString(R.string.title_resend_otp));
                                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_aadhaar_otp_sent_successfully));
                                }

                                // Started only after a successful send, so a failed request leaves
                                // the button enabled for another try.
                                showOTPTimer();
                            } else {
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access"))
                                    Helper.logoutUser(QIDAuthenticateAndESign.this, getApplicationContext(), true);
                                else
                                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdQidAuthNSign.dismiss();
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAadhaarOnlineOTPResp> call, @NonNull Throwable t) {
                    pdQidAuthNSign.dismiss();
                    if (t instanceof NoConnectivityException)
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_no_internet));
                    else
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });
        } catch (Exception e) {
            // Exceptions while building or queuing the request land here and must close the dialog
            // the click handler already opened.
            pdQidAuthNSign.dismiss();
            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallAuthenticateNSignAPI() {
        try {
            String encodedSkey, encodedData, encodedHmac;
            String certName;

            // The stored API URL type picks which UIDAI certificate file encrypts the session key:
            // "1" picks production, and any other value picks pre-production.
            if (PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__APIURLTYPE__").equalsIgnoreCase("1"))
                certName = "UIDAI-EncryptionKey-Production.cer";
            else certName = "UIDAI-EncryptionKey-Pre-Production.cer";

            // pidType is set to "O" when the field is declared, so this branch builds the PID
            // locally from the typed OTP; the else branch uses the fields prepared elsewhere.
            if (pidType.equalsIgnoreCase("O")) {
                // One timestamp serves as the PID's ts attribute and as the source of the IV and
                // AAD for both encryptions below, so all of them must use this same value.
                String determineTS = AadhaarUtilities.getIsoDateIst();
                String pviOtp = "<Pv otp=\"" + Objects.requireNonNull(tieQidAnsAadhaarOTP.getText()).toString() + "\"/>";
                // The expiry date is read from the same certificate that encrypts the session key
                // and goes into the Skey element's ci attribute.
                String expiryDate = AadhaarUtilities.getExpiryDate(QIDAuthenticateAndESign.this, certName);
                // A new session key is made for every submission; it encrypts the PID and its hash
                // and is sent only in encrypted form.
                byte[] skeyAES = AadhaarUtilities.generateSessionKey();
                byte[] enSKey = AadhaarUtilities.encryptUsingPublicKey(skeyAES, QIDAuthenticateAndESign.this,
                        certName);
                String enSkeyBase64 = new String(Base64.encode(enSKey));
                String prePid = "<Pid xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request-data/2.0\" ts=\"" + determineTS + "\" ver=\"2.0\" wadh=\"\">" + pviOtp + "</Pid>";
                // The same plain bytes are encrypted for Data and hashed for Hmac, so the hash
                // covers exactly what the Data element carries.
                byte[] encryPrePidBytes = prePid.getBytes();
                byte[] encryPid = AadhaarUtilities.encryptAadhaar(encryPrePidBytes, skeyAES, determineTS);
                // Declared locally, so the dataBase64 field keeps its initial empty value.
                String dataBase64 = new String(Base64.encode(encryPid));
                byte[] digestInitialPreDers = AadhaarUtilities.generateSha256Hash(encryPrePidBytes);
                // The SHA-256 hash is encrypted with the same session key, IV and AAD as the PID,
                // both derived from determineTS.
                byte[] encryPidHMAC = AadhaarUtilities.encryptDecryptUsingSessionKey(true, skeyAES,
                        AadhaarUtilities.generateIv(determineTS), AadhaarUtilities.generateAad(determineTS),
                        digestInitialPreDers);
                String enPidHMACBase64 = new String(Base64.encode(encryPidHMAC));
                // Each piece is wrapped in its own element; the Skey, Data and Hmac contents are
                // already Base64 text at this point.
                String prepareSkey = "<Skey ci=\"" + expiryDate + "\">" + enSkeyBase64 + "</Skey>";
                String prepareData = "<Data type=\"X\">" + dataBase64 + "</Data>";
                String prepareHmac = "<Hmac>" + enPidHMACBase64 + "</Hmac>";

                // Each whole element, tags included, is Base64-encoded again from UTF-8, so the
                // request carries encoded XML fragments rather than raw elements.
                encodedSkey = new String(Base64.encode(prepareSkey.getBytes(StandardCharsets.UTF_8)));
                encodedData = new String(Base64.encode(prepareData.getBytes(StandardCharsets.UTF_8)));
                encodedHmac = new String(Base64.encode(prepareHmac.getBytes(StandardCharsets.UTF_8)));
                // No capture device is involved in the OTP flow, so these six device fields are
                // sent empty.
                rdsId = "";
                rdsVer = "";
                dpId = "";
                dc = "";
                mi = "";
                mc = "";
            } else {
                // These fields must already hold text here, since getBytes on a null field throws
                // into the outer catch.
                encodedSkey = new String(Base64.encode(skey.getBytes(StandardCharsets.UTF_8)));
                encodedData = new String(Base64.encode(dataPid.getBytes(StandardCharsets.UTF_8)));
                encodedHmac = new String(Base64.encode(hmac.getBytes(StandardCharsets.UTF_8)));
            }

            // appHash is the SHA-256 of the decrypted access key followed by tsCSR and tsTXN; the
            // same two timestamps are passed into the XML below, so the hash and the request carry
            // matching values.
            String tsCSR = Helper.getCurrentDateTimeISOFormat(), tsTXN = Helper.getCurrentDateTimeISOFormatForTxn(),
                    appCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__CLIENTAPPCODE__")),
                    appHash = Helper.sha256hash(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__CLIENTACCESSKEY__")) + tsCSR + tsTXN),
                    accessToken = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__ACCESSTOKEN__")),
                    encryDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__DPID__")),
                    encryTransactionID = transactionId, encryResponseCode = responseCode,
                    encryUIDToken = uidToken;

            // Assembles the signing request from the app credentials, the PID pieces, the consent
            // values, the saved initiate values and the shared generated application id; the OTP
            // transaction id is included only when pidType is "O".
            String reqCSR = GeneratePostLoginRequestXml.generateAuthNSignReqXML(
                    tsCSR,
                    tsTXN,
                    appCode,
                    appHash,
                    accessToken,
                    encryDPID,
                    encryUIDToken,
                    uidType,
                    pidType,
                    pidType.equalsIgnoreCase("O") ? otpTxnID : "",
                    consentBase64,
                    key,
                    "1.0",
                    encodedSkey,
                    encodedData,
                    encodedHmac,
                    rdsId,
                    rdsVer,
                    dpId,
                    dc,
                    mi,
                    mc,
                    encryTransactionID,
                    encryResponseCode,
                    emPartner.generatedApplicationID,
                    sigFileName
            );

            // The XML variant of the client factory, built from the finished request and the
            // stored base URL.
            Retrofit retrofit = ApiClient.createClientForXmlAPIs(reqCSR, PrefUtils.getDataFromPrefs(QIDAuthenticateAndESign.this, "__APIURL__"));
            // As with the OTP call, the body is the URL-encoded form of the XML string, labelled
            // application/xml.
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doCallAuthenticateAadhaarSigningDSCAPI(RequestBody.create(URLEncoder.encode(reqCSR), MediaType.parse("application/xml"))).enqueue(new Callback<QIDAuthenticateAndSignResp>() {
                @Override
                public void onResponse(@NonNull Call<QIDAuthenticateAndSignResp> call, @NonNull Response<QIDAuthenticateAndSignResp> response) {
                    try {
                        // Null-checked before dismissing, and the same guard is repeated on every
                        // path below.
                        if (pdQidAuthNSign != null)
                            pdQidAuthNSign.dismiss();

                        if (response.body() != null) {
                            // This response has its status and message at the top level, not
                            // inside a meta object as in the other two calls.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Completion is recorded in the shared static emPartner field
                                // before the screen closes.
                                emPartner.isAuthAndESignCompleted = 1;
                                Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_esign_auth_completed_successfully));
                                finish();
                            } else {
                                // Re-enabled so the user can try again after a rejected
                                // submission, since success is the only path that finishes the
                                // activity.
                                btnQidAnsESignSubmit.setEnabled(true);
                                if (response.body().getErrorMessage().equals("Unauthorized access"))
                                    Helper.logoutUser(QIDAuthenticateAndESign.this, getApplicationContext(), true);
                                else
                                    Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, response.body().getErrorMessage());
                            }
                        } else {
                            btnQidAnsESignSubmit.setEnabled(true);
                            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        if (pdQidAuthNSign != null)
                            pdQidAuthNSign.dismiss();
                        btnQidAnsESignSubmit.setEnabled(true);
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QIDAuthenticateAndSignResp> call, @NonNull Throwable t) {
                    // Wrapped in its own try so an exception while showing the message still
                    // dismisses the dialog and re-enables the submit button.
                    try {
                        if (pdQidAuthNSign != null)
                            pdQidAuthNSign.dismiss();
                        btnQidAnsESignSubmit.setEnabled(true);
                        if (t instanceof NoConnectivityException)
                            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_connect_to_internet));
                        else
                            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        if (pdQidAuthNSign != null)
                            pdQidAuthNSign.dismiss();
                        btnQidAnsESignSubmit.setEnabled(true);
                        Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            if (pdQidAuthNSign != null)
                pdQidAuthNSign.dismiss();
            btnQidAnsESignSubmit.setEnabled(true);
            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Mode 1 shows only the spinner, mode 2 shows only the scrolling content, and any other value
     * shows the error panel with errorMsg; showBtn matters only in that error mode, where it shows
     * or hides the retry button.
     */
    private void toggleUI(int type, boolean showBtn, String errorMsg) {
        if (type == 1) { // Wait //
            Helper.toggleVisibility(true, pbQidAuthNSign);
            Helper.toggleVisibility(false, llQidAnsErrorMsg);
            Helper.toggleVisibility(false, nsvQidAuthNSign);
        } else if (type == 2) { // Got Details Successfully //
            Helper.toggleVisibility(false, pbQidAuthNSign);
            Helper.toggleVisibility(false, llQidAnsErrorMsg);
            Helper.toggleVisibility(true, nsvQidAuthNSign);
        } else { // Error Type //
            Helper.toggleVisibility(false, pbQidAuthNSign);
            Helper.toggleVisibility(false, nsvQidAuthNSign);
            Helper.toggleVisibility(true, llQidAnsErrorMsg);
            tvQidAnsErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(showBtn, btnQidAnsRetry);
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks, keeping the OTP button disabled until it
     * finishes, then turns it back into an enabled resend button.
     */
    private void showOTPTimer() {
        try {
            otpTimer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Set on every tick, which keeps the button disabled for the whole countdown.
                    btnQidAnsGetAadhaarOTP.setEnabled(false);
                    // Minutes and leftover seconds are worked out from the remaining time: 59,000
                    // ms gives 0 minutes and 59 seconds, and 60,000 ms gives 1 minute and 0
                    // seconds; the result is placed into the resend title format.
                    btnQidAnsGetAadhaarOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value), String.format(getResources().getString(R.string.title_otp_timer_for_resend),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
                }

                public void onFinish() {
                    // The countdown has already finished at this point, so the cancel only clears
                    // any remaining scheduled callbacks.
                    if (otpTimer != null)
                        otpTimer.cancel();

                    btnQidAnsGetAadhaarOTP.setEnabled(true);
                    btnQidAnsGetAadhaarOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(QIDAuthenticateAndESign.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Null-safe because no timer exists until the first successful OTP request.
     */
    private void stopOtpTimer() {
        if (otpTimer != null)
            otpTimer.cancel();
    }
}
