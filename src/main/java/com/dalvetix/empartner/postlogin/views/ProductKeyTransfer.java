/*
 * Runs the whole transfer setup on one screen, which moves between a search form, the found
 * partner's details, and a list of products with quantities. The search reply sets the recipient
 * and the categories list. Categories feed the category spinner, and its selection fills the
 * product spinner. Added products live in transferProducts, the same list the RecyclerView adapter
 * shows, so each change is followed by notifyDataSetChanged and showProductList. Confirm checks
 * each quantity against the stock it was added with, then passes a new ArrayList of products and
 * the recipient's details on. resetToSearch clears all of this state.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityProductKeyTransferBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysTransferAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.request.InfoVerifyPartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.request.VerifyPartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response.PartnerList;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response.ProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response.ProductListItem;
import com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response.VerifyPartnerProductKeyTransferResponse;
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
 * First step of a product key transfer. The recipient partner is found by login ID or mobile
 * number (verifyPartnerProductKeyTransfer, which also returns this partner's stock by category);
 * products and quantities are then picked and ConfirmProductKeyTransfer sends the transfer.
 */
public class ProductKeyTransfer extends AppCompatActivity {

    private ActivityProductKeyTransferBinding binding;
    /**
     * Final and shared with transferAdapter, so it is cleared and edited in place and never
     * replaced; a new list would not reach the adapter.
     */
    private final ArrayList<ProductKeysTransferAdapter.Product> transferProducts = new ArrayList<>();
    private ProductKeysTransferAdapter transferAdapter;
    /**
     * Categories from the last successful search, replaced by a new list on reset or on a new
     * reply. The category spinner keeps the list that existed when Proceed was pressed.
     */
    private List<ProductDetailsItem> categories = new ArrayList<>();
    /**
     * Null until a search succeeds and again after resetToSearch; confirmTransfer reads its name,
     * mobile and login id.
     */
    private PartnerList recipient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductKeyTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setSupportActionBar(binding.toolbarProductKeyTransfer.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarProductKeyTransfer.tvToolbarTitle.setText(getResources().getString(R.string.title_transfer_product_keys));
            }

            // The remove callback drops the given product from the shared list, redraws it, and
            // hides the list and confirm button once it is empty.
            transferAdapter = new ProductKeysTransferAdapter(transferProducts, true, product -> {
                transferProducts.remove(product);
                transferAdapter.notifyDataSetChanged();
                showProductList();
            });
            binding.rvPktTransferProducts.setLayoutManager(new LinearLayoutManager(this));
            binding.rvPktTransferProducts.setAdapter(transferAdapter);

