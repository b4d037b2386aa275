/*
 * Shows a paged history of added credits for a date range picked with two date labels, fetching
 * pages from a JSON web API and appending them to a RecyclerView. Picking a date changes a label's
 * text, and a text watcher on each label checks the range and calls
 * loadInitialAddCreditSummaryList, which fetches page 1 and replaces the list. Scrolling near the
 * end makes PaginationScrollListener call loadMoreItems, which advances currentPage and calls
 * loadMoreAddCreditsSummaryList to append the next page. The fields currentPage, totalPages,
 * isLoading and isLastPage are shared between the listener and both loaders. toggleUI switches the
 * screen between loading, list and error states.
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
import com.dalvetix.empartner.webapi.adapters.AddCreditsHistoryAdapter;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.request.AddCreditsSummaryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.request.InfoAddCreditsSummaryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response.AddCreditsReportListItem;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response.AddCreditsSummaryResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditsHistoryFragment extends Fragment {

    /**
     * First page number sent to the API; each reload restarts paging from here.
     */
    private static final int startPage = 1;
    /**
     * Context saved in onAttach and used for views, preferences, network checks and toasts.
     */
    private Context contextAddCreditsSummary;
    /**
     * Hold the last picked from and to dates, so each picker reopens on the date chosen before.
     */
    private Calendar calendarAcsFromDate, calendarAcsToDate;
    private SimpleDateFormat dateFormatterACS;
    private RecyclerView rvAddCreditSummary;
    private AddCreditsHistoryAdapter addCreditsHistoryAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ContentLoadingProgressBar pbAddCreditsSummary;
    private AppCompatTextView tvAddCreditsSummaryErrorMsg, tvAcsFromDate, tvAcsToDate;
    private Button btnAddCreditsSummaryRetry;

    /**
     * Date strings sent in requests, copied from the two labels in onResume and in the text
     * watchers.
     */
    private String searchFromDate, searchToDate;
    /**
     * isLoading stops the scroll listener from asking for another page while one is in flight;
     * isLastPage stops it once the final page is shown.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * totalPages is set from the row count in each first-page response; currentPage counts pages
     * already requested.
     */
    private int currentPage = startPage, totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextAddCreditsSummary = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_credits_history, container, false);
        try {
            tvAcsFromDate = view.findViewById(R.id.tv_acs_from_date);
            tvAcsToDate = view.findViewById(R.id.tv_acs_to_date);
            pbAddCreditsSummary = view.findViewById(R.id.pb_add_credits_summary);
            tvAddCreditsSummaryErrorMsg = view.findViewById(R.id.tv_acs_error_msg);
            btnAddCreditsSummaryRetry = view.findViewById(R.id.btn_acs_retry);
            rvAddCreditSummary = view.findViewById(R.id.rv_add_credits_summary);

            // Lets the RecyclerView skip re-measuring itself when its item content changes.
            rvAddCreditSummary.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(contextAddCreditsSummary, LinearLayoutManager.VERTICAL, false);
            rvAddCreditSummary.addItemDecoration(new DividerItemDecoration(contextAddCreditsSummary, linearLayoutManager.getOrientation()));

            rvAddCreditSummary.setLayoutManager(linearLayoutManager);
            rvAddCreditSummary.setItemAnimator(new DefaultItemAnimator());
            // The adapter is created here but only attached to the RecyclerView once a first-page
            // response has rows.
            addCreditsHistoryAdapter = new AddCreditsHistoryAdapter(contextAddCreditsSummary);

            calendarAcsFromDate = Calendar.getInstance();
            calendarAcsToDate = Calendar.getInstance();
            dateFormatterACS = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Both labels start at today, so the first request covers today only. They are set
            // before the text watchers are added, so these calls start no load; onResume makes the
            // first request.
            tvAcsFromDate.setText(dateFormatterACS.format(new Date().getTime()));
            tvAcsToDate.setText(dateFormatterACS.format(new Date().getTime()));

            // Retry reloads from page 1 with the current search dates, or shows the offline
            // message again with the retry button.
            btnAddCreditsSummaryRetry.setOnClickListener(v -> {
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextAddCreditsSummary)) {
                        toggleUI(1, false, "");
                        loadInitialAddCreditSummaryList();
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });

            rvAddCreditSummary.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Marked as loading and the page advanced before the request, so the listener
                    // sees a load in flight and the loader sends the new page number.
                    isLoading = true;
                    currentPage += 1;
                    if (isAdded()) {
                        if (NetworkUtil.isOnline(contextAddCreditsSummary)) {
                            loadMoreAddCreditsSummaryList();
                        } else {
                            // Offline: the footer is removed and the page counter rolled back, so
                            // the next scroll asks for the same page again.
                            addCreditsHistoryAdapter.removeLoadingFooter();
                            isLoading = false;
                            currentPage -= 1;
                            Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_no_internet));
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

            tvAcsFromDate.setOnClickListener(v -> {
                int mYear = calendarAcsFromDate.get(Calendar.YEAR);
                int mMonth = calendarAcsFromDate.get(Calendar.MONTH);
                int mDay = calendarAcsFromDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (picker, year, monthOfYear, dayOfMonth) -> {
                        // Setting the label below fires its text watcher, which checks the range
                        // and reloads from page 1.
                        calendarAcsFromDate.set(year, monthOfYear, dayOfMonth);
                        tvAcsFromDate.setText(dateFormatterACS.format(calendarAcsFromDate.getTime()));
                        currentPage = startPage;
                    }, mYear, mMonth, mDay);
                // Dates after today cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            });

            tvAcsToDate.setOnClickListener(v -> {
                int mYear = calendarAcsToDate.get(Calendar.YEAR);
                int mMonth = calendarAcsToDate.get(Calendar.MONTH);
                int mDay = calendarAcsToDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (picker, year, monthOfYear, dayOfMonth) -> {
                        // Same as the from-date picker: the label change fires the watcher, which
                        // reloads from page 1.
                        calendarAcsToDate.set(year, monthOfYear, dayOfMonth);
                        tvAcsToDate.setText(dateFormatterACS.format(calendarAcsToDate.getTime()));
                        currentPage = startPage;
                    }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            });

            tvAcsFromDate.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both labels are read because a change to either one changes the range to
                    // check and send.
                    searchFromDate = tvAcsFromDate.getText().toString();
                    searchToDate = tvAcsToDate.getText().toString();
                    Date startDate, endDate;
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        startDate = df.parse(searchFromDate);
                        endDate = df.parse(searchToDate);
                        // If a label cannot be parsed, the watcher returns with no request and no
                        // message.
                        if (startDate == null) {
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                    // Both dates parse to midnight, so the same day on both labels compares equal
                    // and loads; a from date one day after the to date shows the error with a
                    // retry button.
                    if (startDate.compareTo(endDate) > 0) {
                        toggleUI(3, true, getResources().getString(R.string.msg_from_date_larger_than_to_date));
                        Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_from_date_larger_than_to_date));
                    } else {
                        if (isAdded()) {
                            // Same path as the retry button: loading state and a first-page fetch,
                            // or the offline message.
                            if (NetworkUtil.isOnline(Objects.requireNonNull(contextAddCreditsSummary))) {
                                toggleUI(1, false, "");
                                loadInitialAddCreditSummaryList();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });

            tvAcsToDate.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same checks as the from-date watcher, run when the to-date label changes.
                    searchFromDate = tvAcsFromDate.getText().toString();
                    searchToDate = tvAcsToDate.getText().toString();
                    Date startDate, endDate;
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        startDate = df.parse(searchFromDate);
                        endDate = df.parse(searchToDate);
                        if (startDate == null) {
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                    if (startDate.compareTo(endDate) > 0) {
                        toggleUI(3, true, getResources().getString(R.string.msg_from_date_larger_than_to_date));
                        Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_from_date_larger_than_to_date));
                    } else {
                        if (isAdded()) {
                            if (NetworkUtil.isOnline(Objects.requireNonNull(contextAddCreditsSummary))) {
                                toggleUI(1, false, "");
                                loadInitialAddCreditSummaryList();
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            // Any exception while setting up views or listeners shows the generic error message
            // with a retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            // The host activity must implement DrawerLocker and be a Home, or these casts throw
            // ClassCastException.
            DrawerLocker drawerLocker = (DrawerLocker) requireActivity();
            drawerLocker.setNavigationVisibility(false);
            Home home = (Home) requireActivity();
            home.toolbarInitialize(getResources().getString(R.string.title_add_credits_summary));

            // Search dates are refreshed from the labels because the loaders read these fields,
            // not the views.
            searchFromDate = tvAcsFromDate.getText().toString();
            searchToDate = tvAcsToDate.getText().toString();
            // The list is fetched again from page 1 on each resume.
            if (NetworkUtil.isOnline(contextAddCreditsSummary)) {
                toggleUI(1, false, "");
                loadInitialAddCreditSummaryList();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu.findItem returns null when an item is missing, so the host menu must contain both
        // items or setVisible throws.
        MenuItem itemEditProfile = menu.findItem(R.id.action_edit_profile);
        MenuItem itemInfo = menu.findItem(R.id.action_info);
        itemEditProfile.setVisible(false);
        itemInfo.setVisible(false);
    }

    /**
     * Fetches page 1 for the current search dates and replaces the whole adapter content with it.
     * It is used by onResume, retry and both text watchers. It resets currentPage so that later
     * scrolling continues from page 2.
     */
    private void loadInitialAddCreditSummaryList() {
        try {
            String pageNo = String.valueOf(startPage);
            currentPage = startPage;
            String fromDate = searchFromDate;
            String toDate = searchToDate;
            // The stored "__DPID__" preference is passed through Helper.decrypt with the package
            // name before it goes into the request.
            String dpid = Helper.decrypt(Objects.requireNonNull(contextAddCreditsSummary).getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsSummary, "__DPID__"));
            InfoAddCreditsSummaryRequest infoAddCreditsSummaryRequest = new InfoAddCreditsSummaryRequest(pageNo, fromDate, toDate, dpid);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextAddCreditsSummary);
            AddCreditsSummaryRequest addCreditsSummaryRequest = new AddCreditsSummaryRequest(metaPostLoginRequest, infoAddCreditsSummaryRequest);
            // The same JSON string is given to the client factory and, URL-encoded, sent as the
            // request body.
            String jsonString = Helper.generateJsonString(addCreditsSummaryRequest);
            // The base URL comes from the "__APIURL__" preference; if the factory returns null,
            // requireNonNull throws and the outer catch shows the generic error.
            ApiPostLogin apiPostLogin = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(contextAddCreditsSummary, "__APIURL__"))).create(ApiPostLogin.class);
            Call<AddCreditsSummaryResponse> call = apiPostLogin.doGetAddCreditsSummary(RequestBody.create(URLEncoder.encode(jsonString), MediaType.parse("application/json")));
            call.enqueue(new Callback<AddCreditsSummaryResponse>() {
                @Override
                public void onResponse(Call<AddCreditsSummaryResponse> call, Response<AddCreditsSummaryResponse> response) {
                    // The callback can arrive after the fragment is detached, when getResources
                    // would throw, so the response is ignored then.
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                // A meta status of "1" marks success; anything else carries an
                                // error message.
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    // Ceiling division by a page size of 10: 25 rows give (25 + 9)
                                    // / 10 = 3 pages, 10 rows give 1, and 0 rows give 0.
                                    totalPages = ((response.body().getInfo().getTotalRowCount() + 10 - 1) / 10);
                                    List<AddCreditsReportListItem> InfoAddCreditsReportList = response.body().getInfo().getAddCreditsReportList();
                                    // Cleared first, so a reload replaces earlier rows instead of
                                    // adding to them.
                                    addCreditsHistoryAdapter.clear();
                                    addCreditsHistoryAdapter.addAll(InfoAddCreditsReportList);
                                    if (addCreditsHistoryAdapter.getItemCount() == 0) {
                                        // An empty result shows the no-records message without a
                                        // retry button.
                                        toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                    } else {
                                        rvAddCreditSummary.setAdapter(addCreditsHistoryAdapter);
                                        // The count of loaded rows is stored in a field shared
                                        // through emPartner.
                                        emPartner.invoiceHistoryListCount = addCreditsHistoryAdapter.getItemCount();
                                        toggleUI(2, false, "");
                                        // With 3 pages and currentPage 1, a loading footer is
                                        // added and more pages can load; with 1 page the list is
                                        // marked as last.
                                        if (currentPage < totalPages) {
                                            isLastPage = false;
                                            addCreditsHistoryAdapter.addLoadingFooter();
                                        } else {
                                            isLastPage = true;
                                        }
                                    }
                                } else {
                                    // This exact server message logs the user out; any other
                                    // message is shown with a retry button.
                                    if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), Objects.requireNonNull(contextAddCreditsSummary), true);
                                    } else {
                                        toggleUI(3, true, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                // Retrofit gives a null body for unsuccessful HTTP responses;
                                // those show the generic error.
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            // Covers missing meta or info objects and other failures while reading
                            // the body.
                            toggleUI(3, true, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCreditsSummaryResponse> call, Throwable t) {
                    if (isAdded()) {
                        // NoConnectivityException gets the offline message; any other failure gets
                        // the generic error.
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
     * Fetches the page named by currentPage, which loadMoreItems has already advanced, and appends
     * it below the rows already shown. Every failure path that removes the footer also steps
     * currentPage back by one.
     */
    private void loadMoreAddCreditsSummaryList() {
        try {
            String pageNo = String.valueOf(currentPage);
            String fromDate = searchFromDate;
            String toDate = searchToDate;
            String dpid = Helper.decrypt(Objects.requireNonNull(contextAddCreditsSummary).getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsSummary, "__DPID__"));
            InfoAddCreditsSummaryRequest infoAddCreditsSummaryRequest = new InfoAddCreditsSummaryRequest(pageNo, fromDate, toDate, dpid);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextAddCreditsSummary);
            AddCreditsSummaryRequest addCreditsSummaryRequest = new AddCreditsSummaryRequest(metaPostLoginRequest, infoAddCreditsSummaryRequest);
            String jsonString = Helper.generateJsonString(addCreditsSummaryRequest);
            ApiPostLogin apiPostLogin = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(contextAddCreditsSummary, "__APIURL__"))).create(ApiPostLogin.class);
            Call<AddCreditsSummaryResponse> call = apiPostLogin.doGetAddCreditsSummary(RequestBody.create(URLEncoder.encode(jsonString), MediaType.parse("application/json")));
            call.enqueue(new Callback<AddCreditsSummaryResponse>() {
                @Override
                public void onResponse(Call<AddCreditsSummaryResponse> call, Response<AddCreditsSummaryResponse> response) {
                    if (isAdded()) {
                        try {
                            // Cleared before the body is read so the scroll listener can ask for
                            // another page once this one is handled.
                            isLoading = false;
                            if (response.body() != null) {
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    List<AddCreditsReportListItem> InfoAddCreditsReportList = response.body().getInfo().getAddCreditsReportList();
                                    // The footer is removed before the rows are appended so it
                                    // does not stay in the middle of the list.
                                    addCreditsHistoryAdapter.removeLoadingFooter();
                                    addCreditsHistoryAdapter.addAll(InfoAddCreditsReportList);
                                    // With 3 pages, page 2 re-adds the footer and page 3 marks the
                                    // list as last.
                                    if (currentPage != totalPages) {
                                        isLastPage = false;
                                        addCreditsHistoryAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                } else {
                                    // The same message as on the first page logs the user out here
                                    // too.
                                    if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), Objects.requireNonNull(contextAddCreditsSummary), true);
                                    } else {
                                        // Server error: footer removed and page rolled back so the
                                        // next scroll retries the same page.
                                        addCreditsHistoryAdapter.removeLoadingFooter();
                                        currentPage -= 1;
                                        Helper.showDarkToastMsg(contextAddCreditsSummary, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                // A null body is handled like a server error: footer removed, page
                                // rolled back, generic message shown.
                                addCreditsHistoryAdapter.removeLoadingFooter();
                                currentPage -= 1;
                                Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            // Only a toast is shown here; the footer and page counter are left as
                            // they are.
                            Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCreditsSummaryResponse> call, Throwable t) {
                    // A failed request undoes what loadMoreItems set up: footer removed, loading
                    // flag cleared and page stepped back.
                    if (isAdded()) {
                        addCreditsHistoryAdapter.removeLoadingFooter();
                        isLoading = false;
                        currentPage -= 1;
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // The isAdded check guards getResources, which throws once the fragment is detached.
            if (isAdded()) {
                Helper.showDarkToastMsg(contextAddCreditsSummary, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Flag 1 shows the progress bar, flag 2 shows the list, and any other value hides both and
     * shows errorMsg; btnVisibility is used only in that last case.
     */
    private void toggleUI(int flag, boolean btnVisibility, String errorMsg) {
        if (flag == 1) {
            Helper.toggleVisibility(true, pbAddCreditsSummary);
            Helper.toggleVisibility(false, tvAddCreditsSummaryErrorMsg);
            Helper.toggleVisibility(false, btnAddCreditsSummaryRetry);
            Helper.toggleVisibility(false, rvAddCreditSummary);
        } else if (flag == 2) {
            Helper.toggleVisibility(false, pbAddCreditsSummary);
            Helper.toggleVisibility(false, tvAddCreditsSummaryErrorMsg);
            Helper.toggleVisibility(false, btnAddCreditsSummaryRetry);
            Helper.toggleVisibility(true, rvAddCreditSummary);
        } else {
            Helper.toggleVisibility(false, pbAddCreditsSummary);
            Helper.toggleVisibility(false, rvAddCreditSummary);
            Helper.toggleVisibility(true, tvAddCreditsSummaryErrorMsg);
            tvAddCreditsSummaryErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(btnVisibility, btnAddCreditsSummaryRetry);
        }
    }
}
