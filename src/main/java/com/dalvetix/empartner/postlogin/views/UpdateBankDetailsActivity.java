/*
 * Loads the partner's stored bank details into a form, lets the user unlock it with Edit, look up
 * the bank name from an IFSC code, attach a cancelled-cheque image from the gallery or camera, and
 * submit everything as a multipart request. onCreate finds the views, wires the listeners and,
 * when online, calls callGetBankDetailsAPI, which fills the fields and switches toggleUI from
 * loading to the form. A valid 11-character IFSC triggers callGetBankNameAPI, and an accepted
 * image from onActivityResult sets fileUri and isImageEdited. The Update button runs a validation
 * chain and then callUpdateBankDetailsAPI, which attaches the file only when isImageEdited is
 * true. The modal dialog pdUpdateBankDetails is shown before the bank-name and update calls and is
 * dismissed on every path of their callbacks.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.FileUtils;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.request.GetBankDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.request.InfoGetBankDetails;
import com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.response.GetBankDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getbankname.request.GetBankNameRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getbankname.request.InfoGetBankName;
import com.dalvetix.empartner.webapi.models.postlogin.getbankname.response.GetBankNameResponse;
import com.dalvetix.empartner.webapi.models.postlogin.updatebankdetails.response.UpdateBankDetailsResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateBankDetailsActivity extends AppCompatActivity {

    /**
     * Modal dialog used only for the bank-name lookup and the update submit. Callers show it as
     * non-cancelable before enqueueing, and each callback and catch of those two calls dismisses
     * it. The first load uses the inline progress bar instead.
     */
    private ProgressDialog pdUpdateBankDetails;
    /**
     * Inline spinner shown while the first bank-details fetch runs. toggleUI state 1 makes it
     * visible, and states 2 and 3 hide it.
     */
    private ContentLoadingProgressBar pbUpdateBankDetails;
    private LinearLayoutCompat llUbdErrorMsg;
    private AppCompatTextView tvUbdErrorMsg;
    private Button btnUbdRetry;
    private NestedScrollView nsvUbdMain;
    /**
     * Edit enables these form fields and Update disables them again before the request is sent.
     * The text of each is read when the multipart body is built.
     */
    private TextInputEditText tieUbdAccountNumber, tieUbdBeneficiaryName, tieUbdIFSCCode, tieUbdBranchName;
    private TextInputEditText tieUbdBankName, tieUbdGSTIN, tieUbdPAN;
    private AppCompatTextView tvUbdCurrentAccount, tvUbdSavingAccount;
    private Button btnUbdUploadCheque, btnUbdUpdate;
    private AppCompatImageView ivUbdCancelledCheque;
    /**
     * Points at the chosen cheque image. It is assigned only after a picked or captured file
     * passes the image MIME check, and callUpdateBankDetailsAPI reads it only when isImageEdited
     * is true.
     */
    private Uri fileUri;
    private RequestOptions requestOptions;
    /**
     * Becomes true once a new cheque image is accepted, and nothing in this class sets it back to
     * false. After one accepted pick, every later update sends the file at fileUri, and the
     * cheque-required check is skipped.
     */
    private boolean isImageEdited = false;
    /**
     * accountTypeValue holds "CA" or "SA", set by the server response or by the last account-type
     * tap. cancelledCheque keeps the server's Base64 image and stays null until details load.
     * imageFilePath is the camera output path that openCameraIntent writes and onActivityResult
     * case 1 reads.
     */
    private String accountTypeValue = "", cancelledCheque, imageString = "", imageType = "", imageFilePath ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bank_details);
        // Any exception during setup lands in the catch below and shows a toast. Listeners after
        // the failing statement are then never attached.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_update_bank_details);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The built-in title is blanked because the layout's own toolbar TextView shows
                // the title.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_update_bank_details));

            }
            // Each caller swaps the dialog's content for item_progress_dialog right after show(),
            // so the custom layout replaces the default progress view.
            pdUpdateBankDetails = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            pbUpdateBankDetails = findViewById(R.id.pb_update_bank_details);
            llUbdErrorMsg = findViewById(R.id.ll_ubd_error_msg);
            tvUbdErrorMsg = findViewById(R.id.tv_ubd_error_msg);
            btnUbdRetry = findViewById(R.id.btn_ubd_retry);
            nsvUbdMain = findViewById(R.id.nsv_ubd_main);
            tieUbdAccountNumber = findViewById(R.id.tie_ubd_account_no);
            tieUbdBeneficiaryName = findViewById(R.id.tie_ubd_beneficiary_name);
            tvUbdCurrentAccount = findViewById(R.id.tv_ubd_current_account);
            tvUbdSavingAccount = findViewById(R.id.tv_ubd_savings_account);
            tieUbdIFSCCode = findViewById(R.id.tie_ubd_ifsc_code);
            tieUbdBranchName = findViewById(R.id.edt_ubd_branch_name);
            tieUbdBankName = findViewById(R.id.tie_ubd_bank_name);
            tieUbdGSTIN = findViewById(R.id.tie_ubd_gstin);
            tieUbdPAN = findViewById(R.id.tie_ubd_pan_for_tds);
            btnUbdUploadCheque = findViewById(R.id.btn_ubd_upload_cheque);
            ivUbdCancelledCheque = findViewById(R.id.iv_ubd_upload_file);
            Button btnUbdEdit = findViewById(R.id.btn_ubd_edit);
            btnUbdUpdate = findViewById(R.id.btn_ubd_update);
            // AllCaps upper-cases typed letters and LengthFilter stops input at 11 characters.
            // Because of that cap, the watcher's exact-length check fires as soon as the code is
            // complete. PAN is capped at 10 characters in the same way.
            tieUbdIFSCCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
            tieUbdPAN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
            // Glide skips both the disk cache and the memory cache with these options. A photo
            // re-taken to a path, or a re-picked image, is therefore decoded fresh instead of
            // being served from cache.
            requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            // Cheque and account-type controls start disabled. Only the Edit button enables them.
            btnUbdUploadCheque.setEnabled(false);
            ivUbdCancelledCheque.setEnabled(false);
            tvUbdCurrentAccount.setEnabled(false);
            tvUbdSavingAccount.setEnabled(false);
            //Get Bank Details API
            if (NetworkUtil.isOnline(this)) {
                toggleUI(1, false, "");
                callGetBankDetailsAPI();
            } else {
                //No Internet message
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
            // Retry repeats the same network check and fetch, so a failed first load can be
            // retried without reopening the screen.
            btnUbdRetry.setOnClickListener(view -> {
                //Network check for API call
                if (NetworkUtil.isOnline(UpdateBankDetailsActivity.this)) {
                    toggleUI(1, false, "");
                    callGetBankDetailsAPI();
                } else {
                    //No Internet message
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });
            // Watches the IFSC field to validate the code and fetch the matching bank name.
            tieUbdIFSCCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void afterTextChanged(Editable s) {
                    // Runs only at exactly 11 characters, so partial input neither clears the bank
                    // name nor calls the API. The pattern needs four uppercase letters, a literal
                    // 0, then six uppercase letters or digits. For example, "ABCD0123456" passes
                    // and triggers the lookup, while "ABCD1123456" fails at the fifth character,
                    // clears the bank name and shows a toast.
                    if (s.length() == 11) {
                        if (!Objects.requireNonNull(tieUbdIFSCCode.getText()).toString().matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {
                            tieUbdBankName.setText("");
                            Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter valid IFSC Code.");
                        } else {
                            //api call get bank name
                            if (NetworkUtil.isOnline(UpdateBankDetailsActivity.this)) {
                                // The dialog is made non-cancelable so the user waits for
                                // callGetBankNameAPI, whose callbacks dismiss it.
                                pdUpdateBankDetails.show();
                                pdUpdateBankDetails.setContentView(R.layout.item_progress_dialog);
                                pdUpdateBankDetails.setCancelable(false);
                                callGetBankNameAPI();
                            } else {
                                Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                            }
                        }
                    }
                }
            });
            //Choose from Gallery and Take Photo
            btnUbdUploadCheque.setOnClickListener(view -> {
                // The upload button and the cheque preview open the same chooser, so a cheque that
                // is already shown can be replaced by tapping it.
                openCcBottomSheet();
            });
            ivUbdCancelledCheque.setOnClickListener(v -> {
                openCcBottomSheet();
            });
            //Button Edit Click
            btnUbdEdit.setOnClickListener(v -> {
                // Unlocks the form for editing. GSTIN is not part of this set.
                tieUbdAccountNumber.setEnabled(true);
                tieUbdBeneficiaryName.setEnabled(true);
                tvUbdCurrentAccount.setClickable(true);
                tvUbdSavingAccount.setClickable(true);
                tvUbdCurrentAccount.setEnabled(true);
                tvUbdSavingAccount.setEnabled(true);
                tieUbdIFSCCode.setEnabled(true);
                tieUbdBankName.setEnabled(true);
                tieUbdBranchName.setEnabled(true);
                // PAN becomes editable only when it is currently empty. A stored PAN stays locked,
                // but a missing one can be entered.
                tieUbdPAN.setEnabled(Objects.requireNonNull(tieUbdPAN.getText()).toString().equals(""));
                ivUbdCancelledCheque.setEnabled(true);
                ivUbdCancelledCheque.setClickable(true);
                btnUbdUploadCheque.setEnabled(true);
                btnUbdUploadCheque.setClickable(true);
                // Swaps the active states so that Update is enabled and coloured while Edit is
                // disabled and greyed. The Update handler reverses this.
                btnUbdUpdate.setEnabled(true);
                btnUbdUpdate.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                v.setEnabled(false);
                v.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));
                tieUbdAccountNumber.requestFocus(Objects.requireNonNull(tieUbdAccountNumber.getText()).length());
                // Scrolls to the top so that the account number field, which just got focus, is
                // visible.
                nsvUbdMain.smoothScrollTo(0, 0);
            });
            //Current Account Button
            tvUbdCurrentAccount.setOnClickListener(v -> {
                tvUbdCurrentAccount.setBackground(getResources().getDrawable(R.drawable.bank_up_background));
                tvUbdCurrentAccount.setTextColor(getResources().getColor(R.color.colorLayoutBackground));
                tvUbdSavingAccount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvUbdSavingAccount.setBackground(null);
                //Set Account Type
                accountTypeValue = "CA";
            });
            // Mirror of the current-account handler: highlights savings and records "SA".
            tvUbdSavingAccount.setOnClickListener(v -> {
                //Set Account Type
                accountTypeValue = "SA";
                tvUbdSavingAccount.setTextColor(getResources().getColor(R.color.colorLayoutBackground));
                tvUbdSavingAccount.setBackground(getResources().getDrawable(R.drawable.bank_up_background));
                tvUbdCurrentAccount.setBackground(null);
                tvUbdCurrentAccount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            });
            //Update Button Click
            btnUbdUpdate.setOnClickListener(v -> {
                // Validation runs in order and stops at the first failure, so only one toast
                // appears per tap. Text-field failures also move focus to the offending field,
                // while the PAN and cheque failures only show a toast.
                if (Objects.requireNonNull(tieUbdAccountNumber.getText()).toString().equals("")) {
                    tieUbdAccountNumber.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter the Account Number.");
                } else if (Objects.requireNonNull(tieUbdBeneficiaryName.getText()).toString().equals("")) {
                    tieUbdBeneficiaryName.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter the Beneficiary Name.");
                } else if (!Helper.isAlphaNumericWithoutSpecialString(tieUbdBeneficiaryName.getText().toString().trim())) {
                    tieUbdBeneficiaryName.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter valid Beneficiary Name.");
                } else if (Objects.requireNonNull(tieUbdIFSCCode.getText()).toString().equals("")) {
                    tieUbdIFSCCode.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter the IFSC Code.");
                } else if (!Helper.isAlphaNumericWithoutSpecialString(tieUbdIFSCCode.getText().toString().trim())) {
                    tieUbdIFSCCode.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter a valid IFSC Code.");
                } else if (Objects.requireNonNull(tieUbdBranchName.getText()).toString().equals("")) {
                    tieUbdBranchName.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter the Branch Name.");
                } else if (!Helper.isAlphaNumericWithoutSpecialString(tieUbdBranchName.getText().toString().trim())) {
                    tieUbdBranchName.requestFocus();
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter valid Branch Name.");
                } else if (Objects.requireNonNull(tieUbdPAN.getText()).toString().equals("")) {
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter the PAN.");
                } else if (!Helper.isValidPanCardNo(tieUbdPAN.getText().toString())) {
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please enter valid PAN.");
                } else if (!isImageEdited && (cancelledCheque == null || cancelledCheque.equals(""))) {
                    Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please upload the Cancelled Cheque.");
                } else {
                    // The form is locked before the network check, so it stays locked even when
                    // offline. Edit is re-enabled below so the user can unlock it again.
                    tieUbdAccountNumber.setEnabled(false);
                    tieUbdBeneficiaryName.setEnabled(false);
                    tvUbdCurrentAccount.setClickable(false);
                    tvUbdSavingAccount.setClickable(false);
                    tieUbdIFSCCode.setEnabled(false);
                    tieUbdBankName.setEnabled(false);
                    tvUbdSavingAccount.setEnabled(false);
                    tvUbdCurrentAccount.setEnabled(false);
                    tieUbdBranchName.setEnabled(false);
                    tieUbdGSTIN.setEnabled(false);
                    tieUbdPAN.setEnabled(false);
                    ivUbdCancelledCheque.setEnabled(false);
                    ivUbdCancelledCheque.setClickable(false);
                    btnUbdUploadCheque.setEnabled(false);
                    btnUbdUploadCheque.setClickable(false);
                    btnUbdUpdate.setEnabled(false);
                    btnUbdUpdate.setBackgroundColor(getResources().getColor(R.color.colorLightGrey));
                    // Edit becomes available again so the user can make further changes after
                    // submitting.
                    btnUbdEdit.setEnabled(true);
                    btnUbdEdit.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    //api call
                    if (NetworkUtil.isOnline(UpdateBankDetailsActivity.this)) {
                        pdUpdateBankDetails.show();
                        pdUpdateBankDetails.setContentView(R.layout.item_progress_dialog);
                        pdUpdateBankDetails.setCancelable(false);
                        callUpdateBankDetailsAPI();
                    } else {
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });
        } catch (Exception e) {
            // Any setup exception is reported as a generic toast, and the activity stays open.
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    //Home Arrow Button Click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    //Upload CC file from Gallery or Take Photo
    @SuppressLint("InflateParams")
    private void openCcBottomSheet() {
        // The layout is inflated without a parent because it becomes the dialog's whole content.
        View dialogView = getLayoutInflater().inflate(R.layout.item_choose_file_ubd_bs, null);
        Button btnSelectFile = dialogView.findViewById(R.id.btn_ubd_item_choose_from_gallery);
        Button btnTakePhoto = dialogView.findViewById(R.id.btn_ubd_item_take_photo);
        // A plain Dialog made to act as a bottom sheet: full width, content height, anchored to
        // the bottom of the window, and dismissible by the user.
        final Dialog uploadCc_bs = new Dialog(this, R.style.dalveTixDialogSheet);
        uploadCc_bs.setContentView(dialogView);
        uploadCc_bs.setCancelable(true);
        uploadCc_bs.getWindow().setLayout(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        uploadCc_bs.getWindow().setGravity(Gravity.BOTTOM);
        uploadCc_bs.show();
        btnSelectFile.setOnClickListener(view -> {
            // Opens the document picker limited to openable images. Request code 0 is matched by
            // case 0 in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 0);
            // The sheet is dismissed after the picker launches, and the result arrives later
            // through onActivityResult.
            uploadCc_bs.dismiss();
        });
        btnTakePhoto.setOnClickListener(view -> {
            // Launches the camera with request code 1 and then closes the sheet.
            openCameraIntent();
            uploadCc_bs.dismiss();
        });
    }

    //Multipart Body for CC file
    private MultipartBody.Part prepareFilePart(Uri fileUri) {
        // Resolves the URI to a File through FileUtils. The file is sent under the form field name
        // "file", keeping its own file name, with a multipart/form-data media type.
        File file = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    //open camera to take photo
    private void openCameraIntent() {
        try {
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file;
            try {
                // The output file is created before launching, and its path is stored in
                // imageFilePath. With EXTRA_OUTPUT the camera writes to that file, and
                // onActivityResult case 1 reads the photo from the stored path rather than from
                // the result intent.
                file = Helper.createImageFile(UpdateBankDetailsActivity.this);
                imageFilePath = file.getAbsolutePath();
            } catch (IOException ex) {
                ex.printStackTrace();
                // If the file cannot be created, the camera is not launched and no message is
                // shown.
                return;
            }
            // The authority string must match a FileProvider declared for it. Otherwise
            // getUriForFile throws, and the outer catch shows the exception toast.
            Uri imageUri = FileProvider.getUriForFile(this, "com.dalvetix.empartner.fileprovider", file);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(pictureIntent, 1);

        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    //Activity Result: 0 = picked from gallery, 1 = taken with camera
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any non-OK result, such as a cancelled picker or camera, shows "Please select the
            // file." for both request codes.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            // fileUri is assigned only after the type check, so a picked item
                            // rejected as a non-image below leaves the previous selection.
                            Uri pickedUri = data.getData();
                            // The MIME type is checked with contains("image"). For example,
                            // "image/png" passes, while "application/pdf" is rejected and leaves
                            // fileUri and isImageEdited unchanged.
                            imageType = Helper.getMimeType(this, pickedUri);
                            String path = Helper.getPath(this, pickedUri);
                            if (!imageType.contains("image")) {
                                Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please select file of type - .jpg, .png, .jpeg");
                                return;
                            } else {
                                fileUri = pickedUri;
                                ivUbdCancelledCheque.setVisibility(View.VISIBLE);
                                btnUbdUploadCheque.setVisibility(View.GONE);
                                isImageEdited = true;
                            }
                            // The preview is loaded only when a file path could be resolved.
                            // fileUri has already been set from the picked URI either way.
                            if (path != null) {
                                File file = new File(path);
                                Glide.with(this).asBitmap().load(Uri.fromFile(file))
                                        .apply(requestOptions).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Glide delivers the decoded bitmap here, and it replaces
                                        // the preview image.
                                        ivUbdCancelledCheque.setImageBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                            }
                            //Image to Base64 String Conversion
                            imageString = Helper.convertToBase64(path);
                        }
                        break;
                    case 1:
                        //imageFilePath is the file the camera wrote the photo to
                        String filePath = imageFilePath;
                        imageType = "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                        // The camera file's type is taken from its file URI, and the same image
                        // check as the gallery branch applies.
                        imageType = Helper.getMimeType(this, Uri.fromFile(new File(imageFilePath)));
                        if (!imageType.contains("image")) {
                            Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, "Please select file of type - .jpg, .png, .jpeg");
                            return;
                        }
                        // The camera result becomes a file URI built from the stored path. From
                        // here on it follows the same steps as the gallery branch: show the
                        // preview, hide the upload button and mark the image as edited.
                        fileUri = Uri.fromFile(new File(filePath));
                        ivUbdCancelledCheque.setVisibility(View.VISIBLE);
                        btnUbdUploadCheque.setVisibility(View.GONE);
                        isImageEdited = true;
                        // The preview loads straight from fileUri. With caching disabled, a new
                        // photo written to a path is always decoded fresh.
                        Glide.with(this).asBitmap().load(fileUri).apply(requestOptions).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ivUbdCancelledCheque.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                        //Image to Base64 String Conversion
                        imageString = Helper.convertToBase64(filePath);
                        break;
                }
            } else {
                Helper.showDarkToastMsg(this, "Please select the file.");
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * @param UIstate 1 loading, 2 success, anything else error
     */
    private void toggleUI(int UIstate, boolean errorVisibility, String errorMsg) {
        // State 1 shows the loading spinner and hides both the form and the error panel.
        if (UIstate == 1) {
            Helper.toggleVisibility(true, pbUpdateBankDetails);
            Helper.toggleVisibility(false, llUbdErrorMsg);
            Helper.toggleVisibility(false, nsvUbdMain);
        } else if (UIstate == 2) {
            Helper.toggleVisibility(false, pbUpdateBankDetails);
            Helper.toggleVisibility(false, llUbdErrorMsg);
            Helper.toggleVisibility(true, nsvUbdMain);
        } else {
            // Any other state shows the error panel with errorMsg. errorVisibility controls only
            // the retry button.
            Helper.toggleVisibility(false, pbUpdateBankDetails);
            Helper.toggleVisibility(false, nsvUbdMain);
            Helper.toggleVisibility(true, llUbdErrorMsg);
            tvUbdErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(errorVisibility, btnUbdRetry);
        }
    }

    //Get Bank Details Service Call
    private void callGetBankDetailsAPI() {
        try {
            // The request carries the value stored under "__DPID__", passed through Helper.decrypt
            // keyed by the package name, together with the shared post-login meta block.
            InfoGetBankDetails retrieve = new InfoGetBankDetails(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")));
            GetBankDetailsRequest bankDetailsRequest = new GetBankDetailsRequest(Helper.getMetaPostLoginRequest(this), retrieve);
            String strContentClassicEsign = Helper.generateJsonString(bankDetailsRequest);
            // The same JSON string is handed to the client factory and used as the body.
            // requireNonNull turns a null client into an exception, and the outer catch shows the
            // error state.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(strContentClassicEsign, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin getCscDetailsPostCall = retrofit.create(ApiPostLogin.class);
            // The body is the URL-encoded JSON string, sent with an application/json media type.
            Call<GetBankDetailsResponse> call = getCscDetailsPostCall.doGetBankDetails(RequestBody.create(URLEncoder.encode(strContentClassicEsign), MediaType.parse("application/json")));
            call.enqueue(new Callback<GetBankDetailsResponse>() {
                @Override
                public void onResponse(Call<GetBankDetailsResponse> call, Response<GetBankDetailsResponse> response) {
                    try {
                        // A null body, for example from an unsuccessful HTTP response, shows the
                        // error state with retry.
                        if (response.body() != null) {
                            GetBankDetailsResponse getBankDetailsResponse = response.body();
                            // Status "1" means success. Any other status is then checked for the
                            // unauthorized message.
                            if (getBankDetailsResponse.getMeta().getStatus().equals("1")) {
                                tieUbdAccountNumber.setText(getBankDetailsResponse.getAccountDetails().getAccountNo());
                                tieUbdBeneficiaryName.setText(getBankDetailsResponse.getAccountDetails().getBeneficiaryName());
                                tieUbdBranchName.setText(getBankDetailsResponse.getAccountDetails().getBranch());
                                // IFSC is set only when present. Setting it fires the IFSC
                                // TextWatcher, so a valid 11-character code from the server also
                                // triggers a bank-name lookup with the progress dialog.
                                if (getBankDetailsResponse.getAccountDetails().getIfscCode() != null && !getBankDetailsResponse.getAccountDetails().getIfscCode().equalsIgnoreCase("")) {
                                    tieUbdIFSCCode.setText(getBankDetailsResponse.getAccountDetails().getIfscCode());
                                }
                                tieUbdBankName.setText(getBankDetailsResponse.getAccountDetails().getBankName());
                                tieUbdPAN.setText(getBankDetailsResponse.getAccountDetails().getPanForTds());
                                cancelledCheque = getBankDetailsResponse.getAccountDetails().getBase64Image();
                                //Set Account Type
                                if (getBankDetailsResponse.getAccountDetails().getAccountType().equalsIgnoreCase("SA")) {
                                    tvUbdSavingAccount.setTextColor(getResources().getColor(R.color.colorLayoutBackground));
                                    tvUbdSavingAccount.setBackground(getResources().getDrawable(R.drawable.bank_up_background));
                                    accountTypeValue = "SA";
                                } else {
                                    tvUbdCurrentAccount.setBackground(getResources().getDrawable(R.drawable.bank_up_background));
                                    tvUbdCurrentAccount.setTextColor(getResources().getColor(R.color.colorLayoutBackground));
                                    accountTypeValue = "CA";
                                }
                                //Show the stored cheque image decoded from Base64, or the upload button when there is none
                                if (cancelledCheque.equals("")) {
                                    ivUbdCancelledCheque.setVisibility(View.GONE);
                                    btnUbdUploadCheque.setVisibility(View.VISIBLE);
                                } else {
                                    ivUbdCancelledCheque.setVisibility(View.VISIBLE);
                                    btnUbdUploadCheque.setVisibility(View.GONE);
                                    Glide.with(UpdateBankDetailsActivity.this).asBitmap().load(Base64.decode(getBankDetailsResponse.getAccountDetails().getBase64Image(), Base64.DEFAULT)).centerCrop().apply(requestOptions).into(ivUbdCancelledCheque);
                                }
                                // The form is revealed only after every field has been filled.
                                toggleUI(2, false, "");
                            } else if (getBankDetailsResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                //Unauthorized user, logout user and ask to login again
                                Helper.logoutUser(UpdateBankDetailsActivity.this, UpdateBankDetailsActivity.this, true);
                            } else {
                                // The server's own error text is shown, with retry available.
                                toggleUI(3, true, getBankDetailsResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        //Exception caught
                        toggleUI(3, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetBankDetailsResponse> call, Throwable t) {
                    // NoConnectivityException gets the no-internet message, and any other failure
                    // gets the generic error. Both keep retry visible.
                    if (t instanceof NoConnectivityException) {
                        //No Connectivity
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    } else {
                        //Exception Message
                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request end in the error state rather than an endless
            // spinner.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    //Get Bank Name Service Call
    private void callGetBankNameAPI() {
        try {
            // The IFSC is upper-cased again before sending. The AllCaps filter already upper-cases
            // typed input.
            InfoGetBankName getBankName = new InfoGetBankName(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), Objects.requireNonNull(tieUbdIFSCCode.getText()).toString().toUpperCase());
            GetBankNameRequest getEodAs = new GetBankNameRequest(Helper.getMetaPostLoginRequest(this), getBankName);
            String getSigningReq = Helper.generateJsonString(getEodAs);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(getSigningReq, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            ApiPostLogin uploadCallbackCall = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);
            Call<GetBankNameResponse> call = uploadCallbackCall.doGetBankName(getEodAs);
            call.enqueue(new Callback<GetBankNameResponse>() {
                @Override
                public void onResponse(Call<GetBankNameResponse> call, Response<GetBankNameResponse> response) {
                    // The dialog is dismissed before the body is parsed, so it closes even if
                    // parsing throws.
                    pdUpdateBankDetails.dismiss();
                    try {
                        if (response.body() != null) {
                            GetBankNameResponse getBankNameResponse = response.body();
                            if (getBankNameResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                tieUbdBankName.setText(getBankNameResponse.getBankDetails().getBankName());
                            } else if ("Unauthorized access".equalsIgnoreCase(getBankNameResponse.getMeta().getErrorMessage())) {
                                //Unauthorized user, logout user and ask to login again
                                Helper.logoutUser(UpdateBankDetailsActivity.this, UpdateBankDetailsActivity.this, true);
                            } else {
                                Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getBankNameResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            //Response body is null
                            Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        //Exception caught during onResponse
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetBankNameResponse> call, Throwable t) {
                    pdUpdateBankDetails.dismiss();
                    if (t instanceof NoConnectivityException) {
                        //No Connectivity
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_no_internet));
                    } else {
                        //Exception Message
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Dismisses the dialog that the watcher showed, because no callback will run after a
            // setup failure.
            pdUpdateBankDetails.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    //Update Bank Details API Call
    private void callUpdateBankDetailsAPI() {
        // part stays null when no new image was chosen and is passed to the call as is.
        MultipartBody.Part part = null;
        try {
            // The hash input is accessKey + request date-time + request id. For example, "K", "T"
            // and "I" hash "KTI" with SHA-256. The same date-time and id are also sent as
            // clientReqDate and clientReqId, so all three must come from this single pair of
            // calls.
            String appCodeAccessTokenDateTimeStr = Helper.getCurrentDateTimeISOFormat();
            String id = Helper.getCurrentDateTimeISOFormatForTxn();
            String appCode = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTAPPCODE__"));
            String accessKey = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTACCESSKEY__"));
            String hashCodeStr = accessKey + appCodeAccessTokenDateTimeStr + id;
            // Every text field is sent as a form-typed part, and the version is fixed at "1.0".
            RequestBody versionNo = RequestBody.create("1.0", MultipartBody.FORM);
            RequestBody clientCode = RequestBody.create(appCode, MultipartBody.FORM);
            RequestBody hashCode = RequestBody.create(Helper.sha256hash(hashCodeStr), MultipartBody.FORM);
            RequestBody clientReqDate = RequestBody.create(appCodeAccessTokenDateTimeStr, MultipartBody.FORM);
            RequestBody clientReqId = RequestBody.create(id, MultipartBody.FORM);
            RequestBody accessToken = RequestBody.create(Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__ACCESSTOKEN__")), MultipartBody.FORM);
            RequestBody pannumber = RequestBody.create(Objects.requireNonNull(tieUbdPAN.getText()).toString(), MultipartBody.FORM);
            RequestBody accountnumber = RequestBody.create(Objects.requireNonNull(tieUbdAccountNumber.getText()).toString(), MultipartBody.FORM);
            RequestBody bankname = RequestBody.create(Objects.requireNonNull(tieUbdBankName.getText()).toString(), MultipartBody.FORM);
            // Sends whichever account type was set last, by the server load or by a tap.
            RequestBody accountType = RequestBody.create(accountTypeValue, MultipartBody.FORM);
            RequestBody ifsccode = RequestBody.create(Objects.requireNonNull(tieUbdIFSCCode.getText()).toString(), MultipartBody.FORM);
            RequestBody branchname = RequestBody.create(Objects.requireNonNull(tieUbdBranchName.getText()).toString(), MultipartBody.FORM);
            RequestBody beneficiaryName = RequestBody.create(Objects.requireNonNull(tieUbdBeneficiaryName.getText()).toString(), MultipartBody.FORM);
            // The file is attached only after a new image was accepted in this session.
            if (isImageEdited) {
                part = prepareFilePart(fileUri);
            }
            RequestBody dpId = RequestBody.create(Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), MultipartBody.FORM);
            // Uses the general client rather than the JSON client, because this request is
            // multipart.
            Retrofit retrofit = ApiClient.getClient(this, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            ApiPostLogin postService = retrofit.create(ApiPostLogin.class);
            Call<UpdateBankDetailsResponse> call = postService.doUpdateBankDetailsAPI(versionNo, clientReqDate, clientReqId, accessToken, clientCode, hashCode, accountnumber, bankname, accountType, ifsccode, branchname, pannumber, beneficiaryName, dpId, part);
            call.enqueue(new Callback<UpdateBankDetailsResponse>() {
                @Override
                public void onResponse(Call<UpdateBankDetailsResponse> call, Response<UpdateBankDetailsResponse> response) {
                    try {
                        // The dialog is dismissed before the response is read, and the catch
                        // dismisses it again if reading fails.
                        pdUpdateBankDetails.dismiss();
                        if (response.body() != null) {
                            // Status "1" shows the server's confirmation message, and any other
                            // status shows its error message. The form stays locked in both cases,
                            // with Edit available.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, response.body().getConfirmation().getMessage());
                            } else {
                                Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdUpdateBankDetails.dismiss();
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<UpdateBankDetailsResponse> call, Throwable t) {
                    // Transport failures close the dialog and show a connection or generic
                    // message. The form stays locked.
                    pdUpdateBankDetails.dismiss();
                    if (t instanceof NoConnectivityException) {
                        //No Connectivity
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        //Exception Message
                        Helper.showDarkToastMsg(UpdateBankDetailsActivity.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Setup exceptions, such as a missing file or stored value, close the dialog that the
            // Update handler showed.
            pdUpdateBankDetails.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is handled, so taps and scrolls that begin outside the focused text
        // field hide the keyboard once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText | v instanceof EditText) {
                Rect outRect = new Rect();
                // The field's visible rectangle is compared with the touch's raw coordinates. A
                // touch inside the field keeps the keyboard open.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Clearing focus makes the next tap on any field request focus and show the
                    // keyboard again.
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view it landed on.
        return super.dispatchTouchEvent(ev);
    }
}
