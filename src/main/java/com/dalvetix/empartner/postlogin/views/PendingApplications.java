/*
 * Shows a paged, scrollable list of applications requested from a post-login API with status
 * "Pending", using Retrofit. onCreateView builds the list and wires swipe-to-refresh, a retry
 * button, scroll-driven paging and tap-to-open, then asks for page one.
 * doCallGetInitialPendingApplicationsAPI resets the adapter and page state and fetches page 1. The
 * scroll listener's loadMoreItems advances currentPage and, after a delay,
 * doCallGetMorePendingApplicationsAPI appends that page. The shared fields isLoading, isLastPage,
 * totalPages, currentPage and requestGeneration keep the two loaders in step so replies made stale
 * by a reload are dropped, while toggleUI switches between the progress, list and message states.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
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
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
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

public class PendingApplications extends Fragment {
	private static boolean isVisible;
	/**
	 * Page numbers start at 1 and are sent to the server as strings.
	 */
	private static final int startPage = 1;

	/**
	 * Set in onAttach, which runs before onCreateView, so it is available for every view,
	 * preference and connectivity call made later.
	 */
	private Context contextPendingApplications;

	private SwipeRefreshLayout srlPendingApplications;
	private ContentLoadingProgressBar pbPendingApplications;
	private AppCompatTextView tvPaErrorMsg;
	private Button btnPaRetry;
	private RecyclerView rvPendingApplications;

	private LinearLayoutManager linearLayoutManager;
	private ManageApplicationPaginationAdapter manageApplicationPaginationAdapter;

	/**
	 * True from loadMoreItems until the next-page request finishes or fails; the scroll listener
	 * reads it so it does not ask for another page while one is pending.
	 */
	private boolean isLoading = false;
	private boolean isLastPage = false;
	/**
	 * Parsed from the first-page response only; later pages are compared against this value.
	 */
	private int totalPages;
	/**
	 * The page last requested; failed next-page requests move it back by one so the same page is
	 * asked for again.
	 */
	private int currentPage = PendingApplications.startPage;
	/**
	 * Incremented on every first-page load. Next-page work captures the value and drops its result
	 * if it has changed; for example, a scroll captures 3, the user refreshes within 300 ms making
	 * it 4, and the delayed request is skipped.
	 */
	private int requestGeneration = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		contextPendingApplications = context;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_pending_applications, container, false);

		// Any exception during setup shows the generic error message without a retry button.
		try {
			// INITIALIZE UI ELEMENTS
			srlPendingApplications = rootView.findViewById(R.id.swipe_container_pending_application);
			pbPendingApplications = rootView.findViewById(R.id.pb_pending_applications);
			tvPaErrorMsg = rootView.findViewById(R.id.tv_pending_applications_error_msg);
			btnPaRetry = rootView.findViewById(R.id.btn_pending_applications_retry);
			rvPendingApplications = rootView.findViewById(R.id.rv_pending_applications);

			// SET INITIAL UI PROPERTIES
			linearLayoutManager = new LinearLayoutManager(contextPendingApplications, RecyclerView.VERTICAL, false);
			rvPendingApplications.setHasFixedSize(true);
			rvPendingApplications.addItemDecoration(new DividerItemDecoration(contextPendingApplications, linearLayoutManager.getOrientation()));
			rvPendingApplications.setLayoutManager(linearLayoutManager);
			rvPendingApplications.setItemAnimator(new DefaultItemAnimator());
			// The adapter is created here but is set on the RecyclerView only once a non-empty
			// first page arrives.
			manageApplicationPaginationAdapter = new ManageApplicationPaginationAdapter(contextPendingApplications);

			// LISTENER ON THE SWIPE TO REFRESH ITEM
			srlPendingApplications.setOnRefreshListener(() -> {
				if (NetworkUtil.isOnline(contextPendingApplications)) {
					toggleUI(1, false, "");
					doCallGetInitialPendingApplicationsAPI();
				} else {
					toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
				}
			});

			// LISTENER ON THE RETRY BUTTON
			btnPaRetry.setOnClickListener(view -> {
				if (NetworkUtil.isOnline(contextPendingApplications)) {
					toggleUI(1, false, "");
					doCallGetInitialPendingApplicationsAPI();
				} else {
					toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
				}
			});

			//Add a Scroll Listener to the recyclerview for pagination
			rvPendingApplications.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
				@Override
				protected void loadMoreItems() {
					// isLoading is set before the delay so further scroll events in the next 300
					// ms do not start a second page request.
					isLoading = true;
					currentPage += 1;

					// load the next page after a 300 ms delay
					final int generation = requestGeneration;
					// A Handler built with no arguments posts to the calling thread's Looper,
					// which is the UI thread for scroll callbacks, so the later request and
					// adapter updates run there.
					new Handler().postDelayed(() -> {
						if (generation == requestGeneration) doCallGetMorePendingApplicationsAPI();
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

			rvPendingApplications.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
				// The detector returns true only for a single tap-up, so rows open on a completed
				// tap and not on scroll or fling gestures.
				final GestureDetector gestureDetector = new GestureDetector(contextPendingApplications, new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						return true;
					}
				});

				@Override
				public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
					View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

					if (childView != null && gestureDetector.onTouchEvent(e)) {
						int currentPosition = recyclerView.getChildAdapterPosition(childView);
						ManageApplicationItem manageApplicationItem = manageApplicationPaginationAdapter.getItem(currentPosition);

						// Only rows with adapter view type 0 open the details screen; taps on rows
						// of any other view type are ignored.
						if (manageApplicationPaginationAdapter.getItemViewType(currentPosition) == 0) {
							Intent applicationDetailsActivity = new Intent(getActivity(), ApplicationDetails.class);
							// The ID sent is the text before the first comma, and the full string
							// is kept for display; for example, "A12,B34" gives applicationId
							// "A12" and displayApplicationID "A12,B34".
							String applicationId = (manageApplicationItem.getDscApplicationID().contains(",")) ? manageApplicationItem.getDscApplicationID().substring(0, manageApplicationItem.getDscApplicationID().indexOf(",")) : manageApplicationItem.getDscApplicationID();
							applicationDetailsActivity.putExtra("applicationId", applicationId);
							applicationDetailsActivity.putExtra("displayApplicationID", manageApplicationItem.getDscApplicationID());
							PendingApplications.this.startActivity(applicationDetailsActivity);
							// The host activity is finished after the details screen starts, so
							// going back from details does not return to this list.
							PendingApplications.this.requireActivity().finish();
						}
					}
					// Always returns false so the RecyclerView still receives the touch and
					// scrolling keeps working after a tap is handled.
					return false;
				}

				@Override
				public void onTouchEvent(RecyclerView rv, MotionEvent e) {
				}

				@Override
				public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
				}
			});

			// LOAD INITIAL DATA TO THE RECYCLERVIEW
			if (NetworkUtil.isOnline(contextPendingApplications)) {
				toggleUI(1, false, "");
				doCallGetInitialPendingApplicationsAPI();
			} else {
				toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
			}
		} catch (Exception e) {
			toggleUI(3, true, getResources().getString(R.string.msg_exception));
		}

		return rootView;
	}

	/**
	 * Controls how the UI elements must be made visible/hidden
	 *
	 * @param mode      1 means ProgressBar, 2 means RecyclerView, otherwise TextView
	 * @param showRetry True to show Retry button for TextView case, otherwise no effect
	 * @param msg       Text message to be displayed to the user
	 */
	private void toggleUI(int mode, boolean showRetry, String msg) {
		// Mode 3 is used for every message. showRetry only matters in that branch, and the message
		// is ignored in modes 1 and 2, which is why callers pass "" there.
		if (mode == 1) {
			//ProgressBar view
			Helper.toggleVisibility(true, pbPendingApplications);
			Helper.toggleVisibility(false, tvPaErrorMsg);
			Helper.toggleVisibility(false, btnPaRetry);
			Helper.toggleVisibility(false, rvPendingApplications);
		} else if (mode == 2) {
			//RecyclerView
			Helper.toggleVisibility(false, pbPendingApplications);
			Helper.toggleVisibility(false, tvPaErrorMsg);
			Helper.toggleVisibility(false, btnPaRetry);
			Helper.toggleVisibility(true, rvPendingApplications);
		} else {
			//TextView and Button view
			Helper.toggleVisibility(false, pbPendingApplications);
			Helper.toggleVisibility(false, rvPendingApplications);
			Helper.toggleVisibility(true, tvPaErrorMsg);
			tvPaErrorMsg.setText(msg);
			Helper.toggleVisibility(showRetry, btnPaRetry);
		}
	}

	/**
	 * Retrieve and display the first page of pending applications
	 */
	private void doCallGetInitialPendingApplicationsAPI() {
		try {
			// Clearing the adapter and resetting the page comes first so the new page 1 is not
			// appended to old rows. Bumping requestGeneration invalidates any delayed or in-flight
			// next-page request.
			manageApplicationPaginationAdapter.clear();
			currentPage = PendingApplications.startPage;
			requestGeneration++;
			isLoading = false;

			// The refresh spinner is stopped because the progress bar state set by the caller
			// takes over.
			if (srlPendingApplications.isRefreshing()) {
				srlPendingApplications.setRefreshing(false);
			}

			//noinspection ConstantConditions
			ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Pending", Integer.toString(currentPage), Helper.decrypt(contextPendingApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextPendingApplications, "__DPID__")));
			ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(Helper.getMetaPostLoginRequest(contextPendingApplications), manageApplicationsReqInfo);

			// requireNonNull turns a null client into an exception that the outer catch reports as
			// the generic error.
			Retrofit openClient = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(manageApplicationsReq), PrefUtils.getDataFromPrefs(contextPendingApplications, "__APIURL__"));
			Objects.requireNonNull(openClient).create(ApiPostLogin.class).getApplicationList(manageApplicationsReq).enqueue(new Callback<ManageApplicationsResponse>() {
				@Override
				public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> applicationsResponseResponse) {
					// The reply can arrive after the fragment is detached; getResources and the
					// view updates are skipped in that case.
					if (isAdded()) {
						try {
							if (applicationsResponseResponse.body() != null) {
								ManageApplicationsResponse manageApplicationsResponse = applicationsResponseResponse.body();

								// Only a meta status of "1" is treated as success; any other
								// status falls through to the error branches.
								if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
									List<ManageApplicationItem> myApplications = manageApplicationsResponse.getApplicationList();

									// A total page value that cannot be parsed throws
									// NumberFormatException, which the catch below reports as an
									// exception message.
									totalPages = Integer.parseInt(manageApplicationsResponse.getInfo().getTotalPage());
									pbPendingApplications.setVisibility(View.GONE);
									manageApplicationPaginationAdapter.addAll(myApplications);

									// An empty first page shows the no-records message with no
									// retry button.
									if (manageApplicationPaginationAdapter.getItemCount() == 0) {
										toggleUI(3, false, getResources().getString(R.string.title_no_records));
									} else {
										rvPendingApplications.setAdapter(manageApplicationPaginationAdapter);
										emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();
										toggleUI(2, false, "");
									}

									// The footer row is added only when more pages remain; for
									// example, totalPages 3 and currentPage 1 give a footer with
									// isLastPage false, while totalPages 1 marks the last page.
									if (currentPage < totalPages) {
										isLastPage = false;
										manageApplicationPaginationAdapter.addLoadingFooter();
									} else {
										isLastPage = true;
									}
								} else if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
									Helper.logoutUser(getActivity(), contextPendingApplications, true);
								} else {
									toggleUI(3, false, applicationsResponseResponse.body().getMeta().getErrorMessage());
								}
							} else {
								// Retrofit returns a null body for non-2xx HTTP responses, so
								// these show a generic error.
								toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
							}
						} catch (Exception e) {
							toggleUI(3, false, getResources().getString(R.string.msg_exception));
						}
					}
				}

				@Override
				public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable t) {
					if (isAdded()) {
						// Connectivity failures get their own message; every other failure gets
						// the generic one.
						if (t instanceof NoConnectivityException) {
							toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
						} else {
							toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
						}
					}
				}
			});
		} catch (Exception e) {
			// Covers failures while building or sending the request, such as a null client.
			if (isAdded()) {
				toggleUI(3, false, getResources().getString(R.string.msg_exception));
			}
		}
	}

	/**
	 * Retrieve and display the next page of pending applications
	 */
	private void doCallGetMorePendingApplicationsAPI() {
		try {
			// The page and generation are copied before the call so the callbacks compare against
			// the values in force when this request was made.
			int page = currentPage;
			final int generation = requestGeneration;
			String currentPageString = Integer.toString(page);
			String dpid = Helper.decrypt(contextPendingApplications.getPackageName(), PrefUtils.getDataFromPrefs(contextPendingApplications, "__DPID__"));

			ManageApplicationsReqInfo manageApplicationsReqInfo = new ManageApplicationsReqInfo("Pending", currentPageString, dpid);
			MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextPendingApplications);
			ManageApplicationsReq manageApplicationsReq = new ManageApplicationsReq(metaPostLoginRequest, manageApplicationsReqInfo);

			Retrofit openClient = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(manageApplicationsReq), PrefUtils.getDataFromPrefs(contextPendingApplications, "__APIURL__"));
			Objects.requireNonNull(openClient).create(ApiPostLogin.class).getApplicationList(manageApplicationsReq).enqueue(new Callback<ManageApplicationsResponse>() {
				@Override
				public void onResponse(@NonNull Call<ManageApplicationsResponse> call, @NonNull Response<ManageApplicationsResponse> applicationsResponseResponse) {
					// A reply from before a reload is ignored entirely; the reload has already
					// reset isLoading and currentPage.
					if (isAdded() && generation == requestGeneration) {
						try {
							// isLoading is cleared first so every branch below, including errors,
							// lets the scroll listener request again.
							isLoading = false;

							if (applicationsResponseResponse.body() != null) {
								ManageApplicationsResponse manageApplicationsResponse = applicationsResponseResponse.body();

								if (manageApplicationsResponse.getMeta().getStatus().equals("1")) {
									List<ManageApplicationItem> myApplications = manageApplicationsResponse.getApplicationList();

									// The footer is removed before appending so it stays the last
									// row once it is re-added. For example, with totalPages 3,
									// page 2 re-adds the footer, while page 3 sets isLastPage.
									if (!myApplications.isEmpty()) {
										manageApplicationPaginationAdapter.removeLoadingFooter();
										manageApplicationPaginationAdapter.addAll(myApplications);

										emPartner.applicationCount = manageApplicationPaginationAdapter.getItemCount();

										if (currentPage != totalPages) {
											isLastPage = false;
											manageApplicationPaginationAdapter.addLoadingFooter();
										} else {
											isLastPage = true;
										}
									} else {
										// An empty page ends paging even if totalPages reports
										// more pages.
										manageApplicationPaginationAdapter.removeLoadingFooter();
										isLastPage = true;
									}
								} else {
									// On an error status the footer row is removed so no spinner
									// is left at the end of the list, and the next scroll asks for
									// the same page again.
									manageApplicationPaginationAdapter.removeLoadingFooter();
									currentPage -= 1;

									if (manageApplicationsResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
										Helper.logoutUser(getActivity(), contextPendingApplications, true);
									} else {
										Helper.showDarkToastMsg(contextPendingApplications, manageApplicationsResponse.getMeta().getErrorMessage());
									}
								}
							} else {
								// A null body is treated like an error status: remove the footer,
								// step the page back and show a generic toast.
								manageApplicationPaginationAdapter.removeLoadingFooter();
								currentPage -= 1;
								Helper.showDarkToastMsg(contextPendingApplications, getResources().getString(R.string.msg_exception_or_error));
							}
						} catch (Exception e) {
							// Parsing or adapter errors remove the footer and show an exception
							// toast.
							manageApplicationPaginationAdapter.removeLoadingFooter();
							Helper.showDarkToastMsg(contextPendingApplications, getResources().getString(R.string.msg_exception));
						}
					}
				}

				@Override
				public void onFailure(@NonNull Call<ManageApplicationsResponse> call, @NonNull Throwable t) {
					// A network failure rolls the page back and clears the footer, so the next
					// scroll asks for the same page again.
					if (isAdded() && generation == requestGeneration) {
						isLoading = false;
						currentPage -= 1;
						manageApplicationPaginationAdapter.removeLoadingFooter();

						String errorMessage = (t instanceof NoConnectivityException) ? getResources().getString(R.string.msg_no_internet) : getResources().getString(R.string.msg_exception_or_error);
						Helper.showDarkToastMsg(contextPendingApplications, errorMessage);
					}
				}
			});
		} catch (Exception e) {
			// The fields are reset whether or not the fragment is attached, but the footer and the
			// toast need resources and are only touched while it is added.
			isLoading = false;
			currentPage -= 1;
			if (isAdded()) {
				manageApplicationPaginationAdapter.removeLoadingFooter();
				Helper.showDarkToastMsg(contextPendingApplications, getResources().getString(R.string.msg_exception));
			}
		}
	}
}
