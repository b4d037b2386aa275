/*
 * Lets the user edit a delivery address and PIN code, and fills in state and city by looking up
 * the PIN on the post-login API. onCreate loads the values from the intent extras, attaches a
 * watcher that starts getStateandCityNameV2 whenever the PIN becomes a valid six-digit code, and
 * triggers one lookup for the prefilled PIN. Each lookup clears the stored state and city, shows a
 * blocking progress dialog through changeLayout and, on success, stores the returned state and
 * district. Submit is accepted only after a lookup has filled both values, and it returns all four
 * values with RESULT_OK. dispatchTouchEvent hides the keyboard when the user taps outside the
 * focused field.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityEditDeliveryAddressBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request.GetStateAndCityNameV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request.InfoGetStateAndCityNameV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response.AddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response.GetStateAndCityNameV2Response;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EditDeliveryAddressActivity extends AppCompatActivity {

    /**
     * These keys name both the input extras read in onCreate and the result extras set on submit,
     * so caller and activity share one set of names.
     */
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_PIN_CODE = "KEY_PIN_CODE";
    public static final String KEY_CITY = "KEY_CITY";
    public static final String KEY_STATE = "KEY_STATE";
    ActivityEditDeliveryAddressBinding binding;
    private boolean goBackToPrevScreen = false;
    /**
     * resultCity and resultState are set only by a successful lookup and cleared when each lookup
     * starts, so empty values mean no valid PIN has been resolved yet.
     */
    private String resultAddress, resultPinCode, resultCity, resultState;
    private boolean isLocalFLow = false;

    /**
     * One dialog is created per activity and reused; changeLayout shows it for every lookup and
     * dismisses it when the lookup ends.
     */
    private ProgressDialog pdChangeTokenDeliveryAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ActivityEditDeliveryAddressBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Toolbar toolbarAddress = binding.toolbarEditDeliveryAddress.getRoot();
            setSupportActionBar(toolbarAddress);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarEditDeliveryAddress.tvToolbarTitle.setText("Edit Delivery Address");
            }

            resultAddress = getIntent().getStringExtra(KEY_ADDRESS);
            resultPinCode = getIntent().getStringExtra(KEY_PIN_CODE);
            resultCity = getIntent().getStringExtra(KEY_CITY);
            resultState = getIntent().getStringExtra(KEY_STATE);

            // The dialog is built before the watcher and the prefilled lookup below, because
            // changeLayout uses it right away.
            pdChangeTokenDeliveryAddress = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            binding.tieEdaPincode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The lookup starts only when the whole text is six digits with no leading
                    // zero: "560001" starts a lookup, while "060001" and "56000" do not.
                    if (s.length() == 6 && s.toString().matches("^[1-9][0-9]{5}$")) {
                        // Submit stays disabled while the lookup runs; changeLayout(CONTENT)
                        // enables it again on every outcome.
                        binding.btnEdaSubmit.setEnabled(false);
                        getStateandCityNameV2(binding.tieEdaPincode.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The checks run in order (address, empty PIN, PIN format, resolved state and city),
            // and only the first failing one is reported, with focus moved to the field concerned.
            binding.btnEdaSubmit.setOnClickListener(view -> {
                if (binding.tieEdaDeliveryAddress.getText().toString().trim().isEmpty()) {
                    binding.tieEdaDeliveryAddress.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter the Address.");
                    changeLayout(LayoutStates.CONTENT, "");
                } else if (binding.tieEdaPincode.getText().toString().isEmpty()) {
                    binding.tieEdaPincode.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter the Pin Code.");
                    changeLayout(LayoutStates.CONTENT, "");
                } else if (!binding.tieEdaPincode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                    binding.tieEdaPincode.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter a valid Pin Code.");
                    changeLayout(LayoutStates.CONTENT, "");
                } else if (TextUtils.isEmpty(resultCity) || TextUtils.isEmpty(resultState)) {
                    binding.tieEdaPincode.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter a valid Pin Code.");
                    changeLayout(LayoutStates.CONTENT, "");
                } else {
                    // The result holds the text exactly as typed, while city and state are the
                    // values returned by the lookup, not anything the user typed.
                    Intent intent = new Intent();
                    intent.putExtra(KEY_ADDRESS, binding.tieEdaDeliveryAddress.getText().toString());
                    intent.putExtra(KEY_PIN_CODE, binding.tieEdaPincode.getText().toString());
                    intent.putExtra(KEY_CITY, resultCity);
                    intent.putExtra(KEY_STATE, resultState);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // The prefilled values are set after the listeners are attached, so setting a valid
            // PIN also fires the watcher.
            binding.tieEdaDeliveryAddress.setText(resultAddress);
            binding.tieEdaPincode.setText(resultPinCode);
            // The lookup also runs for an empty or badly formed prefilled PIN, which clears state
            // and city until the server answers.
            getStateandCityNameV2(binding.tieEdaPincode.getText().toString().trim());
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    /**
     * The argument is the PIN text, even though the parameter is named cityName; it is sent
     * together with the decrypted "__DPID__" preference value.
     */
    public void getStateandCityNameV2(String cityName) {
        try {
            // The dialog goes up and the old state and city are cleared before the request is
            // built, so stale values cannot be submitted while it runs.
            changeLayout(LayoutStates.LOADING, "");
            binding.tieEdaPincode.clearFocus();
            resultState = "";
            resultCity = "";
            binding.tvEdaStateName.setText("");
            binding.tvEdaCityName.setText("");
            InfoGetStateAndCityNameV2Request infoRequest;
            infoRequest = new InfoGetStateAndCityNameV2Request(
                    cityName,
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"))
            );

            GetStateAndCityNameV2Request mRequest = new GetStateAndCityNameV2Request(Helper.getMetaPostLoginRequest(this), infoRequest);
            // As in the document-type screen, a client is built for each call from the request
            // JSON and the stored "__APIURL__" base URL.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(mRequest),
                    PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            ApiPostLogin service = retrofit.create(ApiPostLogin.class);
            Call<GetStateAndCityNameV2Response> mResponse = service.getStateAndCityNameV2(mRequest);
            mResponse.enqueue(new Callback<GetStateAndCityNameV2Response>() {
                @Override
                public void onResponse(Call<GetStateAndCityNameV2Response> call, Response<GetStateAndCityNameV2Response> response) {
                    try {
                        // The dialog is dismissed and submit re-enabled first, so the screen
                        // recovers whatever the body holds.
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                AddressDetails addressDetails = response.body().getAddressDetails();
                                binding.tvEdaStateName.setText(addressDetails.getState());
                                // The city shown and returned is the address details' district.
                                binding.tvEdaCityName.setText(addressDetails.getDistrict());
                                resultCity = addressDetails.getDistrict();
                                resultState = addressDetails.getState();

                                // A success reply with a blank or missing district or state is
                                // treated as an invalid PIN.
                                if (TextUtils.isEmpty(resultCity) || TextUtils.isEmpty(resultState)) {
                                    binding.tieEdaPincode.requestFocus();
                                    Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getResources().getString(R.string.msg_enter_valid_pincode));
                                }
                            } else {
                                // An error message equal to "Unauthorized access", in any letter
                                // case, logs the user out instead of showing the message.
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(EditDeliveryAddressActivity.this, EditDeliveryAddressActivity.this, true);
                                } else {
                                    Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            // A null body, which Retrofit gives for non-2xx responses, gets the
                            // generic error toast.
                            Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // This also covers a success status whose address details are null, since
                        // reading from them throws inside the try.
                        Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetStateAndCityNameV2Response> call, Throwable t) {
                    try {
                        // Failures also restore the content layout first, and only the wording of
                        // the toast depends on whether connectivity was the cause.
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(EditDeliveryAddressActivity.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // If building or queuing the request throws, the dialog opened by
            // changeLayout(LOADING) is dismissed here so the screen is not left blocked.
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so drags and lifts do not hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText | v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The field's on-screen rectangle is compared with raw screen coordinates; a touch
                // outside it hides the keyboard and clears focus.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    public void changeLayout(LayoutStates layoutStates, String msg) {
        switch (layoutStates) {
            case LOADING:
                pdChangeTokenDeliveryAddress.show();
                // The custom layout is set after show, replacing the content the progress dialog
                // puts in place when it is shown.
                pdChangeTokenDeliveryAddress.setContentView(R.layout.item_progress_dialog);
                // Making the dialog non-cancelable stops the user dismissing it while the lookup
                // is still running.
                pdChangeTokenDeliveryAddress.setCancelable(false);

                binding.llEditDeliveryAddress.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                pdChangeTokenDeliveryAddress.dismiss();
                binding.btnEdaSubmit.setEnabled(true);
                break;
            case CONTENT:
                pdChangeTokenDeliveryAddress.dismiss();
                binding.llEditDeliveryAddress.setVisibility(View.VISIBLE);
                binding.btnEdaSubmit.setEnabled(true);
                break;
        }
    }

    /**
     * LOADING shows the blocking dialog; ERROR and CONTENT both dismiss it and enable submit, and
     * only CONTENT also makes the form visible.
     */
    private enum LayoutStates {
        LOADING, ERROR, CONTENT
    }
}
