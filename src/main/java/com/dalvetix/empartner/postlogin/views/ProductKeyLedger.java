/*
 * Shows a paged product key ledger report for a chosen from/to date range in a RecyclerView.
 * onCreate wires up the views, two date pickers and a pagination scroll listener. onResume, the
 * retry button and any change to either date label call loadInitialPkLedger, which fetches page
 * one and replaces the list; scrolling calls loadMorePkLedger, which appends the following pages.
 * The fields currentPage, totalPages, isLoading and isLastPage are shared by the scroll listener
 * and both network callbacks, and they keep paging in step. toggleUI switches the screen between a
 * progress bar, the list, and an error message with an optional retry button.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeyLedgerAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.request.ProductKeyLedgerInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.request.ProductKeyLedgerReq;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response.LedgerReport;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response.ProductKeyLedgerResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that holds all paging state itself, while the adapter holds the loaded rows and the
 * loading footer row.
 */
public class ProductKeyLedger extends AppCompatActivity {

    /**
     * First page number sent to the server; a first load and a date change both restart paging
     * from this value.
     */
    private static final int startPage = 1;
    private ProductKeyLedgerAdapter productKeyLedgerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Keep the last date picked in each dialog so that reopening a picker starts on it; both begin
     * at the current date.
     */
    private Calendar calendarPklFromDate, calendarPklToDate;
    /**
     * Formats dates as a two-digit day, a short English month name and a four-digit year; the text
     * watchers parse the label text with this same pattern, so the two patterns must stay
     * identical.
     */
    private SimpleDateFormat dateFormatterPkl;

    private AppCompatTextView tvPklFromDate, tvPklToDate;
    private ContentLoadingProgressBar pbProductKeyLedger;
    private AppCompatTextView tvProductKeyLedgerErrorMsg;
    private Button btnProductKeyLedgerRetry;

