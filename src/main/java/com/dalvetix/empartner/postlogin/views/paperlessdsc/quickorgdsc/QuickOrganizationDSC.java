/*
 * Presents a step-by-step checklist for a certificate issuance flow as cards, and gates each card
 * on completion flags held in static fields of emPartner, where 1 means done. onResume reads the
 * same flags to switch status icons to their completed image. The video recording card posts a
 * JSON request through Retrofit, and an eligible reply resets the shared flags before handing off
 * to the video recording SDK activity and finishing this screen. The progress dialog field is
 * shared by the click handler and the asynchronous callback: it is shown before the request and
 * dismissed on every exit path. Back navigation restarts PaperlessDSCIssuance, and touch dispatch
 * hides the keyboard when a tap lands outside a focused text input.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickorgdsc;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc.QIDAuthenticateAndESign;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc.QuickIndDSCApplicantInfo;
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
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each step's completion state lives in emPartner rather than in this activity, so the step
 * screens it starts can set flags that this screen picks up when it resumes.
 */
public class QuickOrganizationDSC extends AppCompatActivity {

    /**
     * Kept as fields because onResume updates them after onCreate; the cards and value text views
     * are only needed during setup and stay local.
     */
    private AppCompatImageView ivQodCertificateInfoStatus, ivQodApplicantInfoStatus, ivQodUploadDocsStatus,
            ivQodAuthAndESignStatus, ivQodVideoRecordingStatus;
    /**
     * Created once in onCreate and reused for every video recording request; it must be dismissed
     * in each callback branch or the non-cancelable dialog would block the screen.
     */
    private ProgressDialog pdQuickOrgDSC;

