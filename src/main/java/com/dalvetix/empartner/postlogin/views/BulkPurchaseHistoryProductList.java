/*
 * Fetches and lists the products and quantities of one bulk purchase request. onCreate puts the
 * request id from the intent into the toolbar title. If online, it calls the purchased-quantity
 * endpoint with that id and the decrypted partner id, and a successful reply fills the list view
 * through ProductKeysHistoryQuantityAdapter. Every failure ends in a toast and leaves the list
 * empty, and the screen offers no retry, so reloading means opening it again.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityBulkPurchaseHistoryProductListBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysHistoryQuantityAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request.InfoPurchaseQuantityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request.PurchaseQuantityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.ProductPurchasedQuantityListItem;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.PurchaseQuantityResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products and quantities of one bulk order, whose id BulkPurchaseHistory passes in the
 * "purchaseReqID" extra.
 */
public class BulkPurchaseHistoryProductList extends AppCompatActivity {

    private ActivityBulkPurchaseHistoryProductListBinding binding;
    /**
     * One progress dialog is reused per request. onCreate creates it before it can call
     * doCallGetProductQuantity, which shows it.
     */
    private ProgressDialog pdProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBulkPurchaseHistoryProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setSupportActionBar(binding.toolbarPkBulkPurchaseHistoryProductList.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The request id is read from the intent here and again for the request, so the
                // title and the query use the same value.
                binding.toolbarPkBulkPurchaseHistoryProductList.tvToolbarTitle.setText(
                        String.format(getResources().getString(R.string.title_payment_req_id), getIntent().getStringExtra("purchaseReqID")));
            }
            pdProductList = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // The request is made only when a connection is available. When offline, the screen
            // stays empty with a toast and does not try again later.
            if (NetworkUtil.isOnline(this)) {
                doCallGetProductQuantity(getIntent().getStringExtra("purchaseReqID"));
            } else {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_no_internet));
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallGetProductQuantity(String purchaseReqID) {
        try {
            // The app's progress layout replaces the dialog content after show(). It is not
            // cancellable, so the user cannot dismiss it while the call runs.
            pdProductList.show();
            pdProductList.setContentView(R.layout.item_progress_dialog);
            pdProductList.setCancelable(false);

            // The info block carries the request id first, then the partner id read from
            // preferences and decrypted with the package name.
            InfoPurchaseQuantityRequest info = new InfoPurchaseQuantityRequest(purchaseReqID,
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")));
            PurchaseQuantityRequest request = new PurchaseQuantityRequest(Helper.getMetaPostLoginRequest(this), info);
            // A null client from createClientForJsonAPIs throws here, and the outer catch
            // dismisses the dialog.
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(this, "__APIURL__")))
                    .create(ApiPostLogin.class).doGetPurchasedQuantityList(request).enqueue(new Callback<PurchaseQuantityResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PurchaseQuantityResponse> call, @NonNull Response<PurchaseQuantityResponse> response) {
                            // The dialog is dismissed before the body is examined, so it is closed
                            // in every branch below.
                            pdProductList.dismiss();
                            try {
                                PurchaseQuantityResponse body = response.body();
                                if (body == null) {
                                    Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, getResources().getString(R.string.msg_exception_or_error));
                                } else if (body.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    List<ProductPurchasedQuantityListItem> items = body.getInfo().getProductPurchasedQuantityList();
                                    if (items == null || items.isEmpty()) {
                                        Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, getResources().getString(R.string.title_no_records));
                                    } else {
                                        binding.lvBphplQuantity.setAdapter(new ProductKeysHistoryQuantityAdapter(BulkPurchaseHistoryProductList.this, items));
                                    }
                                } else if (body.getMeta().getErrorCode().equalsIgnoreCase("EMP-118")
                                        || body.getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                    Helper.doLocalUserLogout(BulkPurchaseHistoryProductList.this);
                                } else {
                                    Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, body.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PurchaseQuantityResponse> call, @NonNull Throwable t) {
                            pdProductList.dismiss();
                            // A NoConnectivityException gets the no-internet message; other
                            // transport errors get the generic one.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, getResources().getString(R.string.msg_no_internet));
                            } else {
                                Helper.showDarkToastMsg(BulkPurchaseHistoryProductList.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws, so the dialog shown above is
            // closed here.
            pdProductList.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up acts as Back; this class does not override onBackPressed, so the activity just
        // finishes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
