/*
 * Shows a paged list of applications fetched with the status "Approved": page 1 loads when the tab
 * first has a view and is visible, and again on pull-to-refresh or retry, and later pages load as
 * the user scrolls down. Each initial load clears the adapter, resets the page counter and loading
 * flag, and increments requestGeneration. Each load-more request captures that generation and
 * drops its result if a reset happened since, so a stale page never lands in a freshly cleared
 * list. The response callbacks keep totalPages, isLoading and isLastPage current for the scroll
 * listener, and toggleUI switches between the progress, list and error views. Tapping a data row
 * opens ApplicationDetails and finishes the host activity.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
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
import com.dalvetix.empartner.webapi.adapters.ManageApplicationPaginationAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.request.ManageApplicationsReq;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.request.ManageApplicationsReqInfo;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response.ManageApplicationItem;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response.ManageApplicationsResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApprovedApplications extends Fragment {
    /**
     * Set in onAttach and used by every view, network, preference and toast call below, so
     * onCreateView and all loads depend on onAttach having run first.
     */
    private Context contextApprovedApplications;

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rvApprovedApplications;
    private ManageApplicationPaginationAdapter manageApplicationPaginationAdapter;

    private SwipeRefreshLayout srlApprovedApplications;
    private ContentLoadingProgressBar pbApprovedApplications;
    private AppCompatTextView tvApprovedApplicationsErrorMsg;
    private Button btnApprovedApplicationsRetry;

    /**
     * Taken from the first page's response and reported to the scroll listener through
     * getTotalPageCount; it stays 0 until a first page succeeds.
     */
    private int totalPages;
    /**
     * Set true by loadMoreItems and cleared by an initial load's reset or by a load-more result
     * for the current generation; the scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Decided by the last successful response; an initial load does not reset it until its own
     * response arrives.
     */
    private boolean isLastPage = false;
    private static final int startPage = 1;
    /**
     * The page number most recently asked for. loadMoreItems increments it before the request, and
     * most load-more failures step it back by one so the same page is asked for again.
     */
    private int currentPage = startPage;
    /**
     * Incremented by each initial load. Example: a scroll captures generation 3 and posts its
     * request; a refresh within 300 ms makes it 4, so the delayed runnable sees 3 != 4 and sends
     * nothing.
     */
    private int requestGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onCreateView and the API callbacks read this field instead of
        // calling getContext().
        contextApprovedApplications = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null when the hint arrives before onCreateView; in that case toggleUI would
        // touch unset views, so the load is left to the getUserVisibleHint check at the end of
        // onCreateView.
        if (isVisibleToUser && isAdded() && getView() != null) {
            if (NetworkUtil.isOnline(contextApprovedApplications)) {
                // toggleUI treats 1 as the progress state, 2 as the list state and any other value
                // as the error state.
                toggleUI(1, false, "");
                doCallGetInitialApprovedApplicationsAPI();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    /**
     * The tab's first load happens in onCreateView while the visible hint is set (the pager, built
     * with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, never clears it), or in setUserVisibleHint when a
     * pager later marks the tab visible. It reads the context stored in onAttach. Offline, it shows the error text with the retry button
     * instead of calling the API.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated outside the try block, so a view is still returned when the wiring below
        // throws.
        View view = inflater.inflate(R.layout.fragment_approved_applications, container, false);
        try {
            srlApprovedApplications = view.findViewById(R.id.srl_approved_applications);
            pbApprovedApplications = view.findViewById(R.id.pb_approved_applications);
            tvApprovedApplicationsErrorMsg = view.findViewById(R.id.tv_approved_applications_error_msg);
            btnApprovedApplicationsRetry = view.findViewById(R.id.btn_approved_applications_retry);
            rvApprovedApplications = view.findViewById(R.id.rv_approved_applications);
            //init adapter
            linearLayoutManager = new LinearLayoutManager(contextApprovedApplications, RecyclerView.VERTICAL, false);
            // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            rvApprovedApplications.setHasFixedSize(true);
            rvApprovedApplications.addItemDecoration(new DividerItemDecoration(contextApprovedApplications, linearLayoutManager.getOrientation()));
            rvApprovedApplications.setLayoutManager(linearLayoutManager);
            rvApprovedApplications.setItemAnimator(new DefaultItemAnimator());
            // Created here but attached to the RecyclerView only once a first page returns rows.
            manageApplicationPaginationAdapter = new ManageApplicationPaginationAdapter(contextApprovedApplications);

            //swiperefreshlayout
            srlApprovedApplications.setOnRefreshListener(() -> {
                if (NetworkUtil.isOnline(contextApprovedApplications)) {
                    toggleUI(1, false, "");
                    doCallGetInitialApprovedApplicationsAPI();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });
            //re-call api again to load data
            btnApprovedApplicationsRetry.setOnClickListener(view1 -> {
                if (NetworkUtil.isOnline(contextApprovedApplications)) {
                    toggleUI(1, false, "");
                    doCallGetInitialApprovedApplicationsAPI();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });
            //add scroll listener while user reach in bottom load more will call
            rvApprovedApplications.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is raised and the page counter advanced right away, before the
                    // request is sent, and neither changes while the 300 ms delay runs.
                    isLoading = true;
                    currentPage += 1;
                    final int generation = requestGeneration;
                    // Handler() binds to the looper of the calling thread, here the main thread
                    // that delivers scroll callbacks. The delay is cancelled in effect by the
                    // generation check, not by removing the callback.
                    new Handler().postDelayed(() -> {
                        if (generation == requestGeneration) doCallGetMoreApprovedApplicationsAPI();
                    }, 300);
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
            rvApprovedApplications.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // onSingleTapUp returns true, so the detector reports only single taps, and drags
                // or flings do not open details.
                final GestureDetector gestureDetector = new GestureDetector(contextApprovedApplications, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // The tap is detected during interception so that it works without consuming
                    // the event. Because onInterceptTouchEvent always returns false, onTouchEvent
                    // is never called and is left empty.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        int position = rv.getChildAdapterPosition(child);
                        ManageApplicationItem manageApplicationItem = manageApplicationPaginationAdapter.getItem(position);
                        // Only rows whose view type is 0 open details; a tap on a row of any other
                        // view type is ignored.
                        if (manageApplicationPaginationAdapter.getItemViewType(position) == 0) {
                            Intent intent = new Intent(getActivity(), ApplicationDetails.class);
                            // The id passed to the details screen is the text before the first
                            // comma. Example: "A12,B7" gives "A12", and a value with no comma is
                            // passed whole. The unsplit value goes in as displayApplicationID.
                            intent.putExtra("applicationId", manageApplicationItem.getDscApplicationID().contains(",") ? manageApplicationItem.getDscApplicationID().substring(0, manageApplicationItem.getDscApplicationID().indexOf(",")) : manageApplicationItem.getDscApplicationID());
                            intent.putExtra("displayApplicationID", manageApplicationItem.getDscApplicationID());
                            startActivity(intent);
                            // The host activity is finished after starting details, so it is not
                            // left behind on the back stack.
                            requireActivity().finish();
                        }
                    }
                    // Returning false never takes over the gesture, so the list keeps scrolling
                    // normally.
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                }
            });

            // Covers the case where the visible hint was set before the view existed, when
            // setUserVisibleHint skipped the load because getView() was null.
            if (getUserVisibleHint()) {
                if (NetworkUtil.isOnline(contextApprovedApplications)) {
                    toggleUI(1, false, "");
                    doCallGetInitialApprovedApplicationsAPI();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            }

        } catch (Exception exception) {
            // The error state is shown with a retry button, whose click listener may not have been
            // set if the exception came before it.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    /**
     * In the error branch the message text is always replaced and the retry button follows
     * isRetryButton. A value of 0 also lands in this branch.
     */
    private void toggleUI(int isShowProgress0Error1Data2, boolean isRetryButton, String errorMsg) {
        if (isShowProgress0Error1Data2 == 1) {
            Helper.toggleVisibility(true, pbApprovedApplications);
            Helper.toggleVisibility(false, tvApprovedApplicationsErrorMsg);
            Helper.toggleVisibility(false, btnApprovedApplicationsRetry);
            Helper.toggleVisibility(false, rvApprovedApplications);
        } else if (isShowProgress0Error1Data2 == 2) {
            Helper.toggleVisibility(false, pbApprovedApplications);
            Helper.toggleVisibility(false, tvApprovedApplicationsErrorMsg);
            Helper.toggleVisibility(false, btnApprovedApplicationsRetry);
            Helper.toggleVisibility(true, rvApprovedApplications);
        } else {
            Helper.toggleVisibility(false, pbApprovedApplications);
            Helper.toggleVisibility(false, rvApprovedApplications);
            Helper.toggleVisibility(true, tvApprovedApplicationsErrorMsg);
            tvApprovedApplicationsErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(isRetryButton, btnApprovedApplicationsRetry);
        }
    }

    private void doCallGetInitialApprovedApplicationsAPI() {
        try {
            // Clearing the adapter and incrementing requestGeneration together make sure that any
            // load-more still in flight is ignored when it returns.
            manageApplicationPaginationAdapter.clear();
            requestGeneration++;
            isLoading = false;
            currentPage = startPage;
            // The refresh spinner is stopped at once, so the progress bar shown by toggleUI is the
            // only loading indicator.
            if (srlApprovedApplications.isRefreshing()) {
                srlApprovedApplications.setRefreshing(false);
            }
            // The third argument is the stored "__DPID__" preference, passed through
            // Helper.decrypt together with the package name.
            ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Approved", Integer.toString(startPage),
                    Helper.decrypt(contextApprovedApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextApprovedApplications, "__DPID__")));
            ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(Helper.getMetaPostLoginRequest(contextApprovedApplications), manageApplicationsReqInfo);
            // A Retrofit client is built for each request from the request's JSON string and the
            // base URL stored under "__APIURL__". A null client makes requireNonNull throw, which
            // the outer catch shows as the exception message.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(
                    Helper.generateJsonString(manageApplicationsReq),
                    PrefUtils.getDataFromPrefs(contextApprovedApplications, "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class)
                    .getApplicationList(manageApplicationsReq)
                    .enqueue(new Callback<ManageApplicationsResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> response) {
                            // Responses can arrive after the fragment is detached, when
                            // getResources() would throw, so results are handled only while it is
                            // added.
                            if (isAdded()) {
                                try {
                                    if (response.body() != null) {
                                        ManageApplicationsResponse manageApplicationsResponse = response.body();
                                        // The meta status "1" means success; any other status is
                                        // handled as an error in the else branch.
                                        if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
                                            // A non-numeric total page count throws
                                            // NumberFormatException here, which the catch below
                                            // shows as the generic exception message.
                                            totalPages = Integer.parseInt(manageApplicationsResponse.getInfo().getTotalPage());
                                            List<ManageApplicationItem> results = manageApplicationsResponse.getApplicationList();
                                            manageApplicationPaginationAdapter.addAll(results);
                                            // An empty first page shows the no-records text
                                            // without a retry button and leaves the adapter
                                            // unattached.
                                            if (manageApplicationPaginationAdapter.getItemCount() == 0) {
                                                toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                            } else {
                                                rvApprovedApplications.setAdapter(manageApplicationPaginationAdapter);
                                                // The count is stored before the loading footer is
                                                // added, so it holds only application rows.
                                                emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();
                                                toggleUI(2, false, "");
                                            }
                                            // currentPage is 1 here. With totalPages 3 a footer is
                                            // added and paging stays open; with totalPages 1 or 0
                                            // the list is marked as complete.
                                            if (currentPage < totalPages) {
                                                isLastPage = false;
                                                manageApplicationPaginationAdapter.addLoadingFooter();
                                            } else {
                                                isLastPage = true;
                                            }
                                        } else {
                                            // An "Unauthorized access" error logs the user out
                                            // through Helper.logoutUser instead of showing the
                                            // error view.
                                            if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
                                                Helper.logoutUser(getActivity(), contextApprovedApplications, true);
                                            } else {
                                                toggleUI(3, true, manageApplicationsResponse.getMeta().getErrorMessage());
                                            }
                                        }
                                    } else {
                                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                                    }
                                } catch (Exception exception) {
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable throwable) {
                            if (isAdded()) {
                                // NoConnectivityException selects the no-internet message; every
                                // other failure gets the generic error text.
                                if (throwable instanceof NoConnectivityException) {
                                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                                } else {
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                                }
                            }
                        }
                    });
        } catch (Exception exception) {
            // The guard keeps getResources() from being called while the fragment is detached.
            if (isAdded())
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallGetMoreApprovedApplicationsAPI() {
        try {
            // Captured when the request is built; both callbacks compare it with requestGeneration
            // before touching the adapter or the paging state.
            final int generation = requestGeneration;
            ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Approved", Integer.toString(currentPage),
                    Helper.decrypt(contextApprovedApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextApprovedApplications, "__DPID__")));
            ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(Helper.getMetaPostLoginRequest(contextApprovedApplications), manageApplicationsReqInfo);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(
                    Helper.generateJsonString(manageApplicationsReq),
                    PrefUtils.getDataFromPrefs(contextApprovedApplications, "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class)
                    .getApplicationList(manageApplicationsReq)
                    .enqueue(new Callback<ManageApplicationsResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> response) {
                            // A stale or detached response changes nothing, including isLoading,
                            // which the reset in doCallGetInitialApprovedApplicationsAPI has
                            // already cleared.
                            if (isAdded() && generation == requestGeneration) {
                                try {
                                    // isLoading is cleared first, so every path below, including
                                    // the catch, lets the listener ask for more.
                                    isLoading = false;
                                    if (response.body() != null) {
                                        ManageApplicationsResponse manageApplicationsResponse = response.body();
                                        if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
                                            List<ManageApplicationItem> results = manageApplicationsResponse.getApplicationList();
                                            // An empty page adds nothing, removes the footer and
                                            // ends the paging.
                                            if (!results.isEmpty()) {
                                                manageApplicationPaginationAdapter.removeLoadingFooter();
                                                manageApplicationPaginationAdapter.addAll(results);
                                                emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();
                                                // Example with totalPages 3: page 2 re-adds the
                                                // footer and keeps paging open, while page 3 marks
                                                // the list as complete.
                                                if (currentPage != totalPages) {
                                                    isLastPage = false;
                                                    manageApplicationPaginationAdapter.addLoadingFooter();
                                                } else {
                                                    isLastPage = true;
                                                }
                                            } else {
                                                manageApplicationPaginationAdapter.removeLoadingFooter();
                                                isLastPage = true;
                                            }
                                        } else {
                                            // Errors on later pages show a toast, remove the
                                            // footer and step the page counter back, so the next
                                            // scroll asks for the same page. The rows already
                                            // loaded stay on screen.
                                            currentPage -= 1;
                                            manageApplicationPaginationAdapter.removeLoadingFooter();
                                            // Logout takes priority over the toast when the server
                                            // reports "Unauthorized access".
                                            if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
                                                Helper.logoutUser(getActivity(), contextApprovedApplications, true);
                                            } else {
                                                Helper.showDarkToastMsg(contextApprovedApplications, manageApplicationsResponse.getMeta().getErrorMessage());
                                            }
                                        }
                                    } else {
                                        // A missing body is treated like a server error: the page
                                        // is rolled back and the footer removed, so the next
                                        // scroll asks for the same page again.
                                        currentPage -= 1;
                                        manageApplicationPaginationAdapter.removeLoadingFooter();
                                        Helper.showDarkToastMsg(contextApprovedApplications, getResources().getString(R.string.msg_exception_or_error));
                                    }
                                } catch (Exception exception) {
                                    manageApplicationPaginationAdapter.removeLoadingFooter();
                                    Helper.showDarkToastMsg(contextApprovedApplications, getResources().getString(R.string.msg_exception_or_error));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable throwable) {
                            if (isAdded() && generation == requestGeneration) {
                                // Connection failures reset the loading flag, roll back the page
                                // and remove the footer, then show a toast while the loaded rows
                                // stay visible.
                                isLoading = false;
                                currentPage -= 1;
                                manageApplicationPaginationAdapter.removeLoadingFooter();
                                if (throwable instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(contextApprovedApplications, getResources().getString(R.string.msg_no_internet));
                                } else {
                                    Helper.showDarkToastMsg(contextApprovedApplications, getResources().getString(R.string.msg_exception_or_error));
                                }
                            }
                        }
                    });
        } catch (Exception exception) {
            // The counters are restored even when the fragment is detached, while the footer and
            // the toast are touched only while it is added.
            isLoading = false;
            currentPage -= 1;
            if (isAdded()) {
                manageApplicationPaginationAdapter.removeLoadingFooter();
                Helper.showDarkToastMsg(contextApprovedApplications, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }
}
