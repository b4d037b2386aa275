/*
 * Runs the payment step of a product key purchase. `onCreate` reads the verified order, chosen
 * product lines, token item and delivery address from the launching intent, then shows prices,
 * GSTIN input and the payment mode choice. The pay button validates GSTIN input, then sends the
 * order in one of two ways: as an online request, after which the PayU SDK screen is launched, or
 * as a request that charges the partner's account balance. Both success paths save the delivery
 * address to preferences and open `PurchaseProductStatus`. `changeLayout` toggles between a
 * blocking progress dialog and content around each network call.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.InfoInitiateProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.InitiateProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request.ProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment.InfoInitiateProductKeyPurchaseOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment.InitiateProductKeyPurchaseOnlineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseuserbalance.InitiateProductKeyPurchaseUserBalanceResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.AddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.InfoVerifyProductKeyPurchaseResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity holding the purchase state in fields: totals and token data from `onCreate`, address
 * updates from the address editor, and PayU parameters built once the online initiate call
 * succeeds.
 */
public class PurchaseProductPayment extends AppCompatActivity {

    /**
     * Request code for the address editor result; `onActivityResult` matches it to rebuild
     * `addressDetails`. The PayU screen uses the literal 100 instead.
     */
    public static final int REQUEST_CODE_CHANGE_DELIVERY_ADDRESS = 7656;

    // private objects

    private ProgressDialog dialog;

    /**
     * Progress bar found in the layout but never shown or hidden here; loading is shown with
     * `dialog` instead.
     */
    private ContentLoadingProgressBar progressBar;

    /**
     * Error container that both handled layout states keep hidden.
     */
    private LinearLayoutCompat llpppErrorMsg;

    /**
     * Main payment content, kept visible in both the loading and content states.
     */
    private ConstraintLayout clpppPayment;

    /**
     * Display fields filled once in `onCreate` from the verified order, except `tvPppAddress`,
     * which is also rewritten when an edited address comes back.
     */
    private AppCompatTextView tvPppPartnerBalance, tvPppBillingName, tvPppProductPrice, tvPppProductTax, tvPppProductTotalPrice,
            tvPppPgCharges, tvPppTokenHelp, tvPppAddress;

    /**
     * Whether the partner has a GSTIN; a purchase call is refused until one of the two is checked.
     */
    private RadioButton rbPppGSTINYes, rbPppGSTINNo;

    /**
     * GSTIN input, which `onCreate` gives an all-caps filter and prefills and locks when the
     * server already knows the GSTIN.
     */
    private TextInputEditText tiePppGstin, tiePppRemarks;

    /**
     * The pay button calls the online path only when the online button is checked, and the balance
     * path in every other case.
     */
    private RadioButton rbPaymentModeOnline, rbPaymentModeUserBalance;

    /**
     * Disabled while a request is in flight and re-enabled in the content state, which guards
     * against double submission.
     */
    private Button btnpppPay;

    /**
     * Starts as the server's product-with-tax string; `setPayUParams` overwrites it with udf3, so
     * the status screen gets whichever value was set last.
     */
    private String amount;

    /**
     * Assigned only in `setPayUParams`, so the balance path passes it on only if an online attempt
     * ran before.
     */
    private String emailId;

    /**
     * `paymentID` is set from udf2 of the online response and passed to the status screen after a
     * successful PayU result. `isGSTINExists` is stored but not read again.
     */
    private String paymentID, billingName, gstin, isGSTINExists;

    /**
     * Parsed from the server's partner balance; compared with `totalPrice` to decide whether the
     * payment mode choice appears.
     */
    private double walletBalance;

    /**
     * Parsed with `Helper.parseStringToDouble` and used only for display and the balance
     * comparison; the requests send product lines, not these totals.
     */
    private double totalPrice, productPrice, productTax;

    // private lists

    private List<ProductDetailsItem> productDetailsItems;

    /**
     * Token line built from the adapter item. It is appended to `productDetailsItems` only when
     * its quantity is above zero, and its quantity is also passed to the status screen.
     */
    private ProductDetailsItem tokenProductDetailsItem;

    /**
     * Read from intent extras in `onCreate`, which replaces these defaults even with null. The
     * minimum quantity is parsed as an int for the token note.
     */
    private String tokenCourierCharge = "", tokenMinQtyForWavier = "";

