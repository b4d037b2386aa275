/*
 * Runs the paperless certificate issuance flow for a foreign individual as a screen of step cards:
 * certificate details, applicant details, document upload, authentication and e-sign, then video
 * recording. Progress is kept in static fields of emPartner that the step screens set. onResume
 * reads them to mark finished steps and reveal the application summary. Each card's click handler
 * checks those same flags, in step order, before it opens the next screen. The video card posts an
 * initiate request through Retrofit and, on success, clears all shared flow state and hands off to
 * the recorder SDK. Back navigation asks for confirmation, clears the same state and returns to
 * PaperlessDSCIssuance.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static com.dalvetix.empartner.emPartner.certificateDetails;
import static com.dalvetix.empartner.emPartner.displayApplicationID;
import static com.dalvetix.empartner.emPartner.generatedApplicationID;
import static com.dalvetix.empartner.emPartner.isAadhaarUserApplicant;
import static com.dalvetix.empartner.emPartner.isApplicantInfoCompleted;
import static com.dalvetix.empartner.emPartner.isAuthAndESignCompleted;
import static com.dalvetix.empartner.emPartner.isCertificateInfoCompleted;
import static com.dalvetix.empartner.emPartner.isCredentialsSkipped;
import static com.dalvetix.empartner.emPartner.isDocumentUploadCompleted;
import static com.dalvetix.empartner.emPartner.isESignSkipped;
import static com.dalvetix.empartner.emPartner.userKYCStatus;
import static com.dalvetix.empartner.emPartner.username;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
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
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds no flow state of its own, so every decision reads or writes the static emPartner fields
 * imported above.
 */
