/*
 * Shows a paged, date-filtered list of bulk product-key purchases. For each entry the user can
 * open its products, download its invoice PDF, recheck its payment or pay it.
 * callGetPendingBulkPurchaseReport fetches one page at a time from the two date labels and
 * currentPage; the scroll listener, swipe refresh, retry button and both date pickers all lead
 * back to it. Paying goes doCallGetProductKeyPrice, then showCompletePendingPkPaymentPopup, then
 * either the wallet-balance call, which opens PurchaseProductStatus directly, or the online call,
 * which fills PaymentParams and starts the PayU screen whose result comes back in
 * onActivityResult. Fields such as paymentID, amount, emailId, tokenQtyOnline and the edited
 * address strings carry state across these asynchronous steps.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.BulkPurchasePKAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request.DownloadPurchaseInvoiceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.request.InfoDownloadPurchaseInvoiceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.downloadpurchaseinvoice.response.DownloadPurchaseInvoiceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.request.GetPendingBulkPurchaseReportRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.request.InfoGetPendingBulkPurchaseReportRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response.BulkPurchaseHistoryItem;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response.GetPendingBulkPurchaseReportResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.request.InfoProductKeyPriceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.request.ProductKeyPriceRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.response.ProductKeyPriceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.AddressDetails;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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
 * Every server call here follows one pattern. A request model is built around
 * Helper.getMetaPostLoginRequest and a value decrypted from preferences. It is serialised with
 * Helper.generateJsonString, and that JSON plus the stored API URL go to
 * ApiClient.createClientForJsonAPIs. The call is then enqueued. A meta status of "1" means
 * success. A meta error message of "Unauthorized access" logs the user out in the invoice, recheck
 * and price callbacks; other errors are shown as toasts.
 */
