/*
 * Shows a paged, date-filtered list of product key transfer records fetched from a JSON web API,
 * with pull-to-refresh and infinite scroll. onCreate sets a default one-month range, wires two
 * date pickers, a scroll listener and a refresh listener, and then loads page one. Each of those
 * triggers resets or keeps the shared paging state and calls doCallGetProductKeyTransferHistory.
 * That method builds the request from the date labels and currentPageNo, and its callback appends
 * results to the list the adapter reads, advances the page and recomputes the page count. The
 * scroll listener reads isLoading, currentPageNo and totalPages back to decide whether to ask for
 * more.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityProductKeyTransferHistoryBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysTransferHistoryItemAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.request.GetProductKeyTransferHistoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.request.InfoGetProductKeyTransferHistoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response.GetProductKeyTransferHistoryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response.ProductKeyTransferHistoryItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductKeyTransferHistory extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before any listener or request runs.
     */
    private ActivityProductKeyTransferHistoryBinding binding;

    private SimpleDateFormat dateFormatterPkth;
    /**
     * Start of the selected range; also the lower bound of the to-date picker.
     */
    private Calendar calendarFromDate;
    /**
     * End of the selected range and upper bound of the from-date picker; it holds the moment
     * onCreate ran until the user picks a date.
     */
    private Calendar calendarToDate;

    /**
     * One-based number of the next page to request. It advances only after a response with status
     * "1", so a rejected page is requested again on the next scroll.
     */
    private int currentPageNo = 1;
    /**
     * True from sending a request until its current-generation callback runs; the scroll listener
     * reads it so scrolling does not fire a second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Integer.MAX_VALUE means the count is not yet known, which keeps isLastPage false so the
     * first page can load; getTotalPages replaces it after each successful response.
     */
    private int totalPages = Integer.MAX_VALUE;
    /**
     * Bumped on refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration = 0;

    private ProductKeysTransferHistoryItemAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so items are added or cleared here and then
     * announced with notifyDataSetChanged; final keeps that shared reference fixed.
     */
    private final List<ProductKeyTransferHistoryItem> historyItemList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductKeyTransferHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar_product_key_transfer_history);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText("Product Key Transfer History");
            }

            // Default range is one month back to now. Calendar.add clamps the day, so a range
            // started on the 31st begins on the last day of a shorter previous month.
            calendarFromDate = Calendar.getInstance();
            calendarFromDate.setTime(new Date());
            calendarFromDate.add(Calendar.MONTH, -1);
            calendarToDate = Calendar.getInstance();
            // Locale.US keeps the month abbreviation in English whatever the device language;
            // these label strings are what the request sends as the from and to dates.
            dateFormatterPkth = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            binding.tvPkthFromDate.setText(dateFormatterPkth.format(calendarFromDate.getTime()));
            binding.tvPkthToDate.setText(dateFormatterPkth.format(new Date().getTime()));

            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new ProductKeysTransferHistoryItemAdapter(this, historyItemList);

            binding.rvPkthTransferHistory.setLayoutManager(linearLayoutManager);
            binding.rvPkthTransferHistory.setAdapter(adapter);

            // Picking a from date reloads from page one. When offline it instead empties the list
            // and shows the no-records message with a toast.
            binding.tvPkthFromDate.setOnClickListener(v -> {

                int pYear = calendarFromDate.get(Calendar.YEAR);
                int pMonth = calendarFromDate.get(Calendar.MONTH);
                int pDay = calendarFromDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductKeyTransferHistory.this, (view1, year, monthOfYear, dayOfMonth) -> {
                    calendarFromDate.set(year, monthOfYear, dayOfMonth);
                    binding.tvPkthFromDate.setText(dateFormatterPkth.format(calendarFromDate.getTime()));

                    // Both branches clear the list and reset totalPages and currentPageNo, so
                    // results from the old range are not mixed with the new one.
                    if (NetworkUtil.isOnline(ProductKeyTransferHistory.this)) {
                        totalPages = Integer.MAX_VALUE;
                        currentPageNo = 1;
                        historyItemList.clear();
                        adapter.notifyDataSetChanged();
                        doCallGetProductKeyTransferHistory();
                    } else {
                        totalPages = Integer.MAX_VALUE;
                        currentPageNo = 1;
                        historyItemList.clear();
                        adapter.notifyDataSetChanged();
                        showListOrEmptyMsg(true);
                        Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.title_no_internet_found));
                    }
                }, pYear, pMonth, pDay);

                // Before showing the dialog, performs a click on one of the picker's touchable
                // children, chosen by API level: index 1 below 23, index 0 otherwise.
                if (Build.VERSION.SDK_INT < 23) {
                    datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }

                // The from date cannot be set after the current to date.
                datePickerDialog.getDatePicker().setMaxDate(calendarToDate.getTimeInMillis());
                datePickerDialog.show();
            });

            binding.tvPkthToDate.setOnClickListener(v -> {

                int pYear = calendarToDate.get(Calendar.YEAR);
                int pMonth = calendarToDate.get(Calendar.MONTH);
                int pDay = calendarToDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductKeyTransferHistory.this, (view1, year, monthOfYear, dayOfMonth) -> {
                    calendarToDate.set(year, monthOfYear, dayOfMonth);
                    binding.tvPkthToDate.setText(dateFormatterPkth.format(calendarToDate.getTime()));

                    if (NetworkUtil.isOnline(ProductKeyTransferHistory.this)) {
                        totalPages =Integer.MAX_VALUE;
                        currentPageNo=1;
                        historyItemList.clear();
                        adapter.notifyDataSetChanged();
                        doCallGetProductKeyTransferHistory();
                    } else {
                        totalPages =Integer.MAX_VALUE;
                        currentPageNo=1;
                        historyItemList.clear();
                        adapter.notifyDataSetChanged();
                        showListOrEmptyMsg(true);
                        Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.title_no_internet_found));
                    }
                }, pYear, pMonth, pDay);

                if (Build.VERSION.SDK_INT < 23) {
                    datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }
                // The to date is limited to between the from date and now; the maximum uses a
                // fresh Calendar, not calendarToDate.
                datePickerDialog.getDatePicker().setMinDate(calendarFromDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
            });

            // The paging state is handed to PaginationScrollListener through the overrides below.
            // When offline nothing is requested and currentPageNo stays put, so a later scroll
            // retries the same page.
            binding.rvPkthTransferHistory.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (NetworkUtil.isOnline(ProductKeyTransferHistory.this)) {
                        doCallGetProductKeyTransferHistory();
                    } else {
                        Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }

                @Override
                public int getTotalPageCount() {
                    return totalPages;
                }

                @Override
                public boolean isLastPage() {
                    // Example: 25 records give totalPages 3. After page 3 succeeds, currentPageNo
                    // is 4, so this becomes true. With 0 records, the first response leaves
                    // currentPageNo 2 against totalPages 0.
                    return currentPageNo > totalPages;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
            // Pull-to-refresh bumps requestGeneration before resetting. A response to any request
            // still in flight is then dropped instead of being appended to the fresh list.
            binding.srlProductKeysTransfer.setOnRefreshListener(() -> {
                requestGeneration++;
                totalPages = Integer.MAX_VALUE;
                currentPageNo = 1;
                historyItemList.clear();
                adapter.notifyDataSetChanged();
                doCallGetProductKeyTransferHistory();
                // The swipe spinner is hidden at once; progress is shown by the adapter's loading
                // indicator, which doCallGetProductKeyTransferHistory turns on.
                binding.srlProductKeysTransfer.setRefreshing(false);
            });

            // Initial load of page one for the default range.
            doCallGetProductKeyTransferHistory();
        } catch (Exception ex) {
            // Any setup failure ends in a generic toast, leaving whatever views were already set
            // up.
            Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getString(R.string.msg_exception));
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one page request for the range in the two date labels and currentPageNo, then handles
     * the reply asynchronously. It does not check isLoading itself, so callers decide when to call
     * it.
     */
    public void doCallGetProductKeyTransferHistory() {
        try {
            isLoading = true;
            adapter.changeState(ProductKeysTransferHistoryItemAdapter.State.SHOW_LOADING_INDICATOR);
            // Makes the list visible while loading, even if the no-records message was showing.
            showListOrEmptyMsg(false);

            // Uses the label text rather than the Calendar fields, so the request matches exactly
            // what the user sees. The first argument is a stored preference passed through
            // Helper.decrypt with the package name.
            final InfoGetProductKeyTransferHistoryRequest infoPkth = new InfoGetProductKeyTransferHistoryRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(ProductKeyTransferHistory.this, "__DPID__")), "", "1", binding.tvPkthFromDate.getText().toString(), binding.tvPkthToDate.getText().toString(), String.valueOf(currentPageNo));
            final GetProductKeyTransferHistoryRequest getPktPkth = new GetProductKeyTransferHistoryRequest(Helper.getMetaPostLoginRequest(ProductKeyTransferHistory.this), infoPkth);
            // The client is built from the JSON of this exact request and the API base URL kept in
            // preferences. A null result makes requireNonNull throw, and the outer catch turns
            // that into a toast with the loading state undone.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getPktPkth), PrefUtils.getDataFromPrefs(ProductKeyTransferHistory.this, "__APIURL__"));
            // Captured so each callback can tell whether a refresh happened after this request was
            // sent.
            final int generation = requestGeneration;
            Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class)
                    .getProductKeyTransferHistory(getPktPkth)
                    .enqueue(new Callback<GetProductKeyTransferHistoryResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<GetProductKeyTransferHistoryResponse> call, @NonNull Response<GetProductKeyTransferHistoryResponse> response) {
                            try {
                                // Stale reply: returning before touching isLoading or the
                                // indicator leaves them to the newer request.
                                if (generation != requestGeneration) {
                                    return;
                                }
                                isLoading = false;
                                adapter.changeState(ProductKeysTransferHistoryItemAdapter.State.HIDE_LOADING_INDICATOR);
                                if (response.body() == null) {
                                    Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.msg_exception_or_error));
                                } else if (response.body().getMeta().getStatus().equals("1")) {
                                    if (response.body().getInfo().getBulkPurchaseHistory() !=null) {
                                        historyItemList.addAll(response.body().getInfo().getBulkPurchaseHistory());
                                        adapter.notifyDataSetChanged();
                                    }

                                    // The page advances even when the history list is null, so an
                                    // empty page is not requested again.
                                    currentPageNo += 1;

                                    // The total is recomputed from every successful response, so a
                                    // changed server count takes effect at the next scroll check.
                                    totalPages = getTotalPages(response.body().getInfo().getTotalCount());

                                } else {
                                    Helper.showDarkToastMsg(ProductKeyTransferHistory.this, response.body().getMeta().getErrorMessage());
                                }
                                // Runs after every parsed reply, so an empty list after an error
                                // or an empty page shows the no-records message.
                                showListOrEmptyMsg(historyItemList.isEmpty());
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<GetProductKeyTransferHistoryResponse> call, @NonNull Throwable th) {
                            try {
                                if (generation != requestGeneration) {
                                    return;
                                }
                                isLoading = false;
                                adapter.changeState(ProductKeysTransferHistoryItemAdapter.State.HIDE_LOADING_INDICATOR);
                                // NoConnectivityException gets its own message; every other
                                // failure gets the generic error.
                                if (th instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.msg_connect_to_internet));
                                } else {
                                    Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                                showListOrEmptyMsg(historyItemList.isEmpty());
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getString(R.string.msg_exception));
                            }
                        }
                    });

        } catch (Exception e) {
            // The failure came before the call was queued, so no callback will run; the loading
            // state is undone here instead.
            isLoading = false;
            adapter.changeState(ProductKeysTransferHistoryItemAdapter.State.HIDE_LOADING_INDICATOR);
            Helper.showDarkToastMsg(ProductKeyTransferHistory.this, getString(R.string.msg_exception));
        }
    }

    /**
     * True hides the list and shows the no-records text; false does the reverse and clears that
     * text. Callers pass true when there is nothing to list.
     */
    public void showListOrEmptyMsg(boolean isError) {
        if (isError) {
            binding.rvPkthTransferHistory.setVisibility(View.GONE);
            binding.tvPkthTransferHistoryErrorMsg.setVisibility(View.VISIBLE);
            binding.tvPkthTransferHistoryErrorMsg.setText(getResources().getString(R.string.title_no_records));
        } else {
            binding.rvPkthTransferHistory.setVisibility(View.VISIBLE);
            binding.tvPkthTransferHistoryErrorMsg.setVisibility(View.GONE);
            binding.tvPkthTransferHistoryErrorMsg.setText("");
        }
    }

    /**
     * Assumes ten records per page: 25 gives ceil(2.5) = 3, 30 gives 3, and 0 gives 0. The double
     * division keeps the remainder that integer division would drop.
     */
    public int getTotalPages(int totalRecords) {
        return (int) Math.ceil((double) totalRecords / 10);
    }

}
