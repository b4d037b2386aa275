/*
 * Lists the lines of a bulk order, checks that every line has a positive expected price, and
 * submits them with the partner id and an optional note. onCreate reads the order lines into the
 * products field. That list goes to the adapter and is read again at submit time, so prices are
 * taken from the items as they stand when Submit is pressed. While a request is in flight a
 * non-cancellable progress dialog is shown and Submit is disabled, and each exit path restores
 * both. A successful reply shows the server's request id, then moves on to the bulk purchase
 * history.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityBulkPurchaseBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.BulkPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request.IBPProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request.InfoInitiateBulkPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request.InitiateBulkPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.response.InitiateBulkPurchaseResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bulk purchase request opened from PurchaseProductKey with the order's lines in the
 * "product_data_list" extra. The partner quotes an expected price per line (capped at the sale
 * price by the adapter), adds a note, and the request goes out through initiateBulkPurchase.
 */
public class BulkPurchaseActivity extends AppCompatActivity {

    /**
     * Kept as a field because the network callbacks update the views after onCreate has returned.
     */
    private ActivityBulkPurchaseBinding binding;
    /**
     * One dialog is reused for every submit. It is created in onCreate, before the submit listener
     * that can show it is attached.
     */
    private ProgressDialog pdBulkPurchase;
    /**
     * Order lines from the intent; null until onCreate reads the extra.
     */
    private List<BulkPurchaseProductAdapter.ProductDataItem> products;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBulkPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setSupportActionBar(binding.toolbarBulkPurchase.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarBulkPurchase.tvToolbarTitle.setText(getResources().getString(R.string.title_bulk_purchase));
            }
            pdBulkPurchase = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // Unchecked cast: the extra must be a serializable List of ProductDataItem. Any other
            // type throws ClassCastException, which the surrounding catch turns into the error
            // panel.
            products = (List<BulkPurchaseProductAdapter.ProductDataItem>) getIntent().getSerializableExtra("product_data_list");
            // Missing or empty lines stop setup here, so no adapter or submit listener is attached
            // and only the error message shows.
            if (products == null || products.isEmpty()) {
                showError(getResources().getString(R.string.title_no_records));
                return;
            }

            binding.rvBpProducts.setLayoutManager(new LinearLayoutManager(this));
            binding.rvBpProducts.setAdapter(new BulkPurchaseProductAdapter(this, products));
            // The loading bar and error panel are hidden, and the form shown, only after the list
            // has its adapter.
            binding.pbNpDashboard.setVisibility(View.GONE);
            binding.llNpDashboardErrorMsg.setVisibility(View.GONE);
            binding.nsvBulkPurchase.setVisibility(View.VISIBLE);

