/*
 * Runs the screen where a logged-in partner buys tokens or devices: it loads the device list,
 * wallet balance, delivery address, GSTIN and order limits, prices a typed quantity on the server,
 * and places the order. Each server call follows the same steps: a request wrapping the shared
 * meta block and a decrypted device token ID is turned into JSON, sent through a Retrofit client
 * built for the stored API URL, and handled in an asynchronous callback. A meta status of "1" is
 * success, and an error message of "Unauthorized access" logs the user out. The first load is
 * getTokenListV2 from onViewCreated, which then chains to the purchase history call. The fields it
 * fills (selected device, limits, address, tax mode) are what the pricing and purchase calls later
 * read, so those calls rely on the list having loaded first.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.adapters.PurchasedTokensAdapter;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.request.DoCalculateTokenPriceV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.request.InfoDoCalculateTokenPriceV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.docalculatetokenpricev2.response.DoCalculateTokenPriceV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request.DeliveryAddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request.DoPurchaseTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request.InfoDoPurchaseTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.response.DoPurchaseTokenV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.request.GetPurchasedTokensRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.request.InfoGetPurchasedTokensRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response.GetPurchasedTokensResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response.PurchasedToken;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.request.GetTokenListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.request.InfoGetTokenListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response.DeviceDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response.GetTokenListV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.request.GetTokenPriceListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.request.InfoGetTokenPriceListV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response.DevicePriceDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response.GetTokenPriceListV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response.TokenListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps all screen state in fields that the asynchronous callbacks write and the click and focus
 * listeners read, so every callback checks or tolerates the fragment being detached before it
 * touches views or resources.
 */
public class PurchaseTokenFragment extends Fragment {

    /**
     * Request code that ties the result of the delivery address editor back to onActivityResult;
     * any other request code is passed on to the superclass.
     */
    public static final int REQUEST_CODE_CHANGE_DELIVERY_ADDRESS = 5545;
    private final ArrayList<TokenListItem> mPriceList = new ArrayList<>();
    /**
     * Quantity below which the delivery charge note and message are shown; it stays 0 until the
     * token list response carries a non-empty waiver value, so with no waiver value no typed
     * non-negative quantity falls below it.
     */
    private int minProductQty;
    /**
     * Chooses the tax layout: true shows the CGST and SGST rows, false shows the single IGST row;
     * it is set from the delivery address state when the token list loads.
     */
    private boolean isKarnataka;
    /**
     * Courier charge text from the server, inserted as-is into the delivery charge note and the
     * confirmation message.
     */
    private String tokenCourierCharge;
    /**
     * Upper bound for a placed order; it is 0 until the token list loads and also when the server
     * value does not parse, and in those cases every quantity is rejected at place order.
     */
    private int maxTokenQuantity;
    private TextView tvPtMinQtyInfo;
    /**
     * Device chosen in the spinner; its product ID is what the price list, price calculation and
     * purchase requests send.
     */
    private DeviceDetailsItem selectedItem;
    private List<TokenListItem> tokenListArray = new ArrayList<>();
    private Context contextPurchaseToken;
    private ContentLoadingProgressBar pbPurchaseToken;
    private LinearLayoutCompat llPurchaseTokenErrorMsg;
    private AppCompatTextView tvPurchaseTokenErrorMsg;
    private Button btnPurchaseTokenRetry;
    private NestedScrollView nsvPurchaseTokenMain;
    private AppCompatTextView tvPurchaseTokenAccBal;
    private TextInputEditText tiePtTokenQuantity;
    private AppCompatTextView tvPurchaseTokenDeliveryAddress;
    private AppCompatTextView tvPurchaseTokenPrice;
    private LinearLayoutCompat llPurchaseTokenIGST;
    private AppCompatTextView tvPurchaseTokenIGST;
    private LinearLayoutCompat llPurchaseTokenCGST;
    private AppCompatTextView tvPurchaseTokenCGST;
    private LinearLayoutCompat llPurchaseTokenSGST;
    private AppCompatTextView tvPurchaseTokenSGST;
    private AppCompatTextView tvPurchaseTokenTotal;
    private AppCompatTextView tvPtPthNoRecords;
    private RecyclerView rvPurchasedTokens;
    private final PurchasedTokensAdapter purchasedTokensAdapter = new PurchasedTokensAdapter();
    /**
     * Reused for every balance update: it is cleared and refilled, so the view only ever shows the
     * latest balance.
     */
    private SpannableStringBuilder accountBalanceBuilder;
    /**
     * GSTIN sent with the purchase; it is seeded from the server when the token list loads, and at
     * place order it is replaced by the typed value or by an empty string.
     */
    private String gstin = "";
    private TextInputEditText tiePtGstin;
    private TextInputLayout tilPtGstin;
    private RadioGroup rgGstinAvailable;
    private RadioButton rbGstinAvailableYes, rbGstinAvailableNo;
    /**
     * One progress dialog shared by the pricing, price list and purchase calls; each call shows it
     * non-cancelable before the request and dismisses it in both callbacks and in its own catch
     * block.
     */
    private ProgressDialog pdPurchaseToken;
    /**
     * Set once the user saves an edited address, so that a token list reload keeps the edited
     * address instead of overwriting it with the server one; a successful purchase resets it.
     */
    private boolean wasDeliveryAddressEdited = false;
    /**
     * Address sent with the purchase and shown on screen; it comes from the server or from the
     * address editor.
     */
    private DeliveryAddressDetails deliveryAddressDetails;
    /**
     * Backing list of the spinner adapter; it is cleared and refilled in place, so the spinner
     * position passed to onItemSelected indexes straight into it.
     */
    final List<DeviceDetailsItem> devices = new ArrayList<>();
    private Spinner tokenSpinner;
    private AppCompatTextView tvShowDevicePriceList;
    private String tokenSplPriceId;

