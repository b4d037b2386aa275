/*
 * Lets a partner ask for wallet credits against a payment made offline, and shows earlier offline
 * requests along with the current wallet balance. onCreateView wires the form and, when online,
 * calls getAcOfflineTransactionsDetailsAPI; its JSON response fills the adapter and balance, and
 * toggleUI moves the screen between its loading, content and error states. A challan image comes
 * back through onActivityResult from the gallery picker (request 1) or the camera (request 2),
 * which set selectedImagePath and imageString. The submit button checks the fields in a fixed
 * order, then doCallAddCreditsOfflineAPI posts a multipart form with the file. A successful submit
 * resets the form and reloads the list.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.FileUtils;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.AddCreditsOfflineTransactionStatusAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.addcredits.offline.response.AddCreditsOfflineResponse;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.request.AddCreditsTransOfflineInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.request.AddCreditsTransOfflineReq;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response.AddCreditsTransOfflineListItem;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response.AddCreditsTransOfflineResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * State is shared across callbacks through fields: the spinner listener, date picker, image
 * results and submit handler each write fields that the submit path later reads, so they must stay
 * set between user actions.
 */
public class AddCreditsOfflineFragment extends Fragment {

    /////// XML WIDGETS
    private ProgressDialog pdAcOfflinePayment;
    /**
     * Loading indicator for the transaction list, shown in toggleUI state 1 and hidden in states 2
     * and 3.
     */
    private ContentLoadingProgressBar pbAcOffline;
    private Button btnAcOfflineRetry;
    private TextInputEditText tieAcOfflineAmount, tieAcOfflineRemarks, tieAcOfflineTransactionNo, tieAcOfflineBankName, tieAcOfflineTransactionDate;
    private AppCompatTextView tvAcOfflineErrorMsg, tvAcOfflineWalletBalance, tvAcOfflineUploadChallan, tvAcOfflineTransactionNoData;
    private AppCompatImageView ivAcOfflineUploadChallan;
    private NestedScrollView nsvAcOffline;
    private Spinner spinnerAcOfflinePaymentMode;
    private RecyclerView rvAcOfflineTransactions;
    private Dialog settingsDialog;


    //// custom variables
    private Context contextAddCreditsOffline;
    /**
     * Created once per view and reused by every list load, which clears it first; it is attached
     * to the RecyclerView only when a load returns at least one item.
     */
    private AddCreditsOfflineTransactionStatusAdapter addCreditsOfflineTransactionStatusAdapter;
    /**
     * paymentModeId and paymentModeName are parallel lists filled in initializePaymentModeSpinner:
     * the spinner shows a name and the same index picks the code, so position 0 pairs "Payment
     * Mode" with "0".
     */
    private final List<String> paymentModeId = new ArrayList<String>();
    private final List<String> paymentModeName = new ArrayList<String>();
    /**
     * Set to today's date on each touch of the date field and used as the picker's starting day.
     */
    private int mYear, mMonth, mDay;
    /**
     * selectedImagePath is the file path that is uploaded, while imageString is only tested for
     * emptiness as the "file chosen" marker. paymentModeCode is written by the spinner listener.
     * selectedTransactionDate is sent with a two-digit year (dd-MMM-yy), while the field shows a
     * four-digit year (dd-MMM-yyyy).
     */
    private String selectedImagePath = "", imageString = "", paymentModeCode = "", selectedTransactionDate = "";
    /**
     * File URI of the photo the camera is asked to write. openCameraIntent sets it and
     * onActivityResult case 2 reads it back, so it has to outlive the camera activity.
     */
    private Uri uriSelectedImage;

