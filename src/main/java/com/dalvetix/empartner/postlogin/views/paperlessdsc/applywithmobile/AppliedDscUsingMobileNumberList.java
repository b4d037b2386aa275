/*
 * Shows a paged list of DSC applications made with a mobile number, and lets the user filter it,
 * open an application's details, cancel one or start a new one. callDoGetDSCListAppliedUsingMobile
 * sends one page request built from the live FilterConfig and currentPageNo. Its callback appends
 * the returned items to appliedDscList, the list given to the adapter. refreshList restarts from
 * page 1 with an empty list; swipe-to-refresh, returning to the activity, a submitted filter and a
 * successful cancel all trigger it. A PaginationScrollListener asks for further pages, gated by
 * isLoading (set through changeLayout while a request runs) and by totalPages (recomputed from
 * each successful reply).
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.applywithmobile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityAppliedDscWithMobileListBinding;
import com.dalvetix.empartner.databinding.ComponentAppliedDscUsingMobileFilterBinding;
import com.dalvetix.empartner.postlogin.views.ApplicationDetails;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PaginationScrollListener;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.AppliedDscUsingMobileNumberAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.request.CancelDscAppliedUsingMobileNoRequest;
import com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.request.InfoCancelDscAppliedUsingMobileNoRequest;
import com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.response.CancelDscAppliedUsingMobileNoResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.request.GetDscListAppliedUsingMobileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.request.InfoGetDscListAppliedUsingMobileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response.GetDscListAppliedUsingMobileResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response.LedgerReportItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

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

/**
 * Activity for listing, filtering, paging and cancelling mobile-number DSC applications; most
 * methods use binding, dialog and adapter, which onCreate sets up.
 */
public class AppliedDscUsingMobileNumberList extends AppCompatActivity {
    /**
     * Modal progress dialog reused across requests; changeLayout shows and dismisses it.
     */
    private ProgressDialog dialog;

    private ActivityAppliedDscWithMobileListBinding binding;

    private AppliedDscUsingMobileNumberAdapter adapter;

    /**
     * Items shown by the adapter, which is given this list in onCreate; the activity clears and
     * appends it in place and then notifies the adapter.
     */
    private List<LedgerReportItem> appliedDscList = new ArrayList<>();

    /**
     * Bound to the main looper so the delayed extend can touch the FAB view; the same Runnable
     * instance is posted and removed, which lets removeCallbacks cancel a pending extend.
     */
    private Handler fabToggleHandler = new Handler(Looper.getMainLooper());

    private Runnable delayedExtendFabRunnable = () -> binding.fabAdwmlInitiateNewApplication.extend();

    /**
     * Next page number to request, starting at 1; it is incremented when a request is sent, not
     * when its reply arrives.
     */
    private int currentPageNo = 1;
    /**
     * Page count of the current result set; it stays at Integer.MAX_VALUE until the first
     * successful reply, so the pagination listener cannot treat the list as finished before then.
     */
    private int totalPages = Integer.MAX_VALUE;
    /**
     * True from changeLayout(LOADING) until changeLayout(CONTENT); the pagination listener reads
     * it so no further page is requested while one is in flight.
     */
    private boolean isLoading = false;

    /**
     * Live filter sent with every list request; it starts reset, so mode and applicant value are
     * empty and both dates are today's date in dd-MMM-yyyy.
     */
    private FilterConfig filterConfig = new FilterConfig().reset();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityAppliedDscWithMobileListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setSupportActionBar(binding.toolbarAppliedDscWithMobileList.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarAppliedDscWithMobileList.tvToolbarTitle.setText(getResources().getString(R.string.title_manage_application));
            }

            // Swipe refresh drops any user filter before reloading, unlike onRestart, which
            // reloads with the current filter.
            binding.srlAppliedDscWithMobile.setOnRefreshListener(() -> {
                filterConfig.reset();
                refreshList();
            });