    /**
     * Date strings sent in every ledger request, copied straight from the two labels in display
     * format.
     */
    private String searchFromDate, searchToDate;
    /**
     * True while an append request is in flight, so the scroll listener does not start a second
     * one.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count derived from the server's total count in loadInitialPkLedger, at ten rows per
     * page.
     */
    private int totalPages;
    /**
     * Page most recently requested; it is incremented before an append and stepped back when that
     * append fails, so the next scroll asks for the same page again.
     */
    private int currentPage = startPage;
    private RecyclerView rvProductKeyLedger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_key_ledger);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_product_key_ledger);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_product_key_ledger));
            }
            tvPklFromDate = findViewById(R.id.tv_pkl_from_date);
            tvPklToDate = findViewById(R.id.tv_pkl_to_date);
            pbProductKeyLedger = findViewById(R.id.pb_product_key_ledger);
            tvProductKeyLedgerErrorMsg = findViewById(R.id.tv_pkl_error_msg);
            btnProductKeyLedgerRetry = findViewById(R.id.btn_pkl_retry);
            rvProductKeyLedger = findViewById(R.id.rv_product_key_ledger);

            // The list's size does not depend on its content, which lets RecyclerView skip
            // relayout when rows change.
            rvProductKeyLedger.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvProductKeyLedger.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
            rvProductKeyLedger.setLayoutManager(linearLayoutManager);
            rvProductKeyLedger.setItemAnimator(new DefaultItemAnimator());
            // The adapter is created here but attached to the RecyclerView only once a first load
            // returns at least one row.
            productKeyLedgerAdapter = new ProductKeyLedgerAdapter(this);

            calendarPklFromDate = Calendar.getInstance();
            calendarPklToDate = Calendar.getInstance();

            dateFormatterPkl = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Both labels start at today's date. This runs before the text watchers are attached
            // further down, so it triggers no load; the first fetch comes from onResume.
            tvPklFromDate.setText(dateFormatterPkl.format(new Date().getTime()));
            tvPklToDate.setText(dateFormatterPkl.format(new Date().getTime()));

            // Retry reruns the first-page load when online; when offline it keeps the error state
            // with the retry button still visible.
            btnProductKeyLedgerRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(ProductKeyLedger.this)) {
                    toggleUI(1, false, "");
                    loadInitialPkLedger();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });

            // The listener calls loadMoreItems when the list needs more rows, and the three
            // overrides below hand it this activity's paging state.
            rvProductKeyLedger.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    // Advance the page before the request so that loadMorePkLedger sends the next
                    // page number.
                    currentPage += 1;
                    if (NetworkUtil.isOnline(ProductKeyLedger.this)) {
                        loadMorePkLedger();
                    } else {
                        // Offline: drop the footer and undo the increment, so a later scroll
                        // retries the same page.
                        productKeyLedgerAdapter.removeLoadingFooter();
                        isLoading = false;
                        currentPage -= 1;
                        Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_no_internet));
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

            tvPklFromDate.setOnClickListener(v -> {
                // Seed the dialog with the last date picked, or today's date on first use.
                int pklFromDate = calendarPklFromDate.get(Calendar.YEAR);
                int pklFromMonth = calendarPklFromDate.get(Calendar.MONTH);
                int pklFromDay = calendarPklFromDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pklFromDatePickerDialog = new DatePickerDialog(ProductKeyLedger.this, (view, year, month, dayOfMonth) -> {
                    // Writing the label fires its text watcher, which validates the range and
                    // reloads page one.
                    calendarPklFromDate.set(year, month, dayOfMonth);
                    tvPklFromDate.setText(dateFormatterPkl.format(calendarPklFromDate.getTime()));
                    currentPage = startPage;
                }, pklFromDate, pklFromMonth, pklFromDay);
                // Dates after the current moment cannot be chosen.
                pklFromDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                pklFromDatePickerDialog.show();
            });

            tvPklToDate.setOnClickListener(v -> {
                int pklToDate = calendarPklToDate.get(Calendar.YEAR);
                int pklToMonth = calendarPklToDate.get(Calendar.MONTH);
                int pklToDay = calendarPklToDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pklToDatePickerDialog = new DatePickerDialog(ProductKeyLedger.this, (view, year, month, dayOfMonth) -> {
                    // Same flow as the from picker: store the date, write the label, and let the
                    // watcher reload.
                    calendarPklToDate.set(year, month, dayOfMonth);
                    tvPklToDate.setText(dateFormatterPkl.format(calendarPklToDate.getTime()));
                    currentPage = startPage;
                }, pklToDate, pklToMonth, pklToDay);
                pklToDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                pklToDatePickerDialog.show();
            });

            // Any change to the from label re-reads both labels, checks the range and reloads; the
            // to label has an identical watcher below, so editing either side refreshes the list.
            tvPklFromDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchFromDate = tvPklFromDate.getText().toString();
                    searchToDate = tvPklToDate.getText().toString();
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        assert searchFromDate != null;
                        date1 = format.parse(searchFromDate);
                        assert searchToDate != null;
                        date2 = format.parse(searchToDate);
                        assert date1 != null;
                        // A compareTo result above zero means the from date is later than the to
                        // date, for example from the 10th to the 5th of the same month. In that
                        // case no request is made and the message shows both on screen and as a
                        // toast.
                        if (date1.compareTo(date2) > 0) {
                            toggleUI(3, true, "From Date cannot be greater than the To Date.");
                            Helper.showDarkToastMsg(ProductKeyLedger.this, "From Date cannot be greater than the To Date.");
                        } else {
                            // Equal dates give zero from compareTo, so a one-day range is accepted
                            // and loaded.
                            if (NetworkUtil.isOnline(ProductKeyLedger.this)) {
                                toggleUI(1, false, "");
                                loadInitialPkLedger();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    } catch (Exception e) {
                        // Unparseable date text: ignore
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Mirror of the from-label watcher, so changing the to date also validates and
            // reloads.
            tvPklToDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchFromDate = tvPklFromDate.getText().toString();
                    searchToDate = tvPklToDate.getText().toString();
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        assert searchFromDate != null;
                        date1 = format.parse(searchFromDate);
                        assert searchToDate != null;
                        date2 = format.parse(searchToDate);
                        assert date1 != null;
                        // The from date is compared against the to date here too, so the check
                        // does not depend on which label changed.
                        if (date1.compareTo(date2) > 0) {
                            toggleUI(3, true, "From Date cannot be greater than the To Date.");
                            Helper.showDarkToastMsg(ProductKeyLedger.this, "From Date cannot be greater than the To Date.");
                        } else {
                            if (NetworkUtil.isOnline(ProductKeyLedger.this)) {
                                toggleUI(1, false, "");
                                loadInitialPkLedger();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    } catch (Exception e) {
                        // Unparseable date text: ignore
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            // Any failure while setting up views or listeners leaves the screen showing the
            // generic exception message.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first start right after onCreate, so returning to
        // this screen always reloads from page one with the dates currently on the labels.
        super.onResume();
        searchFromDate = tvPklFromDate.getText().toString();
        searchToDate = tvPklToDate.getText().toString();
        if (NetworkUtil.isOnline(ProductKeyLedger.this)) {
            toggleUI(1, false, "");
            loadInitialPkLedger();
        } else {
            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
        }
    }

    private void loadInitialPkLedger() {
        try {
            // A full reload resets paging so that later appends continue from page two.
            currentPage = startPage;
            // The request carries a value read from preferences and passed through Helper.decrypt,
            // the page as the string "1", and both date strings.
            ProductKeyLedgerInfoReq productKeyLedgerInfoReq = new ProductKeyLedgerInfoReq(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(ProductKeyLedger.this, "__DPID__")), String.valueOf(startPage), searchFromDate, searchToDate);
            ProductKeyLedgerReq productKeyLedgerReq = new ProductKeyLedgerReq(Helper.getMetaPostLoginRequest(ProductKeyLedger.this), productKeyLedgerInfoReq);
            String jsonRequest = Helper.generateJsonString(productKeyLedgerReq);
            // The client is built from the same JSON string and from a base URL stored in
            // preferences.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(ProductKeyLedger.this, "__APIURL__"));
            assert retrofit != null;
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            // The body is the JSON string run through URLEncoder.encode and sent with the JSON
            // media type.
            Call<ProductKeyLedgerResp> productKeyLedgerRespCall = apiPostLogin.doGetProductKeyLedgerReport(RequestBody.create(URLEncoder.encode(jsonRequest), MediaType.parse("application/json")));
            productKeyLedgerRespCall.enqueue(new Callback<ProductKeyLedgerResp>() {
                @Override
                public void onResponse(Call<ProductKeyLedgerResp> call, Response<ProductKeyLedgerResp> response) {
                    try {
                        if (response.body() != null) {
                            // A status of "1" marks success; any other status carries an error
                            // message in the meta block.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // Ceiling division by ten: a total of 25 gives (25 + 9) / 10 = 3
                                // pages, a total of 10 gives 1 page, and a total of 0 gives 0
                                // pages.
                                totalPages = (response.body().getInfo().getTotalCount() + 10 - 1) / 10;
                                List<LedgerReport> ledgerReport = response.body().getInfo().getLedgerReport();
                                // Clearing before addAll makes a reload replace the old rows
                                // instead of appending to them.
                                productKeyLedgerAdapter.clear();
                                productKeyLedgerAdapter.addAll(ledgerReport);

                                if (productKeyLedgerAdapter.getItemCount() == 0) {
                                    // An empty result shows the no-records text without a retry
                                    // button.
                                    toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                } else {
                                    rvProductKeyLedger.setAdapter(productKeyLedgerAdapter);
                                    // Publishes the number of rows now held by the adapter in a
                                    // static field on the application class.
                                    emPartner.ledgerReportCount = productKeyLedgerAdapter.getItemCount();
                                    // For example, with totalPages 3 and currentPage 1 a footer is
                                    // added and paging stays open; with a single page, isLastPage
                                    // is set and no footer appears.
                                    if (currentPage < totalPages) {
                                        isLastPage = false;
                                        productKeyLedgerAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                    toggleUI(2, false, "");
                                }
                            } else {
                                // Only this exact error text logs the user out through
                                // Helper.logoutUser; any other text is shown with a retry button.
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                    Helper.logoutUser(ProductKeyLedger.this, ProductKeyLedger.this, true);
                                } else {
                                    toggleUI(3, true, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ProductKeyLedgerResp> call, Throwable t) {
                    // NoConnectivityException lets the offline case show its own message; every
                    // other failure gets the generic error text.
                    if (t instanceof NoConnectivityException) {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    private void loadMorePkLedger() {
        try {
            // Same request as the first load, except that it sends currentPage, which the scroll
            // listener has already advanced.
            ProductKeyLedgerInfoReq productKeyLedgerInfoReq = new ProductKeyLedgerInfoReq(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(ProductKeyLedger.this, "__DPID__")), String.valueOf(currentPage), searchFromDate, searchToDate);
            ProductKeyLedgerReq productKeyLedgerReq = new ProductKeyLedgerReq(Helper.getMetaPostLoginRequest(ProductKeyLedger.this), productKeyLedgerInfoReq);
            String jsonRequest = Helper.generateJsonString(productKeyLedgerReq);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(ProductKeyLedger.this, "__APIURL__"));
            assert retrofit != null;
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<ProductKeyLedgerResp> productKeyLedgerRespCall = apiPostLogin.doGetProductKeyLedgerReport(RequestBody.create(URLEncoder.encode(jsonRequest), MediaType.parse("application/json")));
            productKeyLedgerRespCall.enqueue(new Callback<ProductKeyLedgerResp>() {
                @Override
                public void onResponse(Call<ProductKeyLedgerResp> call, Response<ProductKeyLedgerResp> response) {
                    try {
                        // Cleared first, so that once any response arrives the scroll listener can
                        // request again, whatever the outcome.
                        isLoading = false;
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {
                                List<LedgerReport> ledgerReport = response.body().getInfo().getLedgerReport();
                                // Remove the footer before appending so the new rows follow the
                                // existing ones; the footer is added back below if more pages
                                // remain.
                                productKeyLedgerAdapter.removeLoadingFooter();
                                productKeyLedgerAdapter.addAll(ledgerReport);

                                // With totalPages 3, for example, finishing page 2 re-adds the
                                // footer and finishing page 3 sets isLastPage.
                                if (currentPage != totalPages) {
                                    isLastPage = false;
                                    productKeyLedgerAdapter.addLoadingFooter();
                                } else {
                                    isLastPage = true;
                                }
                            } else {
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                    Helper.logoutUser(ProductKeyLedger.this, ProductKeyLedger.this, true);
                                } else {
                                    // For errors other than the logout case, drop the footer and
                                    // step the page back so the next scroll requests the same
                                    // page.
                                    productKeyLedgerAdapter.removeLoadingFooter();
                                    currentPage -= 1;
                                    Helper.showDarkToastMsg(ProductKeyLedger.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            // A response with no body is handled the same way: no footer, page
                            // stepped back, toast shown.
                            productKeyLedgerAdapter.removeLoadingFooter();
                            currentPage -= 1;
                            Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ProductKeyLedgerResp> call, Throwable t) {
                    // onResponse does not run on failure, so this path clears the footer, the
                    // loading flag and the page increment itself.
                    productKeyLedgerAdapter.removeLoadingFooter();
                    isLoading = false;
                    currentPage -= 1;
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_no_internet));
                    } else {
                        Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(ProductKeyLedger.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Status 1 shows only the progress bar, status 2 shows only the list, and any other value
     * shows the error text, with the retry button visible only when showReload is true. Every
     * caller passes 3 for errors.
     */
    private void toggleUI(int status, boolean showReload, String errorMessage) {
        if (status == 1) {
            //For showing progress bar
            Helper.toggleVisibility(true, pbProductKeyLedger);
            Helper.toggleVisibility(false, tvProductKeyLedgerErrorMsg);
            Helper.toggleVisibility(false, btnProductKeyLedgerRetry);
            Helper.toggleVisibility(false, rvProductKeyLedger);
        } else if (status == 2) {
            //Recycler view consists products
            Helper.toggleVisibility(false, pbProductKeyLedger);
            Helper.toggleVisibility(false, tvProductKeyLedgerErrorMsg);
            Helper.toggleVisibility(false, btnProductKeyLedgerRetry);
            Helper.toggleVisibility(true, rvProductKeyLedger);
        } else {
            //Error message, optionally with the retry button
            Helper.toggleVisibility(false, pbProductKeyLedger);
            Helper.toggleVisibility(false, rvProductKeyLedger);
            Helper.toggleVisibility(true, tvProductKeyLedgerErrorMsg);
            // The text is set on every error call, so an earlier message never lingers.
            tvProductKeyLedgerErrorMsg.setText(errorMessage);
            Helper.toggleVisibility(showReload, btnProductKeyLedgerRetry);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }
}
