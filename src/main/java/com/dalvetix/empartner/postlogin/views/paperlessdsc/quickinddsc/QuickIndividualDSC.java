/*
 * Hub screen for the quick individual DSC flow, with four cards: certificate info, applicant info,
 * authenticate and eSign, and video recording. Each card's click handler checks completion flags
 * and the generated application ID, which live in static fields of emPartner and are shared with
 * the step activities it launches. onResume reads the same fields to turn status icons to
 * completed and to show the application details card. The video recording card posts a request
 * through Retrofit. If the applicant is eligible, the shared state is cleared and the external
 * recorder activity is started. Going back asks for confirmation, then resets that state and
 * returns to PaperlessDSCIssuance.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.CertificateInformation;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InfoInitiateVideoRecording;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InitiateVideoRecordRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response.InitiateVideoRecordingResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickIndividualDSC extends AppCompatActivity {

    /**
     * Created once in onCreate and shown just before the video API call. It is dismissed in
     * onResponse, in that callback's catch, in onFailure and in the outer catch of
     * doCallInitiateVideoRecordingAPI, so a spinner is not left on screen.
     */
    private ProgressDialog pdQuickIndividualDSC;

    /**
     * These icons only ever change to the completed drawable, in onResume. Nothing in this class
     * switches them back.
     */
    private AppCompatImageView ivQidCertificateInfoStatus;
    private AppCompatImageView ivQidApplicantInfoStatus;
    private AppCompatImageView ivQidAuthAndESignStatus;
    private AppCompatImageView ivQidVideoRecordingStatus;

    /**
     * These views sit inside the application details card. That card is made visible only once an
     * application ID exists.
     */
    private AppCompatTextView tvQidAdApplicationID;
    private AppCompatTextView tvQidIndAdCertValidity;
    private MaterialCardView cvQidApplicationDetails;

    /**
     * Filled from the launching intent's extras. They stay null when the intent carries no extras
     * bundle.
     */
    private String videoId, videoTimeStamp, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_individual_dsc);
        // All view binding and listener setup shares one try. If an exception is thrown partway, a
        // generic toast is shown and any listeners after that point are never attached.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                videoId = bundle.getString("videoId");
                videoTimeStamp = bundle.getString("timestampData");
                status = bundle.getString("status");
            }

            Toolbar toolbarQuickIndDsc = findViewById(R.id.toolbar_quick_ind_dsc);
            setSupportActionBar(toolbarQuickIndDsc);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_quick_ind_dsc));
            }
            pdQuickIndividualDSC = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            MaterialCardView cvQidCertificateInfo = findViewById(R.id.cv_qid_certificate_info);
            ivQidCertificateInfoStatus = findViewById(R.id.iv_qid_certificate_info_status);

            MaterialCardView cvQidApplicantInfo = findViewById(R.id.cv_qid_applicant_info);
            AppCompatTextView tvQidApplicantInfoValue = findViewById(R.id.tv_qid_applicant_info_value);
            ivQidApplicantInfoStatus = findViewById(R.id.iv_qid_applicant_info_status);

            cvQidApplicationDetails = findViewById(R.id.cv_qid_application_details);
            tvQidAdApplicationID = findViewById(R.id.tv_qid_ad_application_id);
            tvQidIndAdCertValidity = findViewById(R.id.tv_qid_ad_certificate_validity);

            MaterialCardView cvQidAuthNESign = findViewById(R.id.cv_qid_auth_n_esign);
            AppCompatTextView tvQidAuthNESignValue = findViewById(R.id.tv_qid_auth_n_esign_value);
            ivQidAuthAndESignStatus = findViewById(R.id.iv_qid_auth_n_esign_status);

            MaterialCardView cvQidVideoRecording = findViewById(R.id.cv_qid_video_recording);
            AppCompatTextView tvQidVideoRecordingValue = findViewById(R.id.tv_qid_video_recording_value);
            ivQidVideoRecordingStatus = findViewById(R.id.tv_qid_video_recording_status);


            // Certificate info stays editable only while generatedApplicationID is the empty
            // string. Once an ID exists the details are treated as submitted and only a toast is
            // shown. The isQuickDSCFlow extra is passed to CertificateInformation as 1.
            cvQidCertificateInfo.setOnClickListener(view -> {
                if (emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                    Intent i = new Intent(QuickIndividualDSC.this,
                            CertificateInformation.class);
                    i.putExtra("isQuickDSCFlow", 1);
                    startActivity(i);
                } else {
                    Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
                }
            });

            // Applicant info needs the same empty-ID condition plus isCertificateInfoCompleted ==
            // 1. For example, with certificate info flagged 0 and no ID, the user gets the
            // "complete pending steps" toast.
            cvQidApplicantInfo.setOnClickListener(view -> {
                if (emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                    if (emPartner.isCertificateInfoCompleted == 1)
                        startActivity(new Intent(QuickIndividualDSC.this, QuickIndDSCApplicantInfo.class));
                    else
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                } else {
                    Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
                }
            });

            // This card is gated on its own completion flag rather than on the application ID. It
            // opens only when auth and eSign is not yet done and both earlier flags equal 1.
            cvQidAuthNESign.setOnClickListener(view -> {
                if (emPartner.isAuthAndESignCompleted != 1) {
                    if (emPartner.isCertificateInfoCompleted == 1 && emPartner.isApplicantInfoCompleted == 1)
                        startActivity(new Intent(QuickIndividualDSC.this, QIDAuthenticateAndESign.class));
                    else
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));

                } else {
                    Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_auth_n_esign_already_completed_for_this_application));
                }
            });

            // Video recording is the one step that requires a non-empty application ID.
            // Connectivity is checked before the dialog is shown, so an offline tap only shows a
            // toast.
            cvQidVideoRecording.setOnClickListener(view -> {
                if (!emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                    if (NetworkUtil.isOnline(QuickIndividualDSC.this)) {
                        pdQuickIndividualDSC.show();
                        pdQuickIndividualDSC.setContentView(R.layout.item_progress_dialog);
                        // The dialog is made non-cancelable, so the user cannot dismiss it while
                        // the call runs; only the callbacks close it.
                        pdQuickIndividualDSC.setCancelable(false);
                        doCallInitiateVideoRecordingAPI();
                    } else {
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                } else {
                    Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            });

        } catch (Exception e) {
            Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Runs again each time a step activity returns here, so flags those activities set in
     * emPartner are reflected on the cards without any result callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (emPartner.isCertificateInfoCompleted == 1) {
            ivQidCertificateInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
        }

        if (emPartner.isApplicantInfoCompleted == 1) {
            ivQidApplicantInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
            // The details card needs both applicant info completed and a non-empty application ID.
            // Until then it keeps whatever visibility the layout gives it.
            if (!emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                cvQidApplicationDetails.setVisibility(View.VISIBLE);
                tvQidAdApplicationID.setText(String.format(getResources().getString(R.string.title_application_id_with_value),
                        emPartner.displayApplicationID));

                // The singular or plural unit is picked from the stored validity string. "1"
                // becomes "1 " plus title_year, while "2" or "3" becomes "2 " or "3 " plus
                // title_years.
                String certificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity().equalsIgnoreCase("1")
                        ? emPartner.certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_year)
                        : emPartner.certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_years);

                tvQidIndAdCertValidity.setText(String.format(getResources().getString(R.string.title_certificate_validity_with_value),
                        certificateValidity));
            }
        }

        if (emPartner.isAuthAndESignCompleted == 1) {
            ivQidAuthAndESignStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
        }
    }

    /**
     * The toolbar up arrow goes through the same exit confirmation as the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving the screen is confirmed through a non-cancelable dialog. "Yes" discards all progress
     * held in emPartner, opens PaperlessDSCIssuance and finishes this activity. "No" simply closes
     * the dialog and stays here.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(getResources().getString(R.string.title_exit_prompt));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.title_yes),
                (arg0, arg1) -> {
                    // This reset leaves isCredentialsSkipped and isESignSkipped untouched, whereas
                    // the reset before video recording also sets both to false.
                    emPartner.certificateDetails = new CertificateDetails();
                    emPartner.isCertificateInfoCompleted = 0;
                    emPartner.isApplicantInfoCompleted = 0;
                    emPartner.isAadhaarUserApplicant = 0;
                    emPartner.isDocumentUploadCompleted = 0;
                    emPartner.isAuthAndESignCompleted = 0;
                    emPartner.userKYCStatus = 0;
                    emPartner.username = "";
                    emPartner.generatedApplicationID = "";
                    emPartner.displayApplicationID = "";
                    startActivity(new Intent(QuickIndividualDSC.this, PaperlessDSCIssuance.class));
                    finish();

                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.title_no),
                (arg001, arg11) -> arg001.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * On a touch down outside the focused TextInputEditText, the keyboard is hidden and focus is
     * cleared. Raw screen coordinates are compared with the field's global visible rect, which is
     * also in screen coordinates. The event is always passed on to super, so the tap itself is
     * still handled normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds an initiate-video-recording request from two IDs decrypted from preferences, a
     * response activity name and the post-login meta block. The request is serialized to JSON, a
     * Retrofit client is built from the stored API base URL, and the call is sent asynchronously.
     * The caller must have shown pdQuickIndividualDSC already, because every outcome here
     * dismisses it.
     */
    private void doCallInitiateVideoRecordingAPI() {
        try {
            String decryptedDscID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndividualDSC.this, "__DSCID__"));
            // A null decrypted DSC ID throws here. That lands in the outer catch, which dismisses
            // the dialog and shows the generic exception toast.
            String dscID = Objects.requireNonNull(decryptedDscID);
            String dpID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(QuickIndividualDSC.this, "__DPID__"));
            // The fully qualified name goes into the request body. The intent extra further down
            // instead passes the package name and this suffix separately.
            String responseActivity = getPackageName() + ".postlogin.views.VideoRecordingStatus";
            InfoInitiateVideoRecording infoInitiateVideoRecording = new InfoInitiateVideoRecording(dscID, dpID, responseActivity);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(QuickIndividualDSC.this);
            InitiateVideoRecordRequest initiateVideoRecordRequest = new InitiateVideoRecordRequest(metaPostLoginRequest, infoInitiateVideoRecording);
            String strData = Helper.generateJsonString(initiateVideoRecordRequest);

            String baseURL = PrefUtils.getDataFromPrefs(QuickIndividualDSC.this, "__APIURL__");
            // The client builder receives the JSON string as well as the base URL. requireNonNull
            // on the result turns a null client into an exception handled by the outer catch.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(strData, baseURL);
            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);

            // The JSON string is URL-encoded before being wrapped as an application/json body.
            RequestBody uploadRequest = RequestBody.create(URLEncoder.encode(strData), MediaType.parse("application/json"));
            Call<InitiateVideoRecordingResponse> apiCall = apiPostLogin.doInitiateVideoRecording(uploadRequest);
            apiCall.enqueue(new Callback<InitiateVideoRecordingResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Response<InitiateVideoRecordingResponse> response) {
                    try {
                        // The dialog is dismissed first, so every branch below leaves it closed.
                        pdQuickIndividualDSC.dismiss();

                        if (response.body() != null) {
                            // A meta status of "1" means the call succeeded. Any other status
                            // shows the server's error message, except the exact text
                            // "Unauthorized access", which logs the user out.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                String isEligibleForRecording = response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                                String transactionID = response.body().getVideoRecordingInfo().getVideoTransactionID();
                                // Only eligibility "1" proceeds to recording. Otherwise the meta
                                // error message is shown and the hub stays open with its state
                                // intact.
                                if (isEligibleForRecording.equalsIgnoreCase("1")) {
                                    String responseCode = response.body().getVideoRecordingInfo().getVideoResponseCode();
                                    String videoApiURL = response.body().getVideoRecordingInfo().getVideoAPIURL();
                                    String kycType = response.body().getVideoRecordingInfo().getKycType();

                                    // The shared application state is wiped before handing off to
                                    // the recorder, so the next visit to this flow starts from
                                    // empty flags and an empty ID. finish() then removes the hub
                                    // from the back stack.
                                    emPartner.certificateDetails = new CertificateDetails();
                                    emPartner.isCertificateInfoCompleted = 0;
                                    emPartner.isApplicantInfoCompleted = 0;
                                    emPartner.isAadhaarUserApplicant = 0;
                                    emPartner.isDocumentUploadCompleted = 0;
                                    emPartner.isAuthAndESignCompleted = 0;
                                    emPartner.isCredentialsSkipped = false;
                                    emPartner.isESignSkipped = false;
                                    emPartner.userKYCStatus = 0;
                                    emPartner.username = "";
                                    emPartner.generatedApplicationID = "";
                                    emPartner.displayApplicationID = "";
                                    Intent intent = new Intent(QuickIndividualDSC.this,
                                            EmInitializeVideoRecording.class);
                                    intent.putExtra("responseCode", responseCode);
                                    intent.putExtra("transactionId", transactionID);
                                    intent.putExtra("videoApiURL", videoApiURL);
                                    intent.putExtra("packageName", getPackageName());
                                    // The response activity is given relative to the packageName
                                    // extra, for example ".postlogin.views.VideoRecordingStatus"
                                    // without the package prefix.
                                    intent.putExtra("responseActivity", "postlogin.views.VideoRecordingStatus");
                                    intent.putExtra("kycType", kycType);
                                    intent.putExtra("languageCode", "en");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Helper.showDarkToastMsg(QuickIndividualDSC.this, response.body().getMeta().getErrorMessage());
                                }
                            } else {
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                    Helper.logoutUser(QuickIndividualDSC.this, getApplicationContext(), true);
                                } else
                                    Helper.showDarkToastMsg(QuickIndividualDSC.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdQuickIndividualDSC.dismiss();
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Throwable t) {
                    pdQuickIndividualDSC.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdQuickIndividualDSC.dismiss();
            Helper.showDarkToastMsg(QuickIndividualDSC.this, getResources().getString(R.string.msg_exception));
        }
    }

}