    /**
     * True when the token quantity parses to zero or less; such a token is left out of the request
     * list.
     */
    private boolean isTokenDeleted = false;

    /**
     * Built by `setPayUParams` and completed with the transaction id and payment hash before
     * `launchSdkUI` sends it to the PayU screen.
     */
    private PaymentParams mPaymentParams;

    private PayuConfig payuConfig;

    /**
     * Mode codes sent as the first field of the initiate request, telling the two purchase paths
     * apart.
     */
    public static final String PAYMENT_MODE_ONLINE = "O";
    public static final String PAYMENT_MODE_USER_BALANCE = "U";

    // private objects

    private AddressDetails addressDetails;

    /**
     * Setup runs in one try block. Any exception, such as a non-numeric token quantity or a
     * missing minimum quantity extra, shows a generic toast and skips every later step, including
     * wiring the pay button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_product_payment);
        try {
            // get data from bundle
            Intent intent = getIntent();
            if (intent != null) {
                // The cast assumes the extra was stored as `PurchaseProductPaymentData`; its
                // product list is the same object that later receives the token line.
                PurchaseProductPaymentData data = (PurchaseProductPaymentData) intent.getSerializableExtra("data");
                InfoVerifyProductKeyPurchaseResponse response = data.getResponseData();
                walletBalance = Helper.parseStringToDouble(response.getPartnerBalance());
                billingName = response.getBillingName();
                productPrice = Helper.parseStringToDouble(response.getProductAmount());
                productTax = Helper.parseStringToDouble(response.getProductTax());
                totalPrice = Helper.parseStringToDouble(response.getProductWithTax());
                amount = response.getProductWithTax();
                productDetailsItems = data.getPaymentProductDetailsItems();
                tokenProductDetailsItem = data.tokenProductItem;
                isGSTINExists = response.getGstnexists();
                // For example, quantity "0" marks the token deleted and keeps it out of the list,
                // and "3" keeps it and appends it.
                isTokenDeleted = Integer.parseInt(tokenProductDetailsItem.getQuantity()) <= 0;
                gstin = response.getGstin() != null ? response.getGstin() : "";
                if (!isTokenDeleted) {
                    productDetailsItems.add(tokenProductDetailsItem);
                }

                tokenCourierCharge = intent.getStringExtra("tokenCourierCharge");
                tokenMinQtyForWavier = intent.getStringExtra("tokenMinQtyForWavier");
                addressDetails = (AddressDetails) intent.getSerializableExtra("addressDetails");
            }
            // setting toolbar_dalvetix_partner
            Toolbar toolbar = findViewById(R.id.toolbar_purchase_product_payment);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
                toolbarTitle.setText("Purchase Product Key Payment");
            }
            // assigning object to views
            dialog = new ProgressDialog(PurchaseProductPayment.this, R.style.dalveTixProgressDialogStyle);
            progressBar = findViewById(R.id.pb_ppp_progress);
            llpppErrorMsg = findViewById(R.id.ll_ppp_error_msg);
            clpppPayment = findViewById(R.id.cl_ppp_payment);
            btnpppPay = findViewById(R.id.btn_ppp_pay);
            tvPppPartnerBalance = findViewById(R.id.tv_ppp_partner_balance);
            tvPppBillingName = findViewById(R.id.tv_ppp_billing_name);
            tvPppProductPrice = findViewById(R.id.tv_ppp_product_price);
            tvPppProductTax = findViewById(R.id.tv_ppp_tax);
            tvPppProductTotalPrice = findViewById(R.id.tv_ppp_total);
            RadioGroup rgPppIsGstinAvailable = findViewById(R.id.rg_ppp_is_gstin_available);
            rbPppGSTINYes = findViewById(R.id.rb_ppp_gst_yes);
            rbPppGSTINNo = findViewById(R.id.rb_ppp_gst_no);
            TextInputLayout tilPppGstin = findViewById(R.id.til_ppp_gstin);
            tiePppGstin = findViewById(R.id.tie_ppp_gstin);
            final AppCompatTextView tvPppPaymentMode = findViewById(R.id.tv_ppp_payment_mode);
            final RadioGroup rgPppPaymentMode = findViewById(R.id.rg_ppp_payment_mode);
            rbPaymentModeOnline = findViewById(R.id.rb_ppp_pm_online);
            rbPaymentModeUserBalance = findViewById(R.id.rb_ppp_pm_user_account_balance);
            tiePppRemarks = findViewById(R.id.tie_ppp_remarks);
            tvPppPgCharges = findViewById(R.id.tv_ppp_payment_gateway_charges);
            tvPppTokenHelp = findViewById(R.id.tv_ppp_token_help);
            tvPppAddress = findViewById(R.id.tv_ppp_address);
            AppCompatTextView tvPppPaymentHelp = findViewById(R.id.tv_ppp_payment_help);
            // set data to view
            tvPppPartnerBalance.setText(Helper.getCustomPriceToDisplay(this, walletBalance));
            tvPppBillingName.setText(billingName);
            tvPppProductPrice.setText(Helper.getCustomPriceToDisplay(this, productPrice));
            tvPppProductTax.setText(Helper.getCustomPriceToDisplay(this, productTax));
            tvPppProductTotalPrice.setText(Helper.getCustomPriceToDisplay(this, totalPrice));
            // Shows the global gateway charge percentage with a leading plus; for example, 2
            // becomes "+2%" inside the formatted string.
            tvPppPgCharges.setText(String.format(getResources().getString(R.string.title_ac_online_payment_charges), "+" + emPartner.paymentGatewayCharges + "%"));
            // show gstin if exists
            if (gstin != null && !gstin.isEmpty()) {
                tiePppGstin.setText(gstin);
                tilPppGstin.setHint("GSTIN");
                tiePppGstin.setEnabled(false);
            } else {
                tiePppGstin.setText("");
                tilPppGstin.setHint("Enter GSTIN");
                tiePppGstin.setEnabled(true);
            }
            // check status of user balance and invoice value
            if (walletBalance > totalPrice) {
                // wallet balance covers the total, payment mode choice is hidden
                tvPppPaymentMode.setVisibility(View.GONE);
                rgPppPaymentMode.setVisibility(View.GONE);
            } else {
                // show payment mode choice, online selected by default
                tvPppPaymentMode.setVisibility(View.VISIBLE);
                rgPppPaymentMode.setVisibility(View.VISIBLE);
                tvPppPgCharges.setVisibility(View.VISIBLE);
                rbPaymentModeOnline.setChecked(true);
            }
            // for get address for Physical Token
            LinearLayoutCompat llPppDeliveryAddress = findViewById(R.id.ll_ppp_delivery_address);
            ImageView ivPppEditAddress = findViewById(R.id.iv_ppp_edit_token_delivery_address);
            // Sends the current address parts to the editor. The result is handled in
            // `onActivityResult` under `REQUEST_CODE_CHANGE_DELIVERY_ADDRESS`.
            ivPppEditAddress.setOnClickListener(v -> {
                Intent editDeliveryAddressIntent = new Intent(PurchaseProductPayment.this, EditDeliveryAddressActivity.class);
                editDeliveryAddressIntent.putExtra("KEY_ADDRESS", addressDetails.getAddress());
                editDeliveryAddressIntent.putExtra("KEY_PIN_CODE", addressDetails.getPincode());
                editDeliveryAddressIntent.putExtra("KEY_CITY", addressDetails.getDistrict());
                editDeliveryAddressIntent.putExtra("KEY_STATE", addressDetails.getState());
                startActivityForResult(editDeliveryAddressIntent, REQUEST_CODE_CHANGE_DELIVERY_ADDRESS);
            });
            // set address
            if (addressDetails != null) {
                tvPppAddress.setText(addressDetails.getDeliveryAddressAsString());
            }

            // A note is shown when a token is being bought below the waiver quantity. For example,
            // quantity 2 with a minimum of 5 shows the courier charge and the literal "18%" in the
            // note; quantity 5 hides it.
            if (!isTokenDeleted && Integer.parseInt(tokenProductDetailsItem.getQuantity()) < Integer.parseInt(tokenMinQtyForWavier)) {
                tvPppTokenHelp.setVisibility(View.VISIBLE);
                tvPppTokenHelp.setText(String.format(getResources().getString(R.string.title_ppp_token_note), tokenCourierCharge, "18%"));
            } else {
                tvPppTokenHelp.setVisibility(View.GONE);
            }

            // check if token if available hide delivery layout
            int tokenQuantity = 0;
            try {
                tokenQuantity = Integer.parseInt(tokenProductDetailsItem.getQuantity());
            } catch (Exception ignored) {
            }
            if (tokenQuantity > 0) {
                llPppDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                llPppDeliveryAddress.setVisibility(View.GONE);
            }

            // handle observer and event handler
            InputFilter[] editFilters = tiePppGstin.getFilters();
            InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
            System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
            newFilters[editFilters.length] = new InputFilter.AllCaps();
            tiePppGstin.setFilters(newFilters);
            // check is purchase possible status
            btnpppPay.setOnClickListener(v -> {
                if (rbPppGSTINYes.isChecked()) {
                    // validate each object
                    // if gstin yes then check gstin is empty
                    if (Objects.requireNonNull(tiePppGstin.getText()).toString().isEmpty()) {
                        tiePppGstin.requestFocus();
                        Helper.showDarkToastMsg(this, "Please enter the GSTIN.");
                        return;
                    }

                    // Accepts 15 characters: two digits, five letters, four digits, one letter,
                    // one digit 1 to 9 or letter, an upper-case Z, then one letter or digit.
                    // Lower-case letters pass the pattern but the all-caps filter normally
                    // uppercases typed input.
                    if (!tiePppGstin.getText().toString().matches("^[0-9]{2}[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}[1-9A-Za-z]{1}Z[0-9A-Za-z]{1}$")) {
                        tiePppGstin.requestFocus();
                        Helper.showDarkToastMsg(this, "Please enter a valid GSTIN.");
                        return;
                    }
                }

                // checking payment mode
                if (rbPaymentModeOnline.isChecked()) {
                    // online payment
                    doCallInitiateProductKeyPurchaseOnline();
                } else {
                    // use wallet balance
                    doCallInitiateProductKeyPurchaseUserBalance();
                }
            });

            // listener
            rgPppPaymentMode.setOnCheckedChangeListener((group, checkedId) -> {
                // Help text and gateway charge label swap visibility, so the charge label appears
                // only while online payment is chosen.
                if (checkedId == R.id.rb_ppp_pm_user_account_balance) {
                    // using user account balance
                    tvPppPaymentHelp.setVisibility(View.VISIBLE);
                    tvPppPgCharges.setVisibility(View.GONE);
                } else {
                    // using online payment
                    tvPppPaymentHelp.setVisibility(View.GONE);
                    tvPppPgCharges.setVisibility(View.VISIBLE);
                }
            });

            // Shows the GSTIN field only for "Yes". Choosing "No" hides it but keeps its text,
            // which the request builders then ignore.
            rgPppIsGstinAvailable.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_ppp_gst_yes) {
                    tilPppGstin.setVisibility(View.VISIBLE);
                } else {
                    tilPppGstin.setVisibility(View.GONE);
                }
            });
            // change the layout
            changeLayout(LayoutStates.CONTENT, "");
        } catch (Exception exception) {
            Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
        }
    }   //  end of onCreate

    /**
     * Sends the order with mode "O" and, on status "1", turns the response into PayU parameters
     * and hashes and launches the SDK screen. The layout returns to content on every response,
     * failure or exception.
     */
    public void doCallInitiateProductKeyPurchaseOnline() {
        try {
            if (!rbPppGSTINYes.isChecked() && !rbPppGSTINNo.isChecked()) {
                Helper.showDarkToastMsg(PurchaseProductPayment.this, "Please select GSTIN availability to proceed.");
                return;
            }
            changeLayout(LayoutStates.LOADING, "");
            // creating request

            String gstinNo = "";

            // The GSTIN is sent only with "Yes" checked and non-empty text, trimmed; otherwise an
            // empty string goes in the request.
            if (rbPppGSTINYes.isChecked()) {
                if (!Objects.requireNonNull(tiePppGstin.getText()).toString().equalsIgnoreCase("")) {
                    gstinNo = tiePppGstin.getText().toString().trim();
                }
            }

            // The partner id is read from preferences and decrypted with the package name as
            // input. The two empty strings are fixed request fields, and the address fields
            // require `addressDetails` to be non-null.
            final InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequestOnline = new InfoInitiateProductKeyPurchaseRequest(PAYMENT_MODE_ONLINE,
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductPayment.this, "__DPID__")),
                    "",
                    "", gstinNo, addressDetails.getAddress(), addressDetails.getPincode(), addressDetails.getDistrict(), addressDetails.getState());
            final InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequestOnline = new InitiateProductKeyPurchaseRequest(
                    Helper.getMetaPostLoginRequest(PurchaseProductPayment.this), productDetailsItems, infoInitiateProductKeyPurchaseRequestOnline);
            // The JSON form of the request is given to the client factory along with the stored
            // base URL, while the request object itself is passed to the call.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(initiateProductKeyPurchaseRequestOnline), PrefUtils.getDataFromPrefs(PurchaseProductPayment.this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<InitiateProductKeyPurchaseOnlineResponse> initiateProductKeyPurchaseOnlineCall = apiPostLogin.doInitiateProductKeyPurchaseOnlineV2(initiateProductKeyPurchaseRequestOnline);
            initiateProductKeyPurchaseOnlineCall.enqueue(new Callback<InitiateProductKeyPurchaseOnlineResponse>() {
                @Override
                public void onResponse(Call<InitiateProductKeyPurchaseOnlineResponse> call, Response<InitiateProductKeyPurchaseOnlineResponse> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        String tokenDeliveryAddress = "";
                        if (addressDetails != null) {
                            tokenDeliveryAddress = addressDetails.getDeliveryAddressAsString();
                        }
                        // A null body throws here and is caught below as a generic error; status
                        // "1" is the only success value checked.
                        if (Objects.requireNonNull(response.body()).getMeta().getStatus().equals("1")) {
                            PrefUtils.saveDataToPrefs(PurchaseProductPayment.this, "__TOKENDELIVERYADDRESS__", tokenDeliveryAddress);
                            final InfoInitiateProductKeyPurchaseOnlineResponse infoInitiateProductKeyPurchaseOnlineResponse = response.body().getInfo();
                            final PayuHashes payuHashes = new PayuHashes();
                            // Must run before the transaction id and hash are set, because it
                            // creates `mPaymentParams` and `payuConfig`. udf2 is converted with
                            // `String.valueOf`, so a null becomes "null".
                            setPayUParams(infoInitiateProductKeyPurchaseOnlineResponse.getEmailID(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getAmountWithGatewayCharges(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getPartnername(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getMerchantKey(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getResponseURL(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getUdf1(),
                                    String.valueOf(infoInitiateProductKeyPurchaseOnlineResponse.getUdf2()),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getUdf3(),
                                    infoInitiateProductKeyPurchaseOnlineResponse.getUdf4());
                            paymentID = String.valueOf(infoInitiateProductKeyPurchaseOnlineResponse.getUdf2());
                            mPaymentParams.setTxnId(infoInitiateProductKeyPurchaseOnlineResponse.getTransactionId());
                            payuHashes.setPaymentHash(infoInitiateProductKeyPurchaseOnlineResponse.getPaymentHash());
                            payuHashes.setVasForMobileSdkHash(infoInitiateProductKeyPurchaseOnlineResponse.getVasForMobileSdkHash());
                            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(infoInitiateProductKeyPurchaseOnlineResponse.getPaymentRelatedDetailsForMobileSdkHash());
                            payuHashes.setDeleteCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getDeleteUserCardHash());
                            payuHashes.setStoredCardsHash(infoInitiateProductKeyPurchaseOnlineResponse.getGetUserCardsHash());
                            payuHashes.setEditCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getEditUserCardHash());
                            payuHashes.setSaveCardHash(infoInitiateProductKeyPurchaseOnlineResponse.getSaveUserCard());
                            // Passes the hashes on; `launchSdkUI` copies the payment hash into the
                            // params before starting the SDK.
                            launchSdkUI(payuHashes);
                        } else {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, response.body().getMeta().getErrorMessage());
                        }
                    } catch (Exception exception) {
                        Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
                        changeLayout(LayoutStates.CONTENT, "");
                    }
                }   //  end of success block

                @Override
                public void onFailure(Call<InitiateProductKeyPurchaseOnlineResponse> call, Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        // A no-connectivity failure gets its own message; any other throwable gets
                        // the generic error message.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, getResources().getString(R.string.msg_no_internet));

                        } else {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception exception) {
                        Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
                        changeLayout(LayoutStates.CONTENT, "");
                    }
                }   //  end of failure block
            });
        } catch (Exception exception) {
            Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
            changeLayout(LayoutStates.CONTENT, "");
        }
    }

    /**
     * Same request as the online path but with mode "U". On status "1" it goes straight to the
     * status screen with the server's confirmation number and token id and closes this activity.
     */
    public void doCallInitiateProductKeyPurchaseUserBalance() {
        try {
            if (!rbPppGSTINYes.isChecked() && !rbPppGSTINNo.isChecked()) {
                Helper.showDarkToastMsg(PurchaseProductPayment.this, "Please select GSTIN availability to proceed.");
                return;
            }
            changeLayout(LayoutStates.LOADING, "");
            // creating request

            String gstin = "";
            if (rbPppGSTINYes.isChecked()) {
                if (!Objects.requireNonNull(tiePppGstin.getText()).toString().equalsIgnoreCase("")) {
                    gstin = tiePppGstin.getText().toString().trim();
                }
            }

            final InfoInitiateProductKeyPurchaseRequest infoInitiateProductKeyPurchaseRequestUserBalance = new InfoInitiateProductKeyPurchaseRequest(PAYMENT_MODE_USER_BALANCE,
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductPayment.this, "__DPID__")),
                    "",
                    "", gstin, addressDetails.getAddress(), addressDetails.getPincode(), addressDetails.getDistrict(), addressDetails.getState());
            final InitiateProductKeyPurchaseRequest initiateProductKeyPurchaseRequestUserBalance = new InitiateProductKeyPurchaseRequest(
                    Helper.getMetaPostLoginRequest(PurchaseProductPayment.this), productDetailsItems, infoInitiateProductKeyPurchaseRequestUserBalance);
            String actualEncodedData = Helper.generateJsonString(initiateProductKeyPurchaseRequestUserBalance);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(actualEncodedData, PrefUtils.getDataFromPrefs(PurchaseProductPayment.this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            // Unlike the online path, the JSON string is URL-encoded and sent as a raw body
            // labelled `application/json`, so the server receives percent-encoded text.
            RequestBody requestBodyEncoded = RequestBody.create(URLEncoder.encode(actualEncodedData), MediaType.parse("application/json"));
            Call<InitiateProductKeyPurchaseUserBalanceResponse> initiateProductKeyPurchaseUserBalanceCall = apiPostLogin.doInitiateProductKeyPurchaseUserBalanceV2(requestBodyEncoded);
            initiateProductKeyPurchaseUserBalanceCall.enqueue(new Callback<InitiateProductKeyPurchaseUserBalanceResponse>() {
                @Override
                public void onResponse(Call<InitiateProductKeyPurchaseUserBalanceResponse> call, Response<InitiateProductKeyPurchaseUserBalanceResponse> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (Objects.requireNonNull(response.body()).getMeta().getStatus().equals("1")) {
                            String tokenDeliveryAddress = "";
                            if (addressDetails != null) {
                                tokenDeliveryAddress = addressDetails.getDeliveryAddressAsString();
                            }
                            PrefUtils.saveDataToPrefs(PurchaseProductPayment.this, "__TOKENDELIVERYADDRESS__", tokenDeliveryAddress);
                            Intent statusIntent = new Intent(PurchaseProductPayment.this, PurchaseProductStatus.class);
                            // The balance path uses the server confirmation number as `paymentID`,
                            // while the online path uses udf2.
                            statusIntent.putExtra("paymentID", response.body().getInfo().getTransactionConfirmationNo());
                            statusIntent.putExtra("amount", amount);
                            statusIntent.putExtra("emailId", emailId);
                            statusIntent.putExtra("tokenQty", tokenProductDetailsItem.getQuantity());
                            statusIntent.putExtra("tokenID", response.body().getInfo().getTokenID());
                            statusIntent.putExtra("fromScreen", "PurchaseProductPayment");
                            startActivity(statusIntent);
                            // Finishing removes this screen, so going back from the status screen
                            // skips the payment form.
                            finish();
                        } else {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, response.body().getMeta().getErrorMessage());
                            changeLayout(LayoutStates.CONTENT, "");
                        }
                    } catch (Exception exception) {
                        changeLayout(LayoutStates.CONTENT, "");
                        Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
                    }
                }   //  end of success block

                @Override
                public void onFailure(Call<InitiateProductKeyPurchaseUserBalanceResponse> call, Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, getResources().getString(R.string.msg_no_internet));

                        } else {
                            Helper.showDarkToastMsg(PurchaseProductPayment.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception exception) {
                        changeLayout(LayoutStates.CONTENT, "");
                        Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
                    }
                }   //  end of failure block
            });
        } catch (Exception exception) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(PurchaseProductPayment.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Only `LOADING` and `CONTENT` change anything; `ERROR` falls to `default` and leaves the
     * screen as it is. `whichButton` is not read.
     */
    public void changeLayout(LayoutStates state, String whichButton) {
        switch (state) {
            case LOADING:
                dialog.show();
                // Set after `show()` so the custom layout replaces the one the dialog installs
                // when it is first shown. The dialog is then made non-cancelable so the request
                // can't be left behind.
                dialog.setContentView(R.layout.item_progress_dialog);
                dialog.setCancelable(false);
                btnpppPay.setEnabled(false);
                llpppErrorMsg.setVisibility(View.GONE);
                clpppPayment.setVisibility(View.VISIBLE);
                break;
            case CONTENT:
                btnpppPay.setEnabled(true);
                dialog.dismiss();
                llpppErrorMsg.setVisibility(View.GONE);
                clpppPayment.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }   //  end of switch case
    }   //  end of change layout method

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow, enabled in `onCreate`, goes through normal back handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }   //  end of onOptionsItemSelected

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the PayU request from the online initiate response. The success and failure URLs are
     * both the single response URL, udf5 is empty, and `amount` and `emailId` are kept for the
     * status screen.
     */
    public void setPayUParams(String email, String amount, String partnerName,
                              String merchantKey, String surl, String udf1,
                              String udf2, String udf3, String udf4) {
        String mode = PrefUtils.getDataFromPrefs(PurchaseProductPayment.this, "__APIURLTYPE__");
        // PayU environment id, chosen by the configured API URL type
        int environment = mode.equalsIgnoreCase("1") ? 0 : 2;
        // Joined with a colon, for example "KEY" and "EMAIL" give "KEY:EMAIL".
        String userCredentials = merchantKey + ":" + email;
        // Stores udf3 rather than the `amount` argument, which is the gateway-inclusive amount
        // sent to PayU.
        this.amount = udf3;
        mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(merchantKey);
        mPaymentParams.setAmount(amount);
        mPaymentParams.setProductInfo("ProductDirectPurchase");
        mPaymentParams.setFirstName(partnerName);
        emailId = email;
        mPaymentParams.setEmail(email);
        mPaymentParams.setSurl(surl);
        mPaymentParams.setFurl(surl);
        mPaymentParams.setUdf1(udf1);
        mPaymentParams.setUdf2(udf2);
        mPaymentParams.setUdf3(udf3);
        mPaymentParams.setUdf4(udf4);
        mPaymentParams.setUdf5("");
        mPaymentParams.setUserCredentials(userCredentials);
        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(environment);
    }   //  end of setPayUParams

    /**
     * Needs `setPayUParams` to have run, since it uses `mPaymentParams` and `payuConfig`. The
     * result comes back in `onActivityResult` under request code 100.
     */
    public void launchSdkUI(PayuHashes payuHashes) {
        mPaymentParams.setHash(payuHashes.getPaymentHash());
        Intent intent = new Intent(PurchaseProductPayment.this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent from the PayU screen is ignored, leaving the user on this screen with no
        // message.
        if (requestCode == 100) {
            if (data != null) {
                String status;
                try {
                    String responseString = Objects.requireNonNull(data.getStringExtra("payu_response"));
                    final JSONObject responseObject = new JSONObject(responseString);
                    // Only a `status` field equal to "success" counts; unparsable JSON shows its
                    // message and falls through as a failure.
                    status = responseObject.getString("status");
                } catch (JSONException jsonException) {
                    Helper.showDarkToastMsg(PurchaseProductPayment.this, jsonException.getMessage());
                    status = "";
                }
                if (status.equals("success")) {
                    Intent statusIntent = new Intent(PurchaseProductPayment.this, PurchaseProductStatus.class);
                    statusIntent.putExtra("paymentID", paymentID);
                    statusIntent.putExtra("amount", amount);
                    statusIntent.putExtra("emailId", emailId);
                    // The token quantity comes from the mapped token line, even when that token
                    // was left out of the order for quantity zero.
                    statusIntent.putExtra("tokenQty", tokenProductDetailsItem.getQuantity());
                    statusIntent.putExtra("fromScreen", "PurchaseProductPayment");
                    startActivity(statusIntent);
                    finish();
                } else {
                    Helper.showDarkToastMsg(PurchaseProductPayment.this, getResources().getString(R.string.msg_exception_or_error));
                }
            }
        } else if (requestCode == REQUEST_CODE_CHANGE_DELIVERY_ADDRESS) {
            if (resultCode == RESULT_OK && data != null) {
                String pinCode = data.getStringExtra("KEY_PIN_CODE");
                String address = data.getStringExtra("KEY_ADDRESS");
                String city = data.getStringExtra("KEY_CITY");
                String state = data.getStringExtra("KEY_STATE");
                // The edited parts replace the whole address object, so the next purchase request
                // sends the new address.
                addressDetails = new AddressDetails(pinCode, address, city, state);
                tvPppAddress.setText(addressDetails.getDeliveryAddressAsString());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On a finger-down, if focus is in a text field and the raw screen point lies outside that
     * field's visible rectangle, the keyboard is hidden and focus cleared. For example, a field at
     * y 200–320 and a touch at y 900 closes the keyboard; the event is still dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View touchedView = getCurrentFocus();
            if (touchedView instanceof TextInputEditText | touchedView instanceof EditText) {
                Rect touchedViewRect = new Rect();
                touchedView.getGlobalVisibleRect(touchedViewRect);
                // touched outside the focused view logic
                if (!touchedViewRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(touchedView.getWindowToken(), 0);
                    }
                    touchedView.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Serializable bundle passed as the "data" extra: the verified order, the selected products
     * mapped to request lines, and the token line mapped on its own.
     */
    public static class PurchaseProductPaymentData implements Serializable {

        private InfoVerifyProductKeyPurchaseResponse responseData;

        private ArrayList<ProductDetailsItem> paymentProductDetailsItems = new ArrayList<>();

        private ProductDetailsItem tokenProductItem;

        /**
         * Maps every entry of the selection map, then the token item. The list follows the
         * `HashMap`'s value order, which has no set sequence.
         */
        public PurchaseProductPaymentData(InfoVerifyProductKeyPurchaseResponse responseData, NewPurchaseProductAdapter.NewPurchaseProductDataItem tokenProductItem, HashMap<String, NewPurchaseProductAdapter.NewPurchaseProductDataItem> productItemHashMap) {
            this.responseData = responseData;
            mapToProductDetailsItemList(productItemHashMap);
            this.tokenProductItem = mapToProductDetailsItem(tokenProductItem);
        }   // end of PurchaseProductPaymentData

        public InfoVerifyProductKeyPurchaseResponse getResponseData() {
            return responseData;
        }

        /**
         * Returns the internal list itself, so the token line added in `onCreate` goes into this
         * same list.
         */
        public List<ProductDetailsItem> getPaymentProductDetailsItems() {
            return paymentProductDetailsItems;
        }   //  end of getPaymentProductDetailsItems

        private void mapToProductDetailsItemList(HashMap<String, NewPurchaseProductAdapter.NewPurchaseProductDataItem> productItemHashMap) {
            for (NewPurchaseProductAdapter.NewPurchaseProductDataItem productItem : productItemHashMap.values()) {
                paymentProductDetailsItems.add(mapToProductDetailsItem(productItem));
            }
        }   //  end of mapToProductDetailsItemList


        /**
         * Count becomes a decimal string; for example, a count of 3 gives "3", alongside the
         * selected group category id and product id.
         */
        private ProductDetailsItem mapToProductDetailsItem(NewPurchaseProductAdapter.NewPurchaseProductDataItem dataItem) {
            return new ProductDetailsItem(String.valueOf(dataItem.getProductCount()), dataItem.getSelectedProductGroupCategoryId(), dataItem.getSelectedProductId());
        }


    }   //  end of PurchaseProductPaymentData

    /**
     * `ERROR` has no matching case in `changeLayout`.
     */
    enum LayoutStates {
        LOADING,
        ERROR,
        CONTENT;
    }   //  end of main activity states

}   //  end of class
