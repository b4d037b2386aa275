/*
 * Shows a paged list of product-key purchase requests fetched from a post-login JSON API. From
 * each row the user can open the request's products or transaction details, download its invoice
 * PDF, recheck its payment or pay it. Loading starts in onResume, on swipe and on retry through
 * loadInitialProductKeysRequestList, which restarts at page 1. The scroll listener then calls
 * loadMoreProductKeysRequestList for later pages, coordinated through the shared isLoading,
 * isLastPage, currentPage and totalPages fields. Paying opens a bottom-sheet dialog that either
 * starts the PayU checkout or pays from the account balance. onActivityResult takes both the
 * gateway result and an edited delivery address.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysHistoryAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request.DownloadPurchaseInvoiceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request.InfoDownloadPurchaseInvoiceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.response.DownloadPurchaseInvoiceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.request.InfoProductKeysHistory;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.request.ProductKeysHistory;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.AddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.ProductKeysResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.InfoInitiateProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.InitiateProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment.InfoInitiateProductKeyPurchaseOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment.InitiateProductKeyPurchaseOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseuserbalance.InitiateProductKeyPurchaseUserBalanceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.request.RecheckPkPaymentInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.request.RecheckPkPaymentReq;
import com.dalvetix.empartner.webapi.models.postlogin.recheckpkpayment.response.RecheckPkPaymentResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Must be hosted by an activity that implements DrawerLocker and is a Home, because onResume casts
 * getActivity() to both types; any other host makes those casts throw ClassCastException. Network
 * results arrive in Retrofit callbacks on the main thread, so they can touch views directly, but
 * most of them first check isAdded() because getResources() throws once the fragment is detached.
 */
public class ProductKeysHistoryFragment extends Fragment {

    // region Constants
    private static final int startPage = 1;
    // endregion

    // region Variables
    private Context contextProductKeysHistory;

    /**
     * A single blocking progress dialog reused by the invoice download, the payment recheck and
     * both payment initiations. Each of those flows shows it before its request, and each response
     * or failure callback dismisses it again. onDestroyView also dismisses it so it does not
     * outlive the view.
     */
    private ProgressDialog pdProductKeysHistory;

    /**
     * Visible only in toggleUI's loading state (1); every other state hides it.
     */
    private ContentLoadingProgressBar pbProductKeysHistory;

    /**
     * Error text and retry button, used only by toggleUI's error state. The text is replaced on
     * each call, and the button's visibility follows the enableRetry argument.
     */
    private AppCompatTextView tvPkrErrorMsg;
    private Button btnPkrRetry;

    /**
     * Pull-to-refresh wrapper around the list. Its spinner is stopped only by toggleUI calls made
     * with swipe set to true, which is how results of a swipe-triggered load end the refresh
     * animation.
     */
    private SwipeRefreshLayout srlProductKeysHistory;
    private RecyclerView rvProductKeysHistory;
    /**
     * Created once in onCreateView and reused across reloads. The initial load clears it before
     * fetching, each later page appends to it, and a loading footer row is kept at the end while
     * more pages remain.
     */
    private ProductKeysHistoryAdapter productKeysHistoryAdapter;

    /**
     * Read by PaginationScrollListener to decide whether scrolling may start another page.
     * isLoading is set before a next-page request and cleared when its response or failure
     * arrives, so only one next-page request runs at a time. isLastPage is set after each
     * successful page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Parsed from the total count returned by the initial load and compared with currentPage to
     * decide whether another page is expected. For example, with totalPages 3 a footer follows
     * pages 1 and 2, and page 3 sets isLastPage.
     */
    private int totalPages;
    private int currentPage = startPage;
    //payment
    private PaymentParams mPaymentParams;
    /**
     * Built together with mPaymentParams in setPayUParams and handed to PayUBaseActivity by
     * launchSdkUI, so setPayUParams must run before launchSdkUI.
     */
    private PayuConfig payuConfig;

    /**
     * Saved when an online payment is started: paymentID from udf2, and amount and emailId in
     * setPayUParams. They are forwarded to PurchaseProductStatus when the gateway reports success.
     * The balance path also sends emailId, holding whatever the last online start stored, or null
     * if there was none.
     */
    private String paymentID, amount, emailId;

    /**
     * Copied from each successful history response only when non-empty, so an empty value in a
     * later response keeps the earlier one. It is passed to the payment dialog, which then
     * pre-fills and locks its GSTIN field.
     */
    private String gstin = "";

    /**
     * Token quantity of the request being paid online. It is set when Pay is pressed with the
     * online option and read in onActivityResult for the status screen. The balance path clears it
     * because it passes the quantity directly.
     */
    private String tokenQtyOnline = "";
    /**
     * Both are taken from the history response only when non-empty. The payment dialog compares
     * the request's quantity with tokenMinQtyForWavier to decide whether to show the
     * courier-charge note, and puts tokenCourierCharge into that note.
     */
    private String tokenCourierCharge = "";
    private String tokenMinQtyForWavier = "";

    /**
     * Request code for EditDeliveryAddressActivity. onActivityResult routes on it, on 100 for the
     * payment gateway, and passes any other code to the superclass.
     */
    public static final int REQUEST_CODE_CHANGE_DELIVERY_ADDRESS = 7656;
    /**
     * Reassigned each time the payment dialog opens so that it writes into that dialog's address
     * text. An address returned by EditDeliveryAddressActivity therefore shows up in the dialog
     * that is still open.
     */
    private OnEditAddressClickListener onEditAddressClickListener;
    /**
     * Becomes true when an edited address comes back. From then on, history loads no longer
     * overwrite the edited* fields with the server's address.
     */
    private boolean isAddressEdited = false;
    /**
     * Delivery address sent with both payment-initiation requests. History loads copy it from the
     * server until an edit arrives, an edit replaces it, and closing the payment dialog resets it
     * to the server's address.
     */
    private String editedAddress = "", editedCity = "", editedState = "", editedPinCode = "",
            editedCompleteAddress = "";
    /**
     * Null until the first successful history response. The payment dialog reads it to show the
     * current address and to pre-fill the edit screen.
     */
    private AddressDetails partnerAddressDetails = null;

    // endregion

