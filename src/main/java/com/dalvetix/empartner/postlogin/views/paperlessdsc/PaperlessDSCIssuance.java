/*
 * Shows a menu of paperless DSC issuance options as cards, and turns a tap on a card into
 * navigation or a server request. onCreate wires every click: three cards open other screens and
 * finish this one, three "view more" texts open bottom-sheet descriptions, and the organization
 * card fetches a link and opens it outside the app. The organization path runs in a fixed order:
 * connectivity check, the shared progress dialog, an asynchronous request, then a callback that
 * dismisses the dialog and acts on the reply. Back and the toolbar up arrow both return to Home.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.applywithmobile.AppliedDscUsingMobileNumberList;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc.QuickIndividualDSC;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.InfoDashboard;
import com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.request.GetOrganizationQuickDSCLinkReq;
import com.dalvetix.empartner.webapi.models.postlogin.getquickorgdsclink.response.GetOrganizationQuickDSCLinkResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaperlessDSCIssuance extends AppCompatActivity {

    /**
     * Shared between the organization card's click handler, which shows it, and the request
     * callbacks and catch blocks, which dismiss it; it is created in onCreate, so those paths
     * depend on onCreate having reached that line.
     */
    private ProgressDialog pdPaperlessDSCIssuance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperless_dsc_issuance);
        // Wiring happens inside one try, so if a view lookup returns null and a setOnClickListener
        // call throws, no listener after it is registered and the user sees only a generic toast.
        try {
            Toolbar toolbarPaperlessDSCIssuance = findViewById(R.id.toolbar_paperless_dsc_issuance);
            setSupportActionBar(toolbarPaperlessDSCIssuance);
            if (getSupportActionBar() != null) {
                // The default title is blanked so the custom TextView in the toolbar is the only
                // title shown.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.title_paperless_dsc_issuance);
            }

            pdPaperlessDSCIssuance = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            CardView cv_pdi_enrolNApplyCard = findViewById(R.id.cv_pdi_enrol_n_apply); // CV is abbreviation of CardView
            AppCompatTextView tv_pdi_enrolNApplyViewMore = findViewById(R.id.tv_pdi_enrol_n_apply_view_more); // TV is abbreviation of TextView

            CardView cv_pdi_quickIndCard = findViewById(R.id.cv_pdi_quick_ind_dsc);
            AppCompatTextView tv_pdi_quickIndDSCViewMore = findViewById(R.id.tv_pdi_qid_view_more);

            CardView cv_pdi_quickOrgCard = findViewById(R.id.cv_pdi_quick_org_dsc);
            AppCompatTextView tv_pdi_quickOrgDSCViewMore = findViewById(R.id.tv_pdi_qod_view_more);

            CardView cv_pdi_applyUsingMobileCard = findViewById(R.id.cv_pdi_apply_using_mobile_dsc);
            AppCompatTextView tv_pdi_applyUsingMobileViewMore = findViewById(R.id.tv_pdi_aum_view_more);

            // Each navigating card finishes this activity after starting its target, so this menu
            // does not stay underneath it on the back stack.
            cv_pdi_enrolNApplyCard.setOnClickListener(v -> {
                startActivity(new Intent(this, PaperlessDSCKycMode.class));
                finish();
            });
            tv_pdi_enrolNApplyViewMore.setOnClickListener(v -> showEnrolNApplyDialog());

            cv_pdi_quickIndCard.setOnClickListener(v -> {
                startActivity(new Intent(this, QuickIndividualDSC.class));
                finish();
            });
            tv_pdi_quickIndDSCViewMore.setOnClickListener(v -> showQuickIndDSCDialog());

            cv_pdi_quickOrgCard.setOnClickListener(v -> {
                // Connectivity is checked before anything is shown; when offline, the user gets a
                // toast and no dialog or request is started.
                if (NetworkUtil.isOnline(this)) {
                    pdPaperlessDSCIssuance.show();
                    // The custom layout is set after show(), and the dialog is made
                    // non-cancelable, so only a dismiss() in the request paths can close it; every
                    // success, failure and exception path therefore has to dismiss it.
                    pdPaperlessDSCIssuance.setContentView(R.layout.item_progress_dialog);
                    pdPaperlessDSCIssuance.setCancelable(false);
                    callGetOrganizationQuickDSCLinkAPI();
                } else
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
            });
            tv_pdi_quickOrgDSCViewMore.setOnClickListener(v -> showQuickOrgDSCDialog());

            cv_pdi_applyUsingMobileCard.setOnClickListener(v -> {
                startActivity(new Intent(this, AppliedDscUsingMobileNumberList.class));
                finish();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so both exits behave the same.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called: instead of popping the stack, Home is started explicitly and this
        // activity finished, since the card handlers may have left nothing behind it.
        startActivity(new Intent(this, Home.class));
        finish();
    }

    /**---------------------------------------------------------------------------------------------
    * UI related  **/

    private void showEnrolNApplyDialog() {
        // Inflated with a null parent, so the root's layout params are dropped; the window is
        // sized full-width, wrap-content and anchored at the bottom to act as a sheet. A tap
        // outside, back, or the close icon dismisses it.
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.component_enrol_n_apply, null);
            Dialog ipAddressDialog = new Dialog(this, R.style.dalveTixDialogSheet);
            ipAddressDialog.setContentView(dialogView);
            ipAddressDialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception that the catch below reports
            // as a toast instead of crashing.
            Objects.requireNonNull(ipAddressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ipAddressDialog.getWindow().setGravity(Gravity.BOTTOM);
            ipAddressDialog.show();

            AppCompatImageView iv_cena_close = dialogView.findViewById(R.id.iv_cena_close);
            iv_cena_close.setOnClickListener(v -> {
                ipAddressDialog.dismiss();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Same bottom-sheet pattern as the enrol-and-apply description, using the quick individual DSC
     * layout and its own close icon.
     */
    private void showQuickIndDSCDialog() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.component_quick_ind_dsc, null);
            Dialog ipAddressDialog = new Dialog(this, R.style.dalveTixDialogSheet);
            ipAddressDialog.setContentView(dialogView);
            ipAddressDialog.setCancelable(true);
            Objects.requireNonNull(ipAddressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ipAddressDialog.getWindow().setGravity(Gravity.BOTTOM);
            ipAddressDialog.show();

            AppCompatImageView iv_cqid_close = dialogView.findViewById(R.id.iv_cqid_close);
            iv_cqid_close.setOnClickListener(v -> {
                ipAddressDialog.dismiss();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Same bottom-sheet pattern again, for the quick organization DSC description.
     */
    private void showQuickOrgDSCDialog() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.component_quick_org_dsc, null);
            Dialog ipAddressDialog = new Dialog(this, R.style.dalveTixDialogSheet);
            ipAddressDialog.setContentView(dialogView);
            ipAddressDialog.setCancelable(true);
            Objects.requireNonNull(ipAddressDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ipAddressDialog.getWindow().setGravity(Gravity.BOTTOM);
            ipAddressDialog.show();

            AppCompatImageView iv_cqod_close = dialogView.findViewById(R.id.iv_cqod_close);
            iv_cqod_close.setOnClickListener(v -> {
                ipAddressDialog.dismiss();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**---------------------------------------------------------------------------------------------
    * Call API **/

    private void callGetOrganizationQuickDSCLinkAPI() {
        try {
            // The identifier stored under "__DPID__" is passed with the package name to
            // Helper.decrypt; the result goes into InfoDashboard, and the request pairs it with
            // the post-login meta block.
            InfoDashboard infoDashboard = new InfoDashboard(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")));
            GetOrganizationQuickDSCLinkReq getOrganizationQuickDSCLinkReq = new GetOrganizationQuickDSCLinkReq(Helper.getMetaPostLoginRequest(this), infoDashboard);

            // The client is built from the request's JSON string and the base URL stored under
            // "__APIURL__"; a null client becomes an exception caught below, which also dismisses
            // the progress dialog.
            ApiPostLogin ApiPostLogin = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getOrganizationQuickDSCLinkReq), PrefUtils.getDataFromPrefs(this, "__APIURL__"))).create(ApiPostLogin.class);
            Call<GetOrganizationQuickDSCLinkResp> getOrganizationQuickDSCLinkRespCall = ApiPostLogin.getOrganizationQuickDSCLinkAPI(getOrganizationQuickDSCLinkReq);
            // enqueue returns at once; Retrofit on Android delivers onResponse or onFailure on the
            // main thread, so the callbacks can touch views and start activities directly.
            getOrganizationQuickDSCLinkRespCall.enqueue(new Callback<GetOrganizationQuickDSCLinkResp>() {
                @Override
                public void onResponse(@NonNull Call<GetOrganizationQuickDSCLinkResp> call, @NonNull Response<GetOrganizationQuickDSCLinkResp> response) {
                    try {
                        // Dismissed before the body is inspected, so the dialog closes even if a
                        // branch below throws; the catch dismisses again for the case where the
                        // throw happens first.
                        pdPaperlessDSCIssuance.dismiss();
                        if (response.body() != null) {
                            // Status "1" means the reply carries a URL, which is handed to
                            // whatever app handles ACTION_VIEW for it. If no app handles it,
                            // startActivity throws and the catch shows a toast. Otherwise an error
                            // message equal, ignoring case, to "Unauthorized access" logs the user
                            // out, and any other message is shown as is. A null body, for example
                            // after an HTTP error, gets the generic error toast.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                String eForm = response.body().getInfo().getURL();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eForm));
                                startActivity(intent);
                            } else if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access"))
                                Helper.logoutUser(PaperlessDSCIssuance.this, PaperlessDSCIssuance.this, true);
                            else
                                Helper.showDarkToastMsg(PaperlessDSCIssuance.this, response.body().getMeta().getErrorMessage());
                        } else
                            Helper.showDarkToastMsg(PaperlessDSCIssuance.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        pdPaperlessDSCIssuance.dismiss();
                        Helper.showDarkToastMsg(PaperlessDSCIssuance.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetOrganizationQuickDSCLinkResp> call, @NonNull Throwable t) {
                    // A NoConnectivityException, for example when the device drops offline after
                    // the isOnline check, gets the no-internet message; every other failure gets
                    // the generic error message.
                    pdPaperlessDSCIssuance.dismiss();
                    if (t instanceof NoConnectivityException)
                        Helper.showDarkToastMsg(PaperlessDSCIssuance.this, getResources().getString(R.string.msg_no_internet));
                    else
                        Helper.showDarkToastMsg(PaperlessDSCIssuance.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });
        } catch (Exception e) {
            // Reached if building the request or client throws, before any callback could dismiss
            // the dialog.
            pdPaperlessDSCIssuance.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }
}