            // Retry is hidden because there is nothing to reload: the lines come from the intent,
            // not from a server call.
            binding.btnNpDashboardRetry.setVisibility(View.GONE);
            binding.btnBpSubmit.setOnClickListener(v -> {
                // Every line needs an expected price above zero; the first failing line aborts
                // with a toast and sends nothing. Example: prices 150.0 and 0.0 stop on the second
                // line.
                for (BulkPurchaseProductAdapter.ProductDataItem item : products) {
                    if (item.getExpectedPrice() <= 0) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_expected_price));
                        return;
                    }
                }
                // Connectivity is checked before the request is built, so an offline tap gives a
                // toast instead of a failure callback.
                if (NetworkUtil.isOnline(this)) {
                    doCallInitiateBulkPurchase();
                } else {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                }
            });
        } catch (Exception e) {
            showError(getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Switches to a message-only view: progress, form and retry are all hidden, so the user can
     * only leave the screen.
     */
    private void showError(String message) {
        binding.pbNpDashboard.setVisibility(View.GONE);
        binding.nsvBulkPurchase.setVisibility(View.GONE);
        binding.btnNpDashboardRetry.setVisibility(View.GONE);
        binding.tvNpDashboardErrorMsg.setText(message);
        binding.llNpDashboardErrorMsg.setVisibility(View.VISIBLE);
    }

    private void doCallInitiateBulkPurchase() {
        try {
            // The custom layout replaces the dialog's content after show(). Disabling Submit
            // blocks duplicate requests until a callback or the catch below enables it again.
            pdBulkPurchase.show();
            pdBulkPurchase.setContentView(R.layout.item_progress_dialog);
            pdBulkPurchase.setCancelable(false);
            binding.btnBpSubmit.setEnabled(false);

            List<IBPProductDetailsItem> productDetails = new ArrayList<>();
            for (BulkPurchaseProductAdapter.ProductDataItem item : products) {
                // Quantity and price are sent as strings. The price is cast to int first, dropping
                // any fraction, so 149.99 is sent as "149".
                productDetails.add(new IBPProductDetailsItem(String.valueOf(item.getQuantity()),
                        String.valueOf((int) item.getExpectedPrice()), item.getSelectedProductId()));
            }
            // A null note becomes an empty string; otherwise surrounding whitespace is trimmed.
            String note = binding.tieBpNoteToDalvetix.getText() == null ? "" : binding.tieBpNoteToDalvetix.getText().toString().trim();
            // The partner id is read from preferences and decrypted with the package name before
            // it goes into the request.
            InfoInitiateBulkPurchaseRequest info = new InfoInitiateBulkPurchaseRequest(
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), note);
            InitiateBulkPurchaseRequest request = new InitiateBulkPurchaseRequest(Helper.getMetaPostLoginRequest(this), productDetails, info);

            // The client is built from the request's JSON text and the stored API URL.
            // requireNonNull turns a null client into an exception, and the catch below then
            // closes the dialog and enables Submit.
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(this, "__APIURL__")))
                    .create(ApiPostLogin.class).doInitiateBulkPurchase(request).enqueue(new Callback<InitiateBulkPurchaseResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<InitiateBulkPurchaseResponse> call, @NonNull Response<InitiateBulkPurchaseResponse> response) {
                            // Dismissing and enabling first lets the screen recover whichever
                            // branch follows.
                            pdBulkPurchase.dismiss();
                            binding.btnBpSubmit.setEnabled(true);
                            try {
                                InitiateBulkPurchaseResponse body = response.body();
                                if (body == null) {
                                    Helper.showDarkToastMsg(BulkPurchaseActivity.this, getResources().getString(R.string.msg_exception_or_error));
                                } else if (body.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    showSubmittedDialog(body.getInfo().getRequestID());
                                } else if (body.getMeta().getErrorCode().equalsIgnoreCase("EMP-118")
                                        || body.getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                    Helper.doLocalUserLogout(BulkPurchaseActivity.this);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseActivity.this, body.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(BulkPurchaseActivity.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<InitiateBulkPurchaseResponse> call, @NonNull Throwable t) {
                            pdBulkPurchase.dismiss();
                            binding.btnBpSubmit.setEnabled(true);
                            // NoConnectivityException gets the no-internet message; every other
                            // transport error gets the generic one.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(BulkPurchaseActivity.this, getResources().getString(R.string.msg_no_internet));
                            } else {
                                Helper.showDarkToastMsg(BulkPurchaseActivity.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            pdBulkPurchase.dismiss();
            binding.btnBpSubmit.setEnabled(true);
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The request is then tracked in the bulk purchase history, which OK opens.
     */
    private void showSubmittedDialog(String requestID) {
        // Not cancellable, so OK is the only way out. OK finishes this screen, so Back from the
        // history does not return to the submitted form.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msg_bulk_purchase_submitted, requestID))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.title_ok), (dialog, which) -> {
                    startActivity(new Intent(this, BulkPurchaseHistory.class));
                    finish();
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up acts as Back; this class does not override onBackPressed, so the activity simply
        // finishes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