    // region onAttach(Context context)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for use by the network checks, toasts and dialogs, including those raised later
        // from asynchronous callbacks.
        contextProductKeysHistory = context;
    }
    // endregion

    // region onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_product_keys_request, container, false);

        // Any exception while the views and listeners are wired falls to the catch at the end,
        // which shows the generic exception message in the error state without a retry button.
        try {

            // Created once per view. Callers call show() first and then setContentView with the
            // custom progress layout, and make it non-cancelable so the user cannot dismiss it
            // while a request runs.
            pdProductKeysHistory = new ProgressDialog(contextProductKeysHistory, R.style.dalveTixProgressDialogStyle);

            pbProductKeysHistory = view.findViewById(R.id.pb_pk_bulk_purchase_history);

            tvPkrErrorMsg = view.findViewById(R.id.tv_pk_bulk_purchase_history_error_msg);
            btnPkrRetry = view.findViewById(R.id.btn_pk_bulk_purchase_history_retry);

            srlProductKeysHistory = view.findViewById(R.id.srl_product_keys_request);

            rvProductKeysHistory = view.findViewById(R.id.rv_pk_bulk_purchase_history);
            // Row changes never resize the RecyclerView itself, which lets it skip a full relayout
            // when items are added by paging.
            rvProductKeysHistory.setHasFixedSize(true);

            LinearLayoutManager manager = new LinearLayoutManager(contextProductKeysHistory, RecyclerView.VERTICAL, false);
            rvProductKeysHistory.setLayoutManager(manager);
            rvProductKeysHistory.setItemAnimator(new DefaultItemAnimator());

            // When online, a swipe enters the loading state and reloads with swipe set to true, so
            // the result callbacks stop the refresh spinner. When offline, it shows the
            // no-internet error with retry and stops the spinner at once.
            srlProductKeysHistory.setOnRefreshListener(() -> {

                if (contextProductKeysHistory != null && NetworkUtil.isOnline(contextProductKeysHistory)) {
                    toggleUI(
                            1,
                            false,
                            true,
                            ""
                    );
                    loadInitialProductKeysRequestList(true);
                } else {
                    if (isAdded()) {
                        toggleUI(
                                3,
                                true,
                                true,
                                getResources().getString(R.string.msg_no_internet)
                        );
                    }
                }

            });


            // Each of the five row callbacks looks up the tapped row through getItem(position) and
            // acts on its invoice request id or other fields.
            productKeysHistoryAdapter = new ProductKeysHistoryAdapter(contextProductKeysHistory, new ProductKeysHistoryAdapter.ProductKeysRequestAdapterListener() {
                @Override
                public void productsOnClick(View view, int position) {
                    // Replaces the fragment_home container with the product list of the tapped
                    // request, passing its invoice request id under "purchaseReqId". Adding the
                    // transaction to the back stack makes Back return to this list, and onResume
                    // then reloads it.
                    Fragment fragment = new ProductKeysHistoryProductListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("purchaseReqId", productKeysHistoryAdapter.getItem(position).getInvoiceRequestId());
                    // getFragmentManager() is null while the fragment is not tied to a manager.
                    // The transaction is only built and committed when it is non-null, otherwise
                    // the tap does nothing.
                    FragmentManager fragmentManager = getFragmentManager();
                    fragment.setArguments(bundle);
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                        fragmentTransaction.replace(R.id.fragment_home, fragment, "Product Keys History Product List");
                        fragmentTransaction.addToBackStack("Product Keys History Product List");
                        fragmentTransaction.commit();


                    }
                }

                @Override
                public void paymentStatusOnClick(View view, int position) {
                    // The transaction screen gets the row's date, total, payment mode and payment
                    // status directly as bundle strings, together with the request id under
                    // "purchaseReqId".
                    Bundle bundle = new Bundle();
                    bundle.putString("purchaseReqId", productKeysHistoryAdapter.getItem(position).getInvoiceRequestId());
                    bundle.putString("paymentDate", productKeysHistoryAdapter.getItem(position).getCreatedDate());
                    bundle.putString("totalPrice", productKeysHistoryAdapter.getItem(position).getTotalPrice());
                    bundle.putString("paymentMode", productKeysHistoryAdapter.getItem(position).getModeofpayment());
                    bundle.putString("paymentStatus", productKeysHistoryAdapter.getItem(position).getPaymentStatus());

                    Fragment fragment = new ProductKeysHistoryTransactionFragment();
                    FragmentManager fragmentManager = getFragmentManager();
                    fragment.setArguments(bundle);
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                        fragmentTransaction.replace(R.id.fragment_home, fragment, "Product Keys Request Transaction");
                        fragmentTransaction.addToBackStack("Product Keys Request Transaction");
                        fragmentTransaction.commit();

                    }

                }

                @Override
                public void invoiceNoOnClick(View view, int position) {
                    // The invoice is fetched only when the row's document-available flag equals
                    // "1". Any other value, including the empty string, makes the tap do nothing.
                    if (!productKeysHistoryAdapter.getItem(position).getIsDocumentAvailable().equalsIgnoreCase("") && productKeysHistoryAdapter.getItem(position).getIsDocumentAvailable().equalsIgnoreCase("1")) {
                        if (NetworkUtil.isOnline(contextProductKeysHistory)) {
                            // Shown before the download request; every outcome of
                            // doCallDownloadPurchaseInvoice dismisses it.
                            pdProductKeysHistory.show();
                            pdProductKeysHistory.setContentView(R.layout.item_progress_dialog);
                            pdProductKeysHistory.setCancelable(false);
                            doCallDownloadPurchaseInvoice(productKeysHistoryAdapter.getItem(position).getInvoiceRequestId());
                        } else {
                            if (isAdded()) {

                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_no_internet)
                                );
                            }
                        }
                    }

                }

                @Override
                public void payOnClick(View view, int position) {
                    // Opens the payment dialog with the row's pre-tax price, tax, total, request
                    // id and token quantity. The GSTIN comes from the latest history response, not
                    // from the row.
                    showCompletePendingPkPaymentPopup(
                            productKeysHistoryAdapter.getItem(position).getPriceExcludingTax(),
                            productKeysHistoryAdapter.getItem(position).getTax(),
                            productKeysHistoryAdapter.getItem(position).getTotalPrice(),
                            productKeysHistoryAdapter.getItem(position).getInvoiceRequestId(),
                            gstin,
                            productKeysHistoryAdapter.getItem(position).getTokenQuantity()
                    );
                }

                @Override
                public void recheckOnClick(View view, int position) {

                    // Same pattern as the invoice tap: the blocking dialog is shown only when
                    // online, and doCallRecheckPayment dismisses it in every callback.
                    if (NetworkUtil.isOnline(contextProductKeysHistory)) {
                        pdProductKeysHistory.show();
                        pdProductKeysHistory.setContentView(R.layout.item_progress_dialog);
                        pdProductKeysHistory.setCancelable(false);
                        doCallRecheckPayment(productKeysHistoryAdapter.getItem(position).getInvoiceRequestId());
                    } else {
                        if (isAdded()) {

                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_no_internet)
                            );
                        }
                    }


                }
            });

            // Same behaviour as pull-to-refresh, but it passes swipe as false because no refresh
            // spinner is running when the button is tapped.
            btnPkrRetry.setOnClickListener(v -> {
                if (isAdded()) {
                    if (contextProductKeysHistory != null && NetworkUtil.isOnline(contextProductKeysHistory)) {
                        toggleUI(
                                1,
                                false,
                                false,
                                ""
                        );
                        loadInitialProductKeysRequestList(false);
                    } else {
                        toggleUI(
                                3,
                                true,
                                false,
                                getResources().getString(R.string.msg_no_internet)
                        );
                    }
                }
            });

            // Paging contract: loadMoreItems raises currentPage before requesting, and the
            // listener reads totalPages, isLastPage and isLoading through the overrides below to
            // decide when to call it again.
            rvProductKeysHistory.addOnScrollListener(new PaginationScrollListener(manager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    // Incremented before the request so that loadMoreProductKeysRequestList sends
                    // the new page number.
                    currentPage = currentPage + 1;
                    if (isAdded()) {
                        if (contextProductKeysHistory != null && NetworkUtil.isOnline(contextProductKeysHistory)) {
                            loadMoreProductKeysRequestList();
                        } else {
                            // Offline: the page advance is undone, isLoading is cleared and the
                            // footer removed, so the next scroll asks for the same page again. For
                            // example, on page 2 currentPage goes to 3 and back to 2.
                            isLoading = false;
                            currentPage = currentPage - 1;
                            productKeysHistoryAdapter.removeLoadingFooter();
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    }
                }

                @Override
                public int getTotalPageCount() {
                    return totalPages;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });

        } catch (Exception exception) {
            // Reached only if wiring the views throws. It shows the generic exception text without
            // retry.
            toggleUI(
                    3,
                    true,
                    false,
                    contextProductKeysHistory.getResources().getString(R.string.msg_exception)
            );
        }

        return view;
    }

    // endregion

    // region onResume()
    @Override
    public void onResume() {
        super.onResume();
        // Hides the navigation drawer and sets the toolbar title every time the fragment resumes,
        // including on return from the back stack.
        if (getActivity() != null) {
            ((DrawerLocker) getActivity()).setNavigationVisibility(false);
            ((Home) getActivity()).toolbarInitialize("Product Keys History");
        }

        // Reloads page 1 on every resume, so returning from the detail screens, the address editor
        // or the gateway refreshes the list. The isAdded() check guards the getResources() call in
        // the offline branch.
        if (isAdded() && contextProductKeysHistory != null) {

            if (NetworkUtil.isOnline(contextProductKeysHistory)) {
                toggleUI(
                        1,
                        false,
                        false,
                        ""
                );

                loadInitialProductKeysRequestList(false);
            } else {
                toggleUI(
                        3,
                        true,
                        false,
                        getResources().getString(R.string.msg_no_internet)
                );
            }
        }
    }
    // endregion

    // region onCreate(@Nullable Bundle savedInstanceState)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the host calls onPrepareOptionsMenu below while this fragment is shown.
        setHasOptionsMenu(true);
    }
    // endregion

    // region onPrepareOptionsMenu(final Menu menu)
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        // Both items must exist in the host's menu, since findItem returns null for a missing id
        // and setVisible would then throw.
        final MenuItem itemEditProfile = menu.findItem(R.id.action_edit_profile);
        final MenuItem itemInfo = menu.findItem(R.id.action_info);

        itemEditProfile.setVisible(false);
        itemInfo.setVisible(false);
    }
    // endregion

    // region onPause()
    @Override
    public void onPause() {
        super.onPause();
    }
    // endregion

    // region loadInitialProductKeysRequestList(final boolean swipe)
    private void loadInitialProductKeysRequestList(final boolean swipe) {

        try {
            // Clearing the adapter and resetting the page before the request makes a refresh
            // replace the list instead of appending to it. The list is emptied even if the request
            // later fails, and the error state then hides it.
            currentPage = startPage;
            productKeysHistoryAdapter.clear();

            // The first argument is the value stored under "__DPID__", decrypted with the package
            // name. Page "1" follows, and the five remaining fields are sent empty.
            InfoProductKeysHistory infoPurchaseHistory = new InfoProductKeysHistory(
                    Helper.decrypt(
                            requireContext().getPackageName(),
                            PrefUtils.getDataFromPrefs(
                                    requireContext(),
                                    "__DPID__"
                            )
                    ),
                    "1",
                    "",
                    "",
                    "",
                    "",
                    ""
            );
            // Every post-login request pairs the meta block from Helper.getMetaPostLoginRequest
            // with its own info block.
            ProductKeysHistory productKeysHistory = new ProductKeysHistory(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    infoPurchaseHistory
            );
            // ApiClient gets the serialized request JSON along with the base URL stored under
            // "__APIURL__". A null client becomes a NullPointerException through requireNonNull
            // and is handled by the outer catch.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(
                    Helper.generateJsonString(productKeysHistory),
                    PrefUtils.getDataFromPrefs(
                            requireContext(),
                            "__APIURL__"
                    )
            );
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doGetProductKeysRequestV2(productKeysHistory).enqueue(new Callback<ProductKeysResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProductKeysResponse> call, @NonNull Response<ProductKeysResponse> response) {
                    try {
                        // A missing body shows the generic error with retry.
                        if (response.body() != null) {
                            // Meta status "1" is the only success value. Any other status falls to
                            // the else branch further down.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // Each successful load refreshes the server address. It is copied
                                // into the edited* fields only while the user has not edited it,
                                // so an edited address survives list reloads.
                                partnerAddressDetails = response.body().getAddressDetails();
                                if (!isAddressEdited) {
                                    editedAddress = partnerAddressDetails.getAddress();
                                    editedCity = partnerAddressDetails.getDistrict();
                                    editedState = partnerAddressDetails.getState();
                                    editedPinCode = partnerAddressDetails.getPincode();
                                    editedCompleteAddress = partnerAddressDetails.getDeliveryAddressAsString();
                                }
                                if (response.body().getInfo().getGstin() != null && !response.body().getInfo().getGstin().equalsIgnoreCase("")) {
                                    gstin = response.body().getInfo().getGstin();
                                }
                                if (response.body().getInfo().getTokenCourierCharge() != null && !response.body().getInfo().getTokenCourierCharge().equalsIgnoreCase("")) {
                                    tokenCourierCharge = response.body().getInfo().getTokenCourierCharge();
                                }
                                if (response.body().getInfo().getTokenMinQtyForWavier() != null && !response.body().getInfo().getTokenMinQtyForWavier().equalsIgnoreCase("")) {
                                    tokenMinQtyForWavier = response.body().getInfo().getTokenMinQtyForWavier();
                                }
                                // A total that is not an integer throws NumberFormatException,
                                // which the catch below turns into the exception message with
                                // retry.
                                totalPages = Integer.parseInt(response.body().getInfo().getTotalCount());
                                productKeysHistoryAdapter.addAll(response.body().getInfo().getProductKeyPurchaseHistory());
                                if (isAdded()) {
                                    // An empty first page shows "no records" without retry.
                                    // Otherwise the adapter is attached, its item count is
                                    // published in emPartner.invoiceHistoryListCount and the list
                                    // is shown.
                                    if (productKeysHistoryAdapter.getItemCount() == 0) {
                                        toggleUI(
                                                3,
                                                false,
                                                swipe,
                                                getResources().getString(R.string.title_no_records)
                                        );
                                    } else {
                                        rvProductKeysHistory.setAdapter(productKeysHistoryAdapter);
                                        emPartner.invoiceHistoryListCount = productKeysHistoryAdapter.getItemCount();
                                        toggleUI(
                                                2,
                                                false,
                                                swipe,
                                                ""
                                        );
                                    }

                                    // Decides whether paging continues. For example, with
                                    // totalPages 1 (or 0) isLastPage is set and no footer is
                                    // added; with 4, a footer row is appended and scrolling to it
                                    // loads page 2.
                                    if (currentPage < totalPages) {
                                        isLastPage = false;
                                        productKeysHistoryAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                            } else {
                                if (isAdded()) {
                                    // A status "0" with the exact message "Unauthorized access"
                                    // logs the user out. Any other failure shows the server's
                                    // message with retry.
                                    if (response.body().getMeta().getStatus().equals("0")
                                            && response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), requireContext(),true);
                                    } else {
                                        toggleUI(
                                                3,
                                                true,
                                                swipe,
                                                response.body().getMeta().getErrorMessage()
                                        );
                                    }
                                }
                            }
                        } else {
                            // Reached when Retrofit delivers no body, such as on an error HTTP
                            // status.
                            if (isAdded()) {


                                toggleUI(
                                        3,
                                        true,
                                        swipe,
                                        getResources().getString(R.string.msg_exception_or_error)
                                );
                            }
                        }
                    } catch (Exception exception) {
                        // Catches parsing and UI errors from the branch above, for example a
                        // non-numeric total count.
                        if (isAdded()) {
                            toggleUI(
                                    3,
                                    true,
                                    swipe,
                                    getResources().getString(R.string.msg_exception)
                            );
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProductKeysResponse> call, @NonNull Throwable t) {
                    // NoConnectivityException separates an offline device from other transport
                    // failures so that each gets its own message. Both keep retry enabled.
                    if (isAdded()) {
                        if (t instanceof NoConnectivityException) {
                            toggleUI(
                                    3,
                                    true,
                                    swipe,
                                    getResources().getString(R.string.msg_no_internet)
                            );
                        } else {
                            toggleUI(
                                    3,
                                    true,
                                    swipe,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    }
                }
            });
        } catch (Exception exception) {
            if (isAdded()) {
                toggleUI(
                        3,
                        true,
                        swipe,
                        getResources().getString(R.string.msg_exception)
                );
            }
        }
    }
    // endregion

    // region loadMoreProductKeysRequestList()
    private void loadMoreProductKeysRequestList() {

        try {
            // Same request as the initial load except that the page field carries currentPage,
            // which loadMoreItems has already advanced.
            InfoProductKeysHistory infoPurchaseHistory = new InfoProductKeysHistory(
                    Helper.decrypt(
                            requireContext().getPackageName(),
                            PrefUtils.getDataFromPrefs(
                                    requireContext(),
                                    "__DPID__"
                            )
                    ),
                    String.valueOf(currentPage),
                    "",
                    "",
                    "",
                    "",
                    ""
            );
            ProductKeysHistory productKeysHistory = new ProductKeysHistory(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    infoPurchaseHistory
            );
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(
                    Helper.generateJsonString(productKeysHistory),
                    PrefUtils.getDataFromPrefs(
                            requireContext(),
                            "__APIURL__"
                    )
            );
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doGetProductKeysRequestV2(productKeysHistory).enqueue(new Callback<ProductKeysResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProductKeysResponse> call, @NonNull Response<ProductKeysResponse> response) {
                    try {
                        // Cleared first so that any outcome, success or error, lets the next
                        // scroll trigger another load.
                        isLoading = false;
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {
                                if (isAdded()) {
                                    // Refreshes the server address exactly as the initial load
                                    // does, leaving an edited address untouched.
                                    partnerAddressDetails = response.body().getAddressDetails();
                                    if (!isAddressEdited) {
                                        editedAddress = partnerAddressDetails.getAddress();
                                        editedCity = partnerAddressDetails.getDistrict();
                                        editedState = partnerAddressDetails.getState();
                                        editedPinCode = partnerAddressDetails.getPincode();
                                        editedCompleteAddress = partnerAddressDetails.getDeliveryAddressAsString();
                                    }
                                    // The footer is removed before the new rows are appended so
                                    // that it never ends up in the middle; it is re-added
                                    // afterwards only if more pages remain.
                                    productKeysHistoryAdapter.removeLoadingFooter();
                                    productKeysHistoryAdapter.addAll(response.body().getInfo().getProductKeyPurchaseHistory());
                                    emPartner.invoiceHistoryListCount = productKeysHistoryAdapter.getItemCount();
                                    // For example, with totalPages 3 a response for page 2 puts
                                    // the footer back, and a response for page 3 sets isLastPage.
                                    if (currentPage != totalPages) {
                                        isLastPage = false;
                                        productKeysHistoryAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                            } else {
                                if (isAdded()) {

                                    // On any unsuccessful status the footer is removed. An
                                    // unauthorized response logs the user out, and other failures
                                    // show the server's message as a toast instead of replacing
                                    // the list with an error.
                                    productKeysHistoryAdapter.removeLoadingFooter();
                                    if (response.body().getMeta().getStatus().equals("0")
                                            && response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), requireContext(),true);
                                    } else {
                                        Helper.showDarkToastMsg(
                                                contextProductKeysHistory,
                                                response.body().getMeta().getErrorMessage()
                                        );
                                    }
                                }
                            }
                        } else {
                            if (isAdded()) {
                                productKeysHistoryAdapter.removeLoadingFooter();
                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_exception_or_error)
                                );
                            }
                        }
                    } catch (Exception exception) {
                        if (isAdded()) {
                            productKeysHistoryAdapter.removeLoadingFooter();
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProductKeysResponse> call, @NonNull Throwable t) {
                    // A failed transfer undoes the page advance so that the next scroll requests
                    // the same page again.
                    isLoading = false;
                    currentPage = currentPage - 1;
                    if (isAdded()) {
                        productKeysHistoryAdapter.removeLoadingFooter();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_no_internet)
                            );
                        } else {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    }
                }
            });
        } catch (Exception exception) {
            if (isAdded()) {
                productKeysHistoryAdapter.removeLoadingFooter();

                Helper.showDarkToastMsg(
                        contextProductKeysHistory,
                        getResources().getString(R.string.msg_exception_or_error)
                );
            }
        }
    }
    // endregion

    // region doCallDownloadPurchaseInvoice(String invoiceRequestId)
    private void doCallDownloadPurchaseInvoice(String invoiceRequestId) {

        try {
            // The invoice request id comes first here, followed by the decrypted "__DPID__" value.
            InfoDownloadPurchaseInvoiceRequest infoDownloadPurchaseInvoiceRequest = new InfoDownloadPurchaseInvoiceRequest(
                    invoiceRequestId,
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__"))
            );
            DownloadPurchaseInvoiceRequest downloadPurchaseInvoiceRequest = new DownloadPurchaseInvoiceRequest(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    infoDownloadPurchaseInvoiceRequest
            );

            Retrofit client = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(downloadPurchaseInvoiceRequest), PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));
            Objects.requireNonNull(client).create(ApiPostLogin.class).doGetDownloadPurchaseInvoice(downloadPurchaseInvoiceRequest).enqueue(new Callback<DownloadPurchaseInvoiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<DownloadPurchaseInvoiceResponse> call, @NonNull Response<DownloadPurchaseInvoiceResponse> response) {
                    try {
                        // Dismissed before any branch runs, so the blocking dialog closes whatever
                        // the outcome.
                        pdProductKeysHistory.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                String invoice = response.body().getInfo().getInvoiceBase64();

                                // getExternalFilesDir can return null when external storage is
                                // unavailable, hence the null check before mkdir.
                                File sdCard = contextProductKeysHistory.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                if (sdCard != null && !sdCard.exists()) {
                                    sdCard.mkdir();
                                }

                                // The file name is built from the request id, so downloading the
                                // same invoice again overwrites the earlier file, because
                                // FileOutputStream truncates an existing file.
                                String filePath = contextProductKeysHistory.getExternalCacheDir() + File.separator + "invoiceid_"
                                        + invoiceRequestId + ".pdf";

                                FileOutputStream fos = new FileOutputStream(filePath);
                                // The server sends the PDF as Base64 without line breaks. Invalid
                                // Base64 makes decode throw IllegalArgumentException, which ends
                                // in the exception toast.
                                fos.write(Base64.decode(
                                        invoice,
                                        Base64.NO_WRAP
                                ));
                                // Closed before the file is handed to a viewer so that all bytes
                                // are written.
                                fos.close();

                                File file = new File(filePath);
                                if (file.exists()) {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // From API 23 the file is shared as a content URI from the
                                        // FileProvider whose authority is the package name plus
                                        // ".fileprovider". That provider must be declared in the
                                        // manifest, or getUriForFile throws.
                                        Uri path = FileProvider.getUriForFile(contextProductKeysHistory, contextProductKeysHistory.getPackageName() + ".fileprovider", file);
                                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                        pdfIntent.setData(path);
                                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        // The chooser wraps the view intent. resolveActivity is
                                        // checked on the inner intent, and when no app can open
                                        // it, a toast asks the user to install a PDF viewer.
                                        Intent intent = Intent.createChooser(pdfIntent, "Open File");
                                        if (pdfIntent.resolveActivity(contextProductKeysHistory.getPackageManager()) != null) {
                                            startActivity(intent);
                                        } else {
                                            Helper.showDarkToastMsg(
                                                    contextProductKeysHistory,
                                                    getResources().getString(R.string.title_install_pdf_viewer)
                                            );
                                        }
                                    } else {

                                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                        // Below API 23 the file path is passed with an explicit
                                        // "application/pdf" type, and FLAG_ACTIVITY_NEW_TASK is
                                        // added to the view intent.
                                        pdfIntent.setDataAndType(Uri.parse(filePath), "application/pdf");
                                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Intent intent = Intent.createChooser(pdfIntent, "Open File");

                                        if (pdfIntent.resolveActivity(contextProductKeysHistory.getPackageManager()) != null) {
                                            startActivity(intent);
                                        } else {
                                            Helper.showDarkToastMsg(
                                                    contextProductKeysHistory,
                                                    getResources().getString(R.string.title_install_pdf_viewer)
                                            );
                                        }
                                    }
                                } else {
                                    Helper.showDarkToastMsg(
                                            contextProductKeysHistory,
                                            getResources().getString(R.string.msg_exception_or_error)
                                    );
                                }
                            } else {
                                // Unlike the list loads, this path logs out on "Unauthorized
                                // access" without also checking for status "0"; any other message
                                // is shown as a toast.
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), contextProductKeysHistory,true);
                                } else {

                                    Helper.showDarkToastMsg(
                                            contextProductKeysHistory,
                                            response.body().getMeta().getErrorMessage()
                                    );
                                }
                            }
                        }
                    } catch (Exception exception) {
                        pdProductKeysHistory.dismiss();
                        Helper.showDarkToastMsg(
                                contextProductKeysHistory,
                                getResources().getString(R.string.msg_exception)
                        );
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DownloadPurchaseInvoiceResponse> call, @NonNull Throwable t) {
                    // The isAdded() check is needed because getResources() throws once the
                    // fragment is detached.
                    if (isAdded()) {
                        try {
                            pdProductKeysHistory.dismiss();

                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_no_internet)
                                );
                            } else {
                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_exception_or_error)
                                );
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(
                                    requireContext(),
                                    getString(R.string.msg_exception)
                            );
                        }
                    }
                }
            });

        } catch (Exception e) {

            if (isAdded()) {
                Helper.showDarkToastMsg(
                        requireContext(),
                        getString(R.string.msg_exception)
                );
            }
        }
    }
    // endregion

    // region doCallRecheckPayment(String purchaseRequestId)
    private void doCallRecheckPayment(String purchaseRequestId) {

        try {

            // Unlike the invoice request, the decrypted "__DPID__" value comes first and the
            // purchase request id second.
            RecheckPkPaymentInfoReq recheckPkPaymentInfoReq = new RecheckPkPaymentInfoReq(
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__")),
                    purchaseRequestId
            );
            RecheckPkPaymentReq recheckPkPaymentReq = new RecheckPkPaymentReq(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    recheckPkPaymentInfoReq
            );

            // The JSON is serialized once. It is passed to ApiClient and also sent as the raw
            // request body, URL-encoded and labelled "application/json", instead of letting
            // Retrofit serialize the object.
            String strRequestJson = Helper.generateJsonString(recheckPkPaymentReq);
            Retrofit client = ApiClient.createClientForJsonAPIs(strRequestJson, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));
            Objects.requireNonNull(client).create(ApiPostLogin.class).doCallRecheckPayment(
                    RequestBody.create(
                            URLEncoder.encode(strRequestJson),
                            MediaType.parse("application/json")
                    )
            ).enqueue(new Callback<RecheckPkPaymentResp>() {
                @Override
                public void onResponse(@NonNull Call<RecheckPkPaymentResp> call, @NonNull Response<RecheckPkPaymentResp> response) {
                    try {
                        pdProductKeysHistory.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                // Meta status "1" only means the call worked. The info status says
                                // whether the payment is now complete, and only then is the list
                                // reloaded from page 1 so the row shows its new state.
                                if (response.body().getInfo().getStatus().equalsIgnoreCase("1")) {
                                    Helper.showDarkToastMsg(contextProductKeysHistory, "Your payment is successfully completed.");
                                    loadInitialProductKeysRequestList(false);

                                } else {
                                    Helper.showDarkToastMsg(contextProductKeysHistory, "There is no change is payment status.");
                                }

                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), contextProductKeysHistory,true);
                                } else {
                                    Helper.showDarkToastMsg(contextProductKeysHistory, response.body().getMeta().getErrorMessage());
                                }
                            }
                        }

                    } catch (Exception exception) {
                        pdProductKeysHistory.dismiss();
                        Helper.showDarkToastMsg(contextProductKeysHistory, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RecheckPkPaymentResp> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        try {
                            pdProductKeysHistory.dismiss();

                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_no_internet)
                                );
                            } else {
                                Helper.showDarkToastMsg(
                                        contextProductKeysHistory,
                                        getResources().getString(R.string.msg_exception_or_error)
                                );
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(
                                    requireContext(),
                                    getString(R.string.msg_exception)
                            );
                        }
                    }

                }
            });

        } catch (Exception e) {
            if (isAdded()) {

                Helper.showDarkToastMsg(
                        requireContext(),
                        getString(R.string.msg_exception)
                );
            }
        }
    }
    // endregion

    // region toggleUI(int state, boolean enableRetry, boolean swipe, String message)
    // state: 1 = loading, 2 = list content, anything else = error message
    private void toggleUI(int state, boolean enableRetry, boolean swipe, String message) {

        // The loading state leaves the swipe spinner alone, since a swipe already shows its own.
        // States 2 and 3 stop the spinner only when swipe is true.
        if (state == 1) {

            Helper.toggleVisibility(true, pbProductKeysHistory);
            Helper.toggleVisibility(false, tvPkrErrorMsg);
            Helper.toggleVisibility(false, btnPkrRetry);
            Helper.toggleVisibility(false, rvProductKeysHistory);

        } else if (state == 2) {

            if (swipe) srlProductKeysHistory.setRefreshing(false);
            Helper.toggleVisibility(false, pbProductKeysHistory);
            Helper.toggleVisibility(false, tvPkrErrorMsg);
            Helper.toggleVisibility(false, btnPkrRetry);
            Helper.toggleVisibility(true, rvProductKeysHistory);

        } else {

            if (swipe) srlProductKeysHistory.setRefreshing(false);
            Helper.toggleVisibility(false, pbProductKeysHistory);
            Helper.toggleVisibility(false, rvProductKeysHistory);
            Helper.toggleVisibility(true, tvPkrErrorMsg);
            // The error state reuses one text view for every message. For example, "no records" is
            // shown with enableRetry false, while network errors pass true so the retry button
            // appears.
            tvPkrErrorMsg.setText(message);
            Helper.toggleVisibility(enableRetry, btnPkrRetry);

        }
    }
    // endregion

    public void doCallInitiateProductKeyPurchaseOnline(String modeOfPayment, String invoiceRequestId, String amount, String remarks, String gstin,String deliveryAddress) {
        // Sends mode "O" with the decrypted "__DPID__" value, remarks, request id and GSTIN. The
        // address sent is the one in the edited* fields, read when the request object is built.
        // The deliveryAddress argument is only stored in preferences after success.
        try {
            InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequest = new InfoInitiateProductKeyPurchaseRequest(
                    modeOfPayment,
                    Helper.decrypt(
                            contextProductKeysHistory.getPackageName(), PrefUtils.getDataFromPrefs(
                                    contextProductKeysHistory,
                                    "__DPID__"
                            )
                    ),
                    remarks,
                    invoiceRequestId,
                    gstin,
                    editedAddress,
                    editedPinCode,
                    editedCity,
                    editedState
            );
            // The middle constructor argument is left null in both initiation methods.
            InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest = new InitiateProductKeyPurchaseRequest(
                    Helper.getMetaPostLoginRequest(contextProductKeysHistory),
                    null,
                    infoInitiateProductKeyPurchaseRequest
            );


            Retrofit client = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(initiateProductKeyPurchaseRequest), PrefUtils.getDataFromPrefs(contextProductKeysHistory, "__APIURL__"));
            Objects.requireNonNull(client).create(ApiPostLogin.class).doInitiateProductKeyPurchaseOnlineV2(initiateProductKeyPurchaseRequest).enqueue(new Callback<InitiateProductKeyPurchaseOnlineResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateProductKeyPurchaseOnlineResponse> call, @NonNull Response<InitiateProductKeyPurchaseOnlineResponse> response) {

                    try {
                        pdProductKeysHistory.dismiss();
                        if (response.body().getMeta().getStatus().equals("1")) {

                            // The displayed delivery address is stored under
                            // "__TOKENDELIVERYADDRESS__" only after the server accepts the payment
                            // start.
                            PrefUtils.saveDataToPrefs(contextProductKeysHistory,"__TOKENDELIVERYADDRESS__",deliveryAddress);

                            InfoInitiateProductKeyPurchaseOnlineResponse infoInitiateProductPurchaseOnlineResponse = response.body().getInfo();
                            // setPayUParams must run before setTxnId because it creates
                            // mPaymentParams. Every hash comes from the server response; none is
                            // computed on the device.
                            PayuHashes payuHashes = new PayuHashes();
                            // The ninth argument, named amount in setPayUParams, receives the
                            // response's udf3 value. setPayUParams keeps it in the amount field
                            // for the status screen and also sends it back as udf3.
                            setPayUParams(

                                    infoInitiateProductPurchaseOnlineResponse.getEmailID(),
                                    infoInitiateProductPurchaseOnlineResponse.getAmountWithGatewayCharges(),
                                    infoInitiateProductPurchaseOnlineResponse.getPartnername(),
                                    infoInitiateProductPurchaseOnlineResponse.getMerchantKey(),
                                    infoInitiateProductPurchaseOnlineResponse.getResponseURL(),
                                    infoInitiateProductPurchaseOnlineResponse.getUdf1(),
                                    String.valueOf(infoInitiateProductPurchaseOnlineResponse.getUdf2()),
                                    infoInitiateProductPurchaseOnlineResponse.getUdf3(),
                                    infoInitiateProductPurchaseOnlineResponse.getUdf4()
                            );
                            // The udf2 value becomes the payment id shown on the status screen
                            // after the gateway reports success.
                            paymentID = String.valueOf(infoInitiateProductPurchaseOnlineResponse.getUdf2());
                            mPaymentParams.setTxnId(infoInitiateProductPurchaseOnlineResponse.getTransactionId());
                            payuHashes.setPaymentHash(infoInitiateProductPurchaseOnlineResponse.getPaymentHash());
                            payuHashes.setVasForMobileSdkHash(infoInitiateProductPurchaseOnlineResponse.getVasForMobileSdkHash());
                            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(infoInitiateProductPurchaseOnlineResponse.getPaymentRelatedDetailsForMobileSdkHash());
                            payuHashes.setDeleteCardHash(infoInitiateProductPurchaseOnlineResponse.getDeleteUserCardHash());
                            payuHashes.setStoredCardsHash(infoInitiateProductPurchaseOnlineResponse.getGetUserCardsHash());
                            payuHashes.setEditCardHash(infoInitiateProductPurchaseOnlineResponse.getEditUserCardHash());
                            payuHashes.setSaveCardHash(infoInitiateProductPurchaseOnlineResponse.getSaveUserCard());
                            // launchSdkUI copies the payment hash into mPaymentParams and starts
                            // PayUBaseActivity with request code 100.
                            launchSdkUI(payuHashes);

                        } else {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    response.body().getMeta().getErrorMessage()
                            );
                        }
                    } catch (Exception e) {

                        pdProductKeysHistory.dismiss();
                        Helper.showDarkToastMsg(
                                contextProductKeysHistory,
                                getString(R.string.msg_exception)
                        );
                    }
                }

                @Override
                public void onFailure(Call<InitiateProductKeyPurchaseOnlineResponse> call, Throwable t) {
                    try {
                        // Every failure dismisses the blocking dialog first, then reports offline
                        // and other errors with different messages.
                        pdProductKeysHistory.dismiss();

                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_no_internet)
                            );
                        } else {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    } catch (Exception e) {
                        pdProductKeysHistory.dismiss();

                        Helper.showDarkToastMsg(
                                contextProductKeysHistory,
                                getString(R.string.msg_exception)
                        );
                    }
                }
            });

        } catch (Exception e) {
            pdProductKeysHistory.dismiss();
            Helper.showDarkToastMsg(
                    contextProductKeysHistory,
                    getString(R.string.msg_exception)
            );
        }
    }


    // region doCallInitiateProductKeyPurchaseUserBalance(String modeOfPayment, String invoiceRequestId, String amount, String token, String remarks, String gstin, String deliveryAddress)
    public void doCallInitiateProductKeyPurchaseUserBalance(String modeOfPayment, String invoiceRequestId, String amount, String token, String remarks, String gstin,String deliveryAddress) {
        // Builds the same request as the online method with mode "U". Like the recheck call, it
        // sends the serialized JSON URL-encoded as a raw body.
        try {
            InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequest = new InfoInitiateProductKeyPurchaseRequest(
                    modeOfPayment,
                    Helper.decrypt(
                            contextProductKeysHistory.getPackageName(), PrefUtils.getDataFromPrefs(
                                    contextProductKeysHistory,
                                    "__DPID__"
                            )
                    ),
                    remarks,
                    invoiceRequestId,
                    gstin,
                    editedAddress,
                    editedPinCode,
                    editedCity,
                    editedState
            );
            InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest = new InitiateProductKeyPurchaseRequest(
                    Helper.getMetaPostLoginRequest(contextProductKeysHistory),
                    null,

                    infoInitiateProductKeyPurchaseRequest
            );

            String strRequestJson = Helper.generateJsonString(initiateProductKeyPurchaseRequest);
            Retrofit client = ApiClient.createClientForJsonAPIs(strRequestJson, PrefUtils.getDataFromPrefs(contextProductKeysHistory, "__APIURL__"));

            Objects.requireNonNull(client).create(ApiPostLogin.class).doInitiateProductKeyPurchaseUserBalanceV2(
                    RequestBody.create(
                            URLEncoder.encode(strRequestJson),
                            MediaType.parse("application/json")
                    )
            ).enqueue(new Callback<InitiateProductKeyPurchaseUserBalanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateProductKeyPurchaseUserBalanceResponse> call, @NonNull Response<InitiateProductKeyPurchaseUserBalanceResponse> response) {

                    try {
                        pdProductKeysHistory.dismiss();
                        if (response.body().getMeta().getStatus().equals("1")) {

                            // On success the address is remembered, and PurchaseProductStatus
                            // receives the server's confirmation number, the total passed in and
                            // the token quantity. The host activity is then finished so Back does
                            // not return to this screen.
                            PrefUtils.saveDataToPrefs(contextProductKeysHistory,"__TOKENDELIVERYADDRESS__",deliveryAddress);
                            Intent intent = new Intent(getActivity(), PurchaseProductStatus.class);
                            intent.putExtra("paymentID", response.body().getInfo().getTransactionConfirmationNo());
                            intent.putExtra("amount", amount);
                            intent.putExtra("emailId", emailId);
                            intent.putExtra("tokenQty", token);
                            intent.putExtra("fromScreen", "PurchaseProductPayment");
                            startActivity(intent);
                            // requireActivity() throws if the fragment has already been detached
                            // when the response arrives, and the catch below reports that as an
                            // exception.
                            requireActivity().finish();


                        } else {
                            Helper.showDarkToastMsg(contextProductKeysHistory, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception e) {

                        pdProductKeysHistory.dismiss();
                        Helper.showDarkToastMsg(
                                contextProductKeysHistory,
                                getString(R.string.msg_exception)
                        );

                    }
                }

                @Override
                public void onFailure(Call<InitiateProductKeyPurchaseUserBalanceResponse> call, Throwable t) {
                    try {
                        pdProductKeysHistory.dismiss();

                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_no_internet)
                            );
                        } else {
                            Helper.showDarkToastMsg(
                                    contextProductKeysHistory,
                                    getResources().getString(R.string.msg_exception_or_error)
                            );
                        }
                    } catch (Exception e) {
                        pdProductKeysHistory.dismiss();

                        Helper.showDarkToastMsg(
                                contextProductKeysHistory,
                                getString(R.string.msg_exception)
                        );
                    }
                }
            });

        } catch (Exception e) {

            pdProductKeysHistory.dismiss();
            Helper.showDarkToastMsg(
                    contextProductKeysHistory,
                    getString(R.string.msg_exception)
            );
        }
    }
    // endregion

    // region Payment Methods
    public void setPayUParams(String emailID, String amountWithGatewayCharges, String partnerName, String merchantKey, String responseURL, String udf1, String udf2, String amount, String udf4) {

        int environment;
        // The value stored under "__APIURLTYPE__" chooses the gateway environment: "1", in any
        // letter case, selects 0, and anything else selects 2.
        if (PrefUtils.getDataFromPrefs(contextProductKeysHistory, "__APIURLTYPE__").equalsIgnoreCase("1")) {
            environment = 0;
        } else {
            environment = 2;
        }
        // Joined as merchant key, colon, email. For example, key K and email E give "K:E".
        String userCredentials = merchantKey + ":" + emailID;
        this.amount = amount;
        mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(merchantKey);
        // The gateway charges the amount including gateway charges, while the plain amount is kept
        // for the status screen and sent as udf3.
        mPaymentParams.setAmount(amountWithGatewayCharges);
        mPaymentParams.setProductInfo("ProductDirectPurchase");
        mPaymentParams.setFirstName(partnerName);
        this.emailId = emailID;
        mPaymentParams.setEmail(emailID);
        // Success and failure use the same response URL, so the outcome is read from the gateway
        // result in onActivityResult, not from which URL was hit.
        mPaymentParams.setSurl(responseURL);
        mPaymentParams.setFurl(responseURL);
        mPaymentParams.setUdf1(udf1);
        mPaymentParams.setUdf2(udf2);
        mPaymentParams.setUdf3(amount);
        mPaymentParams.setUdf4(udf4);
        mPaymentParams.setUdf5("");


        /*
         * User credentials (merchant key and email id) link the stored cards
         * shown in the payment screen to this user.
         * */
        mPaymentParams.setUserCredentials(userCredentials);

        // A new config is built for each payment so that the environment follows the current
        // preference.
        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(environment);
    }

    /**
     * Requires setPayUParams to have run. The request code 100 used here is the one
     * onActivityResult checks for the gateway result.
     */
    public void launchSdkUI(PayuHashes payuHashes) {

        mPaymentParams.setHash(payuHashes.getPaymentHash());
        Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // See which child activity is calling us back.
        if (requestCode == 100) {

            // The gateway returns JSON under "payu_response", and only a "status" of exactly
            // "success" opens the status screen. For example, "failure" or a JSON parse error
            // leaves status not equal to "success", and the generic error toast is shown.
            if (data != null) {
                String status = "";

                try {

                    String payuResponse = Objects.requireNonNull(data.getStringExtra("payu_response"));
                    status = new JSONObject(payuResponse).getString("status");
                } catch (JSONException e) {

                    Helper.showDarkToastMsg(contextProductKeysHistory, e.getMessage());
                }

                if (status.equals("success")) {
                    Intent intent = new Intent(getActivity(), PurchaseProductStatus.class);
                    intent.putExtra("paymentID", paymentID);
                    intent.putExtra("amount", amount);
                    intent.putExtra("emailId", emailId);
                    intent.putExtra("tokenQty", tokenQtyOnline);
                    intent.putExtra("fromScreen", "PurchaseProductPayment");
                    startActivity(intent);
                    // Finishes the host activity so Back does not return to the paid request.
                    getActivity().finish();

                } else {
                    Helper.showDarkToastMsg(contextProductKeysHistory, getResources().getString(R.string.msg_exception_or_error));
                }

            }
        } else if (requestCode == REQUEST_CODE_CHANGE_DELIVERY_ADDRESS) {

            // Only an OK result with data is applied. The display string joins the non-empty
            // parts. For example, address A, city C, state S and pin P give "A, C, S - P,", and
            // with no city it is "A, S - P,".
            if (resultCode == Activity.RESULT_OK && data != null) {
                isAddressEdited = true;
                editedPinCode = data.getStringExtra("KEY_PIN_CODE");
                editedAddress = data.getStringExtra("KEY_ADDRESS");
                editedCity = data.getStringExtra("KEY_CITY");
                editedState = data.getStringExtra("KEY_STATE");

                StringBuilder address = new StringBuilder();

                if (editedAddress != null && !editedAddress.isEmpty()) {
                    address.append(editedAddress).append(", ");
                }

                if (editedCity != null && !editedCity.isEmpty()) {
                    address.append(editedCity).append(", ");
                }

                if (editedState != null && !editedState.isEmpty()) {
                    address.append(editedState).append(" - ");
                }

                if (editedPinCode != null && !editedPinCode.isEmpty()) {
                    address.append(editedPinCode).append(",");
                }
                editedCompleteAddress = address.toString();

                // Updates the address text of the payment dialog that is still open; the listener
                // is null until a payment dialog has been shown.
                if (onEditAddressClickListener != null) {
                    onEditAddressClickListener.onClick(editedCompleteAddress);
                }
            }
        } else {
            // Request codes other than 100 and REQUEST_CODE_CHANGE_DELIVERY_ADDRESS go to the
            // default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Bottom-sheet for paying a pending request. It shows the balance and amounts, asks about
     * GSTIN and the payment mode, and lets the delivery address be edited when tokens are
     * included. Pay calls one of the two initiation methods, and closing the sheet restores the
     * server address.
     */
    private void showCompletePendingPkPaymentPopup(String priceExcludingTax, String taxAmount, String totalPrice, String invoiceRequestId, String tokenGstin, String tokenQuantity) {
        try {

            // Inflated with a null parent because the dialog provides its own window as the
            // parent; the lint warning about that is suppressed.
            @SuppressLint("InflateParams")
            View view = getLayoutInflater().inflate(R.layout.component_complete_pending_pk_payment, null);
            Dialog dialog = new Dialog(contextProductKeysHistory, R.style.dalveTixDialogSheet);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // The window is sized full width with wrapped height and pinned to the bottom so the
            // dialog appears as a sheet.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            AppCompatTextView tvPartnerBalance = view.findViewById(R.id.tv_ppk_partner_balance);
            AppCompatTextView tvPriceExcludingTax = view.findViewById(R.id.tv_ppk_product_price);
            AppCompatTextView tvTax = view.findViewById(R.id.tv_ppk_tax);
            AppCompatTextView tvValue = view.findViewById(R.id.tv_ppk_total);

            RadioGroup rgIsGstAvailable = view.findViewById(R.id.rg_ppk_is_gstin_available);
            RadioButton rbGstYes = view.findViewById(R.id.rb_ppk_gst_yes);
            RadioButton rbGstNo = view.findViewById(R.id.rb_ppk_gst_no);

            TextInputLayout tilGstNo = view.findViewById(R.id.til_ppk_gstin);
            TextInputEditText tvGstNo = view.findViewById(R.id.tie_ppk_gstin);

            AppCompatTextView tvPaymentMode = view.findViewById(R.id.tv_ppk_payment_mode);
            RadioGroup rgPaymentMode = view.findViewById(R.id.rg_ppk_payment_mode);
            RadioButton rbOnlinePayment = view.findViewById(R.id.rb_ppk_pm_online);
            RadioButton rbUserAccountBalance = view.findViewById(R.id.rb_ppk_pm_user_account_balance);

            TextInputEditText tvRemarks = view.findViewById(R.id.tie_ppk_remarks);
            AppCompatTextView tvPaymentGatewayCharges = view.findViewById(R.id.tv_ppk_payment_gateway_charges);
            AppCompatTextView tvPaymentNote = view.findViewById(R.id.tv_ppk_payment_help);
            AppCompatTextView tvTokenNote = view.findViewById(R.id.tv_ppk_token_help);
            Button buttonPay = view.findViewById(R.id.btn_ppp_pay);

            LinearLayoutCompat llEditDeliveryAddress = view.findViewById(R.id.ll_ppk_delivery_address);
            AppCompatTextView tvAddress = view.findViewById(R.id.tv_ppk_address);
            AppCompatImageView ivAddress = view.findViewById(R.id.iv_ppk_edit_token_delivery_address);

            // The edit screen is pre-filled from the server address, with null parts replaced by
            // "". This relies on a history load having set partnerAddressDetails, and the result
            // comes back through onActivityResult.
            ivAddress.setOnClickListener(v -> {
                Intent intent = new Intent(requireActivity(), EditDeliveryAddressActivity.class);
                intent.putExtra("KEY_ADDRESS", partnerAddressDetails.getAddress() != null ? partnerAddressDetails.getAddress() : "");
                intent.putExtra("KEY_PIN_CODE", partnerAddressDetails.getPincode() != null ? partnerAddressDetails.getPincode() : "");
                intent.putExtra("KEY_CITY", partnerAddressDetails.getDistrict() != null ? partnerAddressDetails.getDistrict() : "");
                intent.putExtra("KEY_STATE", partnerAddressDetails.getState() != null ? partnerAddressDetails.getState() : "");
                startActivityForResult(intent, REQUEST_CODE_CHANGE_DELIVERY_ADDRESS);
            });

            if (partnerAddressDetails != null) {
                tvAddress.setText(partnerAddressDetails.getDeliveryAddressAsString());
            }

            // Points the shared listener at this dialog's address view, replacing the one left by
            // any earlier dialog.
            onEditAddressClickListener = tvAddress::setText;

            // The gateway charge percentage is shown with a plus sign. For example, a charge of 2
            // shows "+2%".
            tvPaymentGatewayCharges.setText(String.format(getResources().getString(R.string.title_ac_online_payment_charges), "+" + emPartner.paymentGatewayCharges + "%"));

            // The choice is hidden only when the balance is strictly larger than the total. For
            // example, balance 500 and total 400 hide it; balance 400 and total 400 show it with
            // online preselected. Pay takes the balance path whenever the online option is not
            // checked.
            if (Helper.parseStringToDouble(emPartner.walletBalance) > Helper.parseStringToDouble(totalPrice)) {
                tvPaymentMode.setVisibility(View.GONE);
                rgPaymentMode.setVisibility(View.GONE);
            } else {
                tvPaymentMode.setVisibility(View.VISIBLE);
                rgPaymentMode.setVisibility(View.VISIBLE);
                tvPaymentGatewayCharges.setVisibility(View.VISIBLE);
                rbOnlinePayment.setChecked(true);
            }

            // A GSTIN known from the history response is shown read-only. Otherwise the field
            // starts empty and editable.
            if (tokenGstin != null && !tokenGstin.equalsIgnoreCase("")) {
                tvGstNo.setText(tokenGstin);
                tilGstNo.setHint("GSTIN");
                tilGstNo.setEnabled(false);
            } else {
                tvGstNo.setText("");
                tilGstNo.setHint("Enter GSTIN");
                tilGstNo.setEnabled(true);
            }


            // Every amount is parsed with Helper.parseStringToDouble before being formatted for
            // display.
            tvPartnerBalance.setText(Helper.getCustomPriceToDisplay(contextProductKeysHistory, Helper.parseStringToDouble(emPartner.walletBalance)));
            tvPriceExcludingTax.setText(Helper.getCustomPriceToDisplay(contextProductKeysHistory, Helper.parseStringToDouble(priceExcludingTax)));
            tvTax.setText(Helper.getCustomPriceToDisplay(contextProductKeysHistory, Helper.parseStringToDouble(taxAmount)));
            tvValue.setText(Helper.getCustomPriceToDisplay(contextProductKeysHistory, Helper.parseStringToDouble(totalPrice)));

            int quantity = 0;
            // An empty quantity counts as zero, so the sheet then hides the delivery-address
            // section.
            if (!tokenQuantity.equalsIgnoreCase("")) {
                quantity = Integer.parseInt(tokenQuantity);
            }

            // tokenMinQtyForWavier is empty until a history load sets it, and then no note is
            // shown. A quantity below the waiver minimum shows the courier-charge note. For
            // example, with a minimum of 5, a quantity of 3 shows the note and a quantity of 5
            // hides it.
            if (!tokenMinQtyForWavier.equalsIgnoreCase("") && quantity < Integer.parseInt(tokenMinQtyForWavier)) {
                tvTokenNote.setVisibility(View.VISIBLE);
                // The note is filled with the courier charge from the history response and a fixed
                // "18%".
                tvTokenNote.setText(String.format(getResources().getString(R.string.title_ppp_token_note), tokenCourierCharge, "18%"));
            } else {
                tvTokenNote.setVisibility(View.GONE);
            }

            // The delivery address can only be seen and edited when the request includes at least
            // one token.
            if (quantity > 0) {
                llEditDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                llEditDeliveryAddress.setVisibility(View.GONE);
            }

            // Switching to account balance hides the gateway-charge line and shows the balance
            // note; any other choice does the opposite.
            rgPaymentMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == R.id.rb_ppk_pm_user_account_balance) {
                    tvPaymentGatewayCharges.setVisibility(View.GONE);
                    tvPaymentNote.setVisibility(View.VISIBLE);
                } else {
                    tvPaymentGatewayCharges.setVisibility(View.VISIBLE);
                    tvPaymentNote.setVisibility(View.GONE);

                }
            });

            // The GSTIN input is shown only while "yes" is selected.
            rgIsGstAvailable.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                if (checkedId == R.id.rb_ppk_gst_yes) {
                    tilGstNo.setVisibility(View.VISIBLE);
                } else {
                    tilGstNo.setVisibility(View.GONE);
                }

            });

            buttonPay.setOnClickListener(v -> {

                // One of the two GSTIN answers must be chosen before anything is sent.
                if (!rbGstYes.isChecked() && !rbGstNo.isChecked()) {
                    Helper.showDarkToastMsg(contextProductKeysHistory, "Please select GSTIN availability to proceed.");
                    return;
                }

                // A GSTIN is sent only when "yes" is chosen and the field is not empty. The value
                // is trimmed, so a field holding only spaces sends "".
                String gst = "";
                if (rbGstYes.isChecked()) {
                    if (!Objects.requireNonNull(tvGstNo.getText()).toString().equalsIgnoreCase("")) {
                        gst = tvGstNo.getText().toString().trim();
                    }
                }

                if (NetworkUtil.isOnline(contextProductKeysHistory)) {
                    pdProductKeysHistory.show();
                    pdProductKeysHistory.setContentView(R.layout.item_progress_dialog);
                    pdProductKeysHistory.setCancelable(false);

                    // The online path saves the token quantity for onActivityResult, because the
                    // gateway activity returns no quantity. The balance path passes it straight
                    // through.
                    if (rbOnlinePayment.isChecked()) { //Online
                        tokenQtyOnline = tokenQuantity;
                        doCallInitiateProductKeyPurchaseOnline(
                                "O",
                                invoiceRequestId,
                                totalPrice,
                                Objects.requireNonNull(tvRemarks.getText()).toString(),
                                gst,
                                tvAddress.getText().toString()
                        );
                    } else { //User Balance
                        tokenQtyOnline = "";
                        doCallInitiateProductKeyPurchaseUserBalance(
                                "U",
                                invoiceRequestId,
                                totalPrice,
                                tokenQuantity,
                                Objects.requireNonNull(tvRemarks.getText()).toString(),
                                gst,
                                tvAddress.getText().toString()
                        );
                    }
                } else {
                    Helper.showDarkToastMsg(
                            contextProductKeysHistory,
                            getResources().getString(R.string.msg_no_internet)
                    );

                }

                // Dismissal must follow the initiation call: the request is built at once from the
                // edited* fields, and the dismiss listener below resets those fields. The sheet
                // also closes when the device was offline.
                dialog.dismiss();
            });

            // Closing the sheet in any way restores the edited* fields to the server address.
            // isAddressEdited is not reset here, so later list loads still leave these fields
            // alone.
            dialog.setOnDismissListener(dialog1 -> {
                editedCompleteAddress = partnerAddressDetails != null ? partnerAddressDetails.getDeliveryAddressAsString() : "";
                editedState = partnerAddressDetails != null ? partnerAddressDetails.getState() : "";
                editedCity = partnerAddressDetails != null ? partnerAddressDetails.getDistrict() : "";
                editedAddress = partnerAddressDetails != null ? partnerAddressDetails.getAddress() : "";
                editedPinCode = partnerAddressDetails != null ? partnerAddressDetails.getPincode() : "";
            });

        } catch (Exception e) {
            Helper.showDarkToastMsg(
                    contextProductKeysHistory,
                    getResources().getString(R.string.msg_exception)
            );
        }
    }

    /**
     * Receives the formatted address built in onActivityResult; the payment dialog sets it to
     * update its address text.
     */
    interface OnEditAddressClickListener {
        void onClick(String address);
    }

    @Override
    public void onDestroyView() {
        // Dismisses a progress dialog that may still be showing when the view is torn down, so it
        // does not stay on screen without the view that opened it.
        if (pdProductKeysHistory != null) {
            pdProductKeysHistory.dismiss();
        }
        super.onDestroyView();
    }
}
