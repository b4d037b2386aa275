/*
 * Shows a paged, pull-to-refresh list of applications fetched with the status filter "Rejected"
 * from a post-login JSON API, and switches the screen between a progress bar, the list and an
 * error message with an optional retry button. onViewCreated, the swipe-refresh listener and the
 * retry button each check connectivity and then call doCallGetInitialSRApplicationsAPI, which
 * clears the adapter and loads page 1. Scrolling near the end makes the PaginationScrollListener
 * raise currentPage and, after 300 ms, call doCallGetMoreSRApplicationsAPI to append that page.
 * The fields currentPage, isLoading, isLastPage, totalPages and loadGeneration link the two
 * loaders, and loadGeneration lets a first-page reload turn pending load-more work into a no-op.
 * Tapping a regular row opens ApplicationDetails and finishes the host activity.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes no arguments and relies on the Context saved in onAttach for every view, network,
 * preference and toast call.
 */
public class SRApplications extends Fragment {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is available
     * for the layout manager, adapter, connectivity checks and preference reads.
     */
    private Context contextSRApplications;
    private SwipeRefreshLayout srlSRApplications;
    private ContentLoadingProgressBar pbSRApplications;
    private AppCompatTextView tvSRApplicationsErrorMsg;
    private Button btnSRApplicationsRetry;
    private RecyclerView rvSRApplications;
    private LinearLayoutManager linearLayoutManager;
    private ManageApplicationPaginationAdapter manageApplicationPaginationAdapter;

    /**
     * Page numbers are 1-based, and each first-page load resets currentPage to this value.
     */
    private static final int startPage = 1;
    /**
     * The page last requested; loadMoreItems increments it before the request, and the load-more
     * failure paths decrement it again so the next scroll asks for the same page.
     */
    private int currentPage = startPage;
    /**
     * True while a load-more is pending; PaginationScrollListener reads it through isLoading() so
     * it does not fire a second request, and a first-page load clears it.
     */
    private boolean isLoading = false;
    /**
     * Set after each successful page; while it is false, a loading footer is added to the adapter.
     */
    private boolean isLastPage = false;
    /**
     * Page count taken from the server's first-page response; it stays 0 until one succeeds.
     */
    private int totalPages;
    /**
     * Increased on every first-page load, so load-more work started before it is ignored.
     */
    private int loadGeneration = 0;

    @Override
    public void onAttach(@NonNull Context contextSRApplications) {
        super.onAttach(contextSRApplications);
        this.contextSRApplications = contextSRApplications;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sr_applications, container, false);

