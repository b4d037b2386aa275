/*
 * Lets the user pick one of three KYC modes for paperless DSC issuance with a three-segment
 * control. The choice is stored in the static emPartner.userSelectedKYCType and the matching panel
 * is shown. On continue, modes 1 and 3 open an issuance screen and close this one. Mode 2 requests
 * an organization enrolment link and opens the returned URL in a browser. The click handler shows
 * the progress dialog field and the request paths dismiss it. Both back and the toolbar up arrow
 * lead to PaperlessDSCIssuance.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.InfoDashboard;
import com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.request.GetOrganizationQuickDSCLinkReq;
import com.dalvetix.empartner.webapi.models.postlogin.orgenrolmentlink.response.OrgEnrolmentLinkResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class PaperlessDSCKycMode extends AppCompatActivity {

    /**
     * Shown only before the organization request and dismissed on each way that request ends: a
     * response, a failure, or an exception while building it.
     */
    private ProgressDialog pdPaperlessDSCKycMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperless_dsc_kyc_mode);

        // Created here, before any click can reach it, so the handler and callbacks never see it
        // null.
        pdPaperlessDSCKycMode = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

        Toolbar toolbar = findViewById(R.id.toolbar_paperless_dsc_kyc_mode);
        setSupportActionBar(toolbar);

        // The title is set empty so that the custom text view inside the toolbar layout carries
        // the visible title instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppCompatTextView appCompatTextView = findViewById(R.id.tv_toolbar_title);
            appCompatTextView.setText(getResources().getString(R.string.title_select_kyc_mode));
        }

        SegmentedControl segmentedControl = findViewById(R.id.sc_paperless_dsc_kyc_mode);
        LinearLayoutCompat llKYCModePanAadhaar = findViewById(R.id.ll_pd_kyc_mode_pan_aadhaar);
        LinearLayoutCompat llKYCModeOrganization = findViewById(R.id.ll_pd_kyc_mode_org);
        LinearLayoutCompat llKYCForeign = findViewById(R.id.ll_pd_kyc_mode_foreign);
        Button btnPDKMContinue = findViewById(R.id.btn_pdkm_continue);

        segmentedControl.setUnSelectedBackgroundColor(getResources().getColor(android.R.color.transparent));
        segmentedControl.setUnSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        segmentedControl.setUnSelectedStrokeColor(getResources().getColor(R.color.colorGrey));

        segmentedControl.setSelectedBackgroundColor(getResources().getColor(R.color.colorPrimary));
        segmentedControl.setSelectedTextColor(getResources().getColor(android.R.color.white));
        segmentedControl.setSelectedStrokeColor(getResources().getColor(R.color.colorGrey));

        // Segment 0 is selected before the check below, so on first display the type is 1 and the
        // PAN Aadhaar panel is shown. notifyConfigIsChanged applies the colour, radius and stroke
        // settings made above.
        segmentedControl.setSelectedSegment(0);
        segmentedControl.setRadius(20);
        segmentedControl.setStrokeWidth(2);
        segmentedControl.notifyConfigIsChanged();

        // check which type of KYC mode selected by user
        if (segmentedControl.getLastSelectedAbsolutePosition() == 0) {
            // Type is segment position plus one: position 0 gives 1, 1 gives 2, 2 gives 3. Exactly
            // one of the three panels is visible at a time.
            emPartner.userSelectedKYCType = 1;
            llKYCModePanAadhaar.setVisibility(View.VISIBLE);
            llKYCModeOrganization.setVisibility(View.GONE);
            llKYCForeign.setVisibility(View.GONE);
        } else if (segmentedControl.getLastSelectedAbsolutePosition() == 1) {
            emPartner.userSelectedKYCType = 2;
            llKYCModePanAadhaar.setVisibility(View.GONE);
            llKYCModeOrganization.setVisibility(View.VISIBLE);
            llKYCForeign.setVisibility(View.GONE);
        } else if (segmentedControl.getLastSelectedAbsolutePosition() == 2) {
            emPartner.userSelectedKYCType = 3;
            llKYCModePanAadhaar.setVisibility(View.GONE);
            llKYCModeOrganization.setVisibility(View.GONE);
            llKYCForeign.setVisibility(View.VISIBLE);
        }

        // Re-runs the same position-to-type mapping on each selection so the stored type and the
        // visible panel follow the control.
        segmentedControl.addOnSegmentSelectListener((holder, isSelected, isReselected) -> {
            if (holder.getAbsolutePosition() == 0) {
                emPartner.userSelectedKYCType = 1;
                llKYCModePanAadhaar.setVisibility(View.VISIBLE);
                llKYCModeOrganization.setVisibility(View.GONE);
                llKYCForeign.setVisibility(View.GONE);
            } else if (segmentedControl.getLastSelectedAbsolutePosition() == 1) {
                emPartner.userSelectedKYCType = 2;
                llKYCModePanAadhaar.setVisibility(View.GONE);
                llKYCModeOrganization.setVisibility(View.VISIBLE);
                llKYCForeign.setVisibility(View.GONE);
            } else if (segmentedControl.getLastSelectedAbsolutePosition() == 2) {
                emPartner.userSelectedKYCType = 3;
                llKYCModePanAadhaar.setVisibility(View.GONE);
                llKYCModeOrganization.setVisibility(View.GONE);
                llKYCForeign.setVisibility(View.VISIBLE);
            }
        });

        // Dispatches on the stored type rather than on the control. A value outside 1 to 3 makes
        // the click do nothing.
        btnPDKMContinue.setOnClickListener(view -> {
            if (emPartner.userSelectedKYCType == 1) { // user selected PAN Aadhaar
                startActivity(new Intent(PaperlessDSCKycMode.this, PaperlessDSCIssuanceIndividual.class));
                finish();
            } else if (emPartner.userSelectedKYCType == 2) { // user selected organization
                // Connectivity is checked before the dialog is shown, so the dialog never stays up
                // without a request that will dismiss it.
                if (NetworkUtil.isOnline(PaperlessDSCKycMode.this)) {
                    pdPaperlessDSCKycMode.show();
                    pdPaperlessDSCKycMode.setContentView(R.layout.item_progress_dialog);
                    // The dialog cannot be cancelled by the user, so only the request paths below
                    // close it.
                    pdPaperlessDSCKycMode.setCancelable(false);

                    // call getOrganizationEnrolmentLinkAPI()
                    callGetOrganizationEnrolmentLinkAPI();

                } else
                    Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_connect_to_internet));
            } else if (emPartner.userSelectedKYCType == 3) { // user selected foreign
                startActivity(new Intent(PaperlessDSCKycMode.this, PaperlessDscIssuanceForeignIndividual.class));
                finish();
            }
        });

    }

    /**
     * The up arrow is sent through onBackPressed so both navigate the same way.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opens PaperlessDSCIssuance explicitly and finishes this screen instead of relying on the
        // back stack.
        startActivity(new Intent(this, PaperlessDSCIssuance.class));
        finish();
    }


    /**
     * getOrganizationEnrolmentLink API call function
     */
    private void callGetOrganizationEnrolmentLinkAPI() {
        // Errors while building the request, such as decrypting the stored value, reading prefs or
        // creating the client, land in the outer catch, which dismisses the dialog the click
        // handler showed.
        try {
            // set dashboard info
            InfoDashboard info = new InfoDashboard(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(PaperlessDSCKycMode.this, "__DPID__")));

            // The request pairs the post-login meta built by Helper with the info built from the
            // decrypted stored value.
            GetOrganizationQuickDSCLinkReq request = new GetOrganizationQuickDSCLinkReq(Helper.getMetaPostLoginRequest(PaperlessDSCKycMode.this), info);
            String jsonString = Helper.generateJsonString(request);
            // The serialized request and the API base URL read from prefs are both passed to
            // client creation.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(PaperlessDSCKycMode.this, "__APIURL__"));
            // If client creation returned null, this throws and the outer catch reports a generic
            // error.
            Objects.requireNonNull(retrofit);
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<OrgEnrolmentLinkResp> call = api.getOrganizationEnrolmentLinkAPI(request);
            // The call runs asynchronously. On Android, Retrofit delivers these callbacks on the
            // main thread, so they can touch the dialog and start activities.
            call.enqueue(new Callback<OrgEnrolmentLinkResp>() {
                @Override
                public void onResponse(@NonNull Call<OrgEnrolmentLinkResp> call, @NonNull Response<OrgEnrolmentLinkResp> response) {
                    try {
                        // Dismissed first so that every branch below leaves the dialog closed.
                        pdPaperlessDSCKycMode.dismiss();

                        OrgEnrolmentLinkResp resp = response.body();

                        if (resp != null) {
                            // Status "1" is the only success case. The link opens in a browser and
                            // this activity stays open.
                            if (resp.getMeta().getStatus().equals("1")) {
                                String url = resp.getInfo().getURL();

                                // intent to open the URL in browser
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // If no installed app can open the URL, startActivity throws and
                                // the catch below shows the generic exception message.
                                startActivity(browserIntent);
                            } else {
                                // An error message of "Unauthorized access", in any letter case,
                                // logs the user out. Any other message is shown to the user as a
                                // toast.
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access"))
                                    Helper.logoutUser(PaperlessDSCKycMode.this, PaperlessDSCKycMode.this, true);
                                else
                                    Helper.showDarkToastMsg(PaperlessDSCKycMode.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // A null body, as Retrofit gives for non-2xx responses, gets a generic
                            // error message.
                            Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // Dismissed again in case the exception came before the first dismiss, for
                        // example from a missing meta or info object.
                        pdPaperlessDSCKycMode.dismiss();
                        Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OrgEnrolmentLinkResp> call, @NonNull Throwable t) {
                    // Transport failure. NoConnectivityException gets the no-internet message and
                    // any other throwable the generic one.
                    pdPaperlessDSCKycMode.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_no_internet));
                    } else {
                        Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdPaperlessDSCKycMode.dismiss();
            Helper.showDarkToastMsg(PaperlessDSCKycMode.this, getResources().getString(R.string.msg_exception));
        }
    }

}