public class PaperlessDscIssuanceForeignIndividual extends AppCompatActivity {
    private MaterialCardView cvPdiFiApplicationDetails;
    private AppCompatTextView tvPdiFiAdApplicationID, tvPdiFiAdCertValidity, tvPdiFiAuthAndESign, tvPdiFiVideoVerification;
    private MaterialCardView cvPdiFiDocumentInfo, cvPdiFiAuthEsignInfo;
    private AppCompatImageView ivPdiFiCertificateInfoStatus, ivPdiFiApplicantInfoStatus, ivPdiFiDocumentInfoStatus, ivPdiFiAuthAndESignInfoStatus;
    /**
     * Blocking progress dialog shown while the initiate request is in flight; every callback
     * branch dismisses it.
     */
    private ProgressDialog pdKYCForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperless_dsc_issuance_foreign_individual);
        Toolbar toolbar = findViewById(R.id.toolbar_paperless_dsc_foreign_ind);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppCompatTextView tv_ToolbarTitle = findViewById(R.id.tv_toolbar_title);
            tv_ToolbarTitle.setText(getResources().getString(R.string.title_paperless_dsc_foreign_individual));
        }
        // Created once here and reused on every video-card tap; its custom content view is applied
        // only after show() in the click handler.
        pdKYCForm = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
        // The certificate, applicant and video cards are locals because only their listeners use
        // them, while the other views are fields because onResume changes them.
        MaterialCardView cvPdiFiCertificateInfo = findViewById(R.id.cv_pdi_fi_certificate_info);
        ivPdiFiCertificateInfoStatus = findViewById(R.id.iv_pdi_fi_certificate_info_status);
        MaterialCardView cvPdiFiApplicantInfo = findViewById(R.id.cv_pdi_fi_applicant_info);
        ivPdiFiApplicantInfoStatus = findViewById(R.id.iv_pdi_fi_applicant_info_status);
        cvPdiFiApplicationDetails = findViewById(R.id.cv_pid_fi_application_details);
        tvPdiFiAdApplicationID = findViewById(R.id.tv_pid_fi_ad_application_id);
        tvPdiFiAdCertValidity = findViewById(R.id.tv_pid_fi_ad_certificate_validity);
        cvPdiFiDocumentInfo = findViewById(R.id.cv_pdi_fi_upload_documents);
        ivPdiFiDocumentInfoStatus = findViewById(R.id.iv_pdi_fi_upload_doc_status);
        cvPdiFiAuthEsignInfo = findViewById(R.id.cv_pdi_fi_esign_info);
        tvPdiFiAuthAndESign = findViewById(R.id.tv_pdi_fi_auth_n_esign_value);
        ivPdiFiAuthAndESignInfoStatus = findViewById(R.id.iv_pdi_fi_auth_n_esign_status);
        MaterialCardView cvPdiFiVideoRecording = findViewById(R.id.cv_pdi_fi_video_recording);
        tvPdiFiVideoVerification = findViewById(R.id.tv_pdi_fi_video_recording_value);

        // Certificate details stay editable only while generatedApplicationID is empty; once an ID
        // exists, the step is locked and a toast explains why. The extra isQuickDSCFlow is passed
        // as 0.
        cvPdiFiCertificateInfo.setOnClickListener(view -> {
            if (generatedApplicationID.equalsIgnoreCase("")) {
                Intent intentCertInfo = new Intent(this, CertificateInformation.class);
                intentCertInfo.putExtra("isQuickDSCFlow", 0);
                startActivity(intentCertInfo);
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
            }
        });

        // Needs the certificate step finished (flag equal to 1) and no application ID yet; the two
        // checks are nested so the locked-application message takes priority.
        cvPdiFiApplicantInfo.setOnClickListener(view -> {
            if (generatedApplicationID.equalsIgnoreCase("")) {
                if (isCertificateInfoCompleted == 1) {
                    Intent intentApplicantInfo = new Intent(this, ApplicantInformationForeign.class);
                    startActivity(intentApplicantInfo);
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_certificate_details_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_application_submitted_details_cannot_be_edited));
            }
        });

        // Unlike the first two cards, upload is gated on its own completion flag rather than on
        // the application ID, so it can be opened after submission until documents are uploaded.
        // It also needs both earlier steps marked 1.
        cvPdiFiDocumentInfo.setOnClickListener(view -> {
            if (isDocumentUploadCompleted != 1) {
                if (isCertificateInfoCompleted == 1 && isApplicantInfoCompleted == 1) {
                    Intent intentDocUpload = new Intent(this, UploadDocuments.class);
                    startActivity(intentDocUpload);
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_documents_already_uploaded_for_this_application));
            }
        });

        // Same gating pattern as the upload card, keyed on isAuthAndESignCompleted, so a finished
        // e-sign step cannot be reopened.
        cvPdiFiAuthEsignInfo.setOnClickListener(view -> {
            if (isAuthAndESignCompleted != 1) {
                if (isCertificateInfoCompleted == 1 && isApplicantInfoCompleted == 1) {
                    Intent intentAuthAndESign = new Intent(this, AuthenticateAndEsign.class);
                    startActivity(intentAuthAndESign);
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
                }
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_auth_n_esign_already_completed_for_this_application));
            }
        });

        // Video recording is allowed only once an application ID exists. Connectivity is checked
        // before the dialog appears, and the dialog is made non-cancelable so the user cannot act
        // while the request runs.
        cvPdiFiVideoRecording.setOnClickListener(view -> {
            if (!generatedApplicationID.equalsIgnoreCase("")) {
                if (NetworkUtil.isOnline(this)) {
                    pdKYCForm.show();
                    pdKYCForm.setContentView(R.layout.item_progress_dialog);
                    pdKYCForm.setCancelable(false);
                    doCallInitiateVideoRecordingAPI();
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                }
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_complete_pending_steps_to_proceed));
            }
        });
    }

    /**
     * Runs on first display and again on each return from a step screen, so it reapplies the
     * shared flags every time. It only ever switches icons to the completed drawable and never
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isCertificateInfoCompleted == 1) {
            ivPdiFiCertificateInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }
        if (isApplicantInfoCompleted == 1) {
            ivPdiFiApplicantInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
            // The application summary card appears only when the applicant step is done and an
            // application ID has been generated.
            if (!generatedApplicationID.equalsIgnoreCase("")) {
                cvPdiFiApplicationDetails.setVisibility(View.VISIBLE);
                tvPdiFiAdApplicationID.setText(String.format(getResources().getString(R.string.title_application_id_with_value), displayApplicationID));
                String certificateValidity;
                // Picks the singular or plural unit string from the stored validity text. For
                // example, "1" becomes "1 " plus title_year, and "3" becomes "3 " plus
                // title_years. Any value other than "1", including "01", takes the plural form.
                if (certificateDetails.getUserSelectedCertificateValidity().equalsIgnoreCase("1")) {
                    certificateValidity = certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_year);
                } else {
                    certificateValidity = certificateDetails.getUserSelectedCertificateValidity() + " " + getResources().getString(R.string.title_years);
                }
                tvPdiFiAdCertValidity.setText(String.format(getResources().getString(R.string.title_certificate_validity_with_value), certificateValidity));
            }
        }
        if (isDocumentUploadCompleted == 1) {
            ivPdiFiDocumentInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }
        if (isAuthAndESignCompleted == 1) {
            ivPdiFiAuthAndESignInfoStatus.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_pdi_status_completed, null));
        }
        // When userKYCStatus is 2, the upload card is hidden and the remaining steps are
        // renumbered, with auth and e-sign labelled 1 and video labelled 2.
        if (userKYCStatus == 2) {
            cvPdiFiDocumentInfo.setVisibility(View.GONE);
            tvPdiFiAuthAndESign.setText("1");
            tvPdiFiVideoVerification.setText("2");
        }
        // Either skip flag hides the auth card and labels video 4. Because this block runs after
        // the KYC block, a user with userKYCStatus 2 who also skipped e-sign ends up with the
        // video label "4", not "2".
        if (isESignSkipped) {
            cvPdiFiAuthEsignInfo.setVisibility(View.GONE);
            tvPdiFiVideoVerification.setText("4");
        } else {
            if (isCredentialsSkipped) {
                cvPdiFiAuthEsignInfo.setVisibility(View.GONE);
                tvPdiFiVideoVerification.setText("4");
            }
        }
    }

    /**
     * Builds the initiate request from two stored identifiers and a response-activity path, wraps
     * it with the post-login meta block, and serializes it to JSON. It then builds a Retrofit
     * client from that JSON and the stored API URL and enqueues the call, so results arrive
     * asynchronously in the callback below.
     */
    private void doCallInitiateVideoRecordingAPI() {
        String dscID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DSCID__"));
        // Throws NullPointerException when the decrypted DSC ID is null, which stops the method
        // before any client is built.
        Objects.requireNonNull(dscID);
        String dpID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
        // The request carries a fully qualified class path built from the package name, whereas
        // the intent extra later uses the path without the package prefix plus a separate
        // packageName extra.
        String responseActivity = getPackageName() + ".postlogin.views.VideoRecordingStatus";

        InfoInitiateVideoRecording requestForInitiateVideoRecording = new InfoInitiateVideoRecording(dscID, dpID, responseActivity);
        MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(this);
        InitiateVideoRecordRequest initiateVideoRecordRequest = new InitiateVideoRecordRequest(metaPostLoginRequest, requestForInitiateVideoRecording);

        // The same JSON string goes both to the client factory and, URL-encoded, into the request
        // body.
        String jsonStringPostLogin = Helper.generateJsonString(initiateVideoRecordRequest);
        String postLoginAPIUrl = PrefUtils.getDataFromPrefs(this, "__APIURL__");
        Retrofit initiateVideoRecord = ApiClient.createClientForJsonAPIs(jsonStringPostLogin, postLoginAPIUrl);
        Objects.requireNonNull(initiateVideoRecord);
        ApiPostLogin apiPostLogin = initiateVideoRecord.create(ApiPostLogin.class);
        Gson gson = new Gson();
        // The body is the URL-encoded JSON text sent under the application/json media type, not
        // raw JSON.
        RequestBody paramJsonPostLogin = RequestBody.create(URLEncoder.encode(jsonStringPostLogin), MediaType.parse("application/json"));
        Call<InitiateVideoRecordingResponse> callForInitiateVideoRecording = apiPostLogin.doInitiateVideoRecording(paramJsonPostLogin);

        // Retrofit on Android delivers these callbacks on the main thread, so the dialog and
        // toasts can be touched directly.
        callForInitiateVideoRecording.enqueue(new Callback<InitiateVideoRecordingResponse>() {
            @Override
            public void onResponse(Call<InitiateVideoRecordingResponse> call, Response<InitiateVideoRecordingResponse> response) {
                pdKYCForm.dismiss();
                // Retrofit leaves body() null for non-success HTTP codes as well as empty replies,
                // so both fall through to the generic error toast.
                if (response.body() != null) {
                    // A meta status of "1" means success; any other status shows the server's
                    // error message.
                    if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                        String isEligibleForVideoRecording = response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                        String transactionID = response.body().getVideoRecordingInfo().getVideoTransactionID();
                        // Only an eligibility value of "1" starts recording; otherwise the meta
                        // error message is shown even though the status was "1".
                        if (isEligibleForVideoRecording.equalsIgnoreCase("1")) {
                            String responseCode = response.body().getVideoRecordingInfo().getVideoResponseCode();
                            String videoAPIURL = response.body().getVideoRecordingInfo().getVideoAPIURL();
                            String kycType = response.body().getVideoRecordingInfo().getKycType();
                            // Resets every shared flow field to its starting value before leaving,
                            // so the next issuance begins clean. The reset list matches the one in
                            // the back-confirmation handler, so a field added to one should be
                            // added to both.
                            certificateDetails = new CertificateDetails();
                            isCertificateInfoCompleted = 0;
                            isApplicantInfoCompleted = 0;
                            isAadhaarUserApplicant = 0;
                            isDocumentUploadCompleted = 0;
                            isAuthAndESignCompleted = 0;
                            isCredentialsSkipped = false;
                            isESignSkipped = false;
                            userKYCStatus = 0;
                            username = "";
                            generatedApplicationID = "";
                            displayApplicationID = "";
                            // The recorder SDK receives the server-issued code, transaction ID and
                            // video API URL, together with the app package, the return activity
                            // path, the KYC type and a fixed "en" language code.
                            Intent intentVideoRecording = new Intent(PaperlessDscIssuanceForeignIndividual.this, EmInitializeVideoRecording.class);
                            intentVideoRecording.putExtra("responseCode", responseCode);
                            intentVideoRecording.putExtra("transactionId", transactionID);
                            intentVideoRecording.putExtra("videoApiURL", videoAPIURL);
                            intentVideoRecording.putExtra("packageName", getPackageName());
                            intentVideoRecording.putExtra("responseActivity", "postlogin.views.VideoRecordingStatus");
                            intentVideoRecording.putExtra("kycType", kycType);
                            intentVideoRecording.putExtra("languageCode", "en");
                            startActivity(intentVideoRecording);
                            // Finishing removes this screen from the back stack, so returning from
                            // recording cannot resume a flow whose state has just been cleared.
                            finish();
                        } else {
                            pdKYCForm.dismiss();
                            Helper.showDarkToastMsg(PaperlessDscIssuanceForeignIndividual.this, response.body().getMeta().getErrorMessage());
                        }
                    } else {
                        pdKYCForm.dismiss();
                        Helper.showDarkToastMsg(PaperlessDscIssuanceForeignIndividual.this, response.body().getMeta().getErrorMessage());
                    }
                } else {
                    pdKYCForm.dismiss();
                    Helper.showDarkToastMsg(PaperlessDscIssuanceForeignIndividual.this, getResources().getString(R.string.msg_exception_or_error));
                }

            }

            @Override
            public void onFailure(Call<InitiateVideoRecordingResponse> call, Throwable t) {
                pdKYCForm.dismiss();
                if (t instanceof NoConnectivityException) {
                    Helper.showDarkToastMsg(PaperlessDscIssuanceForeignIndividual.this, getResources().getString(R.string.msg_connect_to_internet));
                } else {
                    Helper.showDarkToastMsg(PaperlessDscIssuanceForeignIndividual.this, getResources().getString(R.string.msg_exception_or_error));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable so tapping outside cannot dismiss the prompt; the user must choose Yes or
        // No.
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.title_exit_prompt));
        builder.setPositiveButton(getResources().getString(R.string.title_yes), (dialog, which) -> {
            certificateDetails = new CertificateDetails();
            isCertificateInfoCompleted = 0;
            isApplicantInfoCompleted = 0;
            isAadhaarUserApplicant = 0;
            isDocumentUploadCompleted = 0;
            isAuthAndESignCompleted = 0;
            isCredentialsSkipped = false;
            isESignSkipped = false;
            userKYCStatus = 0;
            username = "";
            generatedApplicationID = "";
            displayApplicationID = "";
            Intent intentPlDSCIssuance = new Intent(this, PaperlessDSCIssuance.class);
            startActivity(intentPlDSCIssuance);
            finish();
        });
        builder.setNegativeButton(getResources().getString(R.string.title_no), (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so the
                // containment test compares like with like.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getSystemService can return null, so the keyboard is hidden only when the
                    // service is available, while focus is cleared either way.
                    if (im != null) {
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
