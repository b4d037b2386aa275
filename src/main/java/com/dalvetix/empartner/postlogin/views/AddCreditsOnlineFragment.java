/*
 * Shows the partner's wallet balance and a list of online credit transactions, starts an online
 * top-up through the PayU SDK, and rechecks a payment by its ID. onResume loads the list and
 * balance through getAcOnlineTransactionsDetailsAPI, and toggleUI switches the screen between
 * loading, content and error modes. The pay button calls doCallInitializeAddCreditsAPI, which
 * passes the server's reply to navigateToBaseActivity to build mPaymentParams and payuConfig, adds
 * the transaction id and hashes, and then calls launchSdkUI. onActivityResult reads the SDK's JSON
 * status and, on "success", opens AddCreditsStatus using the paymentID, emailId and amount fields
 * saved during that flow. The pay and recheck requests each show the shared pdAcOnlinePayment
 * dialog, and every callback path of those requests dismisses it.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.AddCreditsOnlineTransactionStatusAdapter;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.request.AddCreditsOnlineInfo;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.request.AddCreditsOnlineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.response.AddCreditsOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.request.AddCreditsRecheckStatusInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.request.AddCreditsRecheckStatusReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.response.AddCreditsRecheckStatusResp;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.request.AddCreditsTransOnlineInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.request.AddCreditsTransOnlineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response.AddCreditsTransOnlineListItem;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response.AddCreditsTransOnlineResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddCreditsOnlineFragment extends Fragment {

    /**
     * pbAcOnline, tvAcOnlineErrorMsg, btnAcOnlineRetry and nsvAddCreditsOnline are the views whose
     * visibility toggleUI sets for each mode, so any new top-level state must be handled there.
     */
    private ContentLoadingProgressBar pbAcOnline;
    /**
     * Non-cancelable modal shown while a pay or recheck request is in flight. Each response,
     * failure and setup-exception path of those two requests dismisses it, and onDestroyView
     * dismisses it as well.
     */
    private ProgressDialog pdAcOnlinePayment;
    private AppCompatTextView tvAcOnlineErrorMsg, tvAcOnlineWalletBalance;
    private AppCompatTextView tvAcOnlineTransactionNoData;
    private Button btnAcOnlineRetry;

    /**
     * Read by the pay button check and by doCallInitializeAddCreditsAPI. Only emptiness is
     * checked, with no numeric or range check on the client side.
     */
    private TextInputEditText tieAcOnlineAmount;
    /**
     * Read by the recheck button check and doCallRecheckPaymentAPI, and cleared after a recheck
     * succeeds (when OK is tapped) or returns an ordinary error.
     */
    private TextInputEditText tieAcOnlinePaymentID;

    private NestedScrollView nsvAddCreditsOnline;
    private RecyclerView rvAcOnlineTransactions;
    /**
     * Created once per view. It is cleared at the start of every list load and refilled from the
     * response, and it is only attached to the RecyclerView once a load returns at least one item.
     */
    private AddCreditsOnlineTransactionStatusAdapter addCreditsOnlineTransactionStatusAdapter;

    /**
     * Captured in onAttach and used for dialogs, preferences, request building and toasts,
     * including inside network callbacks that run only while isAdded() is true.
     */
    private Context contextAddCreditsOnline;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is invoked for this fragment and can hide the
        // offline-info action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so this context is already set when the
        // ProgressDialog, layout manager and adapter are built from it.
        contextAddCreditsOnline = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_credits_online, container, false);

        // All view lookups and listener wiring share one try block; an exception anywhere in setup
        // switches to error mode (operation 3) with the retry button and the generic exception
        // message.
        try {
            // Created here but shown only by the pay and recheck buttons just before their
            // requests.
            pdAcOnlinePayment = new ProgressDialog(contextAddCreditsOnline, R.style.dalveTixProgressDialogStyle);

            pbAcOnline = view.findViewById(R.id.pb_add_credits_online);
            tvAcOnlineErrorMsg = view.findViewById(R.id.tv_ac_online_error_msg);
            btnAcOnlineRetry = view.findViewById(R.id.btn_ac_online_retry);
            nsvAddCreditsOnline = view.findViewById(R.id.nsv_add_credits_online);

            tvAcOnlineWalletBalance = view.findViewById(R.id.tv_ac_online_wallet_balance);
            AppCompatTextView tvAcOnlinePaymentGatewayCharges = view.findViewById(R.id.tv_ac_online_payment_gateway_charges);
            tieAcOnlineAmount = view.findViewById(R.id.tie_ac_online_amount);
            Button btnAcOnlinePay = view.findViewById(R.id.btn_ac_online_pay);
            tieAcOnlinePaymentID = view.findViewById(R.id.tie_ac_online_payment_id);
            Button btnAcOnlineRecheck = view.findViewById(R.id.btn_ac_online_recheck);
            tvAcOnlineTransactionNoData = view.findViewById(R.id.tv_ac_online_transaction_no_data);

            rvAcOnlineTransactions = view.findViewById(R.id.rv_ac_online_transactions);
            // The RecyclerView size does not change with adapter content, so item changes do not
            // force a re-measure of the list itself.
            rvAcOnlineTransactions.setHasFixedSize(true);

            // Vertical, non-reversed layout. The divider decoration is given the same orientation,
            // so dividers are drawn between rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    contextAddCreditsOnline,
                    LinearLayoutManager.VERTICAL,
                    false
            );

            rvAcOnlineTransactions.addItemDecoration(new DividerItemDecoration(
                    contextAddCreditsOnline,
                    layoutManager.getOrientation()
            ));

            rvAcOnlineTransactions.setLayoutManager(layoutManager);
            rvAcOnlineTransactions.setItemAnimator(new DefaultItemAnimator());
            addCreditsOnlineTransactionStatusAdapter = new AddCreditsOnlineTransactionStatusAdapter(contextAddCreditsOnline);

            // Inserts the gateway percentage with a leading plus and trailing percent into the
            // title_ac_online_payment_charges format; for example, a charge value of 2 fills the
            // placeholder with "+2%".
            tvAcOnlinePaymentGatewayCharges.setText(String.format(getResources().getString(R.string.title_ac_online_payment_charges),
                    "+" + emPartner.paymentGatewayCharges + "%"));

            // Empty amount: focus the field and show a toast. Non-empty and online: show the
            // blocking dialog and start the initialize request. Offline: only a toast, and no
            // request is sent.
            btnAcOnlinePay.setOnClickListener(v -> {
                if (Objects.requireNonNull(tieAcOnlineAmount.getText()).toString().equals("")) {
                    tieAcOnlineAmount.requestFocus();
                    Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_enter_amount));
                } else {

                    if (NetworkUtil.isOnline(contextAddCreditsOnline)) {
                        // The dialog is shown first, its content is then replaced with
                        // item_progress_dialog, and it is made non-cancelable so the user cannot
                        // dismiss it while the request is pending.
                        pdAcOnlinePayment.show();
                        pdAcOnlinePayment.setContentView(R.layout.item_progress_dialog);
                        pdAcOnlinePayment.setCancelable(false);
                        doCallInitializeAddCreditsAPI();
                    } else {
                        Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });

            // Retry works only when online; an offline tap does nothing and leaves the error mode
            // on screen. When online, it shows the loading mode and reloads the list.
            btnAcOnlineRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextAddCreditsOnline)) {
                    toggleUI(1, false, "", false, false);
                    getAcOnlineTransactionsDetailsAPI();
                }
            });

            // Mirrors the pay button but checks the payment-ID field and calls
            // doCallRecheckPaymentAPI.
            btnAcOnlineRecheck.setOnClickListener(v -> {
                if (Objects.requireNonNull(tieAcOnlinePaymentID.getText()).toString().equals("")) {
                    tieAcOnlinePaymentID.requestFocus();
                    Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_enter_payment_id));
                } else {
                    if (NetworkUtil.isOnline(contextAddCreditsOnline)) {
                        pdAcOnlinePayment.show();
                        pdAcOnlinePayment.setContentView(R.layout.item_progress_dialog);
                        pdAcOnlinePayment.setCancelable(false);
                        doCallRecheckPaymentAPI();
                    } else {
                        Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });
        } catch (Exception e) {
            // Setup failure shows error mode with retry, so the user can still try loading once
            // the view is up.
            toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the PayU activity, so the balance and
        // list are refetched each time. The isAdded guard skips the work once the fragment is
        // detached.
        if (isAdded()) {
            if (NetworkUtil.isOnline(contextAddCreditsOnline)) {
                toggleUI(1, false, "", false, false);
                getAcOnlineTransactionsDetailsAPI();
            } else {
                // Offline on resume shows the no-internet message together with the retry button,
                // which itself only acts once the device is online again.
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet), false, false);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The action may not exist in the current menu, hence the null check before hiding it.
        MenuItem menuItem = menu.findItem(R.id.action_ac_offline_info);
        if (menuItem != null) menuItem.setVisible(false);
    }

    /**
     * Fetches the transaction list and wallet balance and drives toggleUI from the result. It is
     * called from onResume, the retry button and the recheck success dialog; clearing the adapter
     * first keeps repeated loads from duplicating rows.
     */
    private void getAcOnlineTransactionsDetailsAPI() {
        try {
            addCreditsOnlineTransactionStatusAdapter.clear();

            // The partner id is read from preferences and passed through Helper.decrypt together
            // with the package name; the same lookup starts all three request methods.
            String dpId = Helper.decrypt(Objects.requireNonNull(contextAddCreditsOnline).getPackageName(),
                    PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__DPID__"));

            // The request is the info part (partner id and a literal "1") plus the shared meta
            // block. Its JSON string and the stored API URL are handed to ApiClient to build the
            // Retrofit client.
            AddCreditsTransOnlineInfoReq addCreditsTransOnlineInfoReq = new AddCreditsTransOnlineInfoReq(dpId, "1");
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(Objects.requireNonNull(contextAddCreditsOnline));

            AddCreditsTransOnlineReq addCreditsTransOnlineReq = new AddCreditsTransOnlineReq(addCreditsTransOnlineInfoReq, metaPostLoginRequest);

            String json = Helper.generateJsonString(addCreditsTransOnlineReq);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__APIURL__"));

            // A null client becomes a NullPointerException here, which the outer catch turns into
            // error mode.
            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);
            Call<AddCreditsTransOnlineResp> addCreditsTransOnlineRespCall = apiPostLogin.getAddCreditsTransactionDetailsOnline(addCreditsTransOnlineReq);

            // The call runs asynchronously. Each callback first checks isAdded(), because the
            // fragment may be detached before the reply arrives and getResources() would then
            // fail.
            addCreditsTransOnlineRespCall.enqueue(new Callback<AddCreditsTransOnlineResp>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsTransOnlineResp> call, @NonNull Response<AddCreditsTransOnlineResp> response) {
                    if (isAdded()) {

                        try {

                            if (response.body() != null) {

                                if (response.body().getMetaPostLoginResponse().getStatus().equalsIgnoreCase("1")) {
                                    List<AddCreditsTransOnlineListItem> addCreditsTransOnlineListItems = response.body().getAddCreditsTransOnlineList().getAddCreditsTransOnlineListItem();
                                    addCreditsOnlineTransactionStatusAdapter.addAll(addCreditsTransOnlineListItems);

                                    SpannableStringBuilder balanceString = new SpannableStringBuilder();
                                    // The balance arrives as text and is parsed as a double before
                                    // formatting; for example, "1500.50" becomes 1500.5, which
                                    // Helper.getCustomPriceToDisplay turns into the displayed
                                    // price.
                                    balanceString.append(Helper.getCustomPriceToDisplay(contextAddCreditsOnline, Double.parseDouble(response.body().getAddCreditsTransOnlineList().getPartnerBalance())));
                                    tvAcOnlineWalletBalance.setText(balanceString, TextView.BufferType.SPANNABLE);

                                    // With no items, the content mode shows the title_no_records
                                    // text and keeps the list hidden. Otherwise the adapter is
                                    // attached and the list is shown without the no-data text.
                                    if (addCreditsOnlineTransactionStatusAdapter.getItemCount() == 0) {
                                        toggleUI(2, false, getResources().getString(R.string.title_no_records), false, true);
                                    } else {
                                        rvAcOnlineTransactions.setAdapter(addCreditsOnlineTransactionStatusAdapter);
                                        toggleUI(2, false, "", true, false);
                                    }
                                } else {
                                    // Only the exact, case-sensitive message "Unauthorized access"
                                    // logs the user out; any other server message is shown in
                                    // error mode with retry.
                                    if (response.body().getMetaPostLoginResponse().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), Objects.requireNonNull(contextAddCreditsOnline), true);
                                    } else {
                                        toggleUI(3, true, response.body().getMetaPostLoginResponse().getErrorMessage(), false, false);
                                    }
                                }
                            } else {
                                // A null body, which Retrofit gives for non-success HTTP codes or
                                // an empty reply, shows the generic error.
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error), false, false);
                            }
                        } catch (Exception exception) {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsTransOnlineResp> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        // NoConnectivityException is reported as no internet; any other failure
                        // gets the generic error message.
                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet), false, false);
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error), false, false);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Covers failures before enqueue, such as decrypting, JSON building or client
            // creation.
            if (isAdded()) {
                toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
            }
        }
    }

    /**
     * Sends the partner id and the typed payment ID and reports the outcome by alert or toast. It
     * never uses toggleUI, so the list and balance stay on screen until a reload.
     */
    private void doCallRecheckPaymentAPI() {
        try {
            String dpId = Helper.decrypt(Objects.requireNonNull(contextAddCreditsOnline).getPackageName(),
                    PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__DPID__"));
            String paymentID = Objects.requireNonNull(tieAcOnlinePaymentID.getText()).toString();

            AddCreditsRecheckStatusInfoReq addCreditsRecheckStatusInfoReq = new AddCreditsRecheckStatusInfoReq(dpId, paymentID);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(Objects.requireNonNull(contextAddCreditsOnline));

            AddCreditsRecheckStatusReq addCreditsRecheckStatusReq = new AddCreditsRecheckStatusReq(addCreditsRecheckStatusInfoReq, metaPostLoginRequest);

            String json = Helper.generateJsonString(addCreditsRecheckStatusReq);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__APIURL__"));

            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);
            Call<AddCreditsRecheckStatusResp> addCreditsRecheckStatusRespCall = apiPostLogin.doRecheckAddCreditsPaymentStatus(addCreditsRecheckStatusReq);

            addCreditsRecheckStatusRespCall.enqueue(new Callback<AddCreditsRecheckStatusResp>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsRecheckStatusResp> call, @NonNull Response<AddCreditsRecheckStatusResp> response) {
                    if (isAdded()) {
                        // The dialog is dismissed before the body is examined, so every response
                        // outcome, including exceptions below, releases the modal.
                        pdAcOnlinePayment.dismiss();
                        if (response.body() != null) {
                            try {
                                // Unlike the list load, the status must equal "1" exactly here.
                                if (response.body().getMetaPostLoginResponse().getStatus().equals("1")) {
                                    try {
                                        // Success shows a non-cancelable alert with the server's
                                        // message. If inflating or building the alert throws, the
                                        // same message is shown as a toast instead, without the
                                        // field reset or reload.
                                        View dialogView = LayoutInflater.from(contextAddCreditsOnline)
                                                .inflate(R.layout.item_alert_message, null);

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(contextAddCreditsOnline));
                                        alertDialogBuilder.setView(dialogView);

                                        AppCompatTextView tvAlertMsg = dialogView.findViewById(R.id.tv_alert_msg);
                                        tvAlertMsg.setText(response.body().getAddCreditsRecheckStatusInfoResp().getMessage());

                                        alertDialogBuilder
                                                .setCancelable(false)
                                                .setPositiveButton(getResources().getString(R.string.title_ok), (dialog, id) -> {
                                                    // Tapping OK clears the payment ID and reloads the
                                                    // list in place; the reload clears the adapter
                                                    // itself, but the screen is not switched to loading
                                                    // mode first.
                                                    tieAcOnlinePaymentID.setText("");
                                                    getAcOnlineTransactionsDetailsAPI();
                                                    dialog.cancel();
                                                });

                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        Helper.showDarkToastMsg(contextAddCreditsOnline, response.body().getAddCreditsRecheckStatusInfoResp().getMessage());
                                    }

                                } else {
                                    // "Unauthorized access" logs out; any other error clears the
                                    // payment ID and shows the server message as a toast.
                                    if (response.body().getMetaPostLoginResponse().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextAddCreditsOnline, true);
                                    } else {
                                        tieAcOnlinePaymentID.setText("");
                                        Helper.showDarkToastMsg(contextAddCreditsOnline, response.body().getMetaPostLoginResponse().getErrorMessage());
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while reading a non-null body are reported only by
                                // toast, since the dialog was already dismissed above.
                                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception));
                            }
                        } else {
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsRecheckStatusResp> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        pdAcOnlinePayment.dismiss();
                        if (t instanceof NoConnectivityException) {
                            // Connectivity failure uses msg_connect_to_internet, the same text as
                            // the offline check on the buttons.
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Setup failures before enqueue must dismiss the dialog that the recheck button
            // already showed.
            if (isAdded()) {
                pdAcOnlinePayment.dismiss();
                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Shared across the payment flow: navigateToBaseActivity creates mPaymentParams and
     * payuConfig, launchSdkUI reads them, and onActivityResult forwards paymentID, emailId and
     * amount. navigateToBaseActivity must run before setTxnId and launchSdkUI.
     */
    private PaymentParams mPaymentParams;
    private PayuConfig payuConfig;
    private String paymentID, emailId, amount;

    /**
     * Sends the partner id and typed amount. On success, it builds the PayU parameters and hashes
     * from the reply and launches the SDK. The local amount shadows the field; the field is
     * instead set inside navigateToBaseActivity.
     */
    private void doCallInitializeAddCreditsAPI() {
        try {
            String dpId = Helper.decrypt(Objects.requireNonNull(contextAddCreditsOnline).getPackageName(),
                    PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__DPID__"));
            String amount = Objects.requireNonNull(tieAcOnlineAmount.getText()).toString();

            AddCreditsOnlineInfo addCreditsOnlineInfo = new AddCreditsOnlineInfo(dpId, amount);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(Objects.requireNonNull(contextAddCreditsOnline));

            AddCreditsOnlineReq addCreditsOnlineReq = new AddCreditsOnlineReq(metaPostLoginRequest, addCreditsOnlineInfo);

            String json = Helper.generateJsonString(addCreditsOnlineReq);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__APIURL__"));

            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);
            Call<AddCreditsOnlineResponse> addCreditsOnlineResponseCall = apiPostLogin.doInitiateAddCreditsOnline(addCreditsOnlineReq);

            addCreditsOnlineResponseCall.enqueue(new Callback<AddCreditsOnlineResponse>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsOnlineResponse> call, @NonNull Response<AddCreditsOnlineResponse> response) {
                    if (isAdded()) {
                        pdAcOnlinePayment.dismiss();
                        if (response.body() != null) {
                            try {
                                AddCreditsOnlineResponse addCreditsResponse = response.body();

                                // Order matters: navigateToBaseActivity creates mPaymentParams,
                                // setTxnId then writes into it, the hashes are filled, and
                                // launchSdkUI sets the payment hash and starts the activity. Any
                                // exception in that sequence is shown as a toast of its message.
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    PayuHashes payuHashes = new PayuHashes();
                                    try {
                                        // The amount sent to the SDK is the server's amount with
                                        // gateway charges, not the text typed in the amount field.
                                        navigateToBaseActivity(addCreditsResponse.getInfo().getEmailID(),
                                                addCreditsResponse.getInfo().getAmountWithGatewayCharges(),
                                                addCreditsResponse.getInfo().getPartnername(),
                                                addCreditsResponse.getInfo().getMerchantKey(),
                                                addCreditsResponse.getInfo().getResponseURL(),
                                                addCreditsResponse.getInfo().getUdf1(),
                                                String.valueOf(addCreditsResponse.getInfo().getUdf2()), addCreditsResponse.getInfo().getUdf3());

                                        // udf2 is also kept as paymentID so that onActivityResult
                                        // can pass it to AddCreditsStatus.
                                        paymentID = String.valueOf(addCreditsResponse.getInfo().getUdf2());

                                        mPaymentParams.setTxnId(addCreditsResponse.getInfo().getTransactionId());

                                        // Each hash comes from the server reply. The whole
                                        // PayuHashes object goes to the SDK as the "payu_hashes"
                                        // extra, and the payment hash is also copied onto the
                                        // params in launchSdkUI.
                                        payuHashes.setPaymentHash(addCreditsResponse.getInfo().getPaymentHash());
                                        payuHashes.setVasForMobileSdkHash(addCreditsResponse.getInfo().getVasForMobileSdkHash());
                                        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(addCreditsResponse.getInfo().getPaymentRelatedDetailsForMobileSdkHash());
                                        payuHashes.setDeleteCardHash(addCreditsResponse.getInfo().getDeleteUserCardHash());
                                        payuHashes.setStoredCardsHash(addCreditsResponse.getInfo().getGetUserCardsHash());
                                        payuHashes.setEditCardHash(addCreditsResponse.getInfo().getEditUserCardHash());
                                        payuHashes.setSaveCardHash(addCreditsResponse.getInfo().getSaveUserCard());

                                        launchSdkUI(payuHashes);

                                    } catch (Exception e) {
                                        Helper.showDarkToastMsg(contextAddCreditsOnline, e.getMessage());
                                    }
                                } else {
                                    // A non-"1" status shows the meta error message as a toast;
                                    // this path has no logout branch.
                                    Helper.showDarkToastMsg(contextAddCreditsOnline, addCreditsResponse.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception));
                            }
                        } else {
                            // A null body shows the generic error; the dialog was already
                            // dismissed above.
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsOnlineResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        pdAcOnlinePayment.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                // Dismisses the dialog that the pay button showed when the request could not be
                // built or enqueued.
                pdAcOnlinePayment.dismiss();
                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Starts no activity. It only fills mPaymentParams and payuConfig and saves emailId and amount
     * for the result screen, so it must precede launchSdkUI.
     */
    public void navigateToBaseActivity(String emailId, String amount, String firstName, String key, String surl, String udf1, String udf2, String udf3) {
        // PayU environment chosen from the stored API URL type
        int environment = PrefUtils.getDataFromPrefs(contextAddCreditsOnline, "__APIURLTYPE__").equalsIgnoreCase("1") ? 0 : 2;
        // User credentials are the merchant key and the email joined by a colon.
        String user_credentials = key + ":" + emailId;

        // The amount field takes the udf3 value, and that value is what onActivityResult later
        // sends as the "amount" extra.
        this.amount = udf3;

        mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(key);
        mPaymentParams.setAmount(amount);
        // The product info is a fixed string. The success and failure URLs are both the server's
        // response URL, and udf4 and udf5 are sent empty.
        mPaymentParams.setProductInfo("DigitalSignatureCertificate");
        mPaymentParams.setFirstName(firstName);
        this.emailId = emailId;
        mPaymentParams.setEmail(emailId);
        mPaymentParams.setSurl(surl);
        mPaymentParams.setFurl(surl);
        mPaymentParams.setUdf1(udf1);
        mPaymentParams.setUdf2(udf2);
        mPaymentParams.setUdf3(udf3);
        mPaymentParams.setUdf4("");
        mPaymentParams.setUdf5("");
        mPaymentParams.setUserCredentials(user_credentials);

        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(environment);
    }

    /**
     * Requires navigateToBaseActivity to have run, since it reads mPaymentParams and payuConfig.
     * Request code 100 is the value onActivityResult matches.
     */
    public void launchSdkUI(PayuHashes payuHashes) {
        mPaymentParams.setHash(payuHashes.getPaymentHash());

        Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 100 with a non-null Intent is handled; a return without data produces no
        // message.
        if (requestCode == 100 && data != null) {
            String status = "";
            try {
                // The SDK result is a JSON string whose "status" field decides the outcome. If
                // parsing fails, its message is shown as a toast, status stays "", and the else
                // branch also shows the generic error.
                String resultString = Objects.requireNonNull(data.getStringExtra("payu_response"));
                JSONObject responseObject = new JSONObject(resultString);
                status = responseObject.getString("status");

            } catch (JSONException e) {
                Helper.showDarkToastMsg(contextAddCreditsOnline, e.getMessage());
            }

            // Only the exact status "success" counts. It opens AddCreditsStatus with the saved
            // paymentID, amount and emailId plus fromScreen "AddCredits", then finishes the host
            // activity so that back navigation does not return to this screen.
            if (status.equals("success")) {
                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_payment_completed_successfully));
                Intent creditsStatus = new Intent(getActivity(), AddCreditsStatus.class);
                creditsStatus.putExtra("paymentID", paymentID);
                creditsStatus.putExtra("amount", amount);
                creditsStatus.putExtra("emailId", emailId);
                creditsStatus.putExtra("fromScreen", "AddCredits");
                startActivity(creditsStatus);
                Objects.requireNonNull(getActivity()).finish();
            } else {
                // Any other status, including an empty one after a parse error, shows the generic
                // error and leaves the user here; onResume then reloads the list.
                Helper.showDarkToastMsg(contextAddCreditsOnline, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }

    /**
     * Operation 1 shows only the progress bar, and 2 shows the scrolling content. Any other value
     * shows the error text, plus the retry button when isRetry is set. In mode 2 the two flags
     * set whether the list and the no-data text are shown.
     */
    private void toggleUI(int operation, boolean isRetry, String message, boolean isListVisible, boolean isNoData) {
        // In mode 1 the message and both flags are ignored; only the progress bar is shown.
        if (operation == 1) {
            Helper.toggleVisibility(true, pbAcOnline);
            Helper.toggleVisibility(false, tvAcOnlineErrorMsg);
            Helper.toggleVisibility(false, btnAcOnlineRetry);
            Helper.toggleVisibility(false, nsvAddCreditsOnline);
        } else if (operation == 2){
            Helper.toggleVisibility(false, pbAcOnline);
            Helper.toggleVisibility(false, tvAcOnlineErrorMsg);
            Helper.toggleVisibility(false, btnAcOnlineRetry);
            Helper.toggleVisibility(true, nsvAddCreditsOnline);

            Helper.toggleVisibility(isListVisible, rvAcOnlineTransactions);

            Helper.toggleVisibility(isNoData, tvAcOnlineTransactionNoData);
            if (isNoData) {
                tvAcOnlineTransactionNoData.setText(message);
            }
        } else {
            // Mode 3 example: offline onResume passes isRetry true and msg_no_internet, which
            // shows that text with the retry button and hides the content.
            Helper.toggleVisibility(false, pbAcOnline);
            Helper.toggleVisibility(false, nsvAddCreditsOnline);
            Helper.toggleVisibility(true, tvAcOnlineErrorMsg);
            tvAcOnlineErrorMsg.setText(message);
            Helper.toggleVisibility(isRetry, btnAcOnlineRetry);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog if a request is still pending when the view is destroyed. Later
        // callbacks skip their own dismiss once isAdded() is false. The null check covers a setup
        // that failed before the dialog was created.
        if (pdAcOnlinePayment != null) {
            pdAcOnlinePayment.dismiss();
        }
        super.onDestroyView();
    }
}