    /**
     * Only adds the options-menu flag on top of the default creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onOptionsItemSelected is not routed here, so the bank info menu item
        // would do nothing.
        setHasOptionsMenu(true);

    }

    /**
     * Stores the host context for dialogs, toasts and preference reads.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept in a field because the network callbacks and dialogs use it after onCreateView
        // returns.
        this.contextAddCreditsOffline = context;
    }

    /**
     * Inflates the layout, finds widgets, sets up the list, spinner, date picker, image pickers
     * and buttons, then starts the first list load or shows the offline error.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_add_credits_offline, container, false);
        // Any exception during setup is caught below and turned into the error state without a
        // retry button.
        try {
            /////// INITIALIZE XML WIDGETS
            pdAcOfflinePayment = new ProgressDialog(contextAddCreditsOffline, R.style.dalveTixProgressDialogStyle);
            pbAcOffline = rootView.findViewById(R.id.pb_add_credits_offline);
            tvAcOfflineErrorMsg = rootView.findViewById(R.id.tv_ac_offline_error_msg);
            btnAcOfflineRetry = rootView.findViewById(R.id.btn_ac_offline_retry);
            nsvAcOffline = rootView.findViewById(R.id.nsv_add_credits_offline);

            tvAcOfflineWalletBalance = rootView.findViewById(R.id.tv_ac_offline_wallet_balance);
            tieAcOfflineAmount = rootView.findViewById(R.id.tie_ac_offline_amount);
            spinnerAcOfflinePaymentMode = rootView.findViewById(R.id.spinner_ac_offline_payment_mode);
            // Kept local because only the spinner listener uses it, which captures it to change
            // its visibility and hint.
            TextInputLayout tilAcOfflineTransactionNo = rootView.findViewById(R.id.til_ac_offline_transaction_no);
            tieAcOfflineTransactionNo = rootView.findViewById(R.id.tie_ac_offline_transaction_no);
            tieAcOfflineTransactionDate = rootView.findViewById(R.id.tie_ac_offline_transaction_date);
            tieAcOfflineBankName = rootView.findViewById(R.id.tie_ac_offline_bank_name);
            tvAcOfflineUploadChallan = rootView.findViewById(R.id.tv_ac_offline_upload_challan);
            ivAcOfflineUploadChallan = rootView.findViewById(R.id.iv_ac_offline_upload_challan);
            tieAcOfflineRemarks = rootView.findViewById(R.id.tie_ac_offline_remarks);
            // Local because only its click listener refers to it.
            Button btnAcOfflineUpdate = rootView.findViewById(R.id.btn_ac_offline_update);
            tvAcOfflineTransactionNoData = rootView.findViewById(R.id.tv_ac_offline_transaction_no_data);
            rvAcOfflineTransactions = rootView.findViewById(R.id.rv_ac_offline_transaction_status);

            /////// TRANSACTIONS LIST SETUP

            rvAcOfflineTransactions.setHasFixedSize(true);
            // Vertical, not reversed, so the first item returned by the server is drawn at the
            // top.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextAddCreditsOffline, LinearLayoutManager.VERTICAL, false);
            RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(contextAddCreditsOffline, linearLayoutManager.getOrientation());
            rvAcOfflineTransactions.addItemDecoration(dividerItemDecoration);
            rvAcOfflineTransactions.setLayoutManager(linearLayoutManager);
            rvAcOfflineTransactions.setItemAnimator(new DefaultItemAnimator());
            // Uses getContext(), which is the same host context saved in onAttach while the
            // fragment is attached.
            addCreditsOfflineTransactionStatusAdapter = new AddCreditsOfflineTransactionStatusAdapter(getContext());

            /////////Initialization Payment Mode Spinner//////////////
            initializePaymentModeSpinner();
            //// LAUNCH TXN DATE PICKER
            tieAcOfflineTransactionDate.setOnTouchListener(
                    (v, event) -> {
                        // Acts only on ACTION_DOWN so a single tap opens one picker rather than
                        // one per touch event.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // c holds the current moment; it gives the picker's starting day and
                            // also its upper limit below.
                            final Calendar c = Calendar.getInstance();
                            mYear = c.get(Calendar.YEAR);
                            mMonth = c.get(Calendar.MONTH);
                            mDay = c.get(Calendar.DAY_OF_MONTH);

                            // c1 starts at today, so on first open selectedTransactionDate already holds
                            // today's value even if the picker is cancelled. Submit is still blocked in
                            // that case, because validation checks the field text, which stays
                            // empty.
                            final Calendar c1 = Calendar.getInstance();
                            // Sets only the date, so c1 keeps the current time of day; the formats
                            // below print only day, month and year.
                            c1.set(mYear, mMonth, mDay);

                            // Locale.US keeps month abbreviations in English whatever the device
                            // language, so the value sent and the value shown use the same month
                            // names.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormatTxnDate = new SimpleDateFormat("dd-MMM-yy", Locale.US);
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormatTieTxnDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                            // After a successful submit the field is cleared, so the next touch
                            // resets the stored value to today rather than keeping the earlier
                            // pick.
                            if (selectedTransactionDate.equals("") || Objects.requireNonNull(tieAcOfflineTransactionDate.getText()).toString().equals("")) {
                                selectedTransactionDate = simpleDateFormatTxnDate.format(c1.getTime()); // parse date format
                            }

                            // Both strings are formatted from the same calendar inside the
                            // callback, so the value sent and the value shown always describe the
                            // same day.
                            DatePickerDialog datePickerDialog = new DatePickerDialog(contextAddCreditsOffline, (view, year, monthOfYear, dayOfMonth) -> {
                                c1.set(year, monthOfYear, dayOfMonth);
                                selectedTransactionDate = simpleDateFormatTxnDate.format(c1.getTime());
                                tieAcOfflineTransactionDate.setText(simpleDateFormatTieTxnDate.format(c1.getTime()));
                            }, mYear, mMonth, mDay);
                            // Caps selection at the current time, so future transaction dates
                            // cannot be picked.
                            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                            datePickerDialog.show();
                        }
                        // Returning false leaves the touch event to the field's own handling as
                        // well.
                        return false;
                    });
            //////////////         CHOOSE IMAGE              ////////////////////

            tvAcOfflineUploadChallan.setOnClickListener(v -> openAcOfflineUploadOptionsBottomSheet());

            // The label and the image preview open the same sheet; once an image is chosen the
            // label is hidden, so the preview becomes the way to pick a different file.
            ivAcOfflineUploadChallan.setOnClickListener(v -> openAcOfflineUploadOptionsBottomSheet());

            /////////////////////         DROP DOWN SPINNER LISTENER       ////////////////////////
            spinnerAcOfflinePaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Spinner usually reports the initial position 0 after the adapter is set, which
                // writes "0" into paymentModeCode before any user choice.
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Maps the shown position to its code, for example position 3 (NEFT) gives
                    // "NT" and position 6 (Cash) gives "CS".
                    paymentModeCode = paymentModeId.get(i);

                    // Position 6 is Cash in initializePaymentModeSpinner; hiding the transaction
                    // number matches the submit checks, which skip that field for "CS". Any text
                    // already typed stays in the hidden field.
                    if (i == 6) {
                        tilAcOfflineTransactionNo.setVisibility(View.GONE);
                    } else {
                        tilAcOfflineTransactionNo.setVisibility(View.VISIBLE);
                    }
                    // Position 7 is UPI, which switches the hint and upload label to the UPI
                    // wording; every other position restores the default wording.
                    if (i == 7) {
                        tilAcOfflineTransactionNo.setHint(getResources().getString(R.string.title_txn_id_or_utr_no));
                        tvAcOfflineUploadChallan.setText(getResources().getString(R.string.title_upload_challan_or_screenshots));
                    } else {
                        tilAcOfflineTransactionNo.setHint(getResources().getString(R.string.title_transaction_no));
                        tvAcOfflineUploadChallan.setText(getResources().getString(R.string.title_upload_challan));
                    }

                }

                // No action is needed because paymentModeCode keeps its last value.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ///////////////////////////       BUTTON UPDATE ACTION        ///////////////////////
            btnAcOfflineUpdate.setOnClickListener(v -> {
                /// CHECK FOR AMOUNT FIELD VALIDATION
                if (Objects.requireNonNull(tieAcOfflineAmount.getText()).toString().equals("")) {
                    // Checks run in a fixed order and stop at the first failure, focusing the
                    // field involved and showing one toast. Amount is only tested for being empty,
                    // so its text is sent as typed.
                    tieAcOfflineAmount.requestFocus();
                    Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_enter_amount));
                } else {

                    ///// CHECK FOR PAYMENT MODE SELECTION FROM SPINNER
                    if (spinnerAcOfflinePaymentMode.getSelectedItemPosition() == 0) {
                        // Position 0 is the placeholder, so passing this check also means
                        // paymentModeCode is no longer "0".
                        Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_choose_mode_of_payment));
                    } else {
                        ///// IF PAYMENT MODE CODE IS NOT CASH CHECK FOR TRANSACTION NUMBER
                        if (!paymentModeCode.equals("CS") && Objects.requireNonNull(tieAcOfflineTransactionNo.getText()).toString().equals("")) {
                            // For "CS" the number may be empty; for any other code it must be
                            // non-empty here and alphanumeric in the next check.
                            tieAcOfflineTransactionNo.requestFocus();
                            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_enter_txn_no));
                        } else {
                            ///// IF PAYMENT MODE CODE IS NOT CASH CHECK FOR TRANSACTION NUMBER SPECIAL CHARS
                            if (!paymentModeCode.equals("CS") && !Helper.isAlphaNumericString(Objects.requireNonNull(tieAcOfflineTransactionNo.getText()).toString())) {
                                tieAcOfflineTransactionNo.requestFocus();
                                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_txn_no_must_not_contain_special_chars));
                            } else {
                                ///// CHECK FOR TRANSACTION DATE
                                if (Objects.requireNonNull(tieAcOfflineTransactionDate.getText()).toString().equals("")) {
                                    // Tests the visible field text rather than
                                    // selectedTransactionDate, since the stored value can already
                                    // hold today's date from an opened but cancelled picker.
                                    tieAcOfflineTransactionDate.requestFocus();
                                    Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_enter_txn_date));
                                } else {

                                    ///// CHECK FOR BANK NAME
                                    if (Objects.requireNonNull(tieAcOfflineBankName.getText()).toString().equals("")) {
                                        // Bank name is required for every payment mode, Cash
                                        // included.
                                        tieAcOfflineBankName.requestFocus();
                                        Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_enter_bank_name));
                                    } else {


                                        ///// CHECK FOR BANK NAME SPECIAL CHARS
                                        if (!Helper.isFreeOfSpecialCharacters(Objects.requireNonNull(tieAcOfflineBankName.getText()).toString())) {
                                            // Helper.isFreeOfSpecialCharacters decides which
                                            // characters count as special.
                                            tieAcOfflineBankName.requestFocus();
                                            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_bank_name_cannot_contain_special_chars));
                                        } else {

                                            ///// CHECK FOR CHALLAN FILE SELECTION
                                            if (imageString.equals("")) {
                                                // imageString is filled only after onActivityResult
                                                // has loaded a file and converted it, so an empty
                                                // value means no usable file has been chosen yet.
                                                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_select_file_to_upload));
                                            } else {
                                                ///// CHECK INTERNET STATUS
                                                if (NetworkUtil.isOnline(contextAddCreditsOffline)) {
                                                    // The dialog is shown before the call and made
                                                    // non-cancelable, so the form cannot be submitted
                                                    // again while a request is in flight.
                                                    pdAcOfflinePayment.show();
                                                    pdAcOfflinePayment.setContentView(R.layout.item_progress_dialog);
                                                    pdAcOfflinePayment.setCancelable(false);

                                                    // Only reached after every check passes and the
                                                    // device reports a connection.
                                                    doCallAddCreditsOfflineAPI();
                                                } else {
                                                    // Checked before the call so no request or progress
                                                    // dialog is started while offline.
                                                    Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_connect_to_internet));
                                                }
                                            }

                                        }


                                    }
                                }
                            }
                        }
                    }
                }

            });

            // Retry is wired to the list load only and does nothing when still offline, leaving
            // the error state as it was.
            btnAcOfflineRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextAddCreditsOffline)) {
                    // Switches to the loading state before the request so the error text and retry
                    // button disappear at once.
                    toggleUI(1, false, "", false, false);
                    getAcOfflineTransactionsDetailsAPI();
                }
            });

            ///// CALL GET Offline TRANSACTIONS DETAILS API TO GET TRANSACTION DETAILS/////
            if (isAdded()) {
                if (NetworkUtil.isOnline(contextAddCreditsOffline)) {
                    toggleUI(1, false, "", false, false);
                    getAcOfflineTransactionsDetailsAPI();
                } else {
                    // No retry button is offered for the initial offline state.
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet), false, false);
                }
            }

        } catch (Exception e) {
            // Errors during setup fall back to the error state without retry, because the widgets
            // may not all be wired.
            toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
        }
        return rootView;
    }

    /**
     * Opens the bank information dialog for the info item and still returns the superclass result,
     * so other items behave as before.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_ac_offline_info) {
            showBankInfoDialog();

        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds a new dialog on each call; the field holds the latest one so its close button can
     * dismiss it.
     */
    private void showBankInfoDialog() {
        //////// LAUNCH BANK INFORMATION DIALOG BOX
        settingsDialog = new Dialog(contextAddCreditsOffline, R.style.ThemeWithCorners);
        // requestFeature must come before setContentView on the window, or Android throws; gravity
        // centers the dialog.
        settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        settingsDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_bank_information, null));
        settingsDialog.findViewById(R.id.tv_close).setOnClickListener(v -> settingsDialog.dismiss());
        settingsDialog.show();
        // Set after show, but it still lets back presses and outside taps close the dialog.
        settingsDialog.setCancelable(true);
    }



    /**
     * The two lists must stay the same length and order, because selection positions index
     * paymentModeId and the listener tests positions 6 and 7. Inserting a mode shifts those
     * positions.
     */
    private void initializePaymentModeSpinner() {
        // Display names; index 0 is the placeholder that submit rejects.
        paymentModeName.add("Payment Mode");
        paymentModeName.add("Cheque");
        paymentModeName.add("DD");
        paymentModeName.add("NEFT");
        paymentModeName.add("RTGS");
        paymentModeName.add("IMPS");
        paymentModeName.add("Cash");
        paymentModeName.add("UPI");

        // Codes sent to the server as paymentMode; "CS" is the one code the submit checks treat as
        // cash.
        paymentModeId.add("0");
        paymentModeId.add("CQ");
        paymentModeId.add("DD");
        paymentModeId.add("NT");
        paymentModeId.add("RT");
        paymentModeId.add("IM");
        paymentModeId.add("CS");
        paymentModeId.add("UI");

        // The adapter wraps paymentModeName directly, so the spinner shows exactly what was added
        // above.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(contextAddCreditsOffline, android.R.layout.simple_spinner_item, paymentModeName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAcOfflinePaymentMode.setAdapter(dataAdapter);
    }


    ///////////////// OPEN BOTTOM SHEET TO FETCH UPLOAD OPTIONS(Choose from Camera and Gallery) ////////////////////////////////
    private void openAcOfflineUploadOptionsBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.item_choose_file_bottom_sheet, null);
        Button btnChooseFromGallery = bottomSheetView.findViewById(R.id.btn_ubd_item_choose_from_gallery);
        Button btnTakePhoto = bottomSheetView.findViewById(R.id.btn_ubd_item_take_photo);

        // A plain Dialog styled as a sheet; full width, content height and bottom gravity make it
        // sit at the screen edge.
        Dialog mBottomSheetDialog = new Dialog(contextAddCreditsOffline, R.style.dalveTixDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        btnChooseFromGallery.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            intent.setType("image/*");
            // Request code 1 selects the gallery branch in onActivityResult.
            startActivityForResult(intent, 1);
            mBottomSheetDialog.dismiss();
        });

        btnTakePhoto.setOnClickListener(v -> {
            // openCameraIntent uses request code 2, handled by the camera branch of
            // onActivityResult.
            openCameraIntent();
            mBottomSheetDialog.dismiss();
        });
    }


    /////////////       API #1  ////////////////////
    //// Get Offline Transaction details ////
    private void getAcOfflineTransactionsDetailsAPI() {
        try {
            // Emptied before each request so reloading after a submit does not stack the new list
            // on the old one.
            addCreditsOfflineTransactionStatusAdapter.clear();
            pbAcOffline.setVisibility(View.VISIBLE);
            tvAcOfflineErrorMsg.setVisibility(View.GONE);
            btnAcOfflineRetry.setVisibility(View.GONE);

            // Request info is the decrypted value stored under "__DPID__" plus the constant "1",
            // wrapped with Helper's post-login meta block.
            AddCreditsTransOfflineInfoReq addCreditsTransOfflineInfoReq = new AddCreditsTransOfflineInfoReq(Helper.decrypt(contextAddCreditsOffline.getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__DPID__")), "1");
            AddCreditsTransOfflineReq addCreditsTransOfflineReq = new AddCreditsTransOfflineReq(addCreditsTransOfflineInfoReq, Helper.getMetaPostLoginRequest(contextAddCreditsOffline));
            // This client is given the serialized JSON of the request and the base URL stored
            // under "__APIURL__".
            Retrofit getClient = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(addCreditsTransOfflineReq), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__APIURL__"));

            // Runs asynchronously; Retrofit on Android delivers the callbacks on the main thread,
            // so they can touch views directly.
            Objects.requireNonNull(getClient).create(ApiPostLogin.class).getAddCreditsTransactionDetailsOffline(addCreditsTransOfflineReq).enqueue(new Callback<AddCreditsTransOfflineResp>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsTransOfflineResp> call, @NonNull Response<AddCreditsTransOfflineResp> response) {
                    // The fragment may have been detached while the call was pending, and
                    // getResources would then throw, so detached responses are ignored.
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                String status = response.body().getMetaPostLoginResponse().getStatus();
                                String errorMessage = response.body().getMetaPostLoginResponse().getErrorMessage();
                                // Status "1" is success; any other status goes to the logout check
                                // or the error state.
                                if (status.equalsIgnoreCase("1")) {
                                    List<AddCreditsTransOfflineListItem> transactionDetailsListItems = response.body().getAddCreditsTransOfflineList().getAddCreditsTransOfflineListItem();
                                    addCreditsOfflineTransactionStatusAdapter.addAll(transactionDetailsListItems);

                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    // The balance arrives as a string, is parsed to a double and
                                    // is formatted for display by Helper.getCustomPriceToDisplay.
                                    builder.append(Helper.getCustomPriceToDisplay(contextAddCreditsOffline, Helper.parseStringToDouble(response.body().getAddCreditsTransOfflineList().getPartnerBalance())));
                                    tvAcOfflineWalletBalance.setText(builder, TextView.BufferType.SPANNABLE);

                                    // An empty list still counts as content: the scroll view is
                                    // shown with the no-records text and the adapter is not
                                    // attached.
                                    if (addCreditsOfflineTransactionStatusAdapter.getItemCount() == 0) {
                                        toggleUI(2, false, getResources().getString(R.string.title_no_records), false, true);
                                    } else {
                                        // Attached on each non-empty load; the same adapter
                                        // instance is set again after later reloads.
                                        rvAcOfflineTransactions.setAdapter(addCreditsOfflineTransactionStatusAdapter);
                                        toggleUI(2, false, "", true, false);
                                    }

                                } else {
                                    // Hidden here because the logout branch does not pass through
                                    // toggleUI.
                                    pbAcOffline.setVisibility(View.GONE);
                                    // Only status "0" with exactly "Unauthorized access" logs the
                                    // user out; any other failure shows the server's message with
                                    // a retry button.
                                    if (status.equalsIgnoreCase("0") && errorMessage.equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextAddCreditsOffline, true);
                                    } else {
                                        toggleUI(3, true, response.body().getMetaPostLoginResponse().getErrorMessage(), false, false);
                                    }
                                }
                            } else {
                                // Retrofit gives a null body for non-2xx responses, so those end
                                // up in this generic error.
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error), false, false);
                            }
                        } catch (Exception e) {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsTransOfflineResp> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        // Connection loss, reported as NoConnectivityException, gets its own
                        // message; every other failure shows the generic one.
                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet), false, false);
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error), false, false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request, for example a null client, show the error
            // state only while attached.
            if (isAdded()) {
                toggleUI(3, true, getResources().getString(R.string.msg_exception), false, false);
            }
        }
    }

    /////////////       API #2  MAIN FUNCTIONAL API /////////////////////
    //// Add Credits Offline Initiate transaction with payment required parammeters and multipart image file
    private void doCallAddCreditsOfflineAPI() {
        try {

            // A single part built from selectedImagePath; its file is read when the request body
            // is written.
            List<MultipartBody.Part> attachments = new ArrayList<>();
            attachments.add(prepareFilePart(selectedImagePath));

            /// Meta Data Request Parameters
            String strServiceVersion = "1.0";
            // Both timestamps are computed once and reused, so the values sent as parts are the
            // same ones that go into the checksum.
            String strTimeStamp = Helper.getCurrentDateTimeISOFormat();
            String strTransactionTimestamp = Helper.getCurrentDateTimeISOFormatForTxn();
            // Client code, access key and access token are decrypted from preference values; a
            // null result fails requireNonNull and lands in the catch below.
            String strClientAppCode = Helper.decrypt(contextAddCreditsOffline.getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__CLIENTAPPCODE__"));
            String strClientAccessKey = Helper.decrypt(contextAddCreditsOffline.getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__CLIENTACCESSKEY__"));

            /// Wrap Meta Data Request Parameters as form parts
            RequestBody serviceVersion = RequestBody.create(strServiceVersion, MultipartBody.FORM);
            RequestBody timeStamp = RequestBody.create(strTimeStamp, MultipartBody.FORM);
            RequestBody transactionTimestamp = RequestBody.create(strTransactionTimestamp, MultipartBody.FORM);
            RequestBody clientAppCode = RequestBody.create(Objects.requireNonNull(strClientAppCode), MultipartBody.FORM);
            // Checksum is sha256hash over access key, timestamp and transaction timestamp
            // concatenated in that order; the access key itself is not sent.
            RequestBody xChecksum = RequestBody.create(Helper.sha256hash(Objects.requireNonNull(strClientAccessKey) + strTimeStamp + strTransactionTimestamp), MultipartBody.FORM);
            RequestBody accessToken = RequestBody.create(Objects.requireNonNull(Helper.decrypt(contextAddCreditsOffline.getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__ACCESSTOKEN__"))), MultipartBody.FORM);

            // Wrap Payment Request Parameters as form parts
            RequestBody amount = RequestBody.create(Objects.requireNonNull(tieAcOfflineAmount.getText()).toString(), MultipartBody.FORM);
            // Holds the spinner's current code, which the earlier check guarantees is not the
            // placeholder "0".
            RequestBody paymentMode = RequestBody.create(paymentModeCode, MultipartBody.FORM);
            RequestBody bankName = RequestBody.create(Objects.requireNonNull(tieAcOfflineBankName.getText()).toString(), MultipartBody.FORM);
            RequestBody comments = RequestBody.create(Objects.requireNonNull(tieAcOfflineRemarks.getText()).toString(), MultipartBody.FORM);
            // Uses the two-digit-year value from the picker, not the four-digit text shown in the
            // field.
            RequestBody transactionDate = RequestBody.create(selectedTransactionDate, MultipartBody.FORM);
            // Sent for every mode, so for Cash it carries whatever the hidden field holds,
            // possibly empty.
            RequestBody transactionNumber = RequestBody.create(Objects.requireNonNull(tieAcOfflineTransactionNo.getText()).toString(), MultipartBody.FORM);
            RequestBody DPID = RequestBody.create(Objects.requireNonNull(Helper.decrypt(contextAddCreditsOffline.getPackageName(), PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__DPID__"))), MultipartBody.FORM);

            // Built with ApiClient.getClient rather than the JSON client used by the list call,
            // since this request is multipart.
            Retrofit getClient = ApiClient.getClient(contextAddCreditsOffline, PrefUtils.getDataFromPrefs(contextAddCreditsOffline, "__APIURL__"));
            Objects.requireNonNull(getClient).create(ApiPostLogin.class).doCallAddCreditsOfflineAPI(serviceVersion, timeStamp, transactionTimestamp, clientAppCode, xChecksum, accessToken, amount, paymentMode, bankName, comments,
                    transactionDate, transactionNumber, DPID, attachments).enqueue(new Callback<AddCreditsOfflineResponse>() {
                @Override
                public void onResponse(@NonNull Call<AddCreditsOfflineResponse> call, @NonNull Response<AddCreditsOfflineResponse> response) {
                    if (isAdded()) {
                        // Dismissed first so every response branch below leaves the screen
                        // interactive.
                        pdAcOfflinePayment.dismiss();

                        try {
                            if (response.body() != null) {
                                // This response reports status through getMeta, unlike the list
                                // response's getMetaPostLoginResponse.
                                if (response.body().getMeta().getStatus().equals("1")) {
                                    Helper.showDarkToastMsg(requireContext(), response.body().getInfo().getMessage());
                                    // Switches to loading right away because a list reload follows
                                    // the reset.
                                    toggleUI(1, false, "", false, false);

                                    tieAcOfflineRemarks.setText("");
                                    tieAcOfflineBankName.setText("");
                                    tieAcOfflineTransactionDate.setText("");
                                    tieAcOfflineTransactionNo.setText("");
                                    tieAcOfflineAmount.setText("");
                                    // Resetting the spinner fires its listener, which puts back
                                    // "0" and the default hint and upload label.
                                    spinnerAcOfflinePaymentMode.setSelection(0);
                                    // Clearing imageString forces a new image to be chosen before
                                    // the next submit.
                                    selectedImagePath = imageString = "";
                                    // Empties the "emPartnerDocs" folder under the public
                                    // Downloads directory through Helper.clearTempFiles.
                                    Helper.clearTempFiles(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "emPartnerDocs"));
                                    ivAcOfflineUploadChallan.setImageResource(android.R.color.transparent);
                                    ivAcOfflineUploadChallan.setVisibility(View.GONE);
                                    tvAcOfflineUploadChallan.setVisibility(View.VISIBLE);
                                    nsvAcOffline.smoothScrollTo(0, 0);
                                    tieAcOfflineAmount.requestFocus();

                                    // Reloads the list so the new request and updated balance
                                    // appear.
                                    getAcOfflineTransactionsDetailsAPI();
                                } else {
                                    // Here the logout is triggered by the message alone, without
                                    // also checking for status "0".
                                    if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextAddCreditsOffline, true);
                                    } else {
                                        Helper.showDarkToastMsg(contextAddCreditsOffline, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception_or_error));
                            }

                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddCreditsOfflineResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        pdAcOfflinePayment.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Dismissed before the isAdded check so the dialog never stays on screen after a build
            // failure.
            pdAcOfflinePayment.dismiss();
            if (isAdded()) {
                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));
            }
        }
    }

    ///////////// CHOSEN FILE MULTI-PART UPLOADER //////////////////////
    @NonNull
    private MultipartBody.Part prepareFilePart(String fileURL) {

        // The file is not read here; okhttp reads it when the request is sent, so it must still
        // exist until then.
        File file = new File(fileURL);
        RequestBody requestFile = RequestBody.create(file,MediaType.parse("multipart/form-data"));

        // Form field name "paymentDocument", with the file's own name as the upload filename.
        return MultipartBody.Part.createFormData("paymentDocument", file.getName(), requestFile);
    }



    ///////////////// open Camera intent to take image ////////////////////
    private void openCameraIntent() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            // A timestamp down to seconds keeps names unique between separate captures.
            String pictureName = "IMG_" + sdf.format(new Date()) + ".png";
            // Determine Uri of camera image to save.
            File dir = contextAddCreditsOffline.getExternalCacheDir();
            // Creates the cache directory if it is missing; a null directory is passed on to File
            // unchanged.
            if (dir != null && !dir.exists()) {
                dir.mkdir();
            }



            File outputImage = new File(dir, pictureName);
            // Stored before the intent starts because the result branch reads this field, not the
            // returned intent.
            uriSelectedImage = Uri.fromFile(outputImage);

            if (Build.VERSION.SDK_INT >= 24) {
                File folder = new File(Objects.requireNonNull(uriSelectedImage.getPath()));
                Uri photoURI = FileProvider.getUriForFile(contextAddCreditsOffline, contextAddCreditsOffline.getPackageName() + ".fileprovider", folder);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSelectedImage);
            }

            // Request code 2 selects the camera branch in onActivityResult.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));

        }

    }


    /**
     * Routes by request code: 1 is the gallery document and 2 is the camera photo. Each sets the
     * preview, imageString and selectedImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uriSelectedImage1;
        // Any result other than RESULT_OK, such as a cancelled picker, shows the "not picked"
        // toast and leaves earlier selections in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // FileUtils.getPath turns the document URI into a file path, because
                        // upload and preview both work from a path.
                        Uri uri = Uri.parse(Objects.requireNonNull(data).getData().toString());
                        selectedImagePath = FileUtils.getPath(getContext(), uri);
                        ivAcOfflineUploadChallan.setVisibility(View.VISIBLE);
                        tvAcOfflineUploadChallan.setVisibility(View.GONE);

                        // Caching is turned off so a newly picked file that shares a path with an
                        // earlier one still shows its current content.
                        Glide.with(contextAddCreditsOffline).load(selectedImagePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivAcOfflineUploadChallan);
                        // Set after the path and preview; if conversion throws, the catch shows a
                        // toast and imageString keeps its old value.
                        imageString = Helper.convertToBase64(selectedImagePath);

                    } catch (Exception e) {
                        Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));
                    }

                    break;
                case 2:
                    try {
                        String selectedImagePath = Objects.requireNonNull(uriSelectedImage.getPath()).replace("/storage/emulated/0/", "file:///sdcard/");
                        uriSelectedImage1 = Uri.parse(selectedImagePath);
                        ivAcOfflineUploadChallan.setVisibility(View.VISIBLE);
                        tvAcOfflineUploadChallan.setVisibility(View.GONE);

                        Glide.with(contextAddCreditsOffline).load(uriSelectedImage1).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivAcOfflineUploadChallan);
                        imageString = Helper.convertToBase64(uriSelectedImage1.getPath());
                        // The field is written last, from the parsed URI's path, so a failure
                        // earlier in this branch leaves it unchanged.
                        this.selectedImagePath = uriSelectedImage1.getPath();
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));
                    }
                    break;
            }
        } else {
            try {
                // Same toast for either request code, as the code is not checked on this path.
                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_you_have_not_picked_any_images));
            } catch (Exception e) {
                Helper.showDarkToastMsg(contextAddCreditsOffline, getResources().getString(R.string.msg_exception));
            }
        }
    }


    ///////// UI TOGGLE METHOD
    private void toggleUI(int load, boolean isRetryEnabled, String errorMsg, boolean isRecyclerEnabled, boolean isDataTextVisible) {
        // State 1 is loading, 2 is content and anything else is error. isRetryEnabled only matters
        // in the error state. In state 2 the list is only ever shown, never hidden, and the
        // no-data text follows isDataTextVisible.
        if (load == 1) {
            // Loading hides both the error views and the whole form, leaving only the progress
            // bar.
            Helper.toggleVisibility(true, pbAcOffline);
            Helper.toggleVisibility(false, tvAcOfflineErrorMsg);
            Helper.toggleVisibility(false, btnAcOfflineRetry);
            Helper.toggleVisibility(false, nsvAcOffline);
        } else if (load == 2) {
            // Content state shows the scroll view, which holds the form and the list.
            Helper.toggleVisibility(false, pbAcOffline);
            Helper.toggleVisibility(false, tvAcOfflineErrorMsg);
            Helper.toggleVisibility(false, btnAcOfflineRetry);
            Helper.toggleVisibility(true, nsvAcOffline);
            // Passing false does not hide the list, so a list shown by an earlier load stays
            // visible.
            if (isRecyclerEnabled) {
                Helper.toggleVisibility(true, rvAcOfflineTransactions);
            }
            // The no-data text is shown only when asked, and only then is errorMsg written into
            // it.
            Helper.toggleVisibility(isDataTextVisible, tvAcOfflineTransactionNoData);
            if (isDataTextVisible) {
                tvAcOfflineTransactionNoData.setText(errorMsg);
            }
        } else {
            // Error state hides the form entirely and puts errorMsg in the error text view.
            Helper.toggleVisibility(false, pbAcOffline);
            Helper.toggleVisibility(false, nsvAcOffline);
            Helper.toggleVisibility(true, tvAcOfflineErrorMsg);
            tvAcOfflineErrorMsg.setText(errorMsg);
            // Retry visibility follows the caller, so errors shown during setup can leave it
            // hidden.
            Helper.toggleVisibility(isRetryEnabled, btnAcOfflineRetry);
        }
    }

    /**
     * Dismisses the submit progress dialog when the view goes away, so its window is not left
     * attached to a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        // Null when onCreateView failed before creating the dialog.
        if (pdAcOfflinePayment != null) {
            pdAcOfflinePayment.dismiss();
        }
        super.onDestroyView();
    }
}
