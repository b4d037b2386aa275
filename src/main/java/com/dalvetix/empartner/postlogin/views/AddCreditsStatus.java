/*
 * Shows the result of a credits payment. onCreate reads the payment id, amount, email and origin
 * screen from the Intent, sets up the toolbar and views, then posts a check that runs two seconds
 * later. That check either calls the status API or shows a no-internet message with Retry.
 * getAcOnlineTransactionStatusAPI sends the request through Retrofit, and each outcome toggles the
 * same four areas: progress bar, details panel, error text and Retry button. Back, the toolbar's
 * up arrow and the bottom button all open AddCredits and finish this screen, and onDestroy drops
 * the pending delayed check.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.request.AddCreditsStatusInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.request.AddCreditsStatusReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.response.AddCreditsStatusResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that handles the display of payment status for adding credits.
 *
 * <p>This activity retrieves payment status information, handles user interactions,
 * and updates the UI to reflect the payment status.</p>
 */
public class AddCreditsStatus extends AppCompatActivity {

    /**
     * In every final state the progress bar is hidden and either the details panel or the error
     * text with Retry is shown, never both.
     */
    private ContentLoadingProgressBar pbPaymentSuccessful;
    private AppCompatTextView tvPsErrorMsg;
    private NestedScrollView nsvPsDetails;
    private Button btnPsRetry;
    private AppCompatImageView imgPsPaymentStatus;
    private AppCompatTextView tvPsTransactionId, tvPsEmailId, tvPsAmount, tvPsPaymentStatus;
    /**
     * Set from Intent extras in onCreate and left null if the Intent has none. fromScreen picks
     * the button label, and amount is parsed as a number when the result is displayed.
     */
    private String paymentID, amount, emailId, fromScreen;
    /**
     * Kept as a field so onDestroy can remove the delayed status check.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        // When there are no extras, all four fields stay null.
        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            paymentID = intent.getStringExtra("paymentID");
            amount = intent.getStringExtra("amount");
            emailId = intent.getStringExtra("emailId");
            fromScreen = intent.getStringExtra("fromScreen");
        }
        doInitializePaymentSuccessfulToolbar();

        pbPaymentSuccessful = findViewById(R.id.pb_payment_status);
        tvPsErrorMsg = findViewById(R.id.tv_ps_error_msg);
        btnPsRetry = findViewById(R.id.btn_ps_retry);
        nsvPsDetails = findViewById(R.id.nsv_ps_payment_details);
        imgPsPaymentStatus = findViewById(R.id.img_ps_payment_status);
        tvPsPaymentStatus = findViewById(R.id.tv_ps_payment_status);

        //Payment Details
        tvPsTransactionId = findViewById(R.id.tv_ps_txnid);
        tvPsEmailId = findViewById(R.id.tv_ps_email);
        tvPsAmount = findViewById(R.id.tv_ps_amount);
        Button btnTransactionHistory = findViewById(R.id.btn_ps_transaction_history);
        // A Handler made with no Looper uses the current thread's looper, here the main thread, so
        // the delayed code runs on the UI thread.
        handler = new Handler();
        // The first status check runs 2000 ms after creation.
        handler.postDelayed(() -> {

            // Origin "AddCredits" gets the close label, and any other origin gets the
            // payment-confirmation label. The click handler below opens AddCredits either way.
            if (!fromScreen.equals("AddCredits"))
                btnTransactionHistory.setText(R.string.title_go_to_payment_confirmation);
            else
                btnTransactionHistory.setText(R.string.title_close);


            // When online, the code hides the error and details, shows progress and calls the API.
            // When offline, it shows the no-internet message with Retry and makes no call.
            if (NetworkUtil.isOnline(AddCreditsStatus.this)) {
                tvPsErrorMsg.setVisibility(View.GONE);
                btnPsRetry.setVisibility(View.GONE);
                nsvPsDetails.setVisibility(View.GONE);
                pbPaymentSuccessful.setVisibility(View.VISIBLE);
                getAcOnlineTransactionStatusAPI();
            } else {
                pbPaymentSuccessful.setVisibility(View.GONE);
                nsvPsDetails.setVisibility(View.GONE);
                tvPsErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                tvPsErrorMsg.setVisibility(View.VISIBLE);
                btnPsRetry.setVisibility(View.VISIBLE);
            }
        }, 2000);
        // Retry skips both the delay and the connectivity check. The details panel needs no hiding
        // here because every state that shows Retry has already hidden it.
        btnPsRetry.setOnClickListener(v -> {
            tvPsErrorMsg.setVisibility(View.GONE);
            btnPsRetry.setVisibility(View.GONE);
            pbPaymentSuccessful.setVisibility(View.VISIBLE);
            getAcOnlineTransactionStatusAPI();
        });
        // Does the same as back, whatever the button's label says.
        btnTransactionHistory.setOnClickListener(v -> {
            Intent intent = new Intent(AddCreditsStatus.this, AddCredits.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Initialize the toolbar for the payment successful activity.
     */
    public void doInitializePaymentSuccessfulToolbar() {
        // The action bar title is blanked and the text goes into the layout's own tv_toolbar_title
        // view instead.
        Toolbar toolbar = findViewById(R.id.toolbar_payment_status);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            // Makes the up arrow send android.R.id.home, which onOptionsItemSelected routes to
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppCompatTextView toolText = findViewById(R.id.tv_toolbar_title);
            toolText.setText(getResources().getString(R.string.title_payment_status));
        }
    }

    /**
     * Method to get Ac Online transaction status API.
     */
    private void getAcOnlineTransactionStatusAPI() {
        // This outer catch covers failures while building or enqueueing the request, such as in
        // decrypt or client creation, and shows the generic exception message with Retry.
        try {
            // Pairs the payment id with the stored "__DPID__" preference value after
            // Helper.decrypt, which is given the package name as its first argument.
            AddCreditsStatusInfoReq addCreditsStatusInfoReq = new AddCreditsStatusInfoReq(paymentID, Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(AddCreditsStatus.this, "__DPID__")));
            // Adds the shared post-login request metadata from Helper.
            AddCreditsStatusReq addCreditsStatusReq = new AddCreditsStatusReq(addCreditsStatusInfoReq, Helper.getMetaPostLoginRequest(AddCreditsStatus.this));
            // Builds a client for each call from the request's JSON string and the stored
            // "__APIURL__" value. enqueue runs the request asynchronously, and Retrofit on Android
            // delivers the callbacks on the main thread.
            ApiClient.createClientForJsonAPIs(Helper.generateJsonString(addCreditsStatusReq), PrefUtils.getDataFromPrefs(AddCreditsStatus.this, "__APIURL__")).create(ApiPostLogin.class).getAddCreditsPaymentStatus(addCreditsStatusReq).enqueue(new Callback<AddCreditsStatusResp>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsStatusResp> call, @NonNull Response<AddCreditsStatusResp> response) {
                    try {
                        // Retrofit gives a null body for unsuccessful HTTP responses, which leads
                        // to the generic error message.
                        if (response.body() != null) {
                            // Meta status "1" means success. Any other value shows the server's
                            // own error message with Retry.
                            if (response.body().getMetaPostLoginResponse().getStatus().equals("1")) {
                                try {
                                    // The transaction id shown is the paymentID from the Intent,
                                    // not a value from the response.
                                    tvPsTransactionId.setText(paymentID);
                                    // The status is compared ignoring case: "Completed" shows
                                    // success, "Pending" shows pending, and any other value shows
                                    // failure. A null status throws and ends in the catch below.
                                    if (response.body().getPaymentStatus().equalsIgnoreCase("Completed")) {
                                        tvPsPaymentStatus.setText(getResources().getString(R.string.title_payment_successful)); //Success
                                        tvPsPaymentStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                                        imgPsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_success));
                                    } else if (response.body().getPaymentStatus().equalsIgnoreCase("Pending")) {
                                        tvPsPaymentStatus.setText(getResources().getString(R.string.title_payment_pending)); //Pending
                                        imgPsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_pending));
                                        tvPsPaymentStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                                    } else {
                                        tvPsPaymentStatus.setText(getResources().getString(R.string.title_payment_failure));  //Failure
                                        imgPsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_error));
                                        tvPsPaymentStatus.setTextColor(getResources().getColor(R.color.colorPaymentFailure));
                                    }
                                    // Email and amount also come from the Intent, not the
                                    // response.
                                    tvPsEmailId.setText(emailId);
                                    SpannableStringBuilder customPrice = new SpannableStringBuilder();
                                    // For example, an amount of "250" becomes 250.0 and is passed
                                    // to Helper for formatting. A null or non-numeric amount
                                    // throws, and the outer catch shows the exception message.
                                    customPrice.append(Helper.getCustomPriceToDisplay(AddCreditsStatus.this, Double.parseDouble(amount)));
                                    tvPsAmount.setText(customPrice, TextView.BufferType.SPANNABLE);
                                    nsvPsDetails.setVisibility(View.VISIBLE);
                                    pbPaymentSuccessful.setVisibility(View.GONE);
                                    tvPsErrorMsg.setVisibility(View.GONE);
                                    btnPsRetry.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    // The outer catch shows the error panel with Retry.
                                    throw e;
                                }
                                // Runs only when the inner block completed, so the details panel
                                // is shown with all fields filled.
                                pbPaymentSuccessful.setVisibility(View.GONE);
                                tvPsErrorMsg.setVisibility(View.GONE);
                                btnPsRetry.setVisibility(View.GONE);
                                nsvPsDetails.setVisibility(View.VISIBLE);
                            } else {
                                pbPaymentSuccessful.setVisibility(View.GONE);
                                nsvPsDetails.setVisibility(View.GONE);
                                tvPsErrorMsg.setVisibility(View.VISIBLE);
                                tvPsErrorMsg.setText(response.body().getMetaPostLoginResponse().getErrorMessage());
                                btnPsRetry.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pbPaymentSuccessful.setVisibility(View.GONE);
                            nsvPsDetails.setVisibility(View.GONE);
                            tvPsErrorMsg.setVisibility(View.VISIBLE);
                            tvPsErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                            btnPsRetry.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        pbPaymentSuccessful.setVisibility(View.GONE);
                        nsvPsDetails.setVisibility(View.GONE);
                        tvPsErrorMsg.setVisibility(View.VISIBLE);
                        tvPsErrorMsg.setText(getResources().getString(R.string.msg_exception));
                        btnPsRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsStatusResp> call, @NonNull Throwable t) {
                    pbPaymentSuccessful.setVisibility(View.GONE);
                    nsvPsDetails.setVisibility(View.GONE);
                    if (t instanceof NoConnectivityException) {
                        tvPsErrorMsg.setVisibility(View.VISIBLE);
                        tvPsErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                        btnPsRetry.setVisibility(View.VISIBLE);
                    } else {
                        tvPsErrorMsg.setVisibility(View.VISIBLE);
                        tvPsErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                        btnPsRetry.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            pbPaymentSuccessful.setVisibility(View.GONE);
            nsvPsDetails.setVisibility(View.GONE);
            tvPsErrorMsg.setVisibility(View.VISIBLE);
            tvPsErrorMsg.setText(getResources().getString(R.string.msg_exception));
            btnPsRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback on this handler, so the delayed status
        // check cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Always opens AddCredits and finishes, instead of returning to whatever screen came
        // before.
        Intent intent = new Intent(AddCreditsStatus.this, AddCredits.class);
        startActivity(intent);
        finish();
    }

    /**
     * Handle touch events to hide the keyboard when touching outside an EditText.
     *
     * @param event The motion event.
     * @return True if the event was handled, false otherwise.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN. A touch outside the focused TextInputEditText hides the
        // keyboard and clears focus, and the event is still dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // Raw coordinates and the global visible rect are both in screen space, so they
                // can be compared directly.
                if (!r.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