    /**
     * All setup runs inside one try block, so a failure in any findViewById or listener assignment
     * leaves the remaining cards unwired and shows only a generic exception toast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_organization_dsc);

        try {
            Toolbar mToolbar = findViewById(R.id.toolbar_quick_org_dsc);
            setSupportActionBar(mToolbar);

            // The title is blanked and a custom toolbar text view is filled instead; the whole
            // block is skipped if no action bar was installed.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(this.getResources().getString(R.string.title_quick_org_dsc));
            }

            pdQuickOrgDSC = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            CardView cvQodCertificateInfo = findViewById(R.id.cv_qod_certificate_info);
            ivQodCertificateInfoStatus = findViewById(R.id.iv_qod_certificate_info_status);

            CardView cvQodApplicantInfo = findViewById(R.id.cv_qod_applicant_info);
            AppCompatTextView tvQodApplicantInfoValue = findViewById(R.id.tv_qod_applicant_info_value);
            ivQodApplicantInfoStatus = findViewById(R.id.iv_qod_applicant_info_status);

            CardView cvQodUploadDocs = findViewById(R.id.cv_qod_upload_documents);
            AppCompatTextView tvQodUploadDocsValue = findViewById(R.id.tv_qod_upload_documents_value);
            ivQodUploadDocsStatus = findViewById(R.id.iv_qod_upload_doc_status);

            CardView cvQodAuthAndESign = findViewById(R.id.cv_qod_auth_n_esign);
            AppCompatTextView tvQodAuthAndESignValue = findViewById(R.id.tv_qod_auth_n_esign_value);
            ivQodAuthAndESignStatus = findViewById(R.id.iv_qod_auth_n_esign_status);

            CardView cvQodVideoRecording = findViewById(R.id.cv_qod_video_recording);
            AppCompatTextView tvQodVideoRecordingValue = findViewById(R.id.tv_qod_video_recording_value);
            ivQodVideoRecordingStatus = findViewById(R.id.tv_qod_video_recording_status);

            /******************************      CLICK EVENTS      ******************************/
            cvQodCertificateInfo.setOnClickListener(v -> startActivity(new Intent(QuickOrganizationDSC.this,
                    QodCertificateInformation.class)));
            // Applicant info opens only once the certificate flag equals exactly 1; any other
            // value, including the default, shows the pending-steps toast.
            cvQodApplicantInfo.setOnClickListener(v -> {
                if (emPartner.isCertificateInfoCompleted == 1)
                    startActivity(new Intent(QuickOrganizationDSC.this,
                            QuickIndDSCApplicantInfo.class));
                else
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
            });
            // Both the certificate and applicant flags must equal 1; if either is unset, the user
            // is told to finish the earlier steps first.
            cvQodAuthAndESign.setOnClickListener(v -> {
                if (emPartner.isCertificateInfoCompleted == 1 && emPartner.isApplicantInfoCompleted == 1) {
                    startActivity(new Intent(QuickOrganizationDSC.this,
                            QIDAuthenticateAndESign.class));
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            });
            // Uses the same two-flag gate as the sign step; then connectivity is checked before
            // any dialog is shown, so an offline tap only produces a toast.
            cvQodVideoRecording.setOnClickListener(v -> {
                if (emPartner.isCertificateInfoCompleted == 1 && emPartner.isApplicantInfoCompleted == 1) {

                    if (NetworkUtil.isOnline(this)) {
                        // show() comes before setContentView, so the custom layout replaces the
                        // content the dialog builds when first shown; setCancelable(false) stops
                        // the user dismissing it while the request is in flight.
                        pdQuickOrgDSC.show();
                        pdQuickOrgDSC.setContentView(R.layout.item_progress_dialog);
                        pdQuickOrgDSC.setCancelable(false);

                        // Returns right after queuing the request; the dialog stays up until
                        // onResponse, onFailure or the method's own catch dismisses it.
                        doCallInitiateVideoRecordingAPI();
                    } else {
                        Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                this.getResources().getString(R.string.msg_connect_to_internet));
                    }

                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(QuickOrganizationDSC.this, this.getResources()
                    .getString(R.string.msg_exception));
        }
    }

    /**
     * Runs on first display and again each time a step screen returns here. Icons are only
     * switched to the completed drawable here, never back, so a flag that drops to 0 does not
     * revert an icon already set on this instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (emPartner.isCertificateInfoCompleted == 1)
            ivQodCertificateInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
        if (emPartner.isApplicantInfoCompleted == 1)
            ivQodApplicantInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
        if (emPartner.isDocumentUploadCompleted == 1)
            ivQodUploadDocsStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
        if (emPartner.isAuthAndESignCompleted == 1)
            ivQodAuthAndESignStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.item_pdi_status_completed, null));
    }

    /**
     * Builds the request from decrypted preference values, sends it asynchronously and either
     * hands off to the recording SDK or reports the server's error. Any exception thrown before
     * enqueue lands in the outer catch.
     */
    private void doCallInitiateVideoRecordingAPI() {
        try {
            // requireNonNull makes a missing or undecryptable DSC id throw, which the outer catch
            // turns into a dismissed dialog and an exception toast; the dp id is not checked and
            // may be passed on as null.
            final String dscId = Objects.requireNonNull(Helper.decrypt(getPackageName(),
                    PrefUtils.getDataFromPrefs(QuickOrganizationDSC.this,
                            "__DSCID__")));
            final String dpId = Helper.decrypt(getPackageName(),
                    PrefUtils.getDataFromPrefs(QuickOrganizationDSC.this,
                            "__DPID__"));
            // A fully qualified class name built from the package name at runtime, so it matches
            // whichever application id the build uses.
            String nextPage =
                    getPackageName() + ".postlogin.views.VideoRecordingStatus";

            InfoInitiateVideoRecording infoInitiateVideoRecording =
                    new InfoInitiateVideoRecording(dscId, dpId, nextPage);
            MetaPostLoginRequest metaPostLoginRequest =
                    Helper.getMetaPostLoginRequest(QuickOrganizationDSC.this);

            InitiateVideoRecordRequest initiateVideoRecordRequest =
                    new InitiateVideoRecordRequest(metaPostLoginRequest,
                            infoInitiateVideoRecording);

            // The same JSON string goes to the client factory and, URL-encoded, into the request
            // body.
            String jsonRequest =
                    Helper.generateJsonString(initiateVideoRecordRequest);

            // A fresh Retrofit client is created per call from the API URL in preferences;
            // requireNonNull turns a null client into an exception caught below.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest,
                    PrefUtils.getDataFromPrefs(QuickOrganizationDSC.this,
                            "__APIURL__"));
            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class);
            // The body is the URL-encoded JSON text, sent under a JSON media type. For example, a
            // space becomes + and { becomes %7B before sending.
            RequestBody body =
                    RequestBody.create(URLEncoder.encode(jsonRequest),
                            MediaType.parse("application/json"));
            Call<InitiateVideoRecordingResponse> doInitiateVideoRecording =
                    apiPostLogin.doInitiateVideoRecording(body);

            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // the dialog and start activities directly.
            doInitiateVideoRecording.enqueue(new Callback<InitiateVideoRecordingResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateVideoRecordingResponse> call,
                                       @NonNull Response<InitiateVideoRecordingResponse> response) {
                    try {
                        // Dismissed first so that every branch below, success or error, leaves the
                        // screen usable.
                        pdQuickOrgDSC.dismiss();
                        // Retrofit returns a null body for unsuccessful HTTP responses, and that
                        // case falls to the generic error toast at the end.
                        if (response.body() != null) {
                            // A meta status of "1", compared case-insensitively, is treated as
                            // success; any other value is routed to the logout or error-message
                            // branch.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                String isEligibleForRecording =
                                        response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                                String videoTransactionID =
                                        response.body().getVideoRecordingInfo().getVideoTransactionID();
                                // A null eligibility value throws here and is handled by the catch
                                // below; any value other than "1" shows the meta error message
                                // instead of recording.
                                if (isEligibleForRecording.equalsIgnoreCase("1")) {
                                    String videoResponseCode =
                                            response.body().getVideoRecordingInfo().getVideoResponseCode();
                                    String videoAPIURL =
                                            response.body().getVideoRecordingInfo().getVideoAPIURL();
                                    String kycType =
                                            response.body().getVideoRecordingInfo().getKycType();
                                    // Clears the shared certificate details and step flags before
                                    // leaving, so a later visit to this flow starts with every
                                    // gated card locked again.
                                    emPartner.certificateDetails = new CertificateDetails();
                                    emPartner.isCertificateInfoCompleted = 0;
                                    emPartner.isApplicantInfoCompleted = 0;
                                    emPartner.isAuthAndESignCompleted = 0;
                                    emPartner.userKYCStatus = 0;
                                    emPartner.username = "";

                                    // The response activity is passed as a name relative to the
                                    // package, with the package name sent in a separate extra; the
                                    // language is fixed to "en".
                                    Intent goToVideoRecordingActivity =
                                            new Intent(QuickOrganizationDSC.this,
                                                    EmInitializeVideoRecording.class);
                                    goToVideoRecordingActivity.putExtra("responseCode", videoResponseCode);
                                    goToVideoRecordingActivity.putExtra("transactionId", videoTransactionID);
                                    goToVideoRecordingActivity.putExtra("videoApiURL", videoAPIURL);
                                    goToVideoRecordingActivity.putExtra("packageName", getPackageName());
                                    goToVideoRecordingActivity.putExtra("responseActivity",
                                            "postlogin.views.VideoRecordingStatus");
                                    goToVideoRecordingActivity.putExtra("kycType", kycType);
                                    goToVideoRecordingActivity.putExtra("languageCode", "en");
                                    startActivity(goToVideoRecordingActivity);
                                    // Finishing removes this screen from the back stack, so
                                    // returning from recording cannot land on a checklist whose
                                    // flags were just reset.
                                    finish();
                                } else {
                                    Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                            response.body().getMeta().getErrorMessage());
                                }
                            } else {
                                // Only an exact, case-sensitive match of this message logs the
                                // user out; any other error text is shown as a toast.
                                if (response.body().getMeta().getErrorMessage()
                                        .equals("Unauthorized access")) {
                                    Helper.logoutUser(QuickOrganizationDSC.this,
                                            QuickOrganizationDSC.this.getApplicationContext(),
                                            true);
                                } else {
                                    Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                            response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                    getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // Catches exceptions from missing nested fields, such as a null meta or
                        // recording info, after the dialog may already be gone; a second dismiss
                        // is harmless.
                        pdQuickOrgDSC.dismiss();
                        Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Throwable t) {
                    // Network-level failures arrive here instead of onResponse; a
                    // NoConnectivityException gets the connect-to-internet message and everything
                    // else gets the generic error.
                    pdQuickOrgDSC.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(QuickOrganizationDSC.this,
                                getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when preference decryption, request building or client creation throws
            // before enqueue, so no callback will ever dismiss the dialog.
            pdQuickOrgDSC.dismiss();
            Helper.showDarkToastMsg(QuickOrganizationDSC.this, this.getResources()
                    .getString(R.string.msg_exception));
        }
    }

    /******************************      CLICK EVENTS      ******************************/

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow is handled exactly like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of popping the back stack, back explicitly starts the issuance screen and then
        // finishes this one.
        startActivity(new Intent(QuickOrganizationDSC.this, PaperlessDSCIssuance.class));
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap rather than
        // after a drag or release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // If the touch point lies outside the focused text input's visible rectangle, the
                // keyboard is hidden and focus is cleared; taps inside the field leave both alone.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // underneath it.
        return super.dispatchTouchEvent(event);
    }
}
