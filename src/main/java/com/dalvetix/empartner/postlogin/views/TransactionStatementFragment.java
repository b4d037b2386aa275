/*
 * Shows a paged list of transaction statement entries for a chosen From–To date range, loaded from
 * a post-login JSON API. onResume, the retry button and any change to either date TextView start a
 * fresh load through loadInitialTransactionStatements. That load fetches page 1, replaces the
 * adapter contents and works out totalPages. Scrolling then drives loadMoreTransactionStatements
 * through PaginationScrollListener, one page per request. The fields currentPage, isLoading and
 * isLastPage are shared between the scroll listener and both network callbacks, and toggleUI
 * switches the screen between its loading, list and message states.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.TransactionStatementAdapter;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.request.TransactionStatementInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.request.TransactionStatementReq;
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response.TransactionStatementItem;
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response.TransactionStatementResp;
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

/**
 * The host activity must be both a DrawerLocker and a Home, because onResume casts
 * requireActivity() to each and would throw ClassCastException otherwise.
 */
public class TransactionStatementFragment extends Fragment {

    /**
     * Captured in onAttach and used for the layout manager, adapter, network checks, preferences
     * and toasts, including from callbacks that only act while isAdded() holds.
     */
    private Context contextTransactionStatement;
    private AppCompatTextView tvTsFromDate, tvTsToDate, tvTsErrorMsg;
    private Button btnTsRetry;
    private TransactionStatementAdapter transactionStatementAdapter;
    /**
     * Hold the day last chosen in each picker, so reopening a dialog starts on that day rather
     * than today; both start at the current date.
     */
    private Calendar calendarTsFromDate, calendarTsToDate;
    /**
     * Locale.US keeps month abbreviations in English on any device locale, which matters because
     * the watchers parse the shown text with the same pattern and locale.
     */
    private SimpleDateFormat dateFormatterTS;
    private RecyclerView rvTransactionStatement;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read by the scroll listener through its overrides; isLoading is set just before a page
     * request and cleared when that request finishes, fails or is superseded by a fresh initial
     * load.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * currentPage is the last page requested; totalPages is recomputed from the server's total
     * count on each successful initial load and is 0 until then. startPage, though declared below,
     * is a static compile-time constant, so it already holds 1 here.
     */
    private int totalPages, currentPage = startPage;
    private ContentLoadingProgressBar pbTransactionStatement;
    private static final int startPage = 1;
    /**
     * The exact strings sent in each request, copied from the two TextViews in onResume and in
     * each watcher, so they keep the dd-MMM-yyyy form shown on screen.
     */
    private String searchFromDate, searchToDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onPrepareOptionsMenu would not be called, and the two menu
        // items would stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextTransactionStatement = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_statement, container, false);
        try {
            tvTsFromDate = view.findViewById(R.id.tv_ts_from_date);
            tvTsToDate = view.findViewById(R.id.tv_ts_to_date);
            pbTransactionStatement = view.findViewById(R.id.pb_transaction_statement);
            tvTsErrorMsg = view.findViewById(R.id.tv_ts_error_msg);
            btnTsRetry = view.findViewById(R.id.btn_ts_retry);
            rvTransactionStatement = view.findViewById(R.id.rv_transaction_statement);
            rvTransactionStatement.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(contextTransactionStatement, RecyclerView.VERTICAL, false);
            rvTransactionStatement.addItemDecoration(new DividerItemDecoration(contextTransactionStatement, linearLayoutManager.getOrientation()));
            rvTransactionStatement.setLayoutManager(linearLayoutManager);
            rvTransactionStatement.setItemAnimator(new DefaultItemAnimator());
            // Created once per view and reused by every reload; initial loads clear it and later
            // pages append to it.
            transactionStatementAdapter = new TransactionStatementAdapter(contextTransactionStatement);

            //get the current date & set the Date Object to calendarTsFromDate which is used to bind selected date;
            //Default set the current date in FromDate TextView
            calendarTsFromDate = Calendar.getInstance();
            calendarTsToDate = Calendar.getInstance();
            dateFormatterTS = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Both dates start as today, so the first load covers a single day. The watchers are
            // attached later in this method, so these two setText calls do not start a load;
            // onResume does that.
            tvTsFromDate.setText(dateFormatterTS.format(new Date().getTime()));
            tvTsToDate.setText(dateFormatterTS.format(new Date().getTime()));

            // Retry reloads page 1 when online; offline it stays on the message view with retry
            // still shown.
            btnTsRetry.setOnClickListener(v -> {
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextTransactionStatement)) {
                        toggleUI(1, false, "");
                        loadInitialTransactionStatements();
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });

