/*
 * Shows a numbered checklist of steps for an individual paperless DSC issuance and sends each tap
 * on a step card to that step's screen. Each tap is gated by completion flags and IDs held as
 * static fields on emPartner, which every step screen shares. onResume re-reads those fields each
 * time the screen comes back to the front: it marks finished steps, shows application details once
 * an application ID exists, and hides or renumbers cards. The video recording card posts an
 * initiate request and, if the server allows recording, clears the shared state and hands over to
 * the video recorder SDK. Backing out also clears that state after the user confirms.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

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

public class PaperlessDSCIssuanceIndividual extends AppCompatActivity {

    /**
     * Built once in onCreate and reused for every tap on the video recording card. Every outcome
     * path in doCallInitiateVideoRecordingAPI dismisses it, so a failed request never leaves the
     * screen blocked.
     */
    private ProgressDialog pdKYCForm;
    /**
     * Only the cards that onResume hides or that need field access are kept as fields. The
     * certificate and applicant cards stay local to onCreate because only their click listeners
     * use them.
     */
    private MaterialCardView cvPdiIndAuthEsignInfo, cvPdiIndApplicationDetails, cvPdiIndVideoRecording, cvPdiIndUploadDocuments;
    private AppCompatTextView tvPdiIndAuthAndESignValue, tvPdiIndVideoRecordingValue, tvPdiIndAdApplicationID, tvPdiIndAdCertValidity, tvPdiIndCertificateInfoValue, tvPdiIndApplicantInfoValue, tvPdiIndUploadDocsValue;
    private AppCompatImageView ivPdiIndCertificateInfoStatus, ivPdiIndApplicantInfoStatus, ivPdiIndUploadDocumentStatus, ivPdiIndAuthAndESignStatus, ivPdiIndVideoRecordingStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperless_dsc_issuance_individual);

        Toolbar toolbar = findViewById(R.id.toolbar_paperless_dsc_individual);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The built-in title is blanked because the custom tv_toolbar_title view shows the
            // title text instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            AppCompatTextView textViewTitle = findViewById(R.id.tv_toolbar_title);
            textViewTitle.setText(getResources().getString(R.string.title_paperless_dsc_individual));
        }

        pdKYCForm = new ProgressDialog(PaperlessDSCIssuanceIndividual.this, R.style.dalveTixProgressDialogStyle);

        MaterialCardView cvPdiIndCertificateInfo = findViewById(R.id.cv_pdi_ind_certificate_info);
        tvPdiIndCertificateInfoValue = findViewById(R.id.tv_pdi_ind_certificate_info_value);
        ivPdiIndCertificateInfoStatus = findViewById(R.id.iv_pdi_ind_certificate_info_status);

        MaterialCardView cvPdiIndApplicantInfo = findViewById(R.id.cv_pid_ind_applicant_info);
        tvPdiIndApplicantInfoValue = findViewById(R.id.tv_pdi_ind_applicant_info_value);
        ivPdiIndApplicantInfoStatus = findViewById(R.id.iv_pdi_ind_applicant_info_status);

        cvPdiIndApplicationDetails = findViewById(R.id.cv_pid_ind_application_details);
        tvPdiIndAdApplicationID = findViewById(R.id.tv_pid_ind_ad_application_id);
        tvPdiIndAdCertValidity = findViewById(R.id.tv_pid_ind_ad_certificate_validity);

        cvPdiIndUploadDocuments = findViewById(R.id.cv_pdi_ind_upload_documents);
        tvPdiIndUploadDocsValue = findViewById(R.id.tv_pdi_ind_upload_documents_value);
        ivPdiIndUploadDocumentStatus = findViewById(R.id.iv_pdi_ind_upload_doc_status);

        cvPdiIndAuthEsignInfo = findViewById(R.id.cv_pdi_ind_auth_n_esign);
        tvPdiIndAuthAndESignValue = findViewById(R.id.tv_pdi_ind_auth_n_esign_value);
        ivPdiIndAuthAndESignStatus = findViewById(R.id.iv_pdi_ind_auth_n_esign_status);

        cvPdiIndVideoRecording = findViewById(R.id.cv_pdi_ind_video_recording);
        tvPdiIndVideoRecordingValue = findViewById(R.id.tv_pdi_ind_video_recording_value);
        ivPdiIndVideoRecordingStatus = findViewById(R.id.tv_pdi_ind_video_recording_status);

        // Certificate details can be edited only while generatedApplicationID is empty. Once an
        // application has been submitted, a toast explains that the details are locked.
        // isQuickDSCFlow is passed as 0 so CertificateInformation runs in this non-quick flow.
        cvPdiIndCertificateInfo.setOnClickListener(v -> {
            if (emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, CertificateInformation.class);
                intent.putExtra("isQuickDSCFlow", 0);
                startActivity(intent);
            } else {
                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
            }
        });

        // Applicant info needs two things: no application ID yet, and isCertificateInfoCompleted
        // equal to 1. The ID check comes first, so a submitted application shows the locked
        // message even if the certificate step is somehow pending.
        cvPdiIndApplicantInfo.setOnClickListener(v -> {
            if (emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                if (emPartner.isCertificateInfoCompleted == 1) {
                    Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, ApplicantInformation.class);
                    startActivity(intent);
                } else {
                    Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
            }
        });

        // The upload card checks only its own completion flag and the two earlier steps, not the
        // application ID. It stays reachable after submission until the documents flag becomes 1,
        // and after that it only shows a toast.
        cvPdiIndUploadDocuments.setOnClickListener(v -> {
            if (emPartner.isDocumentUploadCompleted != 1) {
                if (emPartner.isCertificateInfoCompleted == 1 && emPartner.isApplicantInfoCompleted == 1) {
                    Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, UploadDocuments.class);
                    startActivity(intent);
                } else {
                    Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_documents_already_uploaded_for_this_application));
            }
        });

        // Same gating as the upload card, but keyed on isAuthAndESignCompleted. A finished
        // auth/eSign step cannot be reopened from here.
        cvPdiIndAuthEsignInfo.setOnClickListener(v -> {
            if (emPartner.isAuthAndESignCompleted != 1) {
                if (emPartner.isCertificateInfoCompleted == 1 && emPartner.isApplicantInfoCompleted == 1) {
                    Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, AuthenticateAndEsign.class);
                    startActivity(intent);
                } else {
                    Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_auth_n_esign_already_completed_for_this_application));
            }
        });

        // Video recording is allowed only after an application ID exists, because the request
        // identifies the application through stored IDs. Connectivity is checked before the dialog
        // is shown, so an offline tap only shows a toast.
        cvPdiIndVideoRecording.setOnClickListener(v -> {
            if (!emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                if (NetworkUtil.isOnline(this)) {
                    pdKYCForm.show();
                    // This is called after show() so the custom layout replaces the one
                    // ProgressDialog installs when it is first created. Making the dialog
                    // non-cancelable stops repeat taps while the request is running.
                    pdKYCForm.setContentView(R.layout.item_progress_dialog);
                    pdKYCForm.setCancelable(false);
                    doCallInitiateVideoRecordingAPI();
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                }
            } else {
                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
            }
        });
    }

    @Override
    protected void onResume() {
        // This runs every time a step screen returns here, so flags set by that screen appear
        // right away. It only ever switches icons to the completed drawable and only ever hides
        // cards. It never undoes either, so changes made during one instance of the screen add up.
        super.onResume();

        if (emPartner.isCertificateInfoCompleted == 1) {
            ivPdiIndCertificateInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }

        if (emPartner.isApplicantInfoCompleted == 1) {
            ivPdiIndApplicantInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));

            // Application details appear only when applicant info is complete and an application
            // ID has been generated. Before that the card keeps its layout visibility.
            if (!emPartner.generatedApplicationID.equalsIgnoreCase("")) {
                cvPdiIndApplicationDetails.setVisibility(View.VISIBLE);
                tvPdiIndAdApplicationID.setText(String.format(getResources().getString(R.string.title_application_id_with_value), emPartner.displayApplicationID));
                // A validity of exactly "1" uses the singular year string; any other value uses
                // the plural. For example, "1" gives "1 " plus title_year and "3" gives "3 " plus
                // title_years. This needs emPartner.certificateDetails and its selected validity
                // to be non-null.
                String certificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity().equalsIgnoreCase("1") ? emPartner.certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_year) : emPartner.certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_years);
                tvPdiIndAdCertValidity.setText(String.format(getResources().getString(R.string.title_certificate_validity_with_value), certificateValidity));
            }
        }

        if (emPartner.isDocumentUploadCompleted == 1) {
            ivPdiIndUploadDocumentStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }

        if (emPartner.isAuthAndESignCompleted == 1) {
            ivPdiIndAuthAndESignStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }

        // When userKYCStatus is 2, the upload step is removed and auth/eSign moves up to step 3.
        // Video recording becomes step 4 if isVRRequired is set; otherwise its card is hidden
        // entirely.
        if (emPartner.userKYCStatus == 2) {
            cvPdiIndUploadDocuments.setVisibility(View.GONE);
            if (emPartner.isVRRequired) {
                tvPdiIndAuthAndESignValue.setText("3");
                tvPdiIndVideoRecordingValue.setText("4");
            } else {
                tvPdiIndAuthAndESignValue.setText("3");
                cvPdiIndVideoRecording.setVisibility(View.GONE);
            }
        }

        // This block runs after the KYC block and can overwrite the numbers set there. For an
        // Aadhaar applicant who has not skipped eSign, the upload card is always hidden and
        // auth/eSign is step 3. Video recording is then step 3 if credentials were skipped, which
        // also hides the auth card, and step 4 otherwise.
        if (emPartner.isAadhaarUserApplicant == 1) {
            // A skipped eSign hides the auth/eSign card, and video recording becomes step 3 when
            // the upload card is hidden or step 4 otherwise.
            if (emPartner.isESignSkipped) {
                cvPdiIndAuthEsignInfo.setVisibility(View.GONE);
                tvPdiIndVideoRecordingValue.setText(cvPdiIndUploadDocuments.getVisibility() == View.GONE ? "3" : "4");
            } else {
                if (emPartner.isCredentialsSkipped) {
                    cvPdiIndAuthEsignInfo.setVisibility(View.GONE);
                    tvPdiIndVideoRecordingValue.setText("3");
                } else {
                    tvPdiIndVideoRecordingValue.setText("4");
                }

                cvPdiIndUploadDocuments.setVisibility(View.GONE);
                tvPdiIndAuthAndESignValue.setText("3");
            }
        } else {
            // Applies when the applicant is not an Aadhaar user. Skipping either eSign or
            // credentials hides the auth/eSign card. Video recording is then numbered by whether
            // the upload card is still visible: visible gives "4" and hidden gives "3". If neither
            // was skipped, the numbers from the layout or the KYC block stay as they are.
            if (emPartner.isESignSkipped) {
                cvPdiIndAuthEsignInfo.setVisibility(View.GONE);
                tvPdiIndVideoRecordingValue.setText(cvPdiIndUploadDocuments.getVisibility() == View.GONE ? "3" : "4");
            } else {
                if (emPartner.isCredentialsSkipped) {
                    cvPdiIndAuthEsignInfo.setVisibility(View.GONE);
                    tvPdiIndVideoRecordingValue.setText(cvPdiIndUploadDocuments.getVisibility() == View.GONE ? "3" : "4");
                }
            }
        }
    }

    /**
     * Expects pdKYCForm to be showing already. It builds the request from decrypted stored IDs,
     * sends it asynchronously, and closes the dialog on success, error or exception.
     */
    private void doCallInitiateVideoRecordingAPI() {
        try {
            // Both IDs are read from preferences and decrypted using the package name. A null DSC
            // ID throws here and lands in the outer catch, which dismisses the dialog and shows
            // the generic exception toast. The DP ID is not checked.
            String dscId = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DSCID__"));
            Objects.requireNonNull(dscId);
            String dpId = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
            // The request carries the fully qualified name of the status screen. The SDK intent
            // below gets the same path without the package prefix, plus the package name as a
            // separate extra.
            String responseActivity = (getPackageName() + ".postlogin.views." + "VideoRecordingStatus");
            InfoInitiateVideoRecording infoInitiateVideoRecording = new InfoInitiateVideoRecording(dscId, dpId, responseActivity);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(this);
            InitiateVideoRecordRequest request = new InitiateVideoRecordRequest(metaPostLoginRequest, infoInitiateVideoRecording);
            // The same JSON string goes to the client factory and, URL-encoded, into the request
            // body, so both must be built from this one string.
            String jsonStringRequest = Helper.generateJsonString(request);

            // The base URL comes from the stored API URL preference. If the factory returns null,
            // requireNonNull throws, and the outer catch handles it the same way as a missing ID.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonStringRequest, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<InitiateVideoRecordingResponse> call = apiPostLogin.doInitiateVideoRecording(
                    RequestBody.create(URLEncoder.encode(jsonStringRequest), MediaType.parse("application/json")));

            call.enqueue(new Callback<InitiateVideoRecordingResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Response<InitiateVideoRecordingResponse> response) {
                    try {
                        // Dismissing before any branching means each branch below, including a
                        // return to this screen, leaves the dialog closed.
                        pdKYCForm.dismiss();

                        if (response.body() != null) {
                            // Meta status "1" means the call succeeded. Even then, recording goes
                            // ahead only when isEligibleForRecording is also "1". Any other
                            // eligibility value shows the meta error message.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                String isEligibleForRecording = response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                                String videoTransactionID = response.body().getVideoRecordingInfo().getVideoTransactionID();

                                if (isEligibleForRecording.equalsIgnoreCase("1")) {
                                    String videoResponseCode = response.body().getVideoRecordingInfo().getVideoResponseCode();
                                    String videoAPIURL = response.body().getVideoRecordingInfo().getVideoAPIURL();
                                    String kycType = response.body().getVideoRecordingInfo().getKycType();

                                    // Resetting required details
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

                                    // The shared flow state has already been cleared at this
                                    // point, the same way onBackPressed clears it. Any later
                                    // issuance flow therefore starts with every step pending and
                                    // no application ID.
                                    Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, EmInitializeVideoRecording.class);
                                    intent.putExtra("responseCode", videoResponseCode);
                                    intent.putExtra("transactionId", videoTransactionID);
                                    intent.putExtra("videoApiURL", videoAPIURL);
                                    intent.putExtra("packageName", getPackageName());
                                    intent.putExtra("responseActivity", "postlogin.views." + "VideoRecordingStatus");
                                    intent.putExtra("kycType", kycType);
                                    // The recorder is always started with the language code "en"
                                    // and the server-supplied kycType, response code, transaction
                                    // ID and URL.
                                    intent.putExtra("languageCode", "en");
                                    startActivity(intent);
                                    // Finishing here takes this checklist out of the back stack.
                                    // Leaving the recorder does not return to a screen whose
                                    // shared state has just been cleared.
                                    finish();

                                } else {
                                    Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, response.body().getMeta().getErrorMessage());
                                }

                            } else if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                // Only an exact-case "Unauthorized access" message logs the user
                                // out. Any other failure message is shown as a toast.
                                Helper.logoutUser(PaperlessDSCIssuanceIndividual.this, getApplicationContext(), true);

                            } else {
                                Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, response.body().getMeta().getErrorMessage());
                            }

                        } else {
                            // A null body reaches this branch, for example when Retrofit returns a
                            // non-2xx response. The user sees a generic error rather than a server
                            // message.
                            Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, PaperlessDSCIssuanceIndividual.this.getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        // Any runtime exception in the success handling lands here, such as a null
                        // meta or a null video info object. The dialog is dismissed again so the
                        // screen does not stay blocked.
                        pdKYCForm.dismiss();
                        Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, PaperlessDSCIssuanceIndividual.this.getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Throwable t) {
                    pdKYCForm.dismiss();
                    // A NoConnectivityException is reported as a request to connect to the
                    // internet. All other transport failures share the generic error message.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, PaperlessDSCIssuanceIndividual.this.getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(PaperlessDSCIssuanceIndividual.this, PaperlessDSCIssuanceIndividual.this.getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });

        } catch (Exception e) {
            // This catches synchronous failures before the call is queued: missing IDs, decryption
            // or JSON errors, or a null Retrofit client.
            pdKYCForm.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow goes through the same exit confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes this screen directly. "Yes"
        // clears every shared flow field and reopens PaperlessDSCIssuance. "No" only closes the
        // dialog and leaves progress untouched. The dialog is non-cancelable, so the user must
        // pick one of the two.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PaperlessDSCIssuanceIndividual.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(getResources().getString(R.string.title_exit_prompt));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.title_yes), (dialog, id) -> {
            // Resetting required details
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

            // A fresh PaperlessDSCIssuance is started, and this screen finishes so it cannot be
            // returned to with its state cleared.
            Intent intent = new Intent(PaperlessDSCIssuanceIndividual.this, PaperlessDSCIssuance.class);
            startActivity(intent);
            finish();
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.title_no), (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked. If a TextInputEditText has focus and the touch falls
        // outside its on-screen bounds, the keyboard is hidden and focus is cleared. Raw screen
        // coordinates are compared with the global visible rect, so both use the same coordinate
        // space.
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
        // The event is always passed on, so the touch that closed the keyboard still reaches
        // whatever view was tapped.
        return super.dispatchTouchEvent(ev);
    }
}