            // Search and Retry share searchPartner, so a retry repeats the same validation on
            // whatever the fields now hold.
            binding.btnPktSearch.setOnClickListener(v -> searchPartner());
            binding.btnPktRetry.setOnClickListener(v -> searchPartner());
            // Deleting the partner returns to the search form and discards the categories and
            // added products.
            binding.ibPktDeletePartnerDetails.setOnClickListener(v -> resetToSearch());
            binding.btnPktProceed.setOnClickListener(v -> {
                // Proceed builds the category spinner from categories as they are at this moment;
                // changing categories later does not update this spinner.
                binding.btnPktProceed.setVisibility(View.GONE);
                binding.clPktAddProduct.setVisibility(View.VISIBLE);
                ArrayAdapter<ProductDetailsItem> categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
                categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spinnerPktProductCategory.setAdapter(categoryAdapter);
            });
            binding.spinnerPktProductCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The product spinner is rebuilt for each category selected. A null product
                    // list gives an empty spinner, so addSelectedProduct then finds no selection.
                    List<ProductListItem> productList = categories.get(position).getProductList();
                    ArrayAdapter<ProductListItem> productAdapter = new ArrayAdapter<>(ProductKeyTransfer.this, android.R.layout.simple_spinner_item,
                            productList == null ? new ArrayList<>() : productList);
                    productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.spinnerPktProduct.setAdapter(productAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            binding.btnPktAddProduct.setOnClickListener(v -> addSelectedProduct());
            binding.btnPktConfirmTransfer.setOnClickListener(v -> confirmTransfer());

            // resetToSearch must run after transferAdapter exists, because it notifies the
            // adapter.
            resetToSearch();
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Returns to the search state: recipient, categories and products are cleared, partner
     * details, Proceed and the add-product form are hidden, and the form shows with no error.
     */
    private void resetToSearch() {
        recipient = null;
        categories = new ArrayList<>();
        transferProducts.clear();
        transferAdapter.notifyDataSetChanged();
        binding.llPktSearchPartner.setVisibility(View.VISIBLE);
        binding.clPktPartnerDetails.setVisibility(View.GONE);
        binding.btnPktProceed.setVisibility(View.GONE);
        binding.clPktAddProduct.setVisibility(View.GONE);
        showProductList();
        showState(true, false, "");
    }

    /**
     * Loading shows only the progress bar, an error only its message and retry, otherwise the
     * form.
     */
    private void showState(boolean content, boolean loading, String errorMessage) {
        binding.pbPktProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.nsvProductKeyTransfer.setVisibility(content ? View.VISIBLE : View.GONE);
        binding.llPktErrorMsg.setVisibility(!content && !loading ? View.VISIBLE : View.GONE);
        // The text is replaced on every call, so an earlier error message does not linger.
        binding.tvPktErrorMsg.setText(errorMessage);
    }

    private void showProductList() {
        // The list and the confirm button appear together, and only while at least one product has
        // been added.
        int visibility = transferProducts.isEmpty() ? View.GONE : View.VISIBLE;
        binding.rvPktTransferProducts.setVisibility(visibility);
        binding.btnPktConfirmTransfer.setVisibility(visibility);
    }

    private void searchPartner() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String loginId = Objects.requireNonNull(binding.tiePktSearchLoginid.getText()).toString().trim();
        String mobileNo = Objects.requireNonNull(binding.tiePktSearchMobileno.getText()).toString().trim();
        if (loginId.isEmpty() && mobileNo.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_login_id_or_mobile_no));
            return;
        }
        // The mobile number is checked only when no login ID is given, and it must be exactly ten
        // digits. For example, "123456789" or a number with a space inside is rejected.
        if (loginId.isEmpty() && !mobileNo.matches("[0-9]{10}")) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_mobile_no));
            return;
        }
        // When offline, the error panel with Retry is shown rather than a toast.
        if (!NetworkUtil.isOnline(this)) {
            showState(false, false, getResources().getString(R.string.msg_no_internet));
            return;
        }
        // A login ID takes priority: when one is given, the mobile number is sent empty even if it
        // was typed.
        doCallVerifyPartnerProductKeyTransfer(loginId, loginId.isEmpty() ? mobileNo : "");
    }

    private void doCallVerifyPartnerProductKeyTransfer(String loginId, String mobileNo) {
        try {
            // The loading state hides the form and the error panel while the call runs, and each
            // branch below sets the next state.
            showState(false, true, "");
            InfoVerifyPartnerProductKeyTransferRequest info = new InfoVerifyPartnerProductKeyTransferRequest(
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), loginId, mobileNo);
            VerifyPartnerProductKeyTransferRequest request = new VerifyPartnerProductKeyTransferRequest(Helper.getMetaPostLoginRequest(this), info);
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(this, "__APIURL__")))
                    .create(ApiPostLogin.class).doVerifyPartnerProductKeyTransfer(request).enqueue(new Callback<VerifyPartnerProductKeyTransferResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<VerifyPartnerProductKeyTransferResponse> call, @NonNull Response<VerifyPartnerProductKeyTransferResponse> response) {
                            try {
                                VerifyPartnerProductKeyTransferResponse body = response.body();
                                if (body == null) {
                                    showState(false, false, getResources().getString(R.string.msg_exception_or_error));
                                } else if (body.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    showState(true, false, "");
                                    showRecipient(body);
                                } else if (body.getMeta().getErrorCode().equalsIgnoreCase("EMP-118")
                                        || body.getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                    Helper.doLocalUserLogout(ProductKeyTransfer.this);
                                } else {
                                    // For any other error code the form stays visible with the
                                    // server's message, so the user can edit the fields and search
                                    // again.
                                    showState(true, false, "");
                                    Helper.showDarkToastMsg(ProductKeyTransfer.this, body.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                // An exception while reading the reply shows the error panel,
                                // whose Retry repeats the search.
                                showState(false, false, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<VerifyPartnerProductKeyTransferResponse> call, @NonNull Throwable t) {
                            if (t instanceof NoConnectivityException) {
                                showState(false, false, getResources().getString(R.string.msg_no_internet));
                            } else {
                                showState(false, false, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            showState(false, false, getResources().getString(R.string.msg_exception));
        }
    }

    private void showRecipient(VerifyPartnerProductKeyTransferResponse body) {
        // The recipient is replaced and categories rebuilt from the reply. A missing category
        // block or details list leaves categories empty, and Proceed then shows an empty spinner.
        recipient = body.getInfo().getPartnerList();
        categories = new ArrayList<>();
        if (body.getInfo().getProductCategory() != null && body.getInfo().getProductCategory().getProductDetails() != null) {
            categories.addAll(body.getInfo().getProductCategory().getProductDetails());
        }
        binding.tvPktPartnerName.setText(recipient.getName());
        binding.tvPktPartnerLoginId.setText(recipient.getLoginid());
        binding.tvPktPartnerMobile.setText(recipient.getContactnumber());
        binding.tvPktPartnerEmail.setText(recipient.getEmailid());
        binding.llPktSearchPartner.setVisibility(View.GONE);
        binding.clPktPartnerDetails.setVisibility(View.VISIBLE);
        binding.btnPktProceed.setVisibility(View.VISIBLE);
    }

    private void addSelectedProduct() {
        // The selection is null when the product spinner has no adapter or no items.
        ProductListItem selected = (ProductListItem) binding.spinnerPktProduct.getSelectedItem();
        if (selected == null) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_select_product));
            return;
        }
        // Products are matched by group id, so each product can be added only once.
        for (ProductKeysTransferAdapter.Product product : transferProducts) {
            if (product.getProductGroupId().equals(selected.getGroupID())) {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_product_already_added));
                return;
            }
        }
        // Products with no stock are refused. The available quantity at this point is stored as
        // the existing stock that confirmTransfer checks against.
        if (selected.getAvailableQuantity() <= 0) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_no_stock_to_transfer));
            return;
        }
        transferProducts.add(new ProductKeysTransferAdapter.Product(selected.getGroupDescription(), selected.getGroupID(), selected.getAvailableQuantity()));
        transferAdapter.notifyDataSetChanged();
        showProductList();
    }

    private void confirmTransfer() {
        for (ProductKeysTransferAdapter.Product product : transferProducts) {
            // Each quantity must be from 1 to the stock captured when the product was added. For
            // example, stock 5 accepts 1 to 5, while 0 or 6 stops the whole confirmation and names
            // that product.
            if (product.getTransferQuantity() <= 0 || product.getTransferQuantity() > product.getExistingStockQuantity()) {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_transfer_quantity, product.getProductName()));
                return;
            }
        }
        Intent intent = new Intent(this, ConfirmProductKeyTransfer.class);
        // The products go as one serializable ArrayList extra; the recipient's name, mobile and
        // login id go as separate strings.
        intent.putExtra(ConfirmProductKeyTransfer.KEY_PRODUCTS_LIST, new ArrayList<>(transferProducts));
        intent.putExtra(ConfirmProductKeyTransfer.KEY_RECIPIENT_PARTNER_NAME, recipient.getName());
        intent.putExtra(ConfirmProductKeyTransfer.KEY_RECIPIENT_PARTNER_MOBILE, recipient.getContactnumber());
        intent.putExtra(ConfirmProductKeyTransfer.KEY_RECIPIENT_PARTNER_LOGIN_ID, recipient.getLoginid());
        // This screen is not finished, so the user can come back and change the list.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up goes through onBackPressed, so it also leads to Home rather than to the previous
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Home finished itself when it opened this screen, so Back reopens it.
     */
    @Override
    public void onBackPressed() {
        // Home is started with "forScreen" set to "Dashboard", and this activity finishes so it is
        // not left beneath Home.
        Intent intent = new Intent(this, Home.class);
        intent.putExtra("forScreen", "Dashboard");
        startActivity(intent);
        finish();
    }
}