        try {
            srlSRApplications = view.findViewById(R.id.srl_sr_applications);
            pbSRApplications = view.findViewById(R.id.pb_sr_applications);
            tvSRApplicationsErrorMsg = view.findViewById(R.id.tv_sr_applications_error_msg);
            btnSRApplicationsRetry = view.findViewById(R.id.btn_sr_applications_retry);
            rvSRApplications = view.findViewById(R.id.rv_sr_applications);
            // Vertical, non-reversed layout whose orientation is also passed to the divider
            // decoration so the dividers follow the list direction.
            linearLayoutManager = new LinearLayoutManager(contextSRApplications, RecyclerView.VERTICAL, false);
            rvSRApplications.setHasFixedSize(true);
            rvSRApplications.addItemDecoration(new DividerItemDecoration(contextSRApplications, linearLayoutManager.getOrientation()));
            rvSRApplications.setLayoutManager(linearLayoutManager);
            rvSRApplications.setItemAnimator(new DefaultItemAnimator());
            // Created here but attached to the RecyclerView only after a first page returns at
            // least one item.
            manageApplicationPaginationAdapter = new ManageApplicationPaginationAdapter(contextSRApplications);

            // When online, shows the progress bar and reloads from page 1; when offline, shows the
            // no-internet message with the retry button visible.
            srlSRApplications.setOnRefreshListener(() -> {
                if (NetworkUtil.isOnline(contextSRApplications)) {
                    toggleUI(1, false, "");
                    doCallGetInitialSRApplicationsAPI();
                } else
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            });

            // Same check-and-reload as the swipe-refresh listener, so retry and pull-to-refresh
            // behave alike.
            btnSRApplicationsRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextSRApplications)) {
                    toggleUI(1, false, "");
                    doCallGetInitialSRApplicationsAPI();
                } else
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            });

            // The listener decides when the end of the list is near from the getters below;
            // loadMoreItems only starts the request.
            rvSRApplications.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    currentPage += 1;
                    // Captures the generation so that, if a refresh or retry starts a first-page
                    // load during the 300 ms delay, the queued call is dropped instead of
                    // appending an old page. Example: generation 2 is captured, a pull-to-refresh
                    // raises it to 3, and the delayed check 2 == 3 fails.
                    final int postedGeneration = loadGeneration;
                    new Handler().postDelayed(() -> {
                        if (postedGeneration == loadGeneration)
                            doCallGetMoreSRApplicationsAPI();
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

            // Detects taps on rows without taking over the touch stream; onInterceptTouchEvent
            // always returns false, so scrolling and swipe refresh keep receiving events.
            rvSRApplications.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

                // With onSingleTapUp returning true, the detector reports true only for the up
                // event of a single tap, so drags and flings do not open details.
                final GestureDetector gestureDetector = new GestureDetector(contextSRApplications, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        return true;
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                    View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    // findChildViewUnder gives null when the touch is outside every row, for
                    // example below the last item, and such touches are ignored.
                    if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                        int adapterPosition = recyclerView.getChildAdapterPosition(view);
                        ManageApplicationItem krApplicationItem = manageApplicationPaginationAdapter.getItem(adapterPosition);
                        int viewType = manageApplicationPaginationAdapter.getItemViewType(adapterPosition);
                        // view type 0 is a regular application row (not the loading footer)
                        if (viewType == 0) {
                            // Sends the ID up to its first comma as applicationId and the full
                            // string for display. For example, "A12,B7" gives applicationId "A12"
                            // and displayApplicationID "A12,B7", and an ID without a comma is sent
                            // unchanged in both.
                            Intent intent = new Intent(getActivity(), ApplicationDetails.class);
                            intent.putExtra("applicationId", krApplicationItem.getDscApplicationID().contains(",") ? krApplicationItem.getDscApplicationID().substring(0, krApplicationItem.getDscApplicationID().indexOf(",")) : krApplicationItem.getDscApplicationID());
                            intent.putExtra("displayApplicationID", krApplicationItem.getDscApplicationID());
                            startActivity(intent);
                            // Finishing the host activity removes it from the back stack, so going
                            // back from details does not return to this list.
                            requireActivity().finish();
                        }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        } catch (Exception ignored) {
            // Any setup failure replaces the screen with the generic exception message and shows
            // the retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (NetworkUtil.isOnline(contextSRApplications)) {
            toggleUI(1, false, "");
            doCallGetInitialSRApplicationsAPI();
        } else
            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
    }

    /**
     * Switches between three exclusive states: 1 shows only the progress bar, 2 shows only the
     * list, and any other value shows the error text plus the retry button when hasRetry is true.
     * errorMsg is used only in that third state.
     */
    private void toggleUI(int whichView, boolean hasRetry, String errorMsg) {
        if (whichView == 1) {
            // show progress bar
            Helper.toggleVisibility(true, pbSRApplications);
            Helper.toggleVisibility(false, tvSRApplicationsErrorMsg);
            Helper.toggleVisibility(false, btnSRApplicationsRetry);
            Helper.toggleVisibility(false, rvSRApplications);
        } else if (whichView == 2) {
            // show recycler view
            Helper.toggleVisibility(false, pbSRApplications);
            Helper.toggleVisibility(false, tvSRApplicationsErrorMsg);
            Helper.toggleVisibility(false, btnSRApplicationsRetry);
            Helper.toggleVisibility(true, rvSRApplications);
        } else {
            // show error message, with retry button if requested
            Helper.toggleVisibility(false, pbSRApplications);
            Helper.toggleVisibility(false, rvSRApplications);
            Helper.toggleVisibility(true, tvSRApplicationsErrorMsg);
            tvSRApplicationsErrorMsg.setText(errorMsg);
            if (hasRetry)
                Helper.toggleVisibility(true, btnSRApplicationsRetry);
            else
                Helper.toggleVisibility(false, btnSRApplicationsRetry);
        }
    }

    /**
     * Loads page 1 from scratch. It clears the adapter, resets currentPage and isLoading, and
     * increments loadGeneration so that any queued or pending load-more from before is ignored.
     */
    private void doCallGetInitialSRApplicationsAPI() {
        try {

            manageApplicationPaginationAdapter.clear();
            currentPage = startPage;
            loadGeneration++;
            isLoading = false;

            // Stops the pull-to-refresh spinner because the progress bar shown by toggleUI(1)
            // takes its place.
            if (srlSRApplications.isRefreshing())
                srlSRApplications.setRefreshing(false);

            // Asks for the "Rejected" list at currentPage, with an identifier read from
            // preferences and passed through Helper.decrypt together with the package name.
            ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Rejected", Integer.toString(currentPage), Helper.decrypt(contextSRApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextSRApplications, "__DPID__")));

            ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(Helper.getMetaPostLoginRequest(contextSRApplications), manageApplicationsReqInfo);

            // A client is built for each call from the request's JSON string and the API URL value
            // stored in preferences.
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(manageApplicationsReq), PrefUtils.getDataFromPrefs(contextSRApplications, "__APIURL__")).create(ApiPostLogin.class);
            Call<ManageApplicationsResponse> manageApplicationsResponseCall = apiPostLogin.getApplicationList(manageApplicationsReq);
            manageApplicationsResponseCall.enqueue(new Callback<ManageApplicationsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> response) {
                    // Responses that arrive after the fragment is detached are dropped, so
                    // getResources and view updates are not reached.
                    if (isAdded()) {
                        try {
                            ManageApplicationsResponse manageApplicationsResponse;
                            if (response.body() != null) {
                                manageApplicationsResponse = response.body();
                                // Status "1" means success. Any other status shows the server's
                                // error message, except "Unauthorized access", which logs the user
                                // out instead.
                                if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
                                    // totalPages arrives as a string; a non-numeric value throws
                                    // and ends in the catch below with the generic exception
                                    // message.
                                    totalPages = Integer.parseInt(manageApplicationsResponse.getInfo().getTotalPage());
                                    List<ManageApplicationItem> applicationList = manageApplicationsResponse.getApplicationList();
                                    manageApplicationPaginationAdapter.addAll(applicationList);
                                    // An empty first page shows the no-records message without
                                    // retry, and the adapter stays unattached.
                                    if (manageApplicationPaginationAdapter.getItemCount() == 0) {
                                        toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                    } else {
                                        rvSRApplications.setAdapter(manageApplicationPaginationAdapter);
                                        // Stores the loaded item count in the static
                                        // emPartner.applicationCount, which is updated again after
                                        // every appended page.
                                        emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();
                                        toggleUI(2, false, "");
                                    }
                                    // Example: totalPages 3 with currentPage 1 leaves isLastPage
                                    // false and adds the footer; totalPages 1 marks the last page,
                                    // so scrolling never loads more.
                                    if (currentPage < totalPages) {
                                        isLastPage = false;
                                        manageApplicationPaginationAdapter.addLoadingFooter();
                                    } else
                                        isLastPage = true;
                                } else {
                                    if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access"))
                                        Helper.logoutUser(getActivity(), contextSRApplications, true);
                                    else
                                        toggleUI(3, false, manageApplicationsResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            toggleUI(3, false, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable t) {
                    // Shows no-internet for NoConnectivityException and a generic error otherwise,
                    // both without the retry button.
                    if (isAdded()) {
                        if (t instanceof NoConnectivityException)
                            toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
                        else
                            toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception ignored) {
            // Errors while building or queuing the request also show the generic exception
            // message, but only while the fragment is attached.
            if (isAdded())
                toggleUI(3, false, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Fetches currentPage, which loadMoreItems has already incremented, and appends it to the
     * list. Failed responses undo that increment and remove the loading footer; a failure before
     * the request is queued only undoes the increment.
     */
    private void doCallGetMoreSRApplicationsAPI() {
        // Snapshot of the generation, so a response that returns after a first-page reload is
        // ignored and leaves the new list and currentPage untouched.
        final int requestGeneration = loadGeneration;
        try {

            ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Rejected", Integer.toString(currentPage), Helper.decrypt(contextSRApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextSRApplications, "__DPID__")));

            ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(Helper.getMetaPostLoginRequest(contextSRApplications), manageApplicationsReqInfo);

            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(manageApplicationsReq), PrefUtils.getDataFromPrefs(contextSRApplications, "__APIURL__")).create(ApiPostLogin.class);
            Call<ManageApplicationsResponse> manageApplicationsResponseCall = apiPostLogin.getApplicationList(manageApplicationsReq);
            manageApplicationsResponseCall.enqueue(new Callback<ManageApplicationsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> response) {
                    if (isAdded() && requestGeneration == loadGeneration) {
                        try {
                            // Cleared before parsing so that an exception below still lets the
                            // scroll listener request again.
                            isLoading = false;
                            ManageApplicationsResponse manageApplicationsResponse;
                            if (response.body() != null) {
                                manageApplicationsResponse = response.body();
                                if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
                                    List<ManageApplicationItem> applicationList = manageApplicationsResponse.getApplicationList();
                                    // An empty page changes nothing here: the footer stays and
                                    // isLastPage keeps its value.
                                    if (isAdded() && !applicationList.isEmpty()) {
                                        manageApplicationPaginationAdapter.removeLoadingFooter();
                                        manageApplicationPaginationAdapter.addAll(applicationList);
                                        emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();
                                        // Compares with != where the first page uses <. For
                                        // example, with totalPages 3, page 2 adds a new footer and
                                        // page 3 sets isLastPage.
                                        if (currentPage != totalPages) {
                                            isLastPage = false;
                                            manageApplicationPaginationAdapter.addLoadingFooter();
                                        } else
                                            isLastPage = true;
                                    }
                                } else {
                                    manageApplicationPaginationAdapter.removeLoadingFooter();
                                    // Rolls back the page so scrolling can ask for it again; for
                                    // example, a failed request for page 3 leaves currentPage at
                                    // 2.
                                    currentPage -= 1;
                                    if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access"))
                                        Helper.logoutUser(getActivity(), contextSRApplications, true);
                                    else
                                        Helper.showDarkToastMsg(contextSRApplications, manageApplicationsResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                manageApplicationPaginationAdapter.removeLoadingFooter();
                                currentPage -= 1;
                                Helper.showDarkToastMsg(contextSRApplications, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception ignored) {
                            manageApplicationPaginationAdapter.removeLoadingFooter();
                            currentPage -= 1;
                            Helper.showDarkToastMsg(contextSRApplications, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable t) {
                    // Same rollback as a failed response: isLoading is cleared, the page is
                    // decremented and the footer removed, then a toast is chosen by the failure
                    // type.
                    if (isAdded() && requestGeneration == loadGeneration) {
                        isLoading = false;
                        currentPage -= 1;
                        manageApplicationPaginationAdapter.removeLoadingFooter();
                        if (t instanceof NoConnectivityException)
                            Helper.showDarkToastMsg(contextSRApplications, getResources().getString(R.string.msg_no_internet));
                        else
                            Helper.showDarkToastMsg(contextSRApplications, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception ignored) {
            // A failure before the request is queued clears isLoading and rolls back the page, but
            // leaves the footer in place.
            isLoading = false;
            currentPage -= 1;
            Helper.showDarkToastMsg(contextSRApplications, getResources().getString(R.string.msg_exception));
        }
    }
}
