/*
 * Shows a partner's dashboard: wallet and stock balances, month- and year-to-date sales, account
 * manager details and pending applications, each loaded from a post-login API. onCreateView binds
 * the views and wires the click handlers, and onResume starts a load each time the fragment
 * becomes visible. getPartnerDashboard checks connectivity and switches to the loading panel, then
 * callPartnerDashboardAPI enqueues a Retrofit call whose callback fills the views and some static
 * emPartner fields. toggleUI is the single switch between the loading, content and error panels.
 * priceListId is shared state: the callback writes it and the price-list click reads it.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.CircleImageView;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.DashboardRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.request.InfoDashboard;
import com.dalvetix.empartner.webapi.models.postlogin.dashboard.response.DashboardResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StockAndCashModelDashboard extends Fragment {
    private SwipeRefreshLayout srlScdDashboard;
    private ContentLoadingProgressBar pbScDashboard;
    private NestedScrollView nsvScDashboardMain;
    /**
     * Set in onAttach, which runs before onCreateView and onResume, so every preference read,
     * decrypt call, connectivity check and toast in this class can use it.
     */
    private Context contextStockAndCashModelDashboard;
    /**
     * Holds the price-list fragment created by the latest click, replaced with a new instance on
     * each click.
     */
    private Fragment fragment;
    private Button btnDashboardRetry, btnScdAddCredits, btnScdBuyNow;
    private LinearLayoutCompat llScDashboardErrorMsg;
    private AppCompatTextView tvScDashboardErrorMsg, tvScdAccountBalance, tvScdLowWalletBalance,
            tvScdStockBalance, tvScdLowStockBalance, tvScdMTDAmount,
            tvScdYTDAmount, tvScdAmiName, tvScdAmiEmailID, tvScdAmiMobileNo,
            tvScdPendingApplicationCount;
    private CardView cvScdAmi;
    private CircleImageView civScdAmiPhoto;
    /**
     * Starts empty and is only overwritten by a successful dashboard response, so a price-list tap
     * before the first successful load passes "" in the bundle.
     */
    private String priceListId = "";
    private RelativeLayout rlScdWalletBalance, rlScdStockBalance;
    private AppCompatImageView ivScdLowWalletBalance, ivScdLowStockBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu would not be called for this fragment and the two
        // menu items it hides would stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contextStockAndCashModelDashboard = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_stock_and_cash_model_dashboard,
                container, false);
        // Any exception while binding views or wiring listeners, such as a null view from a
        // missing id, or a failure in preference reads or decrypt, skips the remaining setup and
        // switches to the error panel; rootView is still returned.
        try {
            srlScdDashboard = rootView.findViewById(R.id.srl_sc_dashboard);
            pbScDashboard = rootView.findViewById(R.id.pb_sc_dashboard);
            llScDashboardErrorMsg = rootView.findViewById(R.id.ll_sc_dashboard_error_msg);
            tvScDashboardErrorMsg = rootView.findViewById(R.id.tv_sc_dashboard_error_msg);
            btnDashboardRetry = rootView.findViewById(R.id.btn_sc_dashboard_retry);
            nsvScDashboardMain = rootView.findViewById(R.id.nsv_sc_dashboard_main);
            AppCompatTextView tvScDashboardPartnerName = rootView.
                    findViewById(R.id.tv_sc_dashboard_partner_name);
            AppCompatTextView tvScDashboardMobileNo = rootView.
                    findViewById(R.id.tv_sc_dashboard_mobile_no);
            rlScdWalletBalance = rootView.findViewById(R.id.rl_scd_wallet_balance);
            tvScdAccountBalance = rootView.findViewById(R.id.tv_sc_dashboard_wallet_balance);
            ivScdLowWalletBalance = rootView.findViewById(R.id.iv_scd_low_wallet_balance);
            tvScdLowWalletBalance = rootView.findViewById(R.id.tv_scd_low_wallet_balance);
            btnScdAddCredits = rootView.findViewById(R.id.btn_scd_add_credits);

            rlScdStockBalance = rootView.findViewById(R.id.rl_scd_stock_balance);
            tvScdStockBalance = rootView.findViewById(R.id.tv_scd_stock_balance);
            ivScdLowStockBalance = rootView.findViewById(R.id.iv_scd_low_stock_balance);
            tvScdLowStockBalance = rootView.findViewById(R.id.tv_scd_low_stock_balance);
            btnScdBuyNow = rootView.findViewById(R.id.btn_scd_buy_now);

            LinearLayoutCompat llScDashboardMtd = rootView.findViewById(R.id.ll_sc_dashboard_mtd);
            LinearLayoutCompat llScDashboardYtd = rootView.findViewById(R.id.ll_sc_dashboard_ytd);
            tvScdMTDAmount = rootView.findViewById(R.id.tv_sc_dashboard_mtd_result);
            tvScdYTDAmount = rootView.findViewById(R.id.tv_sc_dashboard_ytd_result);

            cvScdAmi = rootView.findViewById(R.id.cv_scd_account_manager_info);
            civScdAmiPhoto = rootView.findViewById(R.id.civ_scd_ami_photo);
            tvScdAmiName = rootView.findViewById(R.id.tv_scd_ami_name);
            tvScdAmiEmailID = rootView.findViewById(R.id.tv_scd_ami_email_id);
            tvScdAmiMobileNo = rootView.findViewById(R.id.tv_scd_ami_mobile_no);
            tvScdAmiName = rootView.findViewById(R.id.tv_scd_ami_name);

            LinearLayoutCompat llScDashboardMyAccount = rootView
                    .findViewById(R.id.ll_sc_dashboard_my_account);
            LinearLayoutCompat llScDashboardPendingApplication = rootView
                    .findViewById(R.id.ll_sc_dashboard_pending_application);
            tvScdPendingApplicationCount = rootView
                    .findViewById(R.id.tv_sc_dashboard_pending_application_count);
            LinearLayoutCompat llScDashboardVPriceList = rootView
                    .findViewById(R.id.ll_sc_dashboard_view_price_list);

            // Partner name and mobile number are read from preferences and passed through
            // Helper.decrypt keyed by the package name; the number is then formatted into the
            // title_isd_code_with_mobile_no string.
            tvScDashboardPartnerName.setText(Helper.decrypt(contextStockAndCashModelDashboard.getPackageName(), PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard, "__PARTNERNAME__")));
            tvScDashboardMobileNo.setText(String.format(getResources().getString(R.string.title_isd_code_with_mobile_no), Helper.decrypt(contextStockAndCashModelDashboard.getPackageName(), PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard, "__MOBILENUMBER__"))));

            //refresh the dashboard
            srlScdDashboard.setOnRefreshListener(() -> getPartnerDashboard(true));

            //try again
            btnDashboardRetry.setOnClickListener(v -> getPartnerDashboard(false));

            //add credits
            btnScdAddCredits.setOnClickListener(v -> {
                // The hosting activity is finished after AddCredits starts, so going back from
                // AddCredits does not return to this dashboard, unlike Buy Now, which leaves it in
                // place.
                startActivity(new Intent(getActivity(), AddCredits.class));
                requireActivity().finish();
            });

            //buy now
            btnScdBuyNow.setOnClickListener(v -> startActivity(
                    new Intent(getActivity(), PurchaseProductKey.class)));

            //MTD review
            llScDashboardMtd.setOnClickListener(view -> Helper.showDarkToastMsg(contextStockAndCashModelDashboard, "Month To Date Sales"));

            //YTD review
            llScDashboardYtd.setOnClickListener(view -> Helper.showDarkToastMsg(contextStockAndCashModelDashboard, "Year To Date Sales"));

            //my account page
            llScDashboardMyAccount.setOnClickListener(view -> startActivity(new Intent(getActivity(), SwitchPartnerAccount.class)));

            //view price list
            llScDashboardVPriceList.setOnClickListener(view -> {
                // The bundle captures priceListId as it is at click time, so a load that completes
                // later does not change an already opened list.
                Bundle bundle = new Bundle();
                bundle.putString("priceListId", priceListId);

                fragment = new ProductPriceListFragment();
                // When getFragmentManager returns null (fragment not attached), the click does
                // nothing.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    fragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Arguments are in setCustomAnimations order: enter, exit, popEnter, popExit;
                    // the last two play when the back stack is popped.
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_left,
                            R.anim.exit_to_right, R.anim.enter_from_right,
                            R.anim.exit_to_left);
                    fragmentTransaction
                            .replace(R.id.fragment_home, fragment, "Product Price List");
                    // Adding to the back stack lets Back undo the replace, restoring this
                    // dashboard, whose onResume then reloads the data.
                    fragmentTransaction.addToBackStack("Product Price List");
                    fragmentTransaction.commit();
                }
            });

            //manage applications (pending application)
            llScDashboardPendingApplication.setOnClickListener(v -> {
                // As with Add Credits, the hosting activity is finished, so Back from
                // ManageApplications does not come back here.
                startActivity(new Intent(getActivity(), ManageApplications.class));
                requireActivity().finish();
            });
        } catch (Exception e) {
            // getResources needs an attached fragment, hence the isAdded guard before showing the
            // error panel.
            if (isAdded())
                toggleUI(3, true, getResources()
                        .getString(R.string.msg_exception));
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs every time the fragment resumes, including after a back-stack pop from the price
        // list, so the dashboard data is refetched each time. The host is cast to DrawerLocker and
        // Home, so it must implement both; it shows the navigation view, titles the toolbar and
        // marks the dashboard item in the bottom and side navigation.
        if (isAdded()) {
            if (getActivity() != null) {
                //manage drawer lock mode based on visibility of navigation view
                ((DrawerLocker) getActivity()).setNavigationVisibility(true);
                ((Home) getActivity())
                        .toolbarInitialize("Dashboard");
            }
            ((Home) getActivity()).bottomNavigationView.getMenu().getItem(0).setChecked(true);
            ((Home) getActivity()).navigationView.setCheckedItem(R.id.nav_dashboard);
            // Non-swipe load: the swipe spinner is left alone and only the loading panel shows
            // progress.
            getPartnerDashboard(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the host activity has inflated a menu containing both items; findItem returning
        // null here would throw.
        menu.findItem(R.id.action_edit_profile).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(false);
    }


    /**
     * Only stops the swipe spinner; the loading panel from toggleUI(1) stays until the caller's
     * next toggleUI(2) or toggleUI(3), which is why every call is followed by one.
     */
    private void hideProgress(boolean swipe) {
        if (swipe)
            srlScdDashboard.setRefreshing(false);
    }

    /**
     * UIType 1 shows only the progress bar, 2 shows only the scroll view content, and any other
     * value shows the error layout. showRetry and errorMsg are read only in that last branch; for
     * example, toggleUI(3, true, msg) shows msg with the retry button, while toggleUI(3, false,
     * msg) hides retry.
     */
    private void toggleUI(int UIType, boolean showRetry, String errorMsg) {
        if (UIType == 1) {
            Helper.toggleVisibility(true, pbScDashboard);
            Helper.toggleVisibility(false, llScDashboardErrorMsg);
            Helper.toggleVisibility(false, nsvScDashboardMain);
        } else if (UIType == 2) {
            Helper.toggleVisibility(false, pbScDashboard);
            Helper.toggleVisibility(false, llScDashboardErrorMsg);
            Helper.toggleVisibility(true, nsvScDashboardMain);
        } else {
            Helper.toggleVisibility(false, pbScDashboard);
            Helper.toggleVisibility(false, nsvScDashboardMain);
            Helper.toggleVisibility(true, llScDashboardErrorMsg);

            tvScDashboardErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(showRetry, btnDashboardRetry);
        }
    }


    /**
     * The swipe and non-swipe paths differ only in handling the SwipeRefreshLayout spinner.
     * Online: show the loading panel and call the API. Offline: show the no-internet error with
     * retry, and on the swipe path also stop the spinner that the gesture started.
     */
    private void getPartnerDashboard(boolean isSwipe){
        if (isSwipe) {
            if (NetworkUtil.isOnline(contextStockAndCashModelDashboard)) {
                // Keeps the spinner showing while the request runs; hideProgress(true) in the
                // callback stops it.
                srlScdDashboard.setRefreshing(true);
                toggleUI(1,false,"");
                callPartnerDashboardAPI(true);
            } else {
                // The resource lookup needs an attached fragment; when detached, nothing is
                // updated, and on the swipe path the spinner is not stopped either.
                if (isAdded()) {
                    srlScdDashboard.setRefreshing(false);
                    toggleUI(3,true,getResources().getString(R.string.msg_no_internet));
                }
            }
        } else {
            if (NetworkUtil.isOnline(contextStockAndCashModelDashboard)) {
                // Entered from onResume and from the retry button; the loading panel hides both
                // the content and the error layout until the callback chooses one.
                toggleUI(1,false,"");
                callPartnerDashboardAPI(false);
            } else {
                if (isAdded())
                    toggleUI(3,true,getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    /**
     * The request body pairs meta data from Helper.getMetaPostLoginRequest with the decrypted
     * "__DPID__" preference. The Retrofit client is built from the JSON form of that same request
     * and the base URL stored under "__APIURL__". isSwipe is carried into the callback so it knows
     * whether to stop the spinner.
     */
    private void callPartnerDashboardAPI(final boolean isSwipe){
        try {
            InfoDashboard infoDashboard = new InfoDashboard(Helper.decrypt(contextStockAndCashModelDashboard.getPackageName(),PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard,"__DPID__")));
            DashboardRequest dashboardRequest = new DashboardRequest(Helper.getMetaPostLoginRequest(contextStockAndCashModelDashboard),infoDashboard);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(dashboardRequest),PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard,"__APIURL__"));
            // If createClientForJsonAPIs returns null, requireNonNull throws, and the outer catch
            // shows the generic exception message.
            Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class)
                    .getDashboard(dashboardRequest)
                    .enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                            // The callback can arrive after the fragment has been detached;
                            // isAdded skips every view and resource access then, leaving the UI
                            // untouched.
                            if (isAdded()) {
                                try {
                                    DashboardResponse dashboardResponse;
                                    // A null body, for example from a non-2xx reply that Retrofit
                                    // does not parse, takes the generic error path with retry.
                                    if (response.body() != null) {
                                        dashboardResponse = response.body();
                                        // Status "1", compared ignoring case, is success; any
                                        // other status goes to the error-message branch. A missing
                                        // meta object throws and ends in the catch below.
                                        if (dashboardResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                            //set Account Balance
                                            SpannableStringBuilder finalAmount = new SpannableStringBuilder();
                                            // The raw balance string is stored in the static
                                            // emPartner.walletBalance before formatting, so code
                                            // elsewhere can read it without another request.
                                            emPartner.walletBalance = dashboardResponse.getAccountInfo().getAccountBalance();

                                            // The balance string is parsed to a double and then
                                            // formatted for display by
                                            // Helper.getCustomPriceToDisplay before going into the
                                            // spannable builder.
                                            finalAmount.append(Helper.getCustomPriceToDisplay(contextStockAndCashModelDashboard,(Helper.parseStringToDouble(dashboardResponse.getAccountInfo().getAccountBalance()))));
                                            tvScdAccountBalance.setText(finalAmount, TextView.BufferType.SPANNABLE);
                                            // Flag "1" switches the card to the low-balance
                                            // background and shows the warning icon and text; any
                                            // other value restores the normal background and hides
                                            // both. A null flag throws and is handled by the catch
                                            // below.
                                            if (dashboardResponse.getAccountInfo().getIsLowWalletBalance().equalsIgnoreCase("1")) {
                                                rlScdWalletBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_low_balance, null));
                                                ivScdLowWalletBalance.setVisibility(View.VISIBLE);
                                                tvScdLowWalletBalance.setVisibility(View.VISIBLE);
                                            } else {
                                                rlScdWalletBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_normal, null));
                                                ivScdLowWalletBalance.setVisibility(View.GONE);
                                                tvScdLowWalletBalance.setVisibility(View.GONE);
                                            }

                                            //set Stock Balance
                                            if (dashboardResponse.getAccountInfo().getPartnerStockCount() != null && !dashboardResponse.getAccountInfo().getPartnerStockCount().equalsIgnoreCase(""))
                                                tvScdStockBalance.setText(dashboardResponse.getAccountInfo().getPartnerStockCount());
                                            // Mirrors the wallet check: the same low and normal
                                            // drawables are reused for the stock card.
                                            if (dashboardResponse.getAccountInfo().getIsLowStockBalance().equalsIgnoreCase("1")) {
                                                rlScdStockBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_low_balance, null));
                                                ivScdLowStockBalance.setVisibility(View.VISIBLE);
                                                tvScdLowStockBalance.setVisibility(View.VISIBLE);
                                            } else {
                                                rlScdStockBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_normal, null));
                                                ivScdLowStockBalance.setVisibility(View.GONE);
                                                tvScdLowStockBalance.setVisibility(View.GONE);
                                            }

                                            //set MTD and YTD sales
                                            tvScdMTDAmount.setText(dashboardResponse.getAccountInfo().getMtd());
                                            tvScdYTDAmount.setText(dashboardResponse.getAccountInfo().getYtd());

                                            //show or hide account manager information
                                            if ((dashboardResponse.getAccountManagerDetails().getManagerName() != null && !dashboardResponse.getAccountManagerDetails().getManagerName().equalsIgnoreCase("")) && (dashboardResponse.getAccountManagerDetails().getManagerEmail() != null && !dashboardResponse.getAccountManagerDetails().getManagerEmail().equalsIgnoreCase("")) && (dashboardResponse.getAccountManagerDetails().getManagerPhone() != null && !dashboardResponse.getAccountManagerDetails().getManagerPhone().equalsIgnoreCase(""))) {
                                                cvScdAmi.setVisibility(View.VISIBLE);
                                                //set manager photo from base64 String
                                                if (dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto() != null && !dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto().equalsIgnoreCase("")) {
                                                    // The photo string is Base64-decoded and then
                                                    // decoded to a bitmap; if the bytes are not an
                                                    // image, BitmapFactory returns null and the view
                                                    // gets no bitmap. With no photo, the view keeps its
                                                    // previous image.
                                                    byte[] imageBytes = Base64.decode(dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto().getBytes(), Base64.DEFAULT);
                                                    civScdAmiPhoto.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                                                }
                                                //set manager name
                                                tvScdAmiName.setText(dashboardResponse.getAccountManagerDetails().getManagerName());
                                                //set manager email
                                                tvScdAmiEmailID.setText(dashboardResponse.getAccountManagerDetails().getManagerEmail());
                                                //set manager contact number
                                                tvScdAmiMobileNo.setText(dashboardResponse.getAccountManagerDetails().getManagerPhone());
                                            } else
                                                cvScdAmi.setVisibility(View.GONE);

                                            // Stored for the price-list click handler, which sends
                                            // it on as the "priceListId" argument.
                                            priceListId = dashboardResponse.getAccountInfo().getPriceListID();

                                            // Set without a null or empty check, unlike the stock
                                            // count.
                                            tvScdPendingApplicationCount.setText(dashboardResponse.getAccountInfo().getPendingApplication());

                                            // "1" enables the add-credits button. The partner-user
                                            // check below can still hide it.
                                            if (PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard, "__ISADDCREDITSENABLED__").equalsIgnoreCase("1"))
                                                btnScdAddCredits.setVisibility(View.VISIBLE);
                                            else
                                                btnScdAddCredits.setVisibility(View.GONE);

                                            // This check runs after the add-credits flag check, so
                                            // for a partner user it hides the add-credits button
                                            // whatever "__ISADDCREDITSENABLED__" says, and
                                            // otherwise it shows Buy Now and leaves add-credits as
                                            // the flag set it.
                                            if (PrefUtils.getDataFromPrefs(contextStockAndCashModelDashboard, "__ISPARTNERUSER__").equalsIgnoreCase("1")) {
                                                btnScdAddCredits.setVisibility(View.GONE);
                                                btnScdBuyNow.setVisibility(View.GONE);
                                            } else {
                                                // Buy Now is shown here only for users who are not
                                                // partner users; partner users have it hidden in the
                                                // branch above.
                                                btnScdBuyNow.setVisibility(View.VISIBLE);
                                            }

                                            // Only a non-empty value replaces
                                            // emPartner.paymentGatewayCharges, so an empty field
                                            // keeps the value from an earlier response.
                                            if (dashboardResponse.getAccountInfo().getPaymentGatewayCharges() != null && !dashboardResponse.getAccountInfo().getPaymentGatewayCharges().equalsIgnoreCase("")){
                                                emPartner.paymentGatewayCharges = dashboardResponse.getAccountInfo().getPaymentGatewayCharges();
                                            }

                                            // Copied without any check, so a null from the server
                                            // is stored as null.
                                            emPartner.isPartnerKYCPending = dashboardResponse.getAccountInfo().getIsPartnerKYCPending();

                                            // The content panel is shown only after every field
                                            // above has been set; an exception partway through
                                            // skips this and shows the error panel instead.
                                            hideProgress(isSwipe);
                                            toggleUI(2, false, "");
                                        } else {
                                            // Stops the swipe spinner first; the error panel or
                                            // logout then replaces the loading panel.
                                            hideProgress(isSwipe);

                                            // Only the exact message "Unauthorized access"
                                            // (ignoring case) logs the user out through
                                            // Helper.logoutUser; any other message is shown in the
                                            // error panel with retry.
                                            if (dashboardResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                                Helper.logoutUser(getActivity(), contextStockAndCashModelDashboard, true);
                                            } else
                                                toggleUI(3, true,
                                                        dashboardResponse.getMeta().getErrorMessage());
                                        }
                                    } else {
                                        hideProgress(isSwipe);
                                        toggleUI(3, true,
                                                getResources().getString(R.string.msg_exception_or_error));
                                    }
                                } catch (Exception e) {
                                    // Catches anything thrown while reading the response, such as
                                    // a null nested object or flag. Views updated before the throw
                                    // keep their new values, but the error panel hides them.
                                    hideProgress(isSwipe);
                                    toggleUI(3, true,
                                            getResources().getString(R.string.msg_exception));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DashboardResponse> call, Throwable t) {
                            // Same isAdded guard as onResponse, since the failure can also arrive
                            // after detachment.
                            if (isAdded()) {
                                hideProgress(isSwipe);
                                // NoConnectivityException, thrown from the networking layer, gets
                                // the no-internet message; every other failure gets the generic
                                // error, and both offer retry.
                                if (t instanceof NoConnectivityException) {
                                    toggleUI(3, true,
                                            getResources().getString(R.string.msg_no_internet));
                                } else {
                                    toggleUI(3, true,
                                            getResources().getString(R.string.msg_exception_or_error));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown before the call is enqueued, such as a decrypt or
            // preference failure, the JSON conversion, or the null client check.
            hideProgress(isSwipe);
            toggleUI(3, true, getResources()
                    .getString(R.string.msg_exception));
        }
    }
}