    /**
     * Turns on the options menu so that onPrepareOptionsMenu and onOptionsItemSelected are called
     * for this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Keeps the host context, which the toasts, dialogs and network checks use throughout,
     * including in callbacks.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextPurchaseToken = context;
    }

    /**
     * Inflates the layout, binds every view to a field and attaches all listeners; it starts no
     * network call, because the first load happens in onViewCreated. An exception while binding is
     * caught and shown as a toast, and the root view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_purchase_token, container, false);

        try {

            // Created once here and shared by the pricing, price list and purchase calls, so only
            // one progress dialog exists for the screen.
            pdPurchaseToken = new ProgressDialog(contextPurchaseToken, R.style.dalveTixProgressDialogStyle);

            pbPurchaseToken = root.findViewById(R.id.pb_purchase_token);

            llPurchaseTokenErrorMsg = root.findViewById(R.id.ll_pt_error_msg);
            tvPurchaseTokenErrorMsg = root.findViewById(R.id.tv_pt_error_msg);
            btnPurchaseTokenRetry = root.findViewById(R.id.btn_pt_retry);
            nsvPurchaseTokenMain = root.findViewById(R.id.nsv_pt_main);

            tvPurchaseTokenAccBal = root.findViewById(R.id.tv_pt_wallet_balance);

            tiePtTokenQuantity = root.findViewById(R.id.tie_pt_token_quantity);

            tvPurchaseTokenDeliveryAddress = root.findViewById(R.id.tv_pt_address);

            tvPurchaseTokenPrice = root.findViewById(R.id.tv_pt_token_price);

            ImageView ivEditDeliveryAddress = root.findViewById(R.id.iv_pt_edit_token_delivery_address);
            // Opens the address editor filled with the current address; the four extra keys are
            // the same ones onActivityResult reads back, so renaming one means renaming both. It
            // reads deliveryAddressDetails, which is set once the token list response or an
            // earlier edit has arrived.
            ivEditDeliveryAddress.setOnClickListener(v -> {
                Intent editDeliveryAddressIntent = new Intent(requireActivity(), EditDeliveryAddressActivity.class);
                editDeliveryAddressIntent.putExtra("KEY_ADDRESS", deliveryAddressDetails.getAddress());
                editDeliveryAddressIntent.putExtra("KEY_PIN_CODE", deliveryAddressDetails.getPincode());
                editDeliveryAddressIntent.putExtra("KEY_CITY", deliveryAddressDetails.getDistrict());
                editDeliveryAddressIntent.putExtra("KEY_STATE", deliveryAddressDetails.getState());
                startActivityForResult(editDeliveryAddressIntent, REQUEST_CODE_CHANGE_DELIVERY_ADDRESS);
            });

            llPurchaseTokenIGST = root.findViewById(R.id.ll_pt_igst);
            tvPurchaseTokenIGST = root.findViewById(R.id.tv_pt_igst);

            llPurchaseTokenCGST = root.findViewById(R.id.ll_pt_cgst);
            tvPurchaseTokenCGST = root.findViewById(R.id.tv_pt_cgst);

            llPurchaseTokenSGST = root.findViewById(R.id.ll_pt_sgst);
            tvPurchaseTokenSGST = root.findViewById(R.id.tv_pt_sgst);

            tvPurchaseTokenTotal = root.findViewById(R.id.tv_pt_total);

            Button btnPurchaseTokenPlaceOrder = root.findViewById(R.id.btn_pt_place_order);

            tvPtPthNoRecords = root.findViewById(R.id.tv_pt_pth_no_records);
            rvPurchasedTokens = root.findViewById(R.id.rvPurchasedTokens);
            tiePtGstin = root.findViewById(R.id.tie_pt_gstin);
            tilPtGstin = root.findViewById(R.id.til_pt_gstin);
            rgGstinAvailable = root.findViewById(R.id.rg_pt_is_gstin_available);
            rbGstinAvailableYes = root.findViewById(R.id.rb_pt_gstin_available_yes);
            rbGstinAvailableNo = root.findViewById(R.id.rb_pt_gstin_available_no);

            tvPtMinQtyInfo = root.findViewById(R.id.tv_pt_min_qty_info);

            tokenSpinner = root.findViewById(R.id.spinner_pt_token_products);

            tvShowDevicePriceList = root.findViewById(R.id.tv_pt_show_device_price_list);
            // ORs in the underline flag so the text looks like a link while the paint flags it
            // already has are kept.
            tvShowDevicePriceList.setPaintFlags(tvShowDevicePriceList.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Disables the link until the price list call finishes; every path of
            // getTokenPriceListV2 enables it again, so repeated taps cannot stack requests.
            tvShowDevicePriceList.setOnClickListener(v -> {
                tvShowDevicePriceList.setEnabled(false);
               getTokenPriceListV2();
            });

            // Changing the device invalidates any earlier quote, so the quantity is cleared and
            // all price rows are reset to zero.
            tokenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes devices directly because the adapter was built over
                    // that same list.
                    selectedItem = devices.get(position);
                    tiePtTokenQuantity.setText("");
                    calculateTokenPriceDetails(0,
                            0D,
                            0,
                            0,
                            0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Copies the existing input filters into an array one slot longer and puts AllCaps in
            // the last slot, so any filters already set on the field (for example a length limit)
            // stay active and typed GSTIN letters become upper case.
            final InputFilter[] filters = tiePtGstin.getFilters();
            final InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            tiePtGstin.setFilters(newFilters);

            // Shows the GSTIN field only when "yes" is checked; clearing the group reports no
            // matching ID, so neither branch runs and the visibility is left unchanged.
            rgGstinAvailable.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == rbGstinAvailableYes.getId()) {
                    tilPtGstin.setVisibility(View.VISIBLE);
                } else if (checkedId == rbGstinAvailableNo.getId()) {
                    tilPtGstin.setVisibility(View.GONE);
                }
            });

            DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(),
                    DividerItemDecoration.VERTICAL);

            rvPurchasedTokens.addItemDecoration(itemDecoration);

            rvPurchasedTokens.setLayoutManager(new LinearLayoutManager(requireContext()));

            rvPurchasedTokens.setAdapter(purchasedTokensAdapter);

            accountBalanceBuilder = new SpannableStringBuilder();

            // Repeats the first load: online goes to the loading view and refetches, offline goes
            // back to the error view with the retry button.
            btnPurchaseTokenRetry.setOnClickListener(v -> {
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextPurchaseToken)) {
                        toggleUI(1, false, "");
                        getTokenListV2();
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });


            // Prices the quantity when the field loses focus, not on every keystroke. A number
            // shows or hides the delivery charge note against minProductQty and then asks the
            // server for a quote. Text that does not parse as an int (such as "12a" or a value too
            // large for int) gives a toast and no request. An empty field resets every price row
            // to zero.
            tiePtTokenQuantity.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (!Objects.requireNonNull(tiePtTokenQuantity.getText()).toString().equals("")) {
                        int value;
                        try {
                            value = Integer.parseInt(tiePtTokenQuantity.getText().toString());
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
                            return;
                        }
                        // Example: with minProductQty 10, typing 4 shows the note with the courier
                        // charge and the fixed "18%" text, while typing 10 or more hides it.
                        if (value < minProductQty) {
                            tvPtMinQtyInfo.setVisibility(View.VISIBLE);
                            tvPtMinQtyInfo.setText(String.format(getResources().getString(R.string.title_note_purchase_token_with_delivery_charges),
                                    tokenCourierCharge, "18%"));
                        } else {
                            tvPtMinQtyInfo.setVisibility(View.GONE);
                        }
                        // Offline leaves the earlier price rows in place and only shows a toast.
                        if (NetworkUtil.isOnline(contextPurchaseToken)) {
                            pdPurchaseToken.show();
                            pdPurchaseToken.setContentView(R.layout.item_progress_dialog);
                            pdPurchaseToken.setCancelable(false);
                            doCalculateTokenPriceV2();
                        } else {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_no_internet));
                        }
                    } else {
                        // An empty quantity means there is nothing to price, so every row shows
                        // zero.
                        calculateTokenPriceDetails(0,
                                0D,
                                0,
                                0,
                                0);
                    }
                }
            });

            // Checks the order in stages before asking for confirmation: a quantity must be
            // present, it must lie from 1 to maxTokenQuantity, and GSTIN availability must be
            // answered, with a GSTIN entered and in the right form when "yes" is chosen. Each
            // failed check focuses the field involved and stops.
            btnPurchaseTokenPlaceOrder.setOnClickListener(v -> {
                if (Objects.requireNonNull(tiePtTokenQuantity.getText()).toString().equals("")) {
                    tiePtTokenQuantity.requestFocus();
                    Helper.showDarkToastMsg(contextPurchaseToken, "Please enter the token quantity.");
                } else {
                    // Range check against the server limit. Example: with maxTokenQuantity 500, 0
                    // or 600 clears the field and shows the limits, while 1 to 500 go on. The text
                    // is parsed twice here, once per bound.
                    if ((Integer.parseInt(tiePtTokenQuantity.getText().toString()) >= 1)
                            && (Integer.parseInt(tiePtTokenQuantity.getText().toString()) <= maxTokenQuantity)) {
                        try {
                            // Three GSTIN states: "yes" checks and keeps the typed value, "no"
                            // sends an empty GSTIN, and neither checked stops with a dialog.
                            // Neither is checked after a successful purchase, because that path
                            // clears the group.
                            if (rbGstinAvailableYes.isChecked()) {
                                if (Objects.requireNonNull(tiePtGstin.getText()).toString().isEmpty()) {
                                    tiePtGstin.requestFocus();
                                    Helper.showDarkToastMsg(contextPurchaseToken, "Please enter the GSTIN.");
                                    return;
                                } else if (!tiePtGstin.getText().toString().matches("^[0-9]{2}[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}[1-9A-Za-z]{1}Z[0-9A-Za-z]{1}$")) {
                                    tiePtGstin.requestFocus();
                                    Helper.showDarkToastMsg(contextPurchaseToken, "Please enter a valid GSTIN.");
                                    return;
                                } else {
                                    gstin = tiePtGstin.getText().toString();
                                }
                            } else if (rbGstinAvailableNo.isChecked()) {
                                // Clears any GSTIN loaded from the server, so a "no" order is sent
                                // without one.
                                gstin = "";
                            } else {
                                // The dialog's OK moves focus to the radio group so the user lands
                                // on the choice that is missing.
                                new AlertDialog.Builder(contextPurchaseToken).setMessage("Please select GSTIN availability to proceed.")
                                        .setPositiveButton("OK", (dialog, which) -> rgGstinAvailable.requestFocus())
                                        .show();
                                return;
                            }
                            // The confirmation text depends on the quantity: below minProductQty
                            // it names the minimum, the courier charge and the fixed "18%" text;
                            // otherwise it is the plain purchase notice.
                            View dialogLayout = LayoutInflater.from(contextPurchaseToken).inflate(R.layout.item_alert_message, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(contextPurchaseToken);
                            builder.setView(dialogLayout);
                            AppCompatTextView tvAlertMsg = dialogLayout.findViewById(R.id.tv_alert_msg);
                            int value;
                            try {
                                value = Integer.parseInt(tiePtTokenQuantity.getText().toString());
                            } catch (Exception e) {
                                Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
                                return;
                            }
                            if (value < minProductQty) {
                                tvAlertMsg.setText(String.format(getResources().getString(R.string.info_purchase_token_with_delivery_charges), String.valueOf(minProductQty), tokenCourierCharge, "18%"));
                            } else {
                                tvAlertMsg.setText(getResources().getString(R.string.info_purchase_token));
                            }
                            // Not cancelable, so the user must pick Continue or Cancel. Continue
                            // checks connectivity again at the moment of the tap, because time may
                            // have passed since the dialog opened, and only then sends the
                            // purchase.
                            builder.setCancelable(false)
                                    .setPositiveButton("Continue", (dialog, which) -> {
                                        if (NetworkUtil.isOnline(contextPurchaseToken)) {
                                            pdPurchaseToken.show();
                                            pdPurchaseToken.setContentView(R.layout.item_progress_dialog);
                                            pdPurchaseToken.setCancelable(false);
                                            doPurchaseTokenV2();
                                        } else {
                                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_no_internet));
                                        }
                                        dialog.dismiss();
                                    }).setNegativeButton("Cancel", (dialog, which) ->
                                    dialog.dismiss());
                            builder.create().show();
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
                        }
                    } else {
                        // An out-of-range quantity is cleared, not corrected, so the user has to
                        // type a new one.
                        tiePtTokenQuantity.setText("");
                        Helper.showDarkToastMsg(contextPurchaseToken, "Token minimum quantity is 1 and maximum quantity is " + maxTokenQuantity + ".");
                    }
                }
            });

        } catch (Exception e) {
            // Covers only the binding and listener setup above, not code that runs later inside
            // the listeners.
            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
        }
        return root;
    }

    /**
     * Starts the first load once the view exists: loading view and token list when online, error
     * view with retry when offline; isAdded stops it from running while detached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            if (NetworkUtil.isOnline(contextPurchaseToken)) {
                toggleUI(1, false, "");
                getTokenListV2();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    /**
     * Each time the screen returns it hides the navigation and sets the toolbar title; the casts
     * mean the host activity must be a Home that implements DrawerLocker.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DrawerLocker) requireActivity()).setNavigationVisibility(false);
        ((Home) requireActivity()).toolbarInitialize("Purchase Tokens / Devices");
    }

    /**
     * Takes the edited address back from the editor, using the same four extra keys the click
     * listener sent. Cancelling, or a result without data, leaves the current address unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_CHANGE_DELIVERY_ADDRESS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Set before the address is replaced, so a later token list reload keeps this edit
                // and does not restore the server address.
                wasDeliveryAddressEdited = true;
                deliveryAddressDetails = new DeliveryAddressDetails(
                        data.getStringExtra("KEY_PIN_CODE"),
                        data.getStringExtra("KEY_ADDRESS"),
                        data.getStringExtra("KEY_CITY"),
                        data.getStringExtra("KEY_STATE"));
                tvPurchaseTokenDeliveryAddress.setText(getDeliveryAddressAsString());
            }
        } else {
            // Other request codes go to the superclass so other result handling still runs.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The info action opens the purchase help dialog and consumes the event; any other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            Helper.showInformationDialog(contextPurchaseToken, getResources().getString(R.string.msg_purchase_token));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the info action and hides edit profile on this screen; both items must exist in the
     * host menu, since findItem is used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(R.id.action_edit_profile).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(true);
    }

    /**
     * Writes one quote to the price, tax and total rows. The tax rows follow isKarnataka: false
     * shows totalTax as IGST, true shows cgst and sgst as two rows. All zeros is the reset used
     * after clearing or failing. The total goes through getCustomPriceToDisplay while the other
     * rows use the token format without bold.
     */
    private void calculateTokenPriceDetails(long tokenQtyPrice, double totalTax, double cgst, double sgst, long totalTokenPrice) {

        //Token Qty Price
        SpannableStringBuilder tokenQtyPriceInBuilder = new SpannableStringBuilder();
        tokenQtyPriceInBuilder.append(Helper.getCustomPriceForTokenToDisplayWithoutBold(contextPurchaseToken, tokenQtyPrice));
        tvPurchaseTokenPrice.setText(tokenQtyPriceInBuilder, TextView.BufferType.SPANNABLE);

        //Tax
        if (!isKarnataka) {
            llPurchaseTokenCGST.setVisibility(View.GONE);
            llPurchaseTokenSGST.setVisibility(View.GONE);
            llPurchaseTokenIGST.setVisibility(View.VISIBLE);
            SpannableStringBuilder igstBuilder = new SpannableStringBuilder();
            igstBuilder.append(Helper.getCustomPriceForTokenToDisplayWithoutBold(contextPurchaseToken, totalTax));
            tvPurchaseTokenIGST.setText(igstBuilder, TextView.BufferType.SPANNABLE);
        } else {
            llPurchaseTokenCGST.setVisibility(View.VISIBLE);
            llPurchaseTokenSGST.setVisibility(View.VISIBLE);
            llPurchaseTokenIGST.setVisibility(View.GONE);
            SpannableStringBuilder cgstBuilder = new SpannableStringBuilder();
            cgstBuilder.append(Helper.getCustomPriceForTokenToDisplayWithoutBold(contextPurchaseToken, cgst));
            tvPurchaseTokenCGST.setText(cgstBuilder, TextView.BufferType.SPANNABLE);
            SpannableStringBuilder sgstBuilder = new SpannableStringBuilder();
            sgstBuilder.append(Helper.getCustomPriceForTokenToDisplayWithoutBold(contextPurchaseToken, sgst));
            tvPurchaseTokenSGST.setText(sgstBuilder, TextView.BufferType.SPANNABLE);
        }

        //Total Token Purchase Price
        SpannableStringBuilder totalBuilder = new SpannableStringBuilder();
        totalBuilder.append(Helper.getCustomPriceToDisplay(contextPurchaseToken, totalTokenPrice));
        tvPurchaseTokenTotal.setText(totalBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Switches between three states: mode 1 shows only the progress bar, mode 2 shows only the
     * main content, and any other value shows only the error block with msg and a retry button if
     * showRetry. msg and showRetry are used only in the error state.
     */
    private void toggleUI(int mode, boolean showRetry, String msg) {
        if (mode == 1) {
            Helper.toggleVisibility(true, pbPurchaseToken);
            Helper.toggleVisibility(false, llPurchaseTokenErrorMsg);
            Helper.toggleVisibility(false, nsvPurchaseTokenMain);
        } else if (mode == 2) {
            Helper.toggleVisibility(false, pbPurchaseToken);
            Helper.toggleVisibility(false, llPurchaseTokenErrorMsg);
            Helper.toggleVisibility(true, nsvPurchaseTokenMain);
        } else {
            Helper.toggleVisibility(false, pbPurchaseToken);
            Helper.toggleVisibility(false, nsvPurchaseTokenMain);
            Helper.toggleVisibility(true, llPurchaseTokenErrorMsg);
            tvPurchaseTokenErrorMsg.setText(msg);
            Helper.toggleVisibility(showRetry, btnPurchaseTokenRetry);
        }
    }

    /**
     * Loads the order history into the list below the form and is called after every successful
     * token list load. An empty list shows the "no records" text instead; a non-empty list
     * replaces the adapter data.
     */
    private void callGetPurchasedTokensListAPI() {
        try {
            // Offline is raised as an exception, so the catch below handles it and the user sees
            // the general exception toast, not the no-internet text.
            if (!NetworkUtil.isOnline(requireContext())) {
                throw new Exception(getResources().getString(R.string.msg_no_internet));
            }

            // __DPID__ holds the encrypted device token ID, which is decrypted using the package name.
            String devideTokenId = PrefUtils.getDataFromPrefs(requireContext(), "__DPID__");
            // The second argument is sent as the fixed string "1".
            InfoGetPurchasedTokensRequest infoGetPurchasedTokensRequest = new InfoGetPurchasedTokensRequest(Helper.decrypt(requireContext().getPackageName(), devideTokenId), "1");

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());

            GetPurchasedTokensRequest getPurchasedTokensRequest = new GetPurchasedTokensRequest(metaPostLoginRequest, infoGetPurchasedTokensRequest);

            String jsonInString = Helper.generateJsonString(getPurchasedTokensRequest);

            Retrofit loginRetrofit = ApiClient.createClientForJsonAPIs(jsonInString, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));

            ApiPostLogin loginApiService = loginRetrofit.create(ApiPostLogin.class);

            Call<GetPurchasedTokensResponse> loginResponseCall = loginApiService.doGetPurchasedTokensList(getPurchasedTokensRequest);

            // Asynchronous: the callbacks can run after the fragment is detached, so both check
            // isAdded before they use resources or views.
            loginResponseCall.enqueue(new Callback<GetPurchasedTokensResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetPurchasedTokensResponse> call, @NonNull Response<GetPurchasedTokensResponse> response) {
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                // Status "1" is success; "Unauthorized access" logs the user out;
                                // any other error message is shown as a toast.
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    List<PurchasedToken> purchasedTokenList = response.body().getPurchasedTokenList();
                                    if (purchasedTokenList.isEmpty()) {
                                        tvPtPthNoRecords.setVisibility(View.VISIBLE);
                                        rvPurchasedTokens.setVisibility(View.GONE);
                                    } else {
                                        tvPtPthNoRecords.setVisibility(View.GONE);
                                        rvPurchasedTokens.setVisibility(View.VISIBLE);
                                        purchasedTokensAdapter.setAdapterData(purchasedTokenList);
                                    }
                                } else if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), contextPurchaseToken, true);
                                } else {
                                    Helper.showDarkToastMsg(contextPurchaseToken, response.body().getMeta().getErrorMessage());
                                }
                            } else {
                                Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetPurchasedTokensResponse> call, @NonNull Throwable t) {
                    // A NoConnectivityException gets the no-internet message; any other failure
                    // gets the general error message.
                    if (isAdded()) {
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Main load of the screen. On success it fills the device spinner, balance, address, order
     * limits, GSTIN and tax mode, zeroes the price rows and then loads the history. The fields it
     * sets (selectedItem, maxTokenQuantity, minProductQty, isKarnataka, deliveryAddressDetails)
     * are the ones the pricing and purchase paths read. It runs again after a successful purchase,
     * which refreshes the balance and the history.
     */
    private void getTokenListV2() {
        try {
            String deviceTokenEncrypted = PrefUtils.getDataFromPrefs(requireContext(), "__DPID__");
            InfoGetTokenListV2Request infoGetTokenListV2Request = new InfoGetTokenListV2Request(Helper.decrypt(requireContext().getPackageName(), deviceTokenEncrypted));

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());

            GetTokenListV2Request getTokenListV2Request = new GetTokenListV2Request(metaPostLoginRequest, infoGetTokenListV2Request);

            String jsonInString = Helper.generateJsonString(getTokenListV2Request);

            Retrofit loginRetrofit = ApiClient.createClientForJsonAPIs(jsonInString, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));

            ApiPostLogin loginApiService = loginRetrofit.create(ApiPostLogin.class);

            Call<GetTokenListV2Response> loginResponseCall = loginApiService.getTokenListV2(getTokenListV2Request);

            // Any response, including an error status, first switches to the content view; an
            // error status then switches to the error view. An empty body leaves the content view
            // showing and only shows a toast.
            loginResponseCall.enqueue(new Callback<GetTokenListV2Response>() {
                @Override
                public void onResponse(@NonNull Call<GetTokenListV2Response> call, @NonNull Response<GetTokenListV2Response> response) {
                    try {
                        toggleUI(2, false, "");
                        if (isAdded()) {
                            if (response.body() != null) {
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // Clears and refills the shared list in place, so the new
                                    // adapter and onItemSelected read the same list.
                                    devices.clear();
                                    devices.addAll(response.body().getInfo().getDeviceDetails());
                                    ArrayAdapter<DeviceDetailsItem> arrayAdapter = getTokenItemArrayAdapter();
                                    tokenSpinner.setAdapter(arrayAdapter);
                                    // Selects the first device by default, so pricing and purchase
                                    // have a product ID before the user touches the spinner; with
                                    // no devices selectedItem keeps its previous value.
                                    if (devices.size() > 0) {
                                        selectedItem = devices.get(0);
                                    }

                                    accountBalanceBuilder.clear();
                                    // A cash balance that is not a number throws here; the catch
                                    // below shows a toast, and the setup steps that follow are
                                    // skipped.
                                    accountBalanceBuilder.append(Helper.getCustomPriceToDisplay(contextPurchaseToken, Double.parseDouble(response.body().getInfo().getCashBalance())));
                                    tvPurchaseTokenAccBal.setText(accountBalanceBuilder, TextView.BufferType.SPANNABLE);

                                    // Keeps an address the user has edited, so only a fresh
                                    // screen, or a reload after a purchase, shows the server
                                    // address.
                                    if (!wasDeliveryAddressEdited) {
                                        deliveryAddressDetails = new DeliveryAddressDetails(response.body().getAddressDetails().getPincode(), response.body().getAddressDetails().getAddress(),
                                                response.body().getAddressDetails().getDistrict(), response.body().getAddressDetails().getState());
                                        tvPurchaseTokenDeliveryAddress.setText(getDeliveryAddressAsString());
                                    }
                                    // A missing or non-numeric maximum becomes 0, which makes
                                    // place order reject every quantity.
                                    maxTokenQuantity = parseInt(response.body().getTokenDetails().getMaxQuanitity(), 0);
                                    gstin = response.body().getTokenDetails().getGSTIN();
                                    tiePtGstin.setText(gstin);
                                    // A GSTIN from the server is shown locked with the hint
                                    // "GSTIN"; with none, the field is cleared and left editable
                                    // with the hint "Enter GSTIN".
                                    if (gstin != null && !gstin.isEmpty()) {
                                        tiePtGstin.setText(gstin);
                                        tilPtGstin.setHint("GSTIN");
                                        tiePtGstin.setEnabled(false);
                                    } else {
                                        tiePtGstin.setText("");
                                        tilPtGstin.setHint("Enter GSTIN");
                                        tiePtGstin.setEnabled(true);
                                    }
                                    // An empty waiver value leaves minProductQty and
                                    // tokenCourierCharge as they were; a value that is not a
                                    // number throws and ends the setup through the catch.
                                    if (!response.body().getTokenDetails().getTokenMinQtyForWavier().equalsIgnoreCase("")) {
                                        minProductQty = Integer.parseInt(response.body().getTokenDetails().getTokenMinQtyForWavier());
                                        tokenCourierCharge = response.body().getTokenDetails().getTokenCourierCharge();
                                    }
                                    // Computed from the address held at this point, which is the
                                    // edited one when wasDeliveryAddressEdited is true; the
                                    // comparison ignores case.
                                    isKarnataka = deliveryAddressDetails.getState().equalsIgnoreCase("KARNATAKA");
                                    // Runs after isKarnataka is set, so the zeroed rows use the
                                    // matching tax layout.
                                    calculateTokenPriceDetails(0,
                                            0D,
                                            0,
                                            0,
                                            0);

                                    // History is loaded only after the token list succeeds,
                                    // chaining the two calls so the screen fills in a fixed order.
                                    callGetPurchasedTokensListAPI();
                                } else {
                                    // "Unauthorized access" logs the user out; other errors switch
                                    // to the error view with retry and also show a toast.
                                    if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextPurchaseToken, true);
                                    } else {
                                        toggleUI(3, true, response.body().getMeta().getErrorMessage());
                                        Helper.showDarkToastMsg(contextPurchaseToken, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(contextPurchaseToken, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }

                // A network failure replaces the content with the error view and retry button: the
                // no-internet text for NoConnectivityException, the general error text otherwise.
                @Override
                public void onFailure(@NonNull Call<GetTokenListV2Response> call, @NonNull Throwable t) {
                    try {
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                            toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the request gets the same error view with retry as a failed
            // call.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * Fetches the price bands for the selected device and shows them in a dialog. Without a
     * selection it shows a toast and enables the link again right away, because no callback will
     * run to do it.
     */
    private void getTokenPriceListV2() {
        try {
            if (selectedItem == null) {
                Helper.showDarkToastMsg(requireContext(), "select device");
                tvShowDevicePriceList.setEnabled(true);
                return;
            }
            pdPurchaseToken.show();
            pdPurchaseToken.setContentView(R.layout.item_progress_dialog);
            pdPurchaseToken.setCancelable(false);

            // The device's product ID picks the price bands returned.
            String productId = selectedItem.getProductid();
            String deviceTokenEncrypted = PrefUtils.getDataFromPrefs(requireContext(), "__DPID__");
            InfoGetTokenPriceListV2Request infoGetTokenPriceListV2Request = new InfoGetTokenPriceListV2Request(productId, Helper.decrypt(requireContext().getPackageName(), deviceTokenEncrypted));

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());

            GetTokenPriceListV2Request getTokenPriceListV2Request = new GetTokenPriceListV2Request(metaPostLoginRequest, infoGetTokenPriceListV2Request);

            String jsonInString = Helper.generateJsonString(getTokenPriceListV2Request);

            Retrofit loginRetrofit = ApiClient.createClientForJsonAPIs(jsonInString, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));

            ApiPostLogin loginApiService = loginRetrofit.create(ApiPostLogin.class);

            Call<GetTokenPriceListV2Response> loginResponseCall = loginApiService.getTokenPriceListV2(getTokenPriceListV2Request);

            loginResponseCall.enqueue(new Callback<GetTokenPriceListV2Response>() {
                @Override
                public void onResponse(@NonNull Call<GetTokenPriceListV2Response> call, @NonNull Response<GetTokenPriceListV2Response> response) {
                    try {
                        // Enabled again first, before anything that could throw, so the link stays
                        // usable whatever the response holds.
                        tvShowDevicePriceList.setEnabled(true);
                        pdPurchaseToken.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                List<NewPurchaseProductAdapter.PriceRange> priceRanges = new ArrayList<>();
                                // Turns each band into a PriceRange, using parseInt's fallbacks
                                // when a field is missing or not numeric: a missing minimum
                                // becomes 0, and a missing maximum or price becomes
                                // Integer.MAX_VALUE. Example: min "10", max "", price "50" gives a
                                // range from 10 to MAX_VALUE at 50.
                                for (DevicePriceDetailsItem i : response.body().getInfo().getDevicePriceDetails()) {
                                    priceRanges.add(new NewPurchaseProductAdapter.PriceRange(
                                            parseInt(i.getMinrange(), 0),
                                            parseInt(i.getMaxrange(), Integer.MAX_VALUE),
                                            parseInt(i.getPrice(), Integer.MAX_VALUE)
                                    ));
                                }

                                // Shown through the activity's fragment manager with a fixed tag.
                                FragmentManager fragManager = requireActivity().getSupportFragmentManager();
                                PurchaseProductPriceRangeDialogFragment tokenPriceRangeDialog = new PurchaseProductPriceRangeDialogFragment(priceRanges);
                                tokenPriceRangeDialog.show(fragManager, "price range dialog");
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), requireContext(), true);
                                } else {
                                    Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        tvShowDevicePriceList.setEnabled(true);
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }

                // A failed call also enables the link again and dismisses the shared progress
                // dialog before the message.
                @Override
                public void onFailure(@NonNull Call<GetTokenPriceListV2Response> call, @NonNull Throwable t) {
                    try {
                        tvShowDevicePriceList.setEnabled(true);
                        pdPurchaseToken.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // A failure before the call is sent also enables the link again and dismisses the
            // dialog, since no callback will run.
            tvShowDevicePriceList.setEnabled(true);
            pdPurchaseToken.dismiss();
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * Adapter over the shared devices list with the spinner item layout. Only the drop-down rows
     * are customized: each shows the product name in black with extra vertical padding. The closed
     * spinner uses ArrayAdapter's default text for the item.
     */
    public ArrayAdapter<DeviceDetailsItem> getTokenItemArrayAdapter() {
        return new ArrayAdapter<DeviceDetailsItem>(requireContext(), R.layout.item_spinner_purchase_token, devices) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setText(devices.get(position).getProductname());
                tv.setTextColor(getResources().getColor(R.color.black));
                // Vertical padding is twice the start padding; example: a start padding of 16 px
                // gives 32 px above and below, with the start padding kept on both sides.
                int padding = (int) Math.ceil(tv.getPaddingStart() * 2);
                tv.setPadding(tv.getPaddingStart(), padding, tv.getPaddingStart(), padding);
                return view;
            }
        };
    }

    /**
     * Asks the server to price the typed quantity for the selected device. It sends the raw
     * quantity text, the device's product ID and the decrypted device token ID. It relies on
     * selectedItem having been set by a token list load or a spinner choice.
     */
    public void doCalculateTokenPriceV2() {

        try {
            pdPurchaseToken.show();
            pdPurchaseToken.setContentView(R.layout.item_progress_dialog);
            pdPurchaseToken.setCancelable(false);

            // Sent as typed; the focus listener only calls this after the text parsed as an int.
            String productQuantity = Objects.requireNonNull(tiePtTokenQuantity.getText()).toString();
            String splPriceId = selectedItem.getProductid();
            String deviceTokenEncrypted = PrefUtils.getDataFromPrefs(requireContext(), "__DPID__");
            String devideTokenId = Helper.decrypt(requireContext().getPackageName(), deviceTokenEncrypted);
            InfoDoCalculateTokenPriceV2Request infoDoCalculateTokenPriceV2Request = new InfoDoCalculateTokenPriceV2Request(productQuantity, splPriceId, devideTokenId);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());

            DoCalculateTokenPriceV2Request doCalculateTokenPriceV2Request = new DoCalculateTokenPriceV2Request(metaPostLoginRequest, infoDoCalculateTokenPriceV2Request);

            String jsonInString = Helper.generateJsonString(doCalculateTokenPriceV2Request);

            Retrofit loginRetrofit = ApiClient.createClientForJsonAPIs(jsonInString, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));

            ApiPostLogin loginApiService = loginRetrofit.create(ApiPostLogin.class);

            Call<DoCalculateTokenPriceV2Response> loginResponseCall = loginApiService.doCalculateTokenPriceV2(doCalculateTokenPriceV2Request);

            loginResponseCall.enqueue(new Callback<DoCalculateTokenPriceV2Response>() {
                @Override
                public void onResponse(@NonNull Call<DoCalculateTokenPriceV2Response> call, @NonNull Response<DoCalculateTokenPriceV2Response> response) {
                    try {
                        pdPurchaseToken.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {//Success
                                // The tax string is parsed three times: as is for IGST, and halved
                                // and rounded for each of CGST and SGST. Example: tax "180" shows
                                // 90 in each split row; "181" gives 90.5, which Math.round rounds
                                // to 91 in each.
                                calculateTokenPriceDetails(Long.parseLong(response.body().getTokenPriceDetails().getTokenQtyPrice()),
                                        Double.parseDouble(response.body().getTokenPriceDetails().getTokenTaxPrice()),
                                        Math.round(Double.parseDouble(response.body().getTokenPriceDetails().getTokenTaxPrice()) / 2),
                                        Math.round(Double.parseDouble(response.body().getTokenPriceDetails().getTokenTaxPrice()) / 2),
                                        Long.parseLong(response.body().getTokenPriceDetails().getTokenTotalPrice()));
                                // A total above 50000 shows the split-invoice notice after the
                                // rows are filled. Example: 60000 shows it, and exactly 50000 does
                                // not.
                                if (Long.parseLong(response.body().getTokenPriceDetails().getTokenTotalPrice()) > 50000) {
                                    Helper.showAlertDialog(contextPurchaseToken, "The purchase value exceeds Rs.50,000/- and hence this order will be split to multiple invoices. There will be no impact on token/device price. However, shipping will be made separately for each invoice.");
                                }
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), requireContext(), true);
                                } else {
                                    // A rejected quote clears the quantity and zeroes every row,
                                    // so no stale price stays on screen, then shows the server
                                    // message.
                                    tiePtTokenQuantity.setText("");
                                    calculateTokenPriceDetails(0,
                                            0D,
                                            0,
                                            0,
                                            0);

                                    Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DoCalculateTokenPriceV2Response> call, @NonNull Throwable t) {
                    try {
                        // A failed call leaves the last quote on screen and only shows a message.
                        pdPurchaseToken.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // Dismissed here because no callback will run after a failure before the call is sent.
            pdPurchaseToken.dismiss();
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * Places the order with the GSTIN, quantity, selected product ID, device token and the current
     * delivery address. It runs only from the Continue button of the confirmation dialog, after
     * the place order checks have passed. Success resets the form and reloads the screen data.
     */
    public void doPurchaseTokenV2() {

        try {
            pdPurchaseToken.show();
            pdPurchaseToken.setContentView(R.layout.item_progress_dialog);
            pdPurchaseToken.setCancelable(false);

            String GSTIN = gstin;
            // An empty field is sent as "0"; the place order checks already rule out an empty
            // quantity on the normal path.
            String qty = Objects.requireNonNull(tiePtTokenQuantity.getText()).toString().equals("") ? "0" : tiePtTokenQuantity.getText().toString();
            String splPrice = selectedItem.getProductid();
            String deviceTokenEncrypted = PrefUtils.getDataFromPrefs(requireContext(), "__DPID__");
            String devideTokenId = Helper.decrypt(requireContext().getPackageName(), deviceTokenEncrypted);
            InfoDoPurchaseTokenV2Request infoDoPurchaseTokenV2Request = new InfoDoPurchaseTokenV2Request(GSTIN, qty, splPrice, devideTokenId);

            // Uses whichever address is current: the server one, or the user's edit if one was
            // saved.
            DeliveryAddressDetails deliveryAddressDetails = this.deliveryAddressDetails;

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());

            DoPurchaseTokenV2Request doPurchaseTokenV2Request = new DoPurchaseTokenV2Request(deliveryAddressDetails, metaPostLoginRequest, infoDoPurchaseTokenV2Request);

            String jsonInString = Helper.generateJsonString(doPurchaseTokenV2Request);

            Retrofit loginRetrofit = ApiClient.createClientForJsonAPIs(jsonInString, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"));

            ApiPostLogin loginApiService = loginRetrofit.create(ApiPostLogin.class);

            Call<DoPurchaseTokenV2Response> loginResponseCall = loginApiService.doPurchaseTokenV2(doPurchaseTokenV2Request);

            loginResponseCall.enqueue(new Callback<DoPurchaseTokenV2Response>() {
                @Override
                public void onResponse(@NonNull Call<DoPurchaseTokenV2Response> call, @NonNull Response<DoPurchaseTokenV2Response> response) {
                    try {
                        pdPurchaseToken.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {//Success
                                // Success resets the quantity and the price rows so that no
                                // earlier quote remains.
                                tiePtTokenQuantity.setText("");
                                calculateTokenPriceDetails(0,
                                        0D,
                                        0,
                                        0,
                                        0);
                                Helper.showDarkToastMsg(requireContext(), response.body().getConfirmation().getMessage());
                                // Clearing the radio group makes the next order answer GSTIN
                                // availability again, and the field is shown again for that
                                // choice.
                                rgGstinAvailable.clearCheck();
                                tilPtGstin.setVisibility(View.VISIBLE);
                                // Reset before the reload so that getTokenListV2 shows the server
                                // address again.
                                wasDeliveryAddressEdited = false;
                                // The reload refreshes the balance, limits and GSTIN, and through
                                // its chained call the purchase history with the new order.
                                getTokenListV2();
                            } else {
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(getActivity(), requireContext(), true);
                                } else {
                                    Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DoPurchaseTokenV2Response> call, @NonNull Throwable t) {
                    try {
                        pdPurchaseToken.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdPurchaseToken.dismiss();
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * Joins the non-empty parts in the order address, district, state, then pincode, each followed
     * by ", " and the pincode preceded by " - ". Example: parts "A", "D", "S", "P" give "A, D, S,
     * - P", and with only the pincode the result is " - P". A null address gives an empty string.
     */
    public String getDeliveryAddressAsString() {
        if (deliveryAddressDetails == null) return "";
        String address2 = "";
        if (deliveryAddressDetails.getAddress() != null && !deliveryAddressDetails.getAddress().equalsIgnoreCase("")) {
            address2 += deliveryAddressDetails.getAddress() + ", ";
        }

        if (deliveryAddressDetails.getDistrict() != null && !deliveryAddressDetails.getDistrict().equalsIgnoreCase("")) {
            address2 = address2 + deliveryAddressDetails.getDistrict() + ", ";
        }
        if (deliveryAddressDetails.getState() != null && !deliveryAddressDetails.getState().equalsIgnoreCase("")) {
            address2 = address2 + deliveryAddressDetails.getState() + ", ";
        }
        if (deliveryAddressDetails.getPincode() != null && !deliveryAddressDetails.getPincode().equalsIgnoreCase("")) {
            address2 = address2 + " - " + deliveryAddressDetails.getPincode();
        }
        return address2;
    }

    /**
     * Returns val when input is null or not a valid int. Example: "25" gives 25, while "" or "2.5"
     * gives val.
     */
    public int parseInt(String input, int val) {
        try {
            return Integer.parseInt(input);
        } catch (Exception e) {
            return val;
        }
    }
}
