/*
 * Activity that shows the outcome of a product purchase and, when tokens were bought, where they
 * will be delivered. onCreate fills the invoice number, amount and token quantity from the
 * launching intent and the delivery address from preferences, then calls
 * doCallGetPaymentStatusPkAPI. That method sends a Retrofit request asynchronously, and its
 * callbacks turn the returned status codes into text, icon and colour. Loading, error and content
 * views are switched only through changeLayout. Retry repeats the request, the change-address link
 * hands invoiceNo and tokenID to another screen, and back or up returns to Home on a fresh task.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.request.GetPaymentStatusPKRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.request.InfoGetPaymentStatusPKRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.response.GetPaymentStatusPKResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PurchaseProductStatus extends AppCompatActivity {

    /**
     * The scroll view holds the whole result; changeLayout shows it only in the CONTENT state.
     */
    private NestedScrollView nsvPpsProductPurchaseStatus;
    private ProgressBar pbPpsProductPurchaseStatus;
    private TextView tvPpsErrorMsg, tvPpsStatus, tvPpsTransactionAmount, tvPpsInvoiceNo, tvPpsDeliveryAddress, tvPpsTokenQty, tvPpsChangeDeliveryAddress;
    private Button btnPpsRetry;
    private ImageView ivPpsPaymentStatus;

    /**
     * Filled from the launching intent in onCreate. invoiceNo comes from the "paymentID" extra,
     * and tokenID is replaced by the server value once a payment is reported as successful.
     */
    private String invoiceNo, amount, emailId, tokenQty, tokenID;
    /**
     * Token delivery block, visible only when the payment succeeded and the token quantity is not
     * null, empty or "0".
     */
    private LinearLayoutCompat llppsTokenDeliveryDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_product_status);
        // Any exception during setup only shows a toast. If it happens before the last step, the
        // status request is never sent.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_payment_status);
            setSupportActionBar(toolbar);

            // The action bar title is blanked because the toolbar's own TextView shows the screen
            // title.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tv_title = findViewById(R.id.tv_toolbar_title);
                tv_title.setText("Purchase Product Status");
            }
            tvPpsStatus = findViewById(R.id.tv_pps_payment_status);
            ivPpsPaymentStatus = findViewById(R.id.ib_pps_payment_status);

            nsvPpsProductPurchaseStatus = findViewById(R.id.nsv_purchase_product_status);
            pbPpsProductPurchaseStatus = findViewById(R.id.pb_pps_purchase_product_status);
            llppsTokenDeliveryDetails = findViewById(R.id.ll_pps_token_delivery_details);
            tvPpsErrorMsg = findViewById(R.id.tv_pps_error_msg);
            btnPpsRetry = findViewById(R.id.btn_pps_retry);
            tvPpsInvoiceNo = findViewById(R.id.tv_pps_txnid);
            tvPpsTransactionAmount = findViewById(R.id.tv_pps_amount);
            tvPpsDeliveryAddress = findViewById(R.id.tv_pps_delivery_address);
            tvPpsTokenQty = findViewById(R.id.tv_pps_total_qty);
            tvPpsChangeDeliveryAddress = findViewById(R.id.tv_pps_delivery_new_address);
            // The delivery address comes from preferences rather than the intent, so it shows
            // whatever address was last stored.
            tvPpsDeliveryAddress.setText(PrefUtils.getDataFromPrefs(PurchaseProductStatus.this, "__TOKENDELIVERYADDRESS__"));

            // Retry runs the same request again, which first switches the screen back to LOADING.
            btnPpsRetry.setOnClickListener(view -> {
                doCallGetPaymentStatusPkAPI();
            });

            // The lambda reads invoiceNo and tokenID at click time, so it gets the server tokenID
            // after a successful status. finish removes this status screen so it is not returned
            // to from the address screen.
            tvPpsChangeDeliveryAddress.setOnClickListener(view -> {
                Intent intent = new Intent(PurchaseProductStatus.this, ChangeTokenDeliveryAddress.class);
                intent.putExtra("invoiceNo", invoiceNo);
                intent.putExtra("tokenID", tokenID);
                startActivity(intent);
                finish();
            });

            invoiceNo = getIntent().getStringExtra("paymentID");
            amount = getIntent().getStringExtra("amount");
            emailId = getIntent().getStringExtra("emailId");
            tokenQty = getIntent().getStringExtra("tokenQty");
            tokenID = getIntent().getStringExtra("tokenID");

            // Only the exact string "0" counts as zero here; a value such as "00" leaves the
            // delivery block visible until the status response arrives.
            if (tokenQty == null || tokenQty.isEmpty() || tokenQty.equals("0")) {
                llppsTokenDeliveryDetails.setVisibility(View.GONE);
            }
            tvPpsInvoiceNo.setText(invoiceNo);
            // The amount extra is parsed by Helper and formatted for display, so the shown amount
            // depends on those helpers.
            double _amount = Helper.parseStringToDouble(amount);
            tvPpsTransactionAmount.setText(Helper.getCustomPriceToDisplay(PurchaseProductStatus.this, _amount));
            tvPpsTokenQty.setText(tokenQty);
            // First status fetch; later fetches come only from the retry button.
            doCallGetPaymentStatusPkAPI();
        } catch (Exception e) {
            Helper.showDarkToastMsg(PurchaseProductStatus.this, getResources().getString(R.string.msg_exception));
        }
    }

    public void doCallGetPaymentStatusPkAPI() {
        try {
            // LOADING hides the retry button. If an exception is thrown before enqueue, the screen
            // stays in this state and only a toast is shown.
            changeLayout(LayoutStates.LOADING, "");
            // The invoice number and the value that Helper.decrypt returns for the stored
            // "__DPID__" preference, keyed by the package name, form the info part of the request.
            final String aesSecretKey = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductStatus.this, "__DPID__"));
            InfoGetPaymentStatusPKRequest infoGetPaymentStatusPKRequest = new InfoGetPaymentStatusPKRequest(invoiceNo, aesSecretKey);
            GetPaymentStatusPKRequest getPaymentStatusPKRequest = new GetPaymentStatusPKRequest(Helper.getMetaPostLoginRequest(PurchaseProductStatus.this), infoGetPaymentStatusPKRequest);
            // The same request object is serialised to JSON and given to ApiClient together with
            // the base URL from preferences, so a new Retrofit client is built for every call.
            String jsonString = Helper.generateJsonString(getPaymentStatusPKRequest);

            String apiUrl = PrefUtils.getDataFromPrefs(PurchaseProductStatus.this, "__APIURL__");
            Retrofit retrofitClient = ApiClient.createClientForJsonAPIs(jsonString, apiUrl);

            ApiPostLogin apiPostLogin = retrofitClient.create(ApiPostLogin.class);
            apiPostLogin.doGetPaymentStatusPK(getPaymentStatusPKRequest).enqueue(new Callback<GetPaymentStatusPKResponse>() {
                @Override
                public void onResponse(Call<GetPaymentStatusPKResponse> call, Response<GetPaymentStatusPKResponse> response) {
                    try {
                        // A meta status of "1" means the request was accepted. Any other value
                        // shows the server's error message both as a toast and in the error view.
                        if (response.body().getMeta().getStatus().equals("1")) {
                            // Payment status "2" is success and "1" is pending. Every other value,
                            // including unknown ones, falls to the failed branch.
                            if (response.body().getInfo().getPaymentStatus().equals("2")) {
                                tvPpsStatus.setText("Thank You. Your payment is successful.");
                                tvPpsStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                                ivPpsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_success));
                                // After success, the token quantity decides again whether the
                                // delivery block is shown, because an earlier pending or failed
                                // result may have hidden it.
                                if (tokenQty == null || tokenQty.isEmpty() || tokenQty.equals("0")) {
                                    llppsTokenDeliveryDetails.setVisibility(View.GONE);
                                } else {
                                    llppsTokenDeliveryDetails.setVisibility(View.VISIBLE);
                                }
                                // Keeps the server's token id for the change-address link.
                                tokenID = response.body().getInfo().getTokenID();
                            } else if (response.body().getInfo().getPaymentStatus().equals("1")) {
                                tvPpsStatus.setText("Thank You. Your payment is Pending.");
                                ivPpsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_pending));
                                tvPpsStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                                llppsTokenDeliveryDetails.setVisibility(View.GONE);
                            } else {
                                tvPpsStatus.setText("Your payment Failed.");
                                ivPpsPaymentStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_error));
                                tvPpsStatus.setTextColor(getResources().getColor(R.color.colorPaymentFailure));
                                llppsTokenDeliveryDetails.setVisibility(View.GONE);
                            }
                            // Content is revealed only after one of the three status branches has
                            // filled the views.
                            changeLayout(LayoutStates.CONTENT, "");
                        } else {
                            Helper.showDarkToastMsg(PurchaseProductStatus.this, response.body().getMeta().getErrorMessage());
                            changeLayout(LayoutStates.ERROR, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PurchaseProductStatus.this, getString(R.string.msg_exception));
                        changeLayout(LayoutStates.ERROR, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetPaymentStatusPKResponse> call, Throwable t) {
                    try {
                        // Missing connectivity gets its own message; every other transport failure
                        // gets the generic error text.
                        if (t instanceof NoConnectivityException) {
                            changeLayout(LayoutStates.ERROR, getResources().getString(R.string.msg_no_internet));
                        } else {
                            changeLayout(LayoutStates.ERROR, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PurchaseProductStatus.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(PurchaseProductStatus.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Each state makes exactly one of the progress bar, the error message with its retry button,
     * or the content scroll view visible. msg is used only in ERROR.
     */
    public void changeLayout(LayoutStates layoutStates, String msg) {
        switch (layoutStates) {
            case LOADING:
                pbPpsProductPurchaseStatus.setVisibility(View.VISIBLE);
                tvPpsErrorMsg.setVisibility(View.GONE);
                btnPpsRetry.setVisibility(View.GONE);
                nsvPpsProductPurchaseStatus.setVisibility(View.GONE);
                break;
            case ERROR:
                pbPpsProductPurchaseStatus.setVisibility(View.GONE);
                tvPpsErrorMsg.setText(msg);
                tvPpsErrorMsg.setVisibility(View.VISIBLE);
                btnPpsRetry.setVisibility(View.VISIBLE);
                nsvPpsProductPurchaseStatus.setVisibility(View.GONE);
                break;
            case CONTENT:
                pbPpsProductPurchaseStatus.setVisibility(View.GONE);
                tvPpsErrorMsg.setVisibility(View.GONE);
                btnPpsRetry.setVisibility(View.GONE);
                nsvPpsProductPurchaseStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK starts Home as the root of a fresh task, which discards this
        // screen and everything beneath it; super is not called.
        Intent iPostHome = new Intent(PurchaseProductStatus.this, Home.class);
        iPostHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(iPostHome);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same route to Home as the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The three mutually exclusive screen states handled by changeLayout.
     */
    enum LayoutStates {
        LOADING,
        ERROR,
        CONTENT
    }

}