            // The three overrides below expose the shared paging fields to
            // PaginationScrollListener, which decides when loadMoreItems runs.
            rvTransactionStatement.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // The page number is advanced before the request so
                    // loadMoreTransactionStatements sends it; the offline branch here and that
                    // method's error and failure paths decrement it again.
                    isLoading = true;
                    currentPage++;
                    if (isAdded()) {
                        if (NetworkUtil.isOnline(contextTransactionStatement)) {
                            loadMoreTransactionStatements();
                        } else {
                            // When offline, the footer is removed and isLoading and currentPage
                            // are restored, so a later scroll requests the same page again.
                            isLoading = false;
                            currentPage--;
                            transactionStatementAdapter.removeLoadingFooter();
                            Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_no_internet));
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

            // The dialog opens on the day stored in calendarTsFromDate, which each pick updates.
            tvTsFromDate.setOnClickListener(view1 -> {
                int year = calendarTsFromDate.get(Calendar.YEAR);
                int month = calendarTsFromDate.get(Calendar.MONTH);
                int day = calendarTsFromDate.get(Calendar.DAY_OF_MONTH);

                // Setting the new text fires this view's TextWatcher, which validates the range
                // and reloads. currentPage is reset here and again inside
                // loadInitialTransactionStatements.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view12, year1, monthOfYear, dayOfMonth) -> {
                    // binding the selected date time to the object so that we can use it to display selected date in the TextView
                    calendarTsFromDate.set(year1, monthOfYear, dayOfMonth);
                    tvTsFromDate.setText(dateFormatterTS.format(calendarTsFromDate.getTime()));
                    currentPage = startPage;
                }, year, month, day);

                // Dates after the current moment cannot be picked, so neither end of the range can
                // lie in the future.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            });