            dialog = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // The adapter calls back into these two actions with the row's application id as
            // displayed.
            adapter = new AppliedDscUsingMobileNumberAdapter(appliedDscList, new AppliedDscUsingMobileNumberAdapter.UserAction() {
                @Override
                public void manageApplication(String mainAppId) {
                    try{
                        if (mainAppId!=null) {
                            // the displayed id may list several ids; the first one is used for the lookup
                            String appId = mainAppId;
                            // For example "123,456" gives "123"; a value with no comma is used
                            // whole.
                            if(mainAppId.contains(","))
                                appId=mainAppId.substring(0,mainAppId.indexOf(","));
                            // Only an all-digit id opens the details screen; anything else is
                            // ignored without a message. The details screen gets the numeric id
                            // for lookup and the full string for display.
                            if (TextUtils.isDigitsOnly(appId)) {
                                Intent intent = new Intent(AppliedDscUsingMobileNumberList.this, ApplicationDetails.class);
                                intent.putExtra("applicationId", appId);
                                intent.putExtra("displayApplicationID", mainAppId);
                                intent.putExtra("fromAppliedUsingMobile", true);
                                startActivity(intent);
                            }
                        }
                    }catch (Exception e){
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void cancelApplication(String mainAppId) {
                    try {
                        // Cancelling is confirmed first; only Yes sends the request, and No just
                        // closes the dialog.
                        new AlertDialog.Builder(AppliedDscUsingMobileNumberList.this)
                                .setMessage(getResources().getString(R.string.title_do_you_want_to_cancel_application))
                                .setPositiveButton(R.string.title_yes, (dialogInterface, which) -> {
                                    callDoCancelApplication(mainAppId);
                                })
                                .setNegativeButton(R.string.title_no, (dialogInterface, which) -> {
                                })
                                .show();
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rvAdwmlRecyclerView.setLayoutManager(linearLayoutManager);
            binding.rvAdwmlRecyclerView.setAdapter(adapter);

            // First page load; it is sent before the scroll listeners below are attached.
            callDoGetDSCListAppliedUsingMobile();

            binding.fabAdwmlInitiateNewApplication.setOnClickListener(v -> {
                startActivity(new Intent(this, ApplyWithMobileNumber.class));
            });

            // Shrinks the new-application button while the list scrolls and extends it again one
            // second after scrolling stops.
            binding.rvAdwmlRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Each idle state posts another extend; a later scroll removes every
                        // pending copy before shrinking.
                        fabToggleHandler.postDelayed(delayedExtendFabRunnable, 1000);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Scrolling down always shrinks; scrolling up only acts if the button is still
                    // extended; dy of 0 does nothing.
                    if (dy > 0 || (dy < 0 && binding.fabAdwmlInitiateNewApplication.isExtended())) {
                        fabToggleHandler.removeCallbacks(delayedExtendFabRunnable);
                        binding.fabAdwmlInitiateNewApplication.shrink();
                    }
                }
            });

            binding.rvAdwmlRecyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));

            // Supplies the paging hooks: loadMoreItems fetches the page in currentPageNo when
            // online, and otherwise only shows a toast and leaves the counter unchanged.
            binding.rvAdwmlRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (NetworkUtil.isOnline(AppliedDscUsingMobileNumberList.this)) {
                        callDoGetDSCListAppliedUsingMobile();
                    } else
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_exception_or_error));
                }

                @Override
                public int getTotalPageCount() {
                    return totalPages;
                }

                @Override
                public boolean isLastPage() {
                    // currentPageNo already points past the last requested page. With 25 items (3
                    // pages) the list counts as finished once page 3 has been sent and
                    // currentPageNo has become 4.
                    return currentPageNo > totalPages;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
        } catch (Exception e) {
            // A failure while building the screen only shows a toast; fields set before the
            // failure keep their values.
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    /**
     * onRestart
     * After coming back from another activity
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 keeping the current filter, unlike swipe refresh.
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_applied_dsc_using_mobile_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also opens the paperless DSC
        // issuance screen instead of just closing this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter) {
            showFilterBottomSheetDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * dispatchTouchEvent method.
     * To hide the soft keyboard from anywhere tapped other than the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            //if the view currently focused is an EditText
            if (view instanceof TextInputEditText | view instanceof EditText) {
                // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so the
                // hit test compares like with like.
                Rect outRect = new Rect();
                //get the visible rectangle of widget on the screen
                view.getGlobalVisibleRect(outRect);
                //when user taps outside this rectangle
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    view.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap that closes the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts the paperless DSC issuance page when going back.
     */
    @Override
    public void onBackPressed() {
        // Back opens the issuance screen as a new activity and finishes this one, rather than
        // returning to whatever started it.
        Intent intent = new Intent(this, PaperlessDSCIssuance.class);
        startActivity(intent);
        finish();
    }

    /**
     * Restarts paging: page 1, the list emptied on screen at once, then a fresh request with the
     * current filterConfig. Callers that want the default filter reset it first.
     */
    public void refreshList() {
        currentPageNo = 1;
        // The list is emptied before the request so the reply is not appended to old rows.
        appliedDscList.clear();
        adapter.notifyDataSetChanged();
        callDoGetDSCListAppliedUsingMobile();
    }

    /**
     * Switches between the list and the message text; with showMsg false only the list is shown
     * and the message text is left as it was.
     */
    public void toggleMsgView(boolean showMsg, String message) {
        if (showMsg) {
            binding.rvAdwmlRecyclerView.setVisibility(View.GONE);
            binding.tvAdwmlErrorMsg.setVisibility(View.VISIBLE);
            binding.tvAdwmlErrorMsg.setText(message);
        } else {
            binding.rvAdwmlRecyclerView.setVisibility(View.VISIBLE);
            binding.tvAdwmlErrorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh sheet each time it opens. Radio buttons and text fields start from
     * filterConfig and edits go into a copy; filterConfig only changes on a valid Submit or on
     * Reset.
     */
    public void showFilterBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dalveTixBottomSheetDialogTheme);
        ComponentAppliedDscUsingMobileFilterBinding filterBinding = ComponentAppliedDscUsingMobileFilterBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(filterBinding.getRoot());

        // The copy leaves the live filter untouched if the sheet is dismissed without Submit. Mode
        // changes are written to it as they happen; the text fields are read when Submit is
        // pressed.
        FilterConfig tempFilterConfig = new FilterConfig(filterConfig.mode, filterConfig.applicantIdOrMobile, filterConfig.fromDate, filterConfig.toDate);

        filterBinding.tieCamfFromDate.setText(filterConfig.fromDate);
        filterBinding.tieCamfToDate.setText(filterConfig.toDate);
        filterBinding.tieCamfApplicantIdOrMobile.setText(filterConfig.applicantIdOrMobile);

        // Mode codes are "A" for applicant mobile, "B" for application id, and anything else for
        // all. The initial check is set before the change listener below exists, so it does not
        // write to the copy, which already holds the same mode.
        if (filterConfig.mode.equalsIgnoreCase("A"))
            filterBinding.rbCamfApplicantMobile.setChecked(true);
        else if (filterConfig.mode.equalsIgnoreCase("B"))
            filterBinding.rbCamfApplicantId.setChecked(true);
        else
            filterBinding.rbCamfAll.setChecked(true);

        // Only the hint changes with the mode; the entered value is kept when switching.
        filterBinding.rgCamfMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_camf_applicant_mobile) {
                tempFilterConfig.mode = "A";
                filterBinding.tilCamfApplicantIdOrMobile.setHint(getResources().getString(R.string.title_applicant_mobile_no));
            } else if (checkedId == R.id.rb_camf_applicant_id) {
                tempFilterConfig.mode = "B";
                filterBinding.tilCamfApplicantIdOrMobile.setHint(getResources().getString(R.string.title_application_id_latest));
            } else {
                tempFilterConfig.mode = "";
                filterBinding.tilCamfApplicantIdOrMobile.setHint(getResources().getString(R.string.title_applicant_id_or_mobile_no));
            }
        });

        filterBinding.tieCamfFromDate.setOnClickListener(v -> {
            showDatePickerDialog(filterBinding.tieCamfFromDate);
        });

        filterBinding.tieCamfToDate.setOnClickListener(v -> {
            showDatePickerDialog(filterBinding.tieCamfToDate);
        });

        // Reset applies the default filter at once and reloads, the same steps as refreshList,
        // then closes the sheet; edits in the copy are discarded.
        filterBinding.btnCmafReset.setOnClickListener(v -> {
            filterConfig.reset();
            currentPageNo = 1;
            appliedDscList.clear();
            adapter.notifyDataSetChanged();
            callDoGetDSCListAppliedUsingMobile();
            bottomSheetDialog.dismiss();
        });

        // Dates are passed on as shown in their fields; only the applicant value is validated
        // below.
        filterBinding.btnCmafSubmit.setOnClickListener(v -> {
            tempFilterConfig.applicantIdOrMobile = filterBinding.tieCamfApplicantIdOrMobile.getText().toString();
            tempFilterConfig.fromDate = filterBinding.tieCamfFromDate.getText().toString();
            tempFilterConfig.toDate = filterBinding.tieCamfToDate.getText().toString();

            // Validation by mode: "A" needs a value of at least 9 characters, so "98765" is
            // rejected as too short; "B" needs any non-empty value; mode "" accepts an empty
            // value. A rejected submit leaves the sheet open and filterConfig unchanged.
            if (tempFilterConfig.mode.equalsIgnoreCase("A") && tempFilterConfig.applicantIdOrMobile.isEmpty()) {
                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_enter_applicant_mobile_no));
            } else if (tempFilterConfig.mode.equalsIgnoreCase("A") && tempFilterConfig.applicantIdOrMobile.length() < 9) {
                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
            } else if (tempFilterConfig.mode.equalsIgnoreCase("B") && tempFilterConfig.applicantIdOrMobile.isEmpty()) {
                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_enter_application_id));
            } else {
                // The copy becomes the live filter, and refreshList reloads page 1 with it.
                filterConfig = tempFilterConfig;
                refreshList();
                bottomSheetDialog.dismiss();
            }
        });

        // Resizing for the keyboard keeps the sheet's fields visible while typing.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetDialog.show();
    }

    /**
     * Opens a date picker starting at the date in the given field and writes the chosen date back
     * in the filter's dd-MMM-yyyy form.
     */
    public void showDatePickerDialog(TextInputEditText tie) {
        Calendar calendar = Calendar.getInstance();

        String currentDate = tie.getText().toString();

        // If the field's text does not parse, for example when it is empty, a toast is shown and
        // the picker opens on today.
        try {
            calendar.setTime(Objects.requireNonNull(filterConfig.dateFormat.parse(currentDate)));
        } catch (Exception ignored) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, which is also what DatePickerDialog takes and returns, so
        // no adjustment is needed either way.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (datePicker, selectedYear, selectedMonth, selectedDay) -> {
                    // The calendar from the outer method is reused; only the date fields are set,
                    // and the time of day does not affect the dd-MMM-yyyy output.
                    calendar.set(selectedYear, selectedMonth, selectedDay);

                    tie.setText(filterConfig.dateFormat.format(calendar.getTime()));

                }, year, month, day);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
        } else {
            datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
        }

        // Dates after today cannot be picked for either field.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }

    /**
     * Sends the request for page currentPageNo with the live filter and returns at once; the list,
     * totalPages and the page counter change later in the Retrofit callbacks, which run on the
     * main thread.
     */
    public void callDoGetDSCListAppliedUsingMobile() {
        final int requestedPage = currentPageNo++;
        try {
            changeLayout(LayoutStates.LOADING, "");
            // The page counter is read and then advanced above. A request for page N leaves
            // currentPageNo at N+1 before any reply arrives; if the call fails, it goes back to N
            // unless the list was restarted meanwhile. Each request uses the live filterConfig as
            // it is at the moment of the call.
            InfoGetDscListAppliedUsingMobileRequest info = new InfoGetDscListAppliedUsingMobileRequest(filterConfig.toDate, filterConfig.fromDate, String.valueOf(requestedPage), filterConfig.mode, filterConfig.applicantIdOrMobile, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")));
            GetDscListAppliedUsingMobileRequest request = new GetDscListAppliedUsingMobileRequest(Helper.getMetaPostLoginRequest(this), info);
            // A Retrofit client is built for each call from the serialized request and the API
            // base URL stored in preferences. A null client makes requireNonNull throw, and the
            // outer catch then shows a toast and rolls back the page counter.
            ApiPostLogin apiInterface = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(AppliedDscUsingMobileNumberList.this, "__APIURL__"))).create(ApiPostLogin.class);
            Call<GetDscListAppliedUsingMobileResponse> call = apiInterface.doGetDSCListAppliedUsingMobile(request);
            call.enqueue(new Callback<GetDscListAppliedUsingMobileResponse>() {
                @Override
                public void onResponse(Call<GetDscListAppliedUsingMobileResponse> call, Response<GetDscListAppliedUsingMobileResponse> response) {
                    try {
                        // Loading ends and the swipe indicator stops before the body is examined,
                        // so both are cleared on every reply.
                        changeLayout(LayoutStates.CONTENT, "");
                        binding.srlAppliedDscWithMobile.setRefreshing(false);
                        // A reply with no body only rolls back the page counter; it shows no toast
                        // and leaves the message view as it was.
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                // totalPages is recomputed from the server's total count on each
                                // successful page, so a count that changes between pages moves the
                                // last-page limit.
                                totalPages = getTotalPages(response.body().getTransactionList().getTotalCount());

                                // Items are appended: page 1 after refreshList lands in an empty
                                // list, and later pages add below it.
                                appliedDscList.addAll(response.body().getTransactionList().getLedgerReport());
                                adapter.notifyDataSetChanged();

                                // The empty message only appears when nothing has been loaded at
                                // all; an empty later page keeps the existing rows visible.
                                if (appliedDscList.isEmpty())
                                    toggleMsgView(true, getResources().getString(R.string.title_adum_no_records_found));
                                else
                                    toggleMsgView(false, "");
                            } else {
                                // A status other than "1" counts as a failed page: the server's
                                // message is shown and the page counter rolls back.
                                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, response.body().getMeta().getErrorMessage());
                                if (currentPageNo == requestedPage + 1)
                                    currentPageNo = requestedPage;

                                if (appliedDscList.isEmpty())
                                    toggleMsgView(true, getResources().getString(R.string.title_adum_no_records_found));
                                else
                                    toggleMsgView(false, "");
                            }
                        } else if (currentPageNo == requestedPage + 1)
                            currentPageNo = requestedPage;
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetDscListAppliedUsingMobileResponse> call, Throwable t) {
                    try {
                        // Both failure paths clear the loading state and undo this request's page
                        // increment, so the same page is asked for again on the next scroll or
                        // refresh.
                        changeLayout(LayoutStates.CONTENT, "");
                        if (currentPageNo == requestedPage + 1)
                            currentPageNo = requestedPage;
                        binding.srlAppliedDscWithMobile.setRefreshing(false);
                        // NoConnectivityException gets its own message; every other failure gets a
                        // general one.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else
                            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            if (currentPageNo == requestedPage + 1)
                currentPageNo = requestedPage;
            binding.srlAppliedDscWithMobile.setRefreshing(false);
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    /**
     * Asks the server to cancel the given application, passing the displayed id as is, which may
     * contain several comma-separated ids, whereas manageApplication keeps only the first.
     */
    public void callDoCancelApplication(String mainAppId) {
        try {
            changeLayout(LayoutStates.LOADING, "");
            InfoCancelDscAppliedUsingMobileNoRequest info = new InfoCancelDscAppliedUsingMobileNoRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), mainAppId);
            CancelDscAppliedUsingMobileNoRequest request = new CancelDscAppliedUsingMobileNoRequest(Helper.getMetaPostLoginRequest(this), info);
            ApiPostLogin apiInterface = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(AppliedDscUsingMobileNumberList.this, "__APIURL__"))).create(ApiPostLogin.class);
            Call<CancelDscAppliedUsingMobileNoResponse> call = apiInterface.doCancelDscAppliedUsingMobileNo(request);
            call.enqueue(new Callback<CancelDscAppliedUsingMobileNoResponse>() {
                @Override
                public void onResponse(Call<CancelDscAppliedUsingMobileNoResponse> call, Response<CancelDscAppliedUsingMobileNoResponse> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                // On success the list reloads from page 1 with the current filter,
                                // so it matches the server after the cancel.
                                refreshList();
                                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, response.body().getInfo().getMessage());
                            } else
                                Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, response.body().getMeta().getErrorMessage());
                        } else
                            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_exception));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<CancelDscAppliedUsingMobileNoResponse> call, Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else
                            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(AppliedDscUsingMobileNumberList.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Converts a total item count to pages of 10, rounding up: 25 gives 3, 20 gives 2, 0 gives 0.
     * With 0 pages the list counts as finished after the first request, since currentPageNo is
     * then 2.
     */
    public int getTotalPages(int totalItems) {
        return (int) Math.ceil((double) totalItems / 10);
    }

    /**
     * Screen states for changeLayout; ERROR is handled exactly like CONTENT.
     */
    private enum LayoutStates {
        LOADING,
        ERROR,
        CONTENT
    }

    /**
     * Drives the loading flag and the modal progress dialog; the list stays visible in every
     * state.
     */
    public void changeLayout(LayoutStates layoutStates, String message) {
        switch (layoutStates) {
            case LOADING: {
                isLoading = true;
                // show() comes before setContentView because the dialog installs its default
                // layout the first time it is shown, which would replace a custom one set earlier.
                // It is not cancelable, so the user cannot dismiss it while a request runs.
                dialog.show();
                View view = getLayoutInflater().inflate(R.layout.item_progress_dialog, null);
                view.findViewById(R.id.tv_progress_msg).setVisibility(View.GONE);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                binding.rvAdwmlRecyclerView.setVisibility(View.VISIBLE);
                break;
            }
            case ERROR:
            case CONTENT:
                isLoading = false;
                // Dismissing a dialog that is not showing has no effect, so CONTENT can follow any
                // path.
                dialog.dismiss();
                binding.rvAdwmlRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Holds the list filter: a mode code, the applicant mobile or id, and a from/to date range as
     * dd-MMM-yyyy strings.
     */
    private static class FilterConfig {
        /**
         * Each instance has its own formatter, used both to write the date fields and to parse
         * them in the date picker; Locale.ENGLISH fixes the month abbreviation whatever the device
         * language.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        private String mode = "";
        private String applicantIdOrMobile = "";
        /**
         * Null after the no-argument constructor until reset() runs.
         */
        private String fromDate, toDate;

        public FilterConfig() {
        }

        /**
         * Copies the values only; the formatter is a new one from the field initializer.
         */
        public FilterConfig(String mode, String applicantIdOrMobile, String fromDate, String toDate) {
            this.mode = mode;
            this.applicantIdOrMobile = applicantIdOrMobile;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }

        /**
         * Restores the default filter in place and returns this, so it can be chained after the
         * constructor: no mode, no applicant value, and both dates set to today, which gives a
         * one-day range.
         */
        public FilterConfig reset() {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1); // Subtract 1 month
            mode = "";
            applicantIdOrMobile = "";
            fromDate = dateFormat.format(new Date());
            toDate = dateFormat.format(new Date());
            return this;
        }
    }
}
