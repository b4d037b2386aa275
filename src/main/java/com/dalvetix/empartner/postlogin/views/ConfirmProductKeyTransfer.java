/*
 * Confirms and submits a transfer of product keys to another partner, using the product list and
 * recipient details passed in the starting intent. onCreate reads those extras, shows the products
 * in a list, and builds a prompt with the recipient part in bold. The submit button calls
 * doCallInitiatePartnerProductKeyTransfer, which shows a blocking progress dialog through
 * changeLayout and sends the request asynchronously. Every callback path dismisses that dialog. On
 * success, a non-cancelable alert shows the reference number, and its OK button restarts the app
 * at Home.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysTransferAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request.IPPKTProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request.InfoInitiatePartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request.InitiatePartnerProductKeyTransferRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.response.InitiatePartnerProductKeyTransferResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ConfirmProductKeyTransfer extends AppCompatActivity {

    /**
     * Intent extra keys the caller must fill before starting this screen: the product list as a
     * Serializable list of adapter products, plus the recipient's name, mobile and login id as
     * strings. onCreate reads all four.
     */
    public static final String KEY_PRODUCTS_LIST = "products_list";
    public static final String KEY_RECIPIENT_PARTNER_NAME = "recipient_partner_name";
    public static final String KEY_RECIPIENT_PARTNER_MOBILE = "recipient_partner_mobile";
    public static final String KEY_RECIPIENT_PARTNER_LOGIN_ID = "recipient_partner_login_id";

    /**
     * changeLayout handles ERROR and CONTENT identically: both only dismiss the progress dialog.
     */
    enum LayoutStates {
        LOADING, ERROR, CONTENT
    }

    private Button btnCpktSubmitTransferProducts, btnCpktBack;
    private RecyclerView rvCpktTransferProducts;
    private ProgressDialog dialog;
    private TextView tvCpktPartnerConfirmMsg;
    private List<ProductKeysTransferAdapter.Product> transferProducts;
    private ProductKeysTransferAdapter productKeysTransferAdapter;
    private String recipientPartnerName, recipientPartnerMobile, recipientPartnerLoginId;
    /**
     * This text is exactly 64 characters long, which is the start index of the bold span in
     * onCreate. Changing the wording means changing that index too.
     */
    public static final String msg = "Are you sure, do you want to transfer the below product keys to ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_product_key_transfer);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar_confirm_product_key_transfer));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText("Confirm Product Key Transfer");
            }

            Intent intent = getIntent();
            // getSerializableExtra returns null when the extra is absent. A null list gets past
            // this line but makes the loop in the submit method throw, and that method's catch
            // reports it as a toast.
            transferProducts = (List<ProductKeysTransferAdapter.Product>) intent.getSerializableExtra(KEY_PRODUCTS_LIST);
            recipientPartnerName = intent.getStringExtra(KEY_RECIPIENT_PARTNER_NAME);
            recipientPartnerMobile = intent.getStringExtra(KEY_RECIPIENT_PARTNER_MOBILE);
            recipientPartnerLoginId = intent.getStringExtra(KEY_RECIPIENT_PARTNER_LOGIN_ID);

            dialog = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            rvCpktTransferProducts = findViewById(R.id.rv_cpkt_transfer_products);
            tvCpktPartnerConfirmMsg = findViewById(R.id.tv_cpkt_transfer_to_partner_msg);
            btnCpktBack = findViewById(R.id.btn_cpkt_cancel);
            btnCpktSubmitTransferProducts = findViewById(R.id.btn_cpkt_submit);

            // The delete callback is empty, so delete taps on rows do nothing on this screen.
            productKeysTransferAdapter = new ProductKeysTransferAdapter(transferProducts, false, new ProductKeysTransferAdapter.ItemClickListener() {
                @Override
                public void onDeleteButtonClicked(ProductKeysTransferAdapter.Product product) {
                }
            });
            rvCpktTransferProducts.setLayoutManager(new LinearLayoutManager(this));
            rvCpktTransferProducts.setAdapter(productKeysTransferAdapter);

            // Bold the recipient part that follows the fixed 64-character prompt
            SpannableStringBuilder str = new SpannableStringBuilder().append(msg)
                    .append(recipientPartnerName).append("(" + recipientPartnerLoginId + ")").append(" ?");
            // The span ends at length - 1, so it covers the name, the bracketed login id and the
            // space, but not the trailing question mark. For example, a 4-character name and a
            // 3-character id give length 75 and a bold range of [64, 74). A missing login id extra
            // renders as "(null)" through string concatenation.
            str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 64, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCpktPartnerConfirmMsg.setText(str);

            btnCpktBack.setOnClickListener(view -> {
                onBackPressed();
            });

            btnCpktSubmitTransferProducts.setOnClickListener(view -> {
                doCallInitiatePartnerProductKeyTransfer();
            });

        } catch (Exception ex) {
            // Any failure during setup, such as a view that is not found, leaves the screen partly
            // wired and only shows a generic toast.
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));

        }
    }


    /**
     * Builds the transfer request from the screen's state and sends it asynchronously. The
     * progress dialog stays up until a callback or the catch dismisses it.
     */
    public void doCallInitiatePartnerProductKeyTransfer() {
        try {
            // The modal, non-cancelable dialog covers the screen, so submit can't be tapped again
            // while the request is in flight.
            changeLayout(LayoutStates.LOADING, "");
            // The sender id is read from preferences under the "__DPID__" key and decrypted with
            // the package name. The recipient login id and mobile come from the intent extras.
            InfoInitiatePartnerProductKeyTransferRequest infoRequest = new InfoInitiatePartnerProductKeyTransferRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(ConfirmProductKeyTransfer.this, "__DPID__")), recipientPartnerLoginId, recipientPartnerMobile);
            List<IPPKTProductDetailsItem> ippktProductDetailsItems = new ArrayList<>();

            for (ProductKeysTransferAdapter.Product product : transferProducts) {
                // One detail item per product: the transfer quantity as a string, an empty second
                // field, and the product group id.
                ippktProductDetailsItems.add(new IPPKTProductDetailsItem(String.valueOf(product.getTransferQuantity()), "", product.getProductGroupId()));
            }

            InitiatePartnerProductKeyTransferRequest initiatePartnerProductKeyTransferRequest = new InitiatePartnerProductKeyTransferRequest(Helper.getMetaPostLoginRequest(this), ippktProductDetailsItems, infoRequest);
            // The client is built from the serialized request JSON and the API base URL stored in
            // preferences. A null client makes requireNonNull throw into the outer catch.
            Retrofit clientObj = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(initiatePartnerProductKeyTransferRequest), PrefUtils.getDataFromPrefs(ConfirmProductKeyTransfer.this, "__APIURL__"));
            Objects.requireNonNull(clientObj).create(ApiPostLogin.class).initiatePartnerProductKeyTransfer(initiatePartnerProductKeyTransferRequest).enqueue(new Callback<InitiatePartnerProductKeyTransferResponse>() {
                @Override
                public void onResponse(@NonNull Call<InitiatePartnerProductKeyTransferResponse> call, @NonNull Response<InitiatePartnerProductKeyTransferResponse> response) {
                    try {

                        // Status "1" means success. A null body or meta throws here and lands in
                        // the catch below, which shows a generic toast and dismisses the dialog.
                        if (response.body().getMeta().getStatus().equals("1")) {
                            // The progress dialog is dismissed before the success alert opens, so
                            // only the alert remains on screen.
                            changeLayout(LayoutStates.CONTENT, "");
                            String refrenceNumber = response.body().getInfo().getReferencenumber();
                            showProductTransferredSuccessfulDialog(refrenceNumber);
                        } else {
                            // For any other status, the server's error message is shown as a toast
                            // and the user stays on this screen and can submit again.
                            changeLayout(LayoutStates.ERROR, response.body().getMeta().getErrorMessage());
                            Helper.showDarkToastMsg(ConfirmProductKeyTransfer.this, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception ex) {
                        Helper.showDarkToastMsg(ConfirmProductKeyTransfer.this, getString(R.string.msg_exception));
                        changeLayout(LayoutStates.CONTENT, "");

                    }
                }

                @Override
                public void onFailure(@NonNull Call<InitiatePartnerProductKeyTransferResponse> call, @NonNull Throwable t) {
                    try {
                        // The dialog is dismissed first, so the screen is usable again whatever
                        // the toast step does.
                        changeLayout(LayoutStates.CONTENT, "");
                        // Connectivity failures get the no-internet message. Any other transport
                        // or parsing failure gets the generic error text.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ConfirmProductKeyTransfer.this, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(ConfirmProductKeyTransfer.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception ex) {
                        changeLayout(LayoutStates.ERROR, "");
                        Helper.showDarkToastMsg(ConfirmProductKeyTransfer.this, getString(R.string.msg_exception));
                    }
                }
            });

        } catch (Exception ex) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
            changeLayout(LayoutStates.CONTENT, "");
        }
    }

    /**
     * Shows the server reference number; for example, reference 123 gives "Stocks with Ref ID #123
     * transferred successfully." The alert can't be dismissed by back or by an outside touch, so
     * OK is the only way out.
     */
    private void showProductTransferredSuccessfulDialog(String refrenceNumber) {
        String successMessage = "Stocks with Ref ID #" + refrenceNumber + " transferred successfully.";
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(successMessage)
                .setCancelable(false)
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    Intent intent = new Intent(this, Home.class);
                    // CLEAR_TASK combined with NEW_TASK removes every activity in the task, so
                    // Home becomes the root and back can't return to this confirmation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }).show();
        alertDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * LOADING shows the dialog first and then replaces its content with a custom layout whose
     * message text is hidden. The order matters because the dialog installs its own default view
     * during show, which would overwrite content set earlier.
     */
    public void changeLayout(LayoutStates layon, String errorMsg) {
        switch (layon) {
            case LOADING:
                dialog.show();
                // A new view is inflated on every LOADING call, replacing the previous content.
                View view = getLayoutInflater().inflate(R.layout.item_progress_dialog, null);
                view.findViewById(R.id.tv_progress_msg).setVisibility(View.GONE);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                break;
            case ERROR:
            case CONTENT:
                dialog.dismiss();
                break;
        }
    }
}