            // Mirrors the From-date picker, but works on calendarTsToDate and tvTsToDate.
            tvTsToDate.setOnClickListener(view12 -> {

                int year = calendarTsToDate.get(Calendar.YEAR);
                int month = calendarTsToDate.get(Calendar.MONTH);
                int day = calendarTsToDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
                    // binding the selected date time to the object so that we can use it to display selected date in the TextView
                    calendarTsToDate.set(year1, monthOfYear, dayOfMonth);
                    tvTsToDate.setText(dateFormatterTS.format(calendarTsToDate.getTime()));
                    currentPage = startPage;
                }, year, month, day);

                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            });

            // Both watchers run the same check on every text change: parse both dates, reject a
            // From date after the To date, and otherwise reload page 1.
            tvTsFromDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads both TextViews rather than s, so the search fields always hold the
                    // pair currently shown, whichever view changed.
                    searchFromDate = tvTsFromDate.getText().toString();
                    searchToDate = tvTsToDate.getText().toString();
                    Date starting_date, ending_date;
                    try {
                        // Uses the same pattern and locale as dateFormatterTS. Text that cannot be
                        // parsed throws, and the watcher returns with no UI change. The pattern
                        // has no time part, so both values fall at midnight and equal dates
                        // compare as 0, giving an accepted one-day range.
                        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        starting_date = df.parse(searchFromDate);
                        ending_date = df.parse(searchToDate);

                        if (starting_date == null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    // For example, a From date one day later than the To date gives a positive
                    // compareTo. The message view then shows with retry visible, and nothing is
                    // fetched.
                    if (starting_date.compareTo(ending_date) > 0) {
                        String fromDateMustGreaterThanToDate = "From Date cannot be greater than the To Date.";
                        toggleUI(3, true, fromDateMustGreaterThanToDate);
                        Helper.showDarkToastMsg(contextTransactionStatement, fromDateMustGreaterThanToDate);

                    } else {
                        // isAdded guards getResources and the load, since a detached fragment
                        // cannot reach its resources.
                        if (isAdded()) {
                            if (NetworkUtil.isOnline(contextTransactionStatement)) {
                                toggleUI(1, false, "");
                                loadInitialTransactionStatements();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            tvTsToDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same steps as the From-date watcher, so a change to either view triggers the
                    // same validation and reload.
                    searchFromDate = tvTsFromDate.getText().toString();
                    searchToDate = tvTsToDate.getText().toString();
                    Date starting_date, ending_date;
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        starting_date = df.parse(searchFromDate);
                        ending_date = df.parse(searchToDate);

                        if (starting_date == null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    if (starting_date.compareTo(ending_date) > 0) {
                        String fromDateMustGreaterThanToDate = "From Date cannot be greater than the To Date.";
                        toggleUI(3, true, fromDateMustGreaterThanToDate);
                        Helper.showDarkToastMsg(contextTransactionStatement, fromDateMustGreaterThanToDate);
                    } else {
                        if (isAdded()) {
                            if (NetworkUtil.isOnline(contextTransactionStatement)) {
                                toggleUI(1, false, "");
                                loadInitialTransactionStatements();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            // Any exception while wiring the views ends on the generic exception message.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen always reloads page 1 for the dates
        // currently shown.
        if (isAdded()) {
            ((DrawerLocker) requireActivity()).setNavigationVisibility(false);
            ((Home) requireActivity()).toolbarInitialize("Transaction Statement");
            // The dates are copied here because the watchers did not run for the initial setText
            // calls, which happened before they were attached.
            searchFromDate = tvTsFromDate.getText().toString();
            searchToDate = tvTsToDate.getText().toString();
            if (NetworkUtil.isOnline(contextTransactionStatement)) {
                toggleUI(1, false, "");
                loadInitialTransactionStatements();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu.findItem returns null for an absent id, so the host's menu must define both items
        // or setVisible throws.
        MenuItem profile = menu.findItem(R.id.action_edit_profile);
        MenuItem info = menu.findItem(R.id.action_info);
        profile.setVisible(false);
        info.setVisible(false);
    }

    /**
     * Sends the page-1 request and, on success, replaces the whole list. Used by onResume, the
     * retry button and both date watchers.
     */
    private void loadInitialTransactionStatements() {
        try {
            // The stored "__DPID__" preference is passed through Helper.decrypt together with the
            // package name. The result becomes the first field of the info request.
            String dpid = Helper.decrypt(contextTransactionStatement.getPackageName(), PrefUtils.getDataFromPrefs(contextTransactionStatement, "__DPID__"));

            // The first request always asks for startPage (1), and currentPage is reset to it. Later
            // pages come only from loadMoreTransactionStatements.
            currentPage = startPage;
            // Clearing isLoading keeps a load-more request that is still marked as running from
            // blocking the scroll listener after this reload.
            isLoading = false;
            TransactionStatementInfoReq transactionStatementInfoReq = new TransactionStatementInfoReq(dpid, String.valueOf(startPage), searchFromDate, searchToDate);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextTransactionStatement);

            TransactionStatementReq transactionStatementReq = new TransactionStatementReq(metaPostLoginRequest, transactionStatementInfoReq);

            // The same JSON string is handed to ApiClient when building the client and,
            // URL-encoded, used as the request body.
            String jsonRequest = Helper.generateJsonString(transactionStatementReq);

            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(contextTransactionStatement, "__APIURL__")).create(ApiPostLogin.class);
            // URLEncoder.encode without a charset argument uses the platform default charset; the
            // encoded text is labelled application/json.
            RequestBody transactionStatement = RequestBody.create(URLEncoder.encode(jsonRequest), MediaType.parse("application/json"));

            Call<TransactionStatementResp> transactionStatementRespCall = apiPostLogin.doGetTransactionStatements(transactionStatement);
            // Callbacks check isAdded because they may arrive after the fragment has been
            // detached.
            transactionStatementRespCall.enqueue(new Callback<TransactionStatementResp>() {
                @Override
                public void onResponse(Call<TransactionStatementResp> call, Response<TransactionStatementResp> response) {
                    if (isAdded()) {
                        try {
                            // A null body, as Retrofit gives for a non-success HTTP status, shows
                            // the generic error view. On status "1", totalPages is a ceiling
                            // division by the page size: a total count of 25 gives (25 + 9) / 10 =
                            // 3, 20 gives 2, and 0 gives 0.
                            if (response.body() != null) {
                                // success or fail
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    // transaction success; 10 records per page
                                    totalPages = (response.body().getTransactionList().getTotalCount().intValue() + 10 - 1) / 10;

                                    List<TransactionStatementItem> ledgerReport = response.body().getTransactionList().getLedgerReport();

                                    // Clearing first makes each initial load replace, not extend,
                                    // the rows shown for the previous range.
                                    transactionStatementAdapter.clear();
                                    transactionStatementAdapter.addAll(ledgerReport);

                                    // An empty result shows the no-records message without retry.
                                    // The adapter is attached to the RecyclerView only when there
                                    // is at least one row.
                                    if (transactionStatementAdapter.getItemCount() == 0) {
                                        toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                    } else {
                                        rvTransactionStatement.setAdapter(transactionStatementAdapter);
                                        // Publishes the row count through a static field on
                                        // emPartner, where other code can read it.
                                        emPartner.invoiceHistoryListCount = transactionStatementAdapter.getItemCount();
                                        toggleUI(2, false, "");

                                        // currentPage is 1 here. With 3 pages, a loading footer is
                                        // added and scrolling may fetch page 2; with 1 page,
                                        // isLastPage becomes true and no footer appears.
                                        if (currentPage < totalPages) {
                                            isLastPage = false;
                                            transactionStatementAdapter.addLoadingFooter();
                                        } else {
                                            isLastPage = true;
                                        }
                                    }

                                } else {
                                    // Only this exact error text logs the user out; any other
                                    // server message is shown on the message view with retry.
                                    if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextTransactionStatement, true);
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
                }

                @Override
                public void onFailure(Call<TransactionStatementResp> call, Throwable t) {
                    if (isAdded()) {
                        // A NoConnectivityException shows the no-internet text and any other
                        // failure the generic one; both leave retry visible.
                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Fetches currentPage, already advanced by loadMoreItems, and appends its rows below the ones
     * already shown. Errors here only show toasts, so earlier pages stay visible.
     */
    private void loadMoreTransactionStatements() {
        try {
            String dpid = Helper.decrypt(contextTransactionStatement.getPackageName(), PrefUtils.getDataFromPrefs(contextTransactionStatement, "__DPID__"));
            //use currentPage and totalPages

            TransactionStatementInfoReq transactionStatementInfoReq = new TransactionStatementInfoReq(dpid, String.valueOf(currentPage), searchFromDate, searchToDate);
            // Every request carries the same meta block from Helper and the same stored API URL as
            // the initial load; only the page number differs.
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextTransactionStatement);
            TransactionStatementReq transactionStatementReq = new TransactionStatementReq(metaPostLoginRequest, transactionStatementInfoReq);
            String jsonRequest = Helper.generateJsonString(transactionStatementReq);

            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(contextTransactionStatement, "__APIURL__")).create(ApiPostLogin.class);
            RequestBody transactionStatement = RequestBody.create(URLEncoder.encode(jsonRequest), MediaType.parse("application/json"));

            Call<TransactionStatementResp> transactionStatementRespCall = apiPostLogin.doGetTransactionStatements(transactionStatement);
            transactionStatementRespCall.enqueue(new Callback<TransactionStatementResp>() {
                @Override
                public void onResponse(Call<TransactionStatementResp> call, Response<TransactionStatementResp> response) {
                    if (isAdded()) {
                        try {
                            // Cleared first so the scroll listener can ask for the next page
                            // whatever this response turns out to be.
                            isLoading = false;
                            if (response.body() != null) {
                                // success or fail
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    List<TransactionStatementItem> ledgerReport = response.body().getTransactionList().getLedgerReport();

                                    // The footer is removed before appending so new rows land
                                    // after the last real item. It is added back below if more
                                    // pages remain.
                                    transactionStatementAdapter.removeLoadingFooter();
                                    transactionStatementAdapter.addAll(ledgerReport);

                                    // With totalPages 3, the footer returns after page 2. After
                                    // page 3, isLastPage becomes true and scrolling stops
                                    // requesting.
                                    if (currentPage != totalPages) {
                                        isLastPage = false;
                                        transactionStatementAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }

                                } else {
                                    if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextTransactionStatement, true);
                                    } else {
                                        // A server-side error on a later page keeps the rows
                                        // already shown. It also rolls currentPage back so the
                                        // next scroll asks for the same page again.
                                        transactionStatementAdapter.removeLoadingFooter();
                                        currentPage--;
                                        Helper.showDarkToastMsg(contextTransactionStatement, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactionStatementResp> call, Throwable t) {
                    if (isAdded()) {
                        // Undoes what loadMoreItems set up: the footer is removed, isLoading is
                        // cleared and the page number is rolled back, so a later scroll retries
                        // the same page.
                        transactionStatementAdapter.removeLoadingFooter();
                        isLoading = false;
                        currentPage--;
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only a toast is shown here because the list still holds the earlier pages; isAdded
            // guards getResources.
            if (isAdded()) {
                Helper.showDarkToastMsg(contextTransactionStatement, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * viewNo 1 shows only the progress bar and viewNo 2 only the list. Any other value shows the
     * message text, with the retry button visible only when showRetry is true. Callers pass 3 for
     * that last state.
     */
    private void toggleUI(int viewNo, boolean showRetry, String msgText) {
        if (viewNo == 1) {
            Helper.toggleVisibility(true, pbTransactionStatement);
            Helper.toggleVisibility(false, tvTsErrorMsg);
            Helper.toggleVisibility(false, btnTsRetry);
            Helper.toggleVisibility(false, rvTransactionStatement);
        } else if (viewNo == 2) {
            Helper.toggleVisibility(false, pbTransactionStatement);
            Helper.toggleVisibility(false, tvTsErrorMsg);
            Helper.toggleVisibility(false, btnTsRetry);
            Helper.toggleVisibility(true, rvTransactionStatement);
        } else {
            Helper.toggleVisibility(false, pbTransactionStatement);
            Helper.toggleVisibility(false, rvTransactionStatement);
            Helper.toggleVisibility(true, tvTsErrorMsg);
            tvTsErrorMsg.setText(msgText);
            Helper.toggleVisibility(showRetry, btnTsRetry);
        }
    }
}
