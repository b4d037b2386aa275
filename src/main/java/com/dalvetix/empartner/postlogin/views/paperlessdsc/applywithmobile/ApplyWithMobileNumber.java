/*
 * Collects a mobile number and, optionally, a certificate type, validity and edit flag from a
 * form, then posts them to the post-login API through Retrofit. When the reply's meta status is
 * "1", it shows the server's message and closes the screen. onCreate wires a checkbox that shows
 * the certificate options and a proceed button that validates input and calls
 * callDoApplyDSCUsingMobileNumber. That method shows a blocking progress dialog through
 * changeLayout before the asynchronous call, and each callback and the catch path dismiss it
 * again. dispatchTouchEvent hides the keyboard when a tap lands outside the focused text field.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.applywithmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityApplyWithMobileNoBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.request.ApplyDscUsingMobileNumberRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.request.InfoApplyDscUsingMobileNumberRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.response.ApplyDscUsingMobileNumberResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyWithMobileNumber extends AppCompatActivity {

    /**
     * States passed to changeLayout: LOADING shows the progress dialog, while CONTENT and ERROR
     * both dismiss it.
     */
    private enum LayoutStates {LOADING, ERROR, CONTENT}

    ActivityApplyWithMobileNoBinding binding;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityApplyWithMobileNoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setSupportActionBar(binding.toolbarApplyWithMobileNo.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarApplyWithMobileNo.tvToolbarTitle.setText(getResources().getString(R.string.title_initiate_dsc_application));
            }

            // Created once here so changeLayout shows and dismisses the same dialog across
            // requests, which means it must exist before any request starts.
            dialog = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // Unchecking uses GONE, so the options take no layout space; the proceed handler
            // ignores their radio buttons while the box is unchecked.
            binding.chkboxAwmnCertificateDetails.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked)
                    binding.clAwmnCertificateDetails.setVisibility(View.VISIBLE);
                else
                    binding.clAwmnCertificateDetails.setVisibility(View.GONE);
            });

            binding.btnAwmnProceed.setOnClickListener(view -> {
                String mobileNumber = binding.tieAwmnMobileNumber.getText().toString();
                if (mobileNumber.isEmpty()) {
                    Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getResources().getString(R.string.msg_enter_mobile_no));
                    return;
                }

                // Entries shorter than 9 characters are rejected; for example "12345678" (8
                // characters) shows the invalid-number toast, while a 9-character entry passes.
                if (mobileNumber.length() < 9) {
                    Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                    return;
                }

                // Defaults sent when no certificate details are chosen: type and validity "0",
                // edit flag "1".
                String certificateType = "0";
                String validity = "0";
                String editFlag = "1";

                if (binding.chkboxAwmnCertificateDetails.isChecked()) {

                    // Each radio chain falls through to "3" when neither of its first two buttons
                    // is checked, so a value is always set.
                    if (binding.rbAwmnSignature.isChecked())
                        certificateType = "1";
                    else if (binding.rbAwmnEncryption.isChecked())
                        certificateType = "2";
                    else
                        certificateType = "3";

                    if (binding.rbAwmn1yrs.isChecked())
                        validity = "1";
                    else if (binding.rbAwmn2yrs.isChecked())
                        validity = "2";
                    else
                        validity = "3";

                    if (binding.chkboxAwmnEditCertificateDetails.isChecked())
                        editFlag = "1";
                    else
                        editFlag = "0";
                }

                callDoApplyDSCUsingMobileNumber(mobileNumber, certificateType, validity, editFlag);
            });
        } catch (Exception e) {
            // A failure while building the views or listeners only shows a generic toast; the
            // activity is not finished.
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow goes through the same back handling as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only touch-down events are inspected, and every event is still passed to the superclass
        // so normal touch handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText | v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the field's global visible rectangle,
                // so a tap inside the focused field keeps the keyboard open.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void callDoApplyDSCUsingMobileNumber(String mobileNumber, String certificateType, String validity, String editFlag) {
        try {
            // The dialog is shown before the request is built, so every exit path below must call
            // changeLayout with CONTENT to dismiss it.
            changeLayout(LayoutStates.LOADING, "");

            // The stored "__DPID__" preference is passed through Helper.decrypt, with the package
            // name as first argument, and combined with the form values.
            InfoApplyDscUsingMobileNumberRequest infoRequest = new InfoApplyDscUsingMobileNumberRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")),
                    mobileNumber,
                    certificateType,
                    validity,
                    editFlag);

            ApplyDscUsingMobileNumberRequest request = new ApplyDscUsingMobileNumberRequest(Helper.getMetaPostLoginRequest(this),
                    infoRequest);

            // The client is built from the request's JSON string and the "__APIURL__" preference;
            // requireNonNull turns a null client into an exception caught below, which dismisses
            // the dialog.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(ApplyWithMobileNumber.this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiService = retrofit.create(ApiPostLogin.class);
            Call<ApplyDscUsingMobileNumberResponse> call = apiService.doApplyDSCUsingMobileNumber(request);

            // enqueue runs asynchronously, so this method returns while the dialog stays up until
            // one of the callbacks dismisses it.
            call.enqueue(new Callback<ApplyDscUsingMobileNumberResponse>() {
                @Override
                public void onResponse(Call<ApplyDscUsingMobileNumberResponse> call, Response<ApplyDscUsingMobileNumberResponse> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            // A status of "1", compared ignoring case, counts as success and
                            // finishes the activity; any other status shows the meta error message
                            // and keeps the form open for another try.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                Helper.showDarkToastMsg(ApplyWithMobileNumber.this, response.body().getInfo().getMessage());
                                finish();
                            } else
                                Helper.showDarkToastMsg(ApplyWithMobileNumber.this, response.body().getMeta().getErrorMessage());
                        } else
                            Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getResources().getString(R.string.msg_exception));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ApplyDscUsingMobileNumberResponse> call, Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        // Missing connectivity gets its own message; every other failure shows the
                        // generic error message.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ApplyWithMobileNumber.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    public void changeLayout(LayoutStates state, String message) {
        View itemProgressDialog;
        switch (state) {
            case LOADING:
                dialog.show();
                // A fresh layout is inflated on each show with its message text hidden, and
                // cancelling is disabled so the user cannot dismiss the dialog while the request
                // runs.
                itemProgressDialog = getLayoutInflater().inflate(R.layout.item_progress_dialog, null);
                itemProgressDialog.findViewById(R.id.tv_progress_msg).setVisibility(View.GONE);
                dialog.setContentView(itemProgressDialog);
                dialog.setCancelable(false);
                break;
            case CONTENT:
            case ERROR:
                dialog.dismiss();
                break;
        }
    }
}
