/*
 * Shows a partner dashboard screen whose content comes from one server call. onAttach keeps the
 * context. onCreateView looks up the views, shows the partner name and mobile number from stored
 * preferences, and wires the navigation clicks. Each onResume sets up the host's navigation and
 * then schedules a load. getPartnerDashboard checks connectivity and switches to the loading
 * state; callPartnerDashboardAPI then sends the request and its callback fills the counts,
 * balances, manager card and button visibility, and copies a few values into static fields on
 * emPartner. toggleUI and hideProgress move the screen between its loading, content and error
 * states.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockOnlyModelDashboard extends Fragment {
    /**
     * Set in onAttach, which runs before onCreateView, so every later use (preferences, package
     * name, connectivity checks, intents) has a context.
     */
    private Context contextStockOnlyModelDashboard;

    /**
     * Only used by a swipe-started load, which passes true so hideProgress stops this indicator
     * rather than the central progress bar.
     */
    private SwipeRefreshLayout srlStockDashboard;
    private ContentLoadingProgressBar pbStockDashboard;
    /**
     * The error layout; its message text and retry button are filled only by toggleUI in its error
     * mode.
     */
    private LinearLayoutCompat llStockDashboardErrorMsg;
    private AppCompatTextView tvStockDashboardErrorMsg;
    private Button btnStockDashboardRetry;
    /**
     * Main content, hidden during loading and on error and shown only by toggleUI mode 2.
     */
    private NestedScrollView nsvStockDashboardMain;
    private AppCompatTextView tvStockDashboardPartnerName;
    private AppCompatTextView tvStockDashboardMobileNo;
    private AppCompatTextView tvStockDashboardApplicationReceivedCount;
    private AppCompatTextView tvStockDashboardApplicationProcessedCount;
    private AppCompatTextView tvStockDashboardPendingApprovalCount;
    private AppCompatTextView tvStockDashboardViewApplications;
    private AppCompatTextView tvStockDashboardProductKeysCount;
    private AppCompatTextView tvStockDashboardViewKeys;
    /**
     * Receives a bitmap decoded from the Base64 manager photo in the response, when one is
     * present.
     */
    private CircleImageView civSdAmiName;
    private AppCompatTextView tvSdAmiName;
    private AppCompatTextView tvSdAmiEmailID;
    private AppCompatTextView tvSdAmiMobileNo;

    /**
     * Wallet block, shown after a successful response only when the "__ISADDCREDITSENABLED__"
     * preference equals "1".
     */
    private RelativeLayout rlSdWalletBalance;
    private AppCompatTextView tvSdAccountBalance;
    private AppCompatImageView ivSdLowWalletBalance;
    private AppCompatTextView tvSdLowWalletBalance;

    /**
     * Stock block whose background switches between the low and normal drawables according to the
     * low-stock flag in the response.
     */
    private RelativeLayout rlSdStockBalance;
    private AppCompatTextView tvSdStockBalance;
    private AppCompatImageView ivSdLowStockBalance;
    private AppCompatTextView tvSdLowStockBalance;
    /**
     * Its visibility is decided after each successful response from the "__ISPARTNERUSER__" and
     * "__ISDIRECTPURCHASEENABLED__" preferences.
     */
    private Button btnSdBuyNow;

    /**
     * Manager card, shown only when the response's manager name, email and phone are all
     * non-empty.
     */
    private CardView cvSdAmi;
    private Button btnScdAddCredits;
    /**
     * Holds the ProductKeysSummaryFragment created by the most recent view-keys click; each click
     * replaces it with a new instance.
     */
    private Fragment fragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextStockOnlyModelDashboard = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_stock_model_dashboard,
                container, false);

        // If any lookup or listener setup throws, the screen switches to the error state with a
        // retry button, and the view is still returned.
        try {
            srlStockDashboard = view.findViewById(R.id.srl_stock_dashboard);
            pbStockDashboard = view.findViewById(R.id.pb_stock_dashboard);
            llStockDashboardErrorMsg = view.findViewById(R.id.ll_stock_dashboard_error_msg);
            tvStockDashboardErrorMsg = view.findViewById(R.id.tv_stock_dashboard_error_msg);
            btnStockDashboardRetry = view.findViewById(R.id.btn_stock_dashboard_retry);
            nsvStockDashboardMain = view.findViewById(R.id.nsv_stock_dashboard_main);
            tvStockDashboardPartnerName = view.findViewById(R.id.tv_stock_dashboard_partner_name);
            tvStockDashboardMobileNo = view.findViewById(R.id.tv_stock_dashboard_mobile_no);

            rlSdWalletBalance = view.findViewById(R.id.rl_sd_wallet_balance);
            rlSdStockBalance = view.findViewById(R.id.rl_sd_stock_balance);
            tvSdStockBalance = view.findViewById(R.id.tv_sd_stock_balance);
            ivSdLowStockBalance = view.findViewById(R.id.iv_sd_low_stock_balance);
            tvSdLowStockBalance = view.findViewById(R.id.tv_sd_low_stock_balance);
            btnSdBuyNow = view.findViewById(R.id.btn_sd_buy_now);
            btnScdAddCredits = view.findViewById(R.id.btn_sd_add_credits);
            ivSdLowWalletBalance = view.findViewById(R.id.iv_sd_low_wallet_balance);
            tvSdLowWalletBalance = view.findViewById(R.id.tv_sd_low_wallet_balance);

            tvStockDashboardApplicationReceivedCount = view.findViewById(R.id.tv_stock_dashboard_application_received_count);
            tvStockDashboardApplicationProcessedCount = view.findViewById(R.id.tv_stock_dashboard_applications_processed_count);
            tvStockDashboardPendingApprovalCount = view.findViewById(R.id.tv_stock_dashboard_pending_for_approval_count);
            tvStockDashboardViewApplications = view.findViewById(R.id.tv_stock_dashboard_view_applications);

            tvStockDashboardProductKeysCount = view.findViewById(R.id.tv_stock_dashboard_product_keys_count);
            tvStockDashboardViewKeys = view.findViewById(R.id.tv_stock_dashboard_view_keys);

            cvSdAmi = view.findViewById(R.id.cv_sd_account_manager_info);
            civSdAmiName = view.findViewById(R.id.civ_sd_ami_photo);
            tvSdAmiName = view.findViewById(R.id.tv_sd_ami_name);
            tvSdAmiEmailID = view.findViewById(R.id.tv_sd_ami_email_id);
            tvSdAmiMobileNo = view.findViewById(R.id.tv_sd_ami_mobile_no);

            tvSdAccountBalance = view.findViewById(R.id.tv_sd_dashboard_wallet_balance);

            // Local only, because it is needed just to attach its click listener.
            LinearLayoutCompat myAccountLayout = view.findViewById(R.id.ll_stock_dashboard_my_account);

            // Name and mobile number come from stored preferences, passed through Helper.decrypt
            // with the package name. They are set once, when the view is created, and the
            // dashboard response does not refresh them.
            tvStockDashboardPartnerName.setText(Helper.decrypt(contextStockOnlyModelDashboard.getPackageName(),
                    PrefUtils.getDataFromPrefs(contextStockOnlyModelDashboard, "__PARTNERNAME__")));
            tvStockDashboardMobileNo.setText(Helper.decrypt(contextStockOnlyModelDashboard.getPackageName(),
                    PrefUtils.getDataFromPrefs(contextStockOnlyModelDashboard, "__MOBILENUMBER__")));

            // A swipe passes true so the whole load tracks the swipe indicator instead of the
            // central progress bar.
            srlStockDashboard.setOnRefreshListener(() -> getPartnerDashboard(true));

            // Retry reloads in non-swipe mode, using the central progress bar.
            btnStockDashboardRetry.setOnClickListener(v -> getPartnerDashboard(false));

            // Opens ManageApplications and finishes the host activity, so going back from there
            // does not return to this screen.
            tvStockDashboardViewApplications.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), ManageApplications.class));
                requireActivity().finish();
            });

            // Swaps this screen in R.id.fragment_home for the product key summary. The animations
            // cover both enter and pop, and the back-stack entry lets back return here. Nothing
            // happens if getFragmentManager returns null.
            tvStockDashboardViewKeys.setOnClickListener(v -> {
                fragment = new ProductKeysSummaryFragment();
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                    fragmentTransaction.replace(R.id.fragment_home, fragment, "Product Key Summary");
                    fragmentTransaction.addToBackStack("Product Key Summary");
                    fragmentTransaction.commit();
                }
            });

            // Opens the account switch screen without finishing the host, so back returns here and
            // onResume reloads.
            myAccountLayout.setOnClickListener(v -> startActivity(new Intent(contextStockOnlyModelDashboard, SwitchPartnerAccount.class)));

            // Opens the purchase screen without finishing the host.
            btnSdBuyNow.setOnClickListener(v -> startActivity(new Intent(getActivity(), PurchaseProductKey.class)));

            // Like the applications link, this finishes the host activity after opening
            // AddCredits.
            btnScdAddCredits.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), AddCredits.class));
                requireActivity().finish();
            });

        } catch (Exception ex) {
            // getResources requires an attached fragment, so the error message is shown only while
            // isAdded is true.
            if (isAdded()) {
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
            }
        }

        return view;
    }

    /**
     * Each resume restores the drawer navigation, the toolbar title and the checked menu entries
     * on the host, which is cast to both DrawerLocker and Home.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((DrawerLocker) getActivity()).setNavigationVisibility(true);
            ((Home) getActivity()).toolbarInitialize("Dashboard");
        }
        ((Home) getActivity()).bottomNavigationView.getMenu().getItem(0).setChecked(true);
        ((Home) getActivity()).navigationView.setCheckedItem(R.id.nav_dashboard);
        // The load is posted 200 ms later on the main thread's looper. Every resume, including a
        // return from another screen, triggers a fresh non-swipe load.
        new Handler().postDelayed(() -> getPartnerDashboard(false), 200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks; without this, onPrepareOptionsMenu below would not
        // be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the edit-profile and info items that the host's menu supplies, while this screen
        // is shown.
        MenuItem menuItem = menu.findItem(R.id.action_edit_profile);
        menuItem.setVisible(false);
        MenuItem menuItemInfo = menu.findItem(R.id.action_info);
        menuItemInfo.setVisible(false);
    }

    /**
     * Stops only the indicator that matches how the load started. Content and error visibility are
     * left to toggleUI, which the callers always call right after it.
     */
    private void hideProgress(boolean isSwipedToRefresh) {
        if (isSwipedToRefresh) {
            srlStockDashboard.setRefreshing(false);
        } else {
            pbStockDashboard.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 1 shows only the progress bar, mode 2 shows only the content, and any other value shows
     * the error layout. isRetryVisible and message are used only in that last case; for example,
     * toggleUI(3, true, msg) shows msg with the retry button.
     */
    private void toggleUI(int visible, boolean isRetryVisible, String message) {
        if (visible == 1) {
            Helper.toggleVisibility(true, pbStockDashboard);
            Helper.toggleVisibility(false, llStockDashboardErrorMsg);
            Helper.toggleVisibility(false, nsvStockDashboardMain);
        } else if (visible == 2) {
            Helper.toggleVisibility(false, pbStockDashboard);
            Helper.toggleVisibility(false, llStockDashboardErrorMsg);
            Helper.toggleVisibility(true, nsvStockDashboardMain);
        } else {
            Helper.toggleVisibility(false, pbStockDashboard);
            Helper.toggleVisibility(false, nsvStockDashboardMain);
            Helper.toggleVisibility(true, llStockDashboardErrorMsg);
            tvStockDashboardErrorMsg.setText(message);
            Helper.toggleVisibility(isRetryVisible, btnStockDashboardRetry);
        }
    }

    /**
     * Connectivity is checked before any request. When offline, the screen goes straight to the
     * no-internet error with retry and no call is made.
     */
    private void getPartnerDashboard(boolean isSwipedToRefresh) {
        if (isSwipedToRefresh) {
            if (NetworkUtil.isOnline(contextStockOnlyModelDashboard)) {
                // Mode 1 below also shows the central progress bar, so during a swipe load both
                // indicators are visible until the response arrives.
                srlStockDashboard.setRefreshing(true);
                toggleUI(1, false, "");
                callPartnerDashboardAPI(true);
            } else {
                // Guarded because the delayed load posted from onResume can run after the fragment
                // is detached, when getResources would throw.
                if (isAdded()) {
                    srlStockDashboard.setRefreshing(false);
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            }
        } else {
            if (NetworkUtil.isOnline(contextStockOnlyModelDashboard)) {
                toggleUI(1, false, "");
                callPartnerDashboardAPI(false);
            } else {
                if (isAdded()) {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            }
        }
    }

    /**
     * Builds the request from the "__DPID__" preference (passed through Helper.decrypt) plus meta
     * from Helper.getMetaPostLoginRequest. The client is created from that request's JSON string
     * and the "__APIURL__" preference, and the call runs asynchronously, with Retrofit delivering
     * the callbacks on the main thread on Android. isSwipedToRefresh is captured so each outcome
     * stops the right indicator.
     */
    private void callPartnerDashboardAPI(boolean isSwipedToRefresh) {
        try {
            InfoDashboard infoDashboard = new InfoDashboard(Helper.decrypt(contextStockOnlyModelDashboard.getPackageName(),
                    PrefUtils.getDataFromPrefs(contextStockOnlyModelDashboard, "__DPID__")));

            DashboardRequest dashboardRequest = new DashboardRequest(
                    Helper.getMetaPostLoginRequest(contextStockOnlyModelDashboard),
                    infoDashboard);

            ApiPostLogin apiService = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(dashboardRequest),
                    PrefUtils.getDataFromPrefs(contextStockOnlyModelDashboard, "__APIURL__")).create(ApiPostLogin.class);
            Call<DashboardResponse> dashboardCall = apiService.getDashboard(dashboardRequest);

            dashboardCall.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                    // The response may arrive after the fragment is detached; in that case nothing
                    // is touched, neither views nor progress.
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                DashboardResponse dashboardResponse = response.body();

                                // Only status "1" counts as success; any other status goes to the
                                // error branch below.
                                if (dashboardResponse.getMeta().getStatus().equals("1")) {
                                    // The stock label is updated only for a non-empty count, so an
                                    // empty value keeps the previous text.
                                    if (dashboardResponse.getAccountInfo().getPartnerStockCount() != null && !dashboardResponse.getAccountInfo().getPartnerStockCount().equalsIgnoreCase("")) {
                                        tvSdStockBalance.setText(dashboardResponse.getAccountInfo().getPartnerStockCount());
                                    }

                                    // A flag of "1" switches to the low-balance background and
                                    // shows the warning icon and text; any other value restores
                                    // the normal look.
                                    if (dashboardResponse.getAccountInfo().getIsLowStockBalance().equalsIgnoreCase("1")) {
                                        rlSdStockBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_low_balance, null));
                                        ivSdLowStockBalance.setVisibility(View.VISIBLE);
                                        tvSdLowStockBalance.setVisibility(View.VISIBLE);
                                    } else {
                                        rlSdStockBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_normal, null));
                                        ivSdLowStockBalance.setVisibility(View.GONE);
                                        tvSdLowStockBalance.setVisibility(View.GONE);
                                    }

                                    // These counts are copied as strings straight from the
                                    // response, with no empty check.
                                    tvStockDashboardApplicationReceivedCount.setText(dashboardResponse.getStockModelDetails().getReceivedApplications());
                                    tvStockDashboardApplicationProcessedCount.setText(dashboardResponse.getStockModelDetails().getProcessedApplications());
                                    tvStockDashboardPendingApprovalCount.setText(dashboardResponse.getAccountInfo().getPendingApplication());

                                    // Unlike the stock label above, this label takes the count
                                    // even when it is empty.
                                    tvStockDashboardProductKeysCount.setText(dashboardResponse.getAccountInfo().getPartnerStockCount());

                                    // The photo is optional. When it is empty, the image view
                                    // keeps whatever it showed before while the text fields are
                                    // still filled.
                                    if (dashboardResponse.getAccountManagerDetails().getManagerName() != null &&
                                            !dashboardResponse.getAccountManagerDetails().getManagerName().equalsIgnoreCase("") &&
                                            dashboardResponse.getAccountManagerDetails().getManagerEmail() != null &&
                                            !dashboardResponse.getAccountManagerDetails().getManagerEmail().equalsIgnoreCase("") &&
                                            dashboardResponse.getAccountManagerDetails().getManagerPhone() != null &&
                                            !dashboardResponse.getAccountManagerDetails().getManagerPhone().equalsIgnoreCase("")) {
                                        cvSdAmi.setVisibility(View.VISIBLE);
                                        if (dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto() != null &&
                                                !dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto().equalsIgnoreCase("")) {
                                            // Bad Base64 or an undecodable image ends up in the
                                            // catch below, which shows the generic error.
                                            byte[] decodedString = Base64.decode(dashboardResponse.getAccountManagerDetails().getManagerProfilePhoto().getBytes(), Base64.DEFAULT);
                                            civSdAmiName.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                                        }
                                        tvSdAmiName.setText(dashboardResponse.getAccountManagerDetails().getManagerName());
                                        tvSdAmiEmailID.setText(dashboardResponse.getAccountManagerDetails().getManagerEmail());
                                        tvSdAmiMobileNo.setText(dashboardResponse.getAccountManagerDetails().getManagerPhone());
                                    } else {
                                        cvSdAmi.setVisibility(View.GONE);
                                    }

                                    // For a partner user, Buy Now stays hidden whatever the
                                    // direct-purchase preference says.
                                    if (PrefUtils.getDataFromPrefs(contextStockOnlyModelDashboard, "__ISPARTNERUSER__").equalsIgnoreCase("1")) {
                                        btnSdBuyNow.setVisibility(View.GONE);
                                    } else {
                                        // Buy Now is shown only when direct purchase is enabled
                                        String isDirectPurchaseEnabled = PrefUtils.getDataFromPrefs(requireContext(), "__ISDIRECTPURCHASEENABLED__");
                                        // Only an exact "0" (ignoring case) hides the button; any
                                        // other stored value, including empty, shows it.
                                        if (isDirectPurchaseEnabled.equalsIgnoreCase("0")) {
                                            btnSdBuyNow.setVisibility(View.GONE);
                                        } else {
                                            btnSdBuyNow.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // Only "1" shows the wallet block, and the low-wallet flag is
                                    // read only in that case.
                                    String isAddCreditsEnabled = PrefUtils.getDataFromPrefs(requireContext(), "__ISADDCREDITSENABLED__");
                                    if (isAddCreditsEnabled.equalsIgnoreCase("1")) {
                                        rlSdWalletBalance.setVisibility(View.VISIBLE);

                                        if (dashboardResponse.getAccountInfo().getIsLowWalletBalance().equalsIgnoreCase("1")) {
                                            rlSdWalletBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_low_balance, null));
                                            ivSdLowWalletBalance.setVisibility(View.VISIBLE);
                                            tvSdLowWalletBalance.setVisibility(View.VISIBLE);
                                        } else {
                                            rlSdWalletBalance.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dashboard_wallet_normal, null));
                                            ivSdLowWalletBalance.setVisibility(View.GONE);
                                            tvSdLowWalletBalance.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rlSdWalletBalance.setVisibility(View.GONE);
                                    }

                                    // The raw balance string is stored in emPartner.walletBalance.
                                    // It is then parsed to a double and formatted by
                                    // Helper.getCustomPriceToDisplay, and the result is set as
                                    // spannable text.
                                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                                    emPartner.walletBalance = dashboardResponse.getAccountInfo().getAccountBalance();
                                    ssb.append(Helper.getCustomPriceToDisplay(requireContext(), Helper.parseStringToDouble(dashboardResponse.getAccountInfo().getAccountBalance())));
                                    tvSdAccountBalance.setText(ssb, TextView.BufferType.SPANNABLE);

                                    // The stored gateway charge is overwritten only by a non-empty
                                    // value, so an empty field keeps the previous static value.
                                    if (dashboardResponse.getAccountInfo().getPaymentGatewayCharges() != null && !dashboardResponse.getAccountInfo().getPaymentGatewayCharges().equalsIgnoreCase("")) {
                                        emPartner.paymentGatewayCharges = dashboardResponse.getAccountInfo().getPaymentGatewayCharges();
                                    }

                                    // The KYC flag is copied on every successful response,
                                    // whatever its value.
                                    emPartner.isPartnerKYCPending = dashboardResponse.getAccountInfo().getIsPartnerKYCPending();

                                    // Hide Progress
                                    hideProgress(isSwipedToRefresh);
                                    // Mode 2 also hides the central bar that mode 1 showed during
                                    // a swipe load, so the content appears with no indicator left
                                    // running.
                                    toggleUI(2, false, "");
                                } else {
                                    // The indicator is stopped first. The server message
                                    // "Unauthorized access" (ignoring case) logs the user out
                                    // through Helper.logoutUser; any other message is shown with
                                    // retry.
                                    hideProgress(isSwipedToRefresh);
                                    if (dashboardResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextStockOnlyModelDashboard, true);
                                    } else {
                                        toggleUI(3, true, dashboardResponse.getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                // A null body goes to the generic error with retry; Retrofit
                                // returns a null body for a non-2xx response.
                                hideProgress(isSwipedToRefresh);
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception ex) {
                            // Any exception while reading the response or updating views lands
                            // here. Views already updated before the throw keep their new values,
                            // but the error layout covers them.
                            hideProgress(isSwipedToRefresh);
                            toggleUI(3, true, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                    // Transport failures are handled only while the fragment is attached. A
                    // NoConnectivityException shows the no-internet message; anything else shows
                    // the generic error.
                    if (isAdded()) {
                        hideProgress(isSwipedToRefresh);

                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Covers exceptions thrown while building the request, client or call, before anything
            // is enqueued.
            if (isAdded()) {
                hideProgress(isSwipedToRefresh);
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
            }
        }
    }
}