public class BulkPurchaseHistory extends AppCompatActivity {
    /**
     * Passed to startActivityForResult when the delivery address editor opens, and matched in
     * onActivityResult. It must differ from 100, which is the request code for the payment screen.
     */
    public static final int REQUEST_CODE_CHANGE_DELIVERY_ADDRESS = 7656;
    /**
     * Page numbers start at 1. Every reload from the top resets currentPage to this value before
     * it calls callGetPendingBulkPurchaseReport.
     */
    private static final int startPage = 1;
    private ProgressDialog pdBulkPurchaseHistory;
    private LinearLayoutManager linearLayoutManager;
    /**
     * isLoading is set to true when a page request starts and back to false in each of its
     * outcomes. The pagination listener reads it through isLoading(), so no second page request
     * starts while one is in flight.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * currentPage is the next page to ask for and moves up by one after each successful response.
     * totalPages stays at Integer.MAX_VALUE until a response reports a record count, so
     * isLastPage() is false before the first page arrives.
     */
    private int currentPage = startPage, totalPages = Integer.MAX_VALUE;
    /**
     * Bumped on refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration = 0;
    /**
     * paymentID, amount and emailId are filled while an online payment is being set up. They are
     * read again in onActivityResult once the payment screen returns, so they must survive until
     * then. gstin holds the value from the latest list response and is used to prefill the payment
     * popup.
     */
    private String paymentID, searchFromDate, searchToDate, emailId, amount, gstin;
    /**
     * Set in showCompletePendingPkPaymentPopup to the open dialog's address label.
     * onActivityResult uses it to push an edited address into that label. It stays null until a
     * popup has been shown.
     */
    private ProductKeysHistoryFragment.OnEditAddressClickListener onEditAddressClickListener;
    /**
     * Copied from the tapped row in payOnClick and read later by the popup for the courier-charge
     * note. tokenQtyOnline is set only when the online mode is chosen, because it is sent to the
     * status screen after the payment result comes back.
     */
    private String tokenCourierCharge = "", tokenMinQtyForWavier = "", tokenQtyOnline = "";
    /**
     * Current delivery address parts sent with a purchase. Each list response overwrites them with
     * the server address. The editor result overwrites them with the user's edit, and closing the
     * popup resets them to the server address.
     */
    private String editedAddress = "", editedCity = "", editedState = "", editedPinCode = "", editedCompleteAddress = "";
    private ContentLoadingProgressBar pbBulkPurchaseHistory;
    private AppCompatTextView tvPkBulkPhErrorMsg, tvPkBulkPhFromDate, tvPkBulkPhToDate;
    private Button btnPkBulkPhRetry;
    private RecyclerView rvBulkPurchaseHistory;
    private SwipeRefreshLayout srlBulkPurchaseHistory;
    private BulkPurchasePKAdapter bulkPurchasePKAdapter;
    /**
     * The two calendars back the from and to labels. Each one bounds the other's picker, so the
     * from date can never pass the to date.
     */
    private Calendar calendarAcsFromDate, calendarAcsToDate;
    private SimpleDateFormat dateFormatterBph;
    private PaymentParams mPaymentParams;
    private PayuConfig payuConfig;
    /**
     * Taken from the most recent successful list response. The popup reads it to show and edit the
     * delivery address, and to restore the edited fields when it closes.
     */
    private AddressDetails partnerAddressDetails = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_purchase_history);

        // Any exception thrown while the screen is being set up is caught at the end of this
        // method. It then shows the generic error message with the retry button.
        try {
            Toolbar tbPendingProductPurchase = findViewById(R.id.toolbar_pk_bulk_purchase_history);
            setSupportActionBar(tbPendingProductPurchase);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
                toolbarTitle.setText(getResources().getString(R.string.title_bulk_purchase_history_product_keys));
            }

            pdBulkPurchaseHistory = new ProgressDialog(BulkPurchaseHistory.this, R.style.dalveTixProgressDialogStyle);
            srlBulkPurchaseHistory = findViewById(R.id.srl_product_keys_request);
            tvPkBulkPhFromDate = findViewById(R.id.tv_bulk_ph_from_date);
            tvPkBulkPhToDate = findViewById(R.id.tv_bulk_ph_to_date);
            pbBulkPurchaseHistory = findViewById(R.id.pb_pk_bulk_purchase_history);
            tvPkBulkPhErrorMsg = findViewById(R.id.tv_pk_bulk_purchase_history_error_msg);
            btnPkBulkPhRetry = findViewById(R.id.btn_pk_bulk_purchase_history_retry);
            rvBulkPurchaseHistory = findViewById(R.id.rv_pk_bulk_purchase_history);
            // setHasFixedSize only tells the RecyclerView that its own size does not depend on the
            // adapter contents. Items can still be added and removed freely.
            rvBulkPurchaseHistory.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(BulkPurchaseHistory.this, LinearLayoutManager.VERTICAL, false);
            rvBulkPurchaseHistory.addItemDecoration(new DividerItemDecoration(BulkPurchaseHistory.this, linearLayoutManager.getOrientation()));
            rvBulkPurchaseHistory.setLayoutManager(linearLayoutManager);
            rvBulkPurchaseHistory.setItemAnimator(new DefaultItemAnimator());

            // The default range is from one month ago up to now. Calendar.add clamps the day when
            // needed, so a 31st moving into a 30-day month lands on the 30th.
            calendarAcsFromDate = Calendar.getInstance();
            calendarAcsFromDate.setTime(new Date());
            calendarAcsFromDate.add(Calendar.MONTH, -1);

            calendarAcsToDate = Calendar.getInstance();

            // The labels hold text such as a two-digit day, a three-letter English month and a
            // four-digit year. These label strings are what callGetPendingBulkPurchaseReport sends
            // as the date filter, so changing this pattern changes the request. Locale.US keeps
            // the month names in English whatever the device language.
            dateFormatterBph = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            tvPkBulkPhFromDate.setText(dateFormatterBph.format(calendarAcsFromDate.getTime()));
            tvPkBulkPhToDate.setText(dateFormatterBph.format(new Date().getTime()));

            // Picking a from date updates the calendar and label, then reloads the list from the
            // first page if the device is online. When offline it shows the no-internet message
            // with a retry button.
            tvPkBulkPhFromDate.setOnClickListener(v -> {
                int year = calendarAcsFromDate.get(Calendar.YEAR);
                int month = calendarAcsFromDate.get(Calendar.MONTH);
                int day = calendarAcsFromDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(BulkPurchaseHistory.this,
                        (view, year1, monthOfYear, dayOfMonth) -> {
                            calendarAcsFromDate.set(year1, monthOfYear, dayOfMonth);
                            tvPkBulkPhFromDate.setText(dateFormatterBph.format(calendarAcsFromDate.getTime()));
                            if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                                toggleUI(1, false, false, "");
                                // The old rows are cleared and the page reset before the request.
                                // This makes the new range start from an empty list and not add to
                                // the previous range's rows.
                                bulkPurchasePKAdapter.clear();
                                currentPage = startPage;
                                callGetPendingBulkPurchaseReport(false);
                            } else {
                                toggleUI(3, true, false, getResources().getString(R.string.msg_no_internet));
                            }

                        }, year, month, day);
                // Before showing the dialog, a click is performed on one touchable child of the
                // DatePicker. The child is at index 1 below SDK 23 and at index 0 from SDK 23 on.
                if (Build.VERSION.SDK_INT < 23) {
                    datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }
                // The from picker cannot go past the currently selected to date.
                datePickerDialog.getDatePicker().setMaxDate(calendarAcsToDate.getTimeInMillis());
                datePickerDialog.show();
            });
            // Mirrors the from-date handler. The to picker is bounded by the current time above
            // and by the chosen from date below.
            tvPkBulkPhToDate.setOnClickListener(v -> {
                int year = calendarAcsToDate.get(Calendar.YEAR);
                int month = calendarAcsToDate.get(Calendar.MONTH);
                int day = calendarAcsToDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(BulkPurchaseHistory.this,
                        (view, year1, monthOfYear, dayOfMonth) -> {
                            calendarAcsToDate.set(year1, monthOfYear, dayOfMonth);
                            tvPkBulkPhToDate.setText(dateFormatterBph.format(calendarAcsToDate.getTime()));
                            if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                                toggleUI(1, false, false, "");
                                bulkPurchasePKAdapter.clear();
                                currentPage = startPage;
                                callGetPendingBulkPurchaseReport(false);
                            } else {
                                toggleUI(3, true, false, getResources().getString(R.string.msg_no_internet));
                            }

                        }, year, month, day);
                if (Build.VERSION.SDK_INT < 23) {
                    datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.getDatePicker().setMinDate(calendarAcsFromDate.getTimeInMillis());
                datePickerDialog.show();
            });
            // pull to refresh/swipe down
            srlBulkPurchaseHistory.setOnRefreshListener(() -> {
                // A swipe refresh also bumps requestGeneration and resets totalPages. Any page
                // response still in flight is then dropped, and the page count is learned again
                // from the fresh first response. toggleUI is given true here, so the refresh
                // spinner stops once a response or error arrives.
                if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                    toggleUI(1, false, true, "");
                    requestGeneration++;
                    totalPages = Integer.MAX_VALUE;
                    bulkPurchasePKAdapter.clear();
                    currentPage = startPage;
                    callGetPendingBulkPurchaseReport(true);
                } else {
                    toggleUI(3, true, true, getResources().getString(R.string.msg_no_internet));
                }
            });
            // Row taps come back through this listener with an adapter position. Each handler
            // reads the row again with getItem(position) and does not hold a reference to it.
            bulkPurchasePKAdapter = new BulkPurchasePKAdapter(BulkPurchaseHistory.this, new BulkPurchasePKAdapter.BulkPurchasePKAdapterListener() {
                @Override
                public void productsOnClick(View v, int position) {
                    BulkPurchaseHistoryItem bulkPurchaseHistoryItem = bulkPurchasePKAdapter.getItem(position);
                    final String purchaseReqID = bulkPurchaseHistoryItem.getPurchaseReqID();
                    // Product details open only when the row has a non-empty purchase request id.
                    // That id is passed to the list screen as the "purchaseReqID" extra.
                    if (purchaseReqID != null && !purchaseReqID.isEmpty()) {
                        Intent intent = new Intent(BulkPurchaseHistory.this, BulkPurchaseHistoryProductList.class);
                        intent.putExtra("purchaseReqID", purchaseReqID);
                        startActivity(intent);
                    }
                }

                @Override
                public void invoiceNoOnClick(View v, int position) {
                    BulkPurchaseHistoryItem bulkPurchaseHistoryItem = bulkPurchasePKAdapter.getItem(position);
                    final String purchaseReqID = bulkPurchaseHistoryItem.getPurchaseReqID(), documentNo = bulkPurchaseHistoryItem.getDocumentNumber();
                    // An invoice is requested only when the row has both a request id and a
                    // document number. Only the request id is sent. The blocking progress dialog
                    // shown here is dismissed in every outcome of doCallDownloadPurchaseInvoice.
                    if (purchaseReqID != null && !purchaseReqID.isEmpty() && documentNo != null && !documentNo.isEmpty()) {
                        pdBulkPurchaseHistory.show();
                        pdBulkPurchaseHistory.setContentView(R.layout.item_progress_dialog);
                        pdBulkPurchaseHistory.setCancelable(false);
                        doCallDownloadPurchaseInvoice(purchaseReqID);
                    }
                }

                @Override
                public void payOnClick(View v, int position) {
                    // If the product value does not parse as an integer, only the exception toast
                    // appears. Execution goes on to the price request either way.
                    try {
                        Integer.parseInt(bulkPurchasePKAdapter.getItem(position).getProduct());
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                    tokenMinQtyForWavier = bulkPurchasePKAdapter.getItem(position).getTokenMinQtyForWavier();
                    tokenCourierCharge = bulkPurchasePKAdapter.getItem(position).getCourierCharge();

                    // The token quantity falls back to 0 when it does not parse. In the popup, 0
                    // hides both the courier-charge note and the delivery address section.
                    int tokenQtyOnlineInInt = 0;
                    try {
                        tokenQtyOnlineInInt = Integer.parseInt(bulkPurchasePKAdapter.getItem(position).getTokenQty());
                    } catch (NumberFormatException ignored) {

                    }
                    if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                        // The row's purchase request id is passed as the invoiceNo argument. It
                        // goes into the price request and later into the purchase request.
                        doCallGetProductKeyPrice(bulkPurchasePKAdapter.getItem(position).getPurchaseReqID(), tokenQtyOnlineInInt);
                    } else {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                    }
                }

                @Override
                public void recheckOnClick(View v, int position) {
                    if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                        pdBulkPurchaseHistory.show();
                        pdBulkPurchaseHistory.setContentView(R.layout.item_progress_dialog);
                        pdBulkPurchaseHistory.setCancelable(false);
                        // The recheck uses the row's purchase request id. A confirmed payment
                        // reloads the list from page 1 inside doCallRecheckPayment.
                        doCallRecheckPayment(bulkPurchasePKAdapter.getItem(position).getPurchaseReqID());
                    } else {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                    }
                }

                @Override
                public void paymentStatusOnClick(View v, int position) {

                }
            });
            rvBulkPurchaseHistory.setAdapter(bulkPurchasePKAdapter);
            // Retry follows the same reload path as a date change. It clears the rows, resets the
            // page and shows the full-screen spinner.
            btnPkBulkPhRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                    toggleUI(1, false, false, "");
                    bulkPurchasePKAdapter.clear();
                    currentPage = startPage;
                    callGetPendingBulkPurchaseReport(false);
                } else {
                    toggleUI(3, true, false, getResources().getString(R.string.msg_no_internet));
                }
            });
            // The listener asks for the next page when the user scrolls near the end. It does so
            // only while isLoading() and isLastPage() are both false. When offline, loadMoreItems
            // removes the footer the adapter already shows and reports an error, and no request is
            // made.
            rvBulkPurchaseHistory.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                        callGetPendingBulkPurchaseReport(false);
                    } else {
                        bulkPurchasePKAdapter.removeLoadingFooter();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }

                @Override
                public int getTotalPageCount() {
                    return totalPages;
                }

                @Override
                public boolean isLastPage() {
                    // This returns true once currentPage has moved past the count. For example, 25
                    // records give 3 pages. After the third page currentPage is 4, and 4 > 3 stops
                    // paging.
                    return currentPage > totalPages;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });

            // Loads the first page as soon as the screen is built. No spinner or refresh state is
            // set beforehand, so only the adapter's loading footer shows progress.
            callGetPendingBulkPurchaseReport(false);
        } catch (Exception e) {
            toggleUI(3, true, false, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Request code 100 is used only by launchSdkUI for the payment screen. The resultCode is
        // not checked. The outcome is read from the "status" field of the JSON in the
        // "payu_response" extra, and only the value "success" counts as paid.
        if (requestCode == 100) {
            String merchantResponse = "";
            if (intent != null) {
                try {
                    JSONObject jsonObject = new JSONObject(Objects.requireNonNull(intent.getStringExtra("payu_response")));
                    merchantResponse = jsonObject.getString("status");
                } catch (JSONException e) {
                    // On malformed JSON the parser message is shown. merchantResponse then stays
                    // empty, so the error toast below is shown as well.
                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, e.getMessage());
                }

                if (merchantResponse.equals("success")) {
                    // On success the values saved before launch are passed on: paymentID (udf2
                    // from the initiate response), amount (the total without gateway charges),
                    // emailId and tokenQtyOnline. This screen is then finished.
                    Intent purchaseProductStatus = new Intent(BulkPurchaseHistory.this, PurchaseProductStatus.class);
                    purchaseProductStatus.putExtra("paymentID", paymentID);
                    purchaseProductStatus.putExtra("amount", amount);
                    purchaseProductStatus.putExtra("emailId", emailId);
                    purchaseProductStatus.putExtra("tokenQty", tokenQtyOnline);
                    purchaseProductStatus.putExtra("fromScreen", "BulkPurchaseProductPayment");
                    startActivity(purchaseProductStatus);
                    finish();
                } else {
                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                }

            }

        } else if (requestCode == REQUEST_CODE_CHANGE_DELIVERY_ADDRESS) {
            // The edited parts are joined in a fixed order, and each part that is null or empty is
            // skipped together with its separator. For example, address "A", city "B", state "C"
            // and pin "D" give "A, B, C - D,". With only a city "B", the result is "B, ".
            if (resultCode == RESULT_OK && intent != null) {
                editedPinCode = intent.getStringExtra("KEY_PIN_CODE");
                editedAddress = intent.getStringExtra("KEY_ADDRESS");
                editedCity = intent.getStringExtra("KEY_CITY");
                editedState = intent.getStringExtra("KEY_STATE");
                StringBuilder completeAddressStringBuilder = new StringBuilder();
                if (editedAddress != null && !editedAddress.isEmpty()) {
                    completeAddressStringBuilder.append(editedAddress);
                    completeAddressStringBuilder.append(", ");
                }
                if (editedCity != null && !editedCity.isEmpty()) {
                    completeAddressStringBuilder.append(editedCity);
                    completeAddressStringBuilder.append(", ");
                }
                if (editedState != null && !editedState.isEmpty()) {
                    completeAddressStringBuilder.append(editedState);
                    completeAddressStringBuilder.append(" - ");
                }
                if (editedPinCode != null && !editedPinCode.isEmpty()) {
                    completeAddressStringBuilder.append(editedPinCode);
                    completeAddressStringBuilder.append(",");
                }

                editedCompleteAddress = completeAddressStringBuilder.toString();
                // The joined string goes to the open payment popup's address label through the
                // method reference set there. If no popup has been shown yet, only the fields
                // change.
                if (onEditAddressClickListener != null) {
                    onEditAddressClickListener.onClick(editedCompleteAddress);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Page size is fixed at 10 records and the page count is rounded up. For example, 25 records
     * give ceil(2.5) = 3 pages, 20 records give 2, and 0 records give 0. With 0, isLastPage is
     * true as soon as currentPage reaches 2.
     */
    public int getTotalPages(int totalCount) {
        return (int) Math.ceil(totalCount / 10.0);
    }


    /**
     * Fetches the invoice as a base64 string and writes it to a PDF file in the external cache
     * directory. It then offers it to a viewer through a chooser. The caller has already shown the
     * progress dialog, which each branch here dismisses.
     */
    private void doCallDownloadPurchaseInvoice(String purchaseReq) {
        try {
            InfoDownloadPurchaseInvoiceRequest infoDownloadPurchaseInvoiceRequest = new InfoDownloadPurchaseInvoiceRequest(purchaseReq, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")));
            DownloadPurchaseInvoiceRequest downloadPurchaseInvoiceRequest = new DownloadPurchaseInvoiceRequest(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), infoDownloadPurchaseInvoiceRequest);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(downloadPurchaseInvoiceRequest), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<DownloadPurchaseInvoiceResponse> call = api.doGetDownloadPurchaseInvoice(downloadPurchaseInvoiceRequest);
            call.enqueue(new Callback<DownloadPurchaseInvoiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<DownloadPurchaseInvoiceResponse> call, @NonNull Response<DownloadPurchaseInvoiceResponse> response) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        // A null body dismisses the dialog with no message.
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                String base64String = response.body().getInfo().getInvoiceBase64();

                                File saveFile = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                if (saveFile != null && !saveFile.exists()) {
                                    saveFile.mkdir();
                                }
                                // The file name includes the purchase request id, so a later
                                // download of the same invoice overwrites the earlier file.
                                // Base64.NO_WRAP decodes data without line breaks.
                                String filePath = getExternalCacheDir() + File.separator + "invoiceid_" + purchaseReq + ".pdf";
                                FileOutputStream fos = new FileOutputStream(filePath);
                                byte[] decoded = Base64.decode(base64String, Base64.NO_WRAP);
                                fos.write(decoded);
                                fos.close();
                                File file = new File(filePath);
                                if (file.exists()) {
                                    // From Android M on, the file is shared as a content URI from
                                    // the FileProvider with the package name plus ".fileprovider"
                                    // as authority. The grant-read flag lets the chosen app open
                                    // it. Older versions pass the raw path with an explicit PDF
                                    // type.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        Uri imageUri = FileProvider.getUriForFile(BulkPurchaseHistory.this, getPackageName() + ".fileprovider", file);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(imageUri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Intent j = Intent.createChooser(intent, "Open File");
                                        // resolveActivity checks the inner intent, not the
                                        // chooser, so a missing viewer shows the
                                        // install-PDF-viewer message and does not open an empty
                                        // chooser.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(j);
                                        } else {
                                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.title_install_pdf_viewer));
                                        }
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.parse(filePath), "application/pdf");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Intent j = Intent.createChooser(intent, "Open File");
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(j);
                                        } else {
                                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.title_install_pdf_viewer));
                                        }
                                    }
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(BulkPurchaseHistory.this, BulkPurchaseHistory.this, true);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DownloadPurchaseInvoiceResponse> call, @NonNull Throwable t) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdBulkPurchaseHistory.dismiss();
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }


    /**
     * Asks the server to check the payment state of one purchase request again. The request goes
     * out as a URL-encoded JSON string in a raw body with an application/json media type, not as a
     * serialised model. Because of that, paramsJson is built once and used both for the client and
     * for the body.
     */
    private void doCallRecheckPayment(String purchaseReqID) {
        try {
            showProgressDialog();
            RecheckPkPaymentInfoReq recheckPkPaymentInfoReq = new RecheckPkPaymentInfoReq(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")), purchaseReqID);
            RecheckPkPaymentReq recheckPkPaymentReq = new RecheckPkPaymentReq(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), recheckPkPaymentInfoReq);
            final String paramsJson = Helper.generateJsonString(recheckPkPaymentReq);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(paramsJson, PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<RecheckPkPaymentResp> call = api.doCallRecheckPayment(RequestBody.create(URLEncoder.encode(paramsJson), MediaType.parse("application/json")));
            call.enqueue(new Callback<RecheckPkPaymentResp>() {
                @Override
                public void onResponse(@NonNull Call<RecheckPkPaymentResp> call, @NonNull Response<RecheckPkPaymentResp> response) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                // Two status levels are checked. Meta status "1" means the call
                                // worked, and info status "1" means the payment is now complete.
                                // Only the second case clears the list and reloads it from page 1,
                                // because a completed payment can change the row's state.
                                if (response.body().getInfo().getStatus().equalsIgnoreCase("1")) {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, "Your payment is successfully completed.");
                                    toggleUI(1, false, false, "");
                                    bulkPurchasePKAdapter.clear();
                                    currentPage = startPage;
                                    callGetPendingBulkPurchaseReport(false);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, "There is no change is payment status.");
                                }
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(BulkPurchaseHistory.this, BulkPurchaseHistory.this, true);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        pdBulkPurchaseHistory.dismiss();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RecheckPkPaymentResp> call, @NonNull Throwable t) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdBulkPurchaseHistory.dismiss();
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Fetches the price, tax and taxed total for a pending purchase, then opens the payment popup.
     * The gstin passed on is the field from the latest list response, and the token quantity comes
     * from the tapped row. A null body here shows the exception message.
     */
    public void doCallGetProductKeyPrice(final String invoiceNo, final int tokenQtyOnline) {
        try {
            showProgressDialog();
            InfoProductKeyPriceRequest infoProductKeyPriceRequest = new InfoProductKeyPriceRequest(invoiceNo, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")));
            ProductKeyPriceRequest productKeyPriceRequest = new ProductKeyPriceRequest(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), infoProductKeyPriceRequest);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productKeyPriceRequest), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<ProductKeyPriceResponse> call = api.getProductKeyPrice(productKeyPriceRequest);
            call.enqueue(new Callback<ProductKeyPriceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProductKeyPriceResponse> call, @NonNull Response<ProductKeyPriceResponse> response) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                showCompletePendingPkPaymentPopup(response.body().getInfo().getProductPrice(), response.body().getInfo().getTotalTax(), response.body().getInfo().getProductPriceWithTax(), invoiceNo, gstin, tokenQtyOnline);
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(BulkPurchaseHistory.this, BulkPurchaseHistory.this, true);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProductKeyPriceResponse> call, @NonNull Throwable t) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdBulkPurchaseHistory.dismiss();
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Requests page currentPage for the date range in the two labels and appends the rows to the
     * adapter. isLoading and the loading footer are set first so the scroll listener waits. Each
     * outcome clears them again, including a failure while the request is being built.
     */
    public void callGetPendingBulkPurchaseReport(final boolean isRefresh) {
        try {
            isLoading = true;
            bulkPurchasePKAdapter.addLoadingFooter();
            // The date filter is the label text exactly as shown, in dd-MMM-yyyy form. The page
            // number is sent as a string.
            InfoGetPendingBulkPurchaseReportRequest infoGetPendingBulkPurchaseReportRequest = new InfoGetPendingBulkPurchaseReportRequest(tvPkBulkPhFromDate.getText().toString(), String.valueOf(currentPage), "", tvPkBulkPhToDate.getText().toString(), Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")), "1");
            GetPendingBulkPurchaseReportRequest getPendingBulkPurchaseReportRequest = new GetPendingBulkPurchaseReportRequest(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), infoGetPendingBulkPurchaseReportRequest);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getPendingBulkPurchaseReportRequest), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<GetPendingBulkPurchaseReportResponse> call = api.getPendingBulkPurchaseReportV2(getPendingBulkPurchaseReportRequest);
            // The generation is captured when the request is sent. If a swipe refresh bumps
            // requestGeneration before the response arrives, both callbacks return early. A stale
            // page then never lands in the cleared list, and the new request's footer and
            // isLoading state are left alone.
            final int generation = requestGeneration;
            call.enqueue(new Callback<GetPendingBulkPurchaseReportResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetPendingBulkPurchaseReportResponse> call, @NonNull Response<GetPendingBulkPurchaseReportResponse> response) {
                    try {
                        if (generation != requestGeneration) {
                            return;
                        }
                        bulkPurchasePKAdapter.removeLoadingFooter();
                        isLoading = false;
                        // The list is made visible before the body is checked, so a later error
                        // toast appears over the rows that are already loaded.
                        toggleUI(2, false, isRefresh, "");
                        if (response.body() == null) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        } else if (response.body().getMeta().getStatus().equals("1")) {
                            // Each successful page replaces the stored server address and resets
                            // the edited address fields to it. A page that arrives while the popup
                            // is open therefore overwrites the user's edit.
                            partnerAddressDetails = response.body().getAddressDetails();
                            editedAddress = partnerAddressDetails.getAddress();
                            editedCity = partnerAddressDetails.getDistrict();
                            editedState = partnerAddressDetails.getState();
                            editedPinCode = partnerAddressDetails.getPincode();
                            editedCompleteAddress = partnerAddressDetails.getDeliveryAddressAsString();
                            bulkPurchasePKAdapter.addAll(response.body().getInfo().getBulkPurchaseHistory());
                            bulkPurchasePKAdapter.notifyDataSetChanged();
                            // currentPage moves forward only on success. A failed page keeps its
                            // number, so the next scroll asks for the same page again.
                            currentPage = currentPage + 1;
                            // total number of records across all pages
                            int totalRecordCount = response.body().getInfo().getTotalCount();
                            totalPages = getTotalPages(totalRecordCount);
                            gstin = response.body().getInfo().getGstin();
                            rvBulkPurchaseHistory.setVisibility(View.VISIBLE);
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                        }
                        // Whatever the outcome, an empty adapter switches to the "no records"
                        // message. The retry button stays hidden there because isError is false.
                        if (bulkPurchasePKAdapter.isEmpty()) {
                            toggleUI(3, false, false, getResources().getString(R.string.title_no_records));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }


                @Override
                public void onFailure(@NonNull Call<GetPendingBulkPurchaseReportResponse> call, @NonNull Throwable t) {
                    try {
                        if (generation != requestGeneration) {
                            return;
                        }
                        bulkPurchasePKAdapter.removeLoadingFooter();
                        isLoading = false;
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                        // A failed load with nothing on screen also shows "no records", after the
                        // error toast.
                        if (bulkPurchasePKAdapter.isEmpty()) {
                            toggleUI(3, false, false, getResources().getString(R.string.title_no_records));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            bulkPurchasePKAdapter.removeLoadingFooter();
            isLoading = false;
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Registers an online purchase with the server and, on success, prepares and starts the PayU
     * payment screen. The caller has already shown the progress dialog, so none is shown here. The
     * request carries the current edited address fields. editedTokenAddress is only saved to
     * preferences once the server accepts the request.
     */
    public void doCallInitiateProductKeyPurchaseOnline(final String paymentMode, final String invoiceNo, final String amount, final String remarks, final String gstin, final String editedTokenAddress) {
        try {
            this.amount = amount;
            InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequest = new InfoInitiateProductKeyPurchaseRequest(paymentMode, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")), remarks, invoiceNo, gstin, editedAddress, editedPinCode, editedCity, editedState);
            InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest = new InitiateProductKeyPurchaseRequest(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), null, infoInitiateProductKeyPurchaseRequest);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(initiateProductKeyPurchaseRequest), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<InitiateProductKeyPurchaseOnlineResponse> call = api.doInitiateProductKeyPurchaseOnlineV2(initiateProductKeyPurchaseRequest);
            call.enqueue(new Callback<InitiateProductKeyPurchaseOnlineResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateProductKeyPurchaseOnlineResponse> call, @NonNull Response<InitiateProductKeyPurchaseOnlineResponse> response) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (response.body().getMeta().getStatus().equals("1")) {
                            PrefUtils.saveDataToPrefs(BulkPurchaseHistory.this, "__TOKENDELIVERYADDRESS__", editedTokenAddress);
                            InfoInitiateProductKeyPurchaseOnlineResponse infoInitiateProductKeyPurchaseOnlineResponse = response.body().getInfo();
                            PayuHashes payuHashes = new PayuHashes();
                            // setPayUParams must run before the transaction id and hash are set.
                            // It creates a new PaymentParams object each time, which would discard
                            // anything set on the old one. udf2 becomes paymentID and is passed to
                            // the status screen after payment.
                            setPayUParams(infoInitiateProductKeyPurchaseOnlineResponse.getEmailID(), amount, infoInitiateProductKeyPurchaseOnlineResponse.getPartnername(), infoInitiateProductKeyPurchaseOnlineResponse.getMerchantKey(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getResponseURL(), infoInitiateProductKeyPurchaseOnlineResponse.getUdf1(), String.valueOf(infoInitiateProductKeyPurchaseOnlineResponse.getUdf2()), infoInitiateProductKeyPurchaseOnlineResponse.getAmountWithGatewayCharges(), infoInitiateProductKeyPurchaseOnlineResponse.getUdf4());
                            paymentID = String.valueOf(infoInitiateProductKeyPurchaseOnlineResponse.getUdf2());
                            mPaymentParams.setTxnId(infoInitiateProductKeyPurchaseOnlineResponse.getTransactionId());
                            // Each hash issued by the server goes into PayuHashes. launchSdkUI
                            // then copies the payment hash into the params before starting the
                            // payment screen.
                            payuHashes.setPaymentHash(infoInitiateProductKeyPurchaseOnlineResponse.getPaymentHash());
                            payuHashes.setVasForMobileSdkHash(infoInitiateProductKeyPurchaseOnlineResponse.getVasForMobileSdkHash());
                            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(infoInitiateProductKeyPurchaseOnlineResponse.getPaymentRelatedDetailsForMobileSdkHash());
                            payuHashes.setDeleteCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getDeleteUserCardHash());
                            payuHashes.setStoredCardsHash(infoInitiateProductKeyPurchaseOnlineResponse.getGetUserCardsHash());
                            payuHashes.setEditCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getEditUserCardHash());
                            payuHashes.setSaveCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getSaveUserCard());

                            launchSdkUI(payuHashes);

                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception e) {
                        pdBulkPurchaseHistory.dismiss();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }


                @Override
                public void onFailure(@NonNull Call<InitiateProductKeyPurchaseOnlineResponse> call, @NonNull Throwable t) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdBulkPurchaseHistory.dismiss();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));

                    }
                }
            });
        } catch (Exception e) {
            pdBulkPurchaseHistory.dismiss();
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Pays from the partner's account balance. The server settles the payment in this call, so
     * success goes straight to PurchaseProductStatus and no payment screen is shown. Like the
     * recheck call, it sends URL-encoded JSON as a raw body. emailId here is whatever
     * setPayUParams last stored, because nothing on this path assigns it.
     */
    public void doCallInitiateProductKeyPurchaseUserBalance(final String paymentMode, final String invoiceNo, final String amount, final String quantity, final String remarks, final String gstin, final String editedTokenAddress) {
        try {
            showProgressDialog();
            InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequest = new InfoInitiateProductKeyPurchaseRequest(paymentMode, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__DPID__")), remarks, invoiceNo, gstin, editedAddress, editedPinCode, editedCity, editedState);
            InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequest = new InitiateProductKeyPurchaseRequest(Helper.getMetaPostLoginRequest(BulkPurchaseHistory.this), null, infoInitiateProductKeyPurchaseRequest);
            final String paramsJson = Helper.generateJsonString(initiateProductKeyPurchaseRequest);
            @NonNull Retrofit retrofit = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(paramsJson, PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURL__")));
            ApiPostLogin api = retrofit.create(ApiPostLogin.class);
            Call<InitiateProductKeyPurchaseUserBalanceResponse> call = api.doInitiateProductKeyPurchaseUserBalanceV2(RequestBody.create(URLEncoder.encode(paramsJson), MediaType.parse("application/json")));
            call.enqueue(new Callback<InitiateProductKeyPurchaseUserBalanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiateProductKeyPurchaseUserBalanceResponse> call, @NonNull Response<InitiateProductKeyPurchaseUserBalanceResponse> response) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (response.body().getMeta().getStatus().equals("1")) {
                            PrefUtils.saveDataToPrefs(BulkPurchaseHistory.this, "__TOKENDELIVERYADDRESS__", editedTokenAddress);
                            Intent purchaseProductStatus = new Intent(BulkPurchaseHistory.this, PurchaseProductStatus.class);
                            // The status screen is given the server's transaction confirmation
                            // number as paymentID, together with the quantity string passed in.
                            // This screen then finishes.
                            purchaseProductStatus.putExtra("paymentID", response.body().getInfo().getTransactionConfirmationNo());
                            purchaseProductStatus.putExtra("amount", amount);
                            purchaseProductStatus.putExtra("emailId", emailId);
                            purchaseProductStatus.putExtra("tokenQty", quantity);
                            purchaseProductStatus.putExtra("fromScreen", "Bulk Purchase screen");
                            startActivity(purchaseProductStatus);
                            finish();
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception e) {
                        pdBulkPurchaseHistory.dismiss();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiateProductKeyPurchaseUserBalanceResponse> call, @NonNull Throwable t) {
                    try {
                        pdBulkPurchaseHistory.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdBulkPurchaseHistory.dismiss();
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdBulkPurchaseHistory.dismiss();
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Builds PaymentParams and PayuConfig from the initiate response. The charged amount is
     * amountWithCharges, which also goes into udf3, while this.amount keeps the plain total for
     * the status screen. Success and failure URLs are both responseUrl. The user credentials are
     * the key and email joined by a colon.
     */
    public void setPayUParams(String emailId, String amount, String firstName, String mKey, String responseUrl, String udf1, String udf2, String amountWithCharges, String udf4) {

        // PayU environment depends on the configured API URL type
        int environment = PrefUtils.getDataFromPrefs(BulkPurchaseHistory.this, "__APIURLTYPE__").equalsIgnoreCase("1") ? 0 : 2;
        String mKEY = mKey;
        String mAmount = amount;
        String productInfo = "ProductDirectPurchase";
        String firstname = firstName;
        String surl = responseUrl;
        String furl = responseUrl;
        String mUserCredentials = mKEY + ":" + emailId;

        mPaymentParams = new PaymentParams();

        mPaymentParams.setKey(mKEY);
        this.amount = mAmount;
        mPaymentParams.setAmount(amountWithCharges);
        mPaymentParams.setProductInfo(productInfo);
        mPaymentParams.setFirstName(firstname);
        this.emailId = emailId;
        mPaymentParams.setEmail(emailId);
        mPaymentParams.setSurl(surl);
        mPaymentParams.setFurl(furl);
        mPaymentParams.setUdf1(udf1);
        mPaymentParams.setUdf2(udf2);
        mPaymentParams.setUdf3(amountWithCharges);
        mPaymentParams.setUdf4(udf4);
        mPaymentParams.setUdf5("");
        mPaymentParams.setUserCredentials(mUserCredentials);
        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(environment);
    }

    /**
     * Starts the payment screen with request code 100. onActivityResult reads the result under
     * that code, so the two values must stay in step.
     */
    public void launchSdkUI(PayuHashes payuHashes) {
        mPaymentParams.setHash(payuHashes.getPaymentHash());
        Intent intent = new Intent(BulkPurchaseHistory.this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        startActivityForResult(intent, 100);
    }

    /**
     * Builds the bottom-sheet payment dialog. It shows the wallet balance, price, tax and total,
     * an optional GSTIN, the payment mode, remarks and the delivery address. The pay button calls
     * either purchase method and then closes the dialog.
     */
    private void showCompletePendingPkPaymentPopup(String productPrice, String taxAmount, String totalAmount, String invoiceNo, String gstin, int tokenQty) {
        try {
            View pendingPkPaymentView = getLayoutInflater().inflate(R.layout.component_complete_pending_pk_payment, null);
            final Dialog pendingPkPaymentDialog = new Dialog(BulkPurchaseHistory.this, R.style.dalveTixDialogSheet);
            pendingPkPaymentDialog.setContentView(pendingPkPaymentView);
            pendingPkPaymentDialog.setCancelable(true);
            Objects.requireNonNull(pendingPkPaymentDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pendingPkPaymentDialog.getWindow().setGravity(Gravity.BOTTOM);
            pendingPkPaymentDialog.show();
            AppCompatTextView tvPkPartnerBalance = pendingPkPaymentView.findViewById(R.id.tv_ppk_partner_balance);
            AppCompatTextView tvPkProductPrice = pendingPkPaymentView.findViewById(R.id.tv_ppk_product_price);
            AppCompatTextView tvPkTax = pendingPkPaymentView.findViewById(R.id.tv_ppk_tax);
            AppCompatTextView tvPkTotal = pendingPkPaymentView.findViewById(R.id.tv_ppk_total);
            RadioGroup rgGstin = pendingPkPaymentView.findViewById(R.id.rg_ppk_is_gstin_available);
            RadioButton rbGstinYes = pendingPkPaymentView.findViewById(R.id.rb_ppk_gst_yes);
            RadioButton rbGstinNo = pendingPkPaymentView.findViewById(R.id.rb_ppk_gst_no);
            TextInputLayout tilGstin = pendingPkPaymentView.findViewById(R.id.til_ppk_gstin);
            TextInputEditText tieGstin = pendingPkPaymentView.findViewById(R.id.tie_ppk_gstin);
            AppCompatTextView tvPaymentMode = pendingPkPaymentView.findViewById(R.id.tv_ppk_payment_mode);
            RadioGroup rgPaymentMode = pendingPkPaymentView.findViewById(R.id.rg_ppk_payment_mode);
            RadioButton rbPmOnline = pendingPkPaymentView.findViewById(R.id.rb_ppk_pm_online);
            RadioButton rbPmUserBalance = pendingPkPaymentView.findViewById(R.id.rb_ppk_pm_user_account_balance);
            TextInputEditText tieRemarks = pendingPkPaymentView.findViewById(R.id.tie_ppk_remarks);
            AppCompatTextView tvPgCharges = pendingPkPaymentView.findViewById(R.id.tv_ppk_payment_gateway_charges);
            AppCompatTextView tvPaymentHelp = pendingPkPaymentView.findViewById(R.id.tv_ppk_payment_help);
            AppCompatTextView tvTokenHelp = pendingPkPaymentView.findViewById(R.id.tv_ppk_token_help);
            Button btnPkPppPay = pendingPkPaymentView.findViewById(R.id.btn_ppp_pay);
            LinearLayoutCompat llPpkDeliveryAddress = pendingPkPaymentView.findViewById(R.id.ll_ppk_delivery_address);
            final AppCompatTextView tvPkAddress = pendingPkPaymentView.findViewById(R.id.tv_ppk_address);
            final AppCompatImageView ivPkEditTokenDeliveryAddress = pendingPkPaymentView.findViewById(R.id.iv_ppk_edit_token_delivery_address);

            ivPkEditTokenDeliveryAddress.setOnClickListener(v -> {
                Intent editDeliveryAddress = new Intent(BulkPurchaseHistory.this, EditDeliveryAddressActivity.class);
                // The editor is prefilled from the server address with null parts replaced by "".
                // Its result comes back to onActivityResult under
                // REQUEST_CODE_CHANGE_DELIVERY_ADDRESS.
                editDeliveryAddress.putExtra("KEY_ADDRESS", partnerAddressDetails.getAddress() != null ? partnerAddressDetails.getAddress() : "");
                editDeliveryAddress.putExtra("KEY_PIN_CODE", partnerAddressDetails.getPincode() != null ? partnerAddressDetails.getPincode() : "");
                editDeliveryAddress.putExtra("KEY_CITY", partnerAddressDetails.getDistrict() != null ? partnerAddressDetails.getDistrict() : "");
                editDeliveryAddress.putExtra("KEY_STATE", partnerAddressDetails.getState() != null ? partnerAddressDetails.getState() : "");
                startActivityForResult(editDeliveryAddress, REQUEST_CODE_CHANGE_DELIVERY_ADDRESS);

            });

            if (partnerAddressDetails != null) {
                tvPkAddress.setText(partnerAddressDetails.getDeliveryAddressAsString());
            }
            // Routes the address from the editor result into this dialog's label. A later popup
            // replaces the target, so only the latest dialog receives edits.
            onEditAddressClickListener = tvPkAddress::setText;
            tvPgCharges.setText(String.format(getResources().getString(R.string.title_ac_online_payment_charges), "+" + emPartner.paymentGatewayCharges + "%"));
            // The balance must be strictly greater than the total for the mode choice to be
            // hidden. With the choice hidden, no mode radio is checked, so the pay button takes
            // the balance path. For example, a balance of 500 against a total of 500 still shows
            // the choice, with online preselected.
            if (Helper.parseStringToDouble(emPartner.walletBalance) > Helper.parseStringToDouble(totalAmount)) {
                tvPaymentMode.setVisibility(View.GONE);
                rgPaymentMode.setVisibility(View.GONE);
            } else {
                tvPaymentMode.setVisibility(View.VISIBLE);
                rgPaymentMode.setVisibility(View.VISIBLE);
                tvPgCharges.setVisibility(View.VISIBLE);
                rbPmOnline.setChecked(true);
            }
            // A GSTIN already known from the list is shown in a disabled field. The user still has
            // to answer the yes/no question before paying.
            if (gstin != null && !gstin.equalsIgnoreCase("")) {
                tieGstin.setText(gstin);
                tilGstin.setHint("GSTIN");
                tilGstin.setEnabled(false);
            } else {
                tieGstin.setText("");
                tilGstin.setHint("Enter GSTIN");
                tilGstin.setEnabled(true);
            }

            tvPkPartnerBalance.setText(Helper.getCustomPriceToDisplay(BulkPurchaseHistory.this, Helper.parseStringToDouble(emPartner.walletBalance)));
            tvPkProductPrice.setText(Helper.getCustomPriceToDisplay(BulkPurchaseHistory.this, Helper.parseStringToDouble(productPrice)));
            tvPkTax.setText(Helper.getCustomPriceToDisplay(BulkPurchaseHistory.this, Helper.parseStringToDouble(taxAmount)));
            tvPkTotal.setText(Helper.getCustomPriceToDisplay(BulkPurchaseHistory.this, Helper.parseStringToDouble(totalAmount)));
            // The courier-charge note appears only for a quantity between 1 and one below the
            // minimum. For example, with a minimum of 10, a quantity of 4 shows the note and 10
            // hides it. The minimum is parsed with Integer.parseInt, so a non-numeric value goes
            // to this method's catch.
            if (tokenQty < Integer.parseInt(tokenMinQtyForWavier) && tokenQty > 0) {
                tvTokenHelp.setVisibility(View.VISIBLE);
                tvTokenHelp.setText(String.format(getResources().getString(R.string.title_ppp_token_note), tokenCourierCharge, "18%"));
            } else {
                tvTokenHelp.setVisibility(View.GONE);
            }
            // The delivery address section is shown only when tokens are being bought.
            if (tokenQty > 0) {
                llPpkDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                llPpkDeliveryAddress.setVisibility(View.GONE);
            }
            rgPaymentMode.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_ppk_pm_user_account_balance) {
                    tvPgCharges.setVisibility(View.GONE);
                    tvPaymentHelp.setVisibility(View.VISIBLE);
                } else {
                    tvPgCharges.setVisibility(View.VISIBLE);
                    tvPaymentHelp.setVisibility(View.GONE);
                }
            });
            rgGstin.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_ppk_gst_yes)
                    tilGstin.setVisibility(View.VISIBLE);
                else
                    tilGstin.setVisibility(View.GONE);
            });
            // Pay needs a GSTIN answer. "Yes" with an empty field keeps the dialog open with a
            // prompt. "No" sends an empty GSTIN, and "yes" with text sends the trimmed text.
            btnPkPppPay.setOnClickListener(v -> {
                if (!rbGstinYes.isChecked() && !rbGstinNo.isChecked()) {
                    Helper.showDarkToastMsg(BulkPurchaseHistory.this, "Please select GSTIN availability to proceed.");
                } else {
                    String gstinEnteredByUser = "";
                    if (rbGstinYes.isChecked() && !tieGstin.getText().toString().equalsIgnoreCase("")) {
                        gstinEnteredByUser = tieGstin.getText().toString().trim();
                    } else if (rbGstinYes.isChecked()) {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, "Please enter GSTIN");
                        return;
                    }
                    if (NetworkUtil.isOnline(BulkPurchaseHistory.this)) {
                        pdBulkPurchaseHistory.show();
                        pdBulkPurchaseHistory.setContentView(R.layout.item_progress_dialog);
                        pdBulkPurchaseHistory.setCancelable(false);
                        // tokenQtyOnline is kept only for the online path, where the quantity must
                        // last until the payment screen returns. The balance path passes the
                        // quantity straight to its own call.
                        if (rbPmOnline.isChecked()) {
                            tokenQtyOnline = String.valueOf(tokenQty);
                            doCallInitiateProductKeyPurchaseOnline("O", invoiceNo, totalAmount, tieRemarks.getText().toString(), gstinEnteredByUser, tvPkAddress.getText().toString());
                        } else {
                            tokenQtyOnline = "";
                            doCallInitiateProductKeyPurchaseUserBalance("U", invoiceNo, totalAmount, String.valueOf(tokenQty), tieRemarks.getText().toString(), gstinEnteredByUser, tvPkAddress.getText().toString());
                        }
                    } else {
                        Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_no_internet));
                    }
                    // The dialog closes after the purchase request has been built, so the request
                    // already holds the edited address before the dismiss listener resets it. The
                    // dialog also closes when offline.
                    pendingPkPaymentDialog.dismiss();
                }

            });
            // Closing the dialog by any route restores the edited address fields from the server
            // address, or to "" when there is none. An edit therefore applies only to the purchase
            // made from that dialog.
            pendingPkPaymentDialog.setOnDismissListener(dialog -> {
                editedCompleteAddress = partnerAddressDetails != null ? partnerAddressDetails.getDeliveryAddressAsString() : "";
                editedState = partnerAddressDetails != null ? partnerAddressDetails.getState() : "";
                editedCity = partnerAddressDetails != null ? partnerAddressDetails.getDistrict() : "";
                editedAddress = partnerAddressDetails != null ? partnerAddressDetails.getAddress() : "";
                editedPinCode = partnerAddressDetails != null ? partnerAddressDetails.getPincode() : "";

            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(BulkPurchaseHistory.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The dialog blocks outside taps only. Unlike the setCancelable(false) calls elsewhere, it can
     * still be closed with back.
     */
    public void showProgressDialog() {
        pdBulkPurchaseHistory.show();
        pdBulkPurchaseHistory.setContentView(R.layout.item_progress_dialog);
        pdBulkPurchaseHistory.setCanceledOnTouchOutside(false);
    }

    /**
     * loadingType 1 shows only the full-screen spinner. Type 2 shows only the list. Any other
     * value shows the message text and hides the list, with the retry button shown only when
     * isError is true. The swipe spinner is stopped only when isSwipeToRefresh is true.
     */
    private void toggleUI(int loadingType, boolean isError, boolean isSwipeToRefresh, String message) {
        if (loadingType == 1) {
            Helper.toggleVisibility(true, pbBulkPurchaseHistory);
            Helper.toggleVisibility(false, tvPkBulkPhErrorMsg);
            Helper.toggleVisibility(false, btnPkBulkPhRetry);
            Helper.toggleVisibility(false, rvBulkPurchaseHistory);
        } else if (loadingType == 2) {
            if (isSwipeToRefresh) {
                srlBulkPurchaseHistory.setRefreshing(false);
            }
            Helper.toggleVisibility(false, pbBulkPurchaseHistory);
            Helper.toggleVisibility(false, tvPkBulkPhErrorMsg);
            Helper.toggleVisibility(false, btnPkBulkPhRetry);
            Helper.toggleVisibility(true, rvBulkPurchaseHistory);
        } else {
            if (isSwipeToRefresh) {
                srlBulkPurchaseHistory.setRefreshing(false);
            }
            Helper.toggleVisibility(false, pbBulkPurchaseHistory);
            Helper.toggleVisibility(false, rvBulkPurchaseHistory);
            Helper.toggleVisibility(true, tvPkBulkPhErrorMsg);
            tvPkBulkPhErrorMsg.setText(message);
            Helper.toggleVisibility(isError, btnPkBulkPhRetry);
        }
    }

    /**
     * A callback that takes one formatted address string. The onEditAddressClickListener field is
     * typed with ProductKeysHistoryFragment's interface of the same shape, not this one.
     */
    interface OnEditAddressClickListener {
        void onClick(String address);
    }
}
