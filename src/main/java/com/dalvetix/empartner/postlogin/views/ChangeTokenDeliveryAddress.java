/*
 * Lets the user change the delivery address of a token, in one of two modes chosen by the
 * KEY_LOCAL_FLOW extra. In the local flow, the screen is prefilled from intent extras, and state
 * and city come from a pin-code lookup shown in disabled spinners. Submit then hands the address
 * back to the caller through setResult, with no update call. Otherwise the state list is fetched
 * on start, choosing a state fetches its cities, and submit sends an update request carrying
 * tokenID; on success it returns to the caller or restarts Home. The pin lookup fills
 * resultCity/resultState, the spinner listeners fill mSelectedState/mSelectedCity, and
 * changeLayout brackets every network call with the progress dialog.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request.GetStateAndCityNameV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request.InfoGetStateAndCityNameV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response.AddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.response.GetStateAndCityNameV2Response;
import com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.request.InfoUpdateTokenOrderAddressRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.request.UpdateTokenOrderAddressRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.response.UpdateTokenOrderAddressResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.GetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.InfoGetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.CityListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.GetCityListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request.GetStateListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.GetStateListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.StateListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Callers pass tokenID and invoiceNo as plain string extras plus the KEY_ constants below; the
 * local-flow result only reaches a caller that started this activity for a result.
 */
public class ChangeTokenDeliveryAddress extends AppCompatActivity {

    /**
     * Shown by changeLayout(LOADING) and dismissed by CONTENT or ERROR; it is non-cancelable while
     * shown, so the screen is blocked until a callback dismisses it.
     */
    private ProgressDialog pdChangeTokenDeliveryAddress;
    private LinearLayoutCompat llChangeTokenDeliveryAddress;
    private EditText tieCtdaDeliveryAddress;
    private EditText tieCtdaPinCode;
    private AppCompatSpinner spinnerCtdaCity;
    private AppCompatSpinner spinnerCtdaState;
    private Button btnSubmit;
    /**
     * The same KEY_ADDRESS, KEY_PIN_CODE, KEY_CITY and KEY_STATE names are read as input extras in
     * onCreate and written back as result extras on a local-flow submit.
     */
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_PIN_CODE = "KEY_PIN_CODE";
    /**
     * When true, success and back both return to the previous screen; when false, both start Home
     * in a new, cleared task.
     */
    public static final String KEY_GO_BACK_TO_PREV_SCREEN = "GO_BACK_TO_PREV_SCREEN";
    public static final String KEY_LOCAL_FLOW = "LOCAL_FLOW";
    public static final String KEY_CITY = "KEY_CITY";
    public static final String KEY_STATE = "KEY_STATE";
    /**
     * In the local flow these hold what submit returns; resultCity and resultState are reset to ""
     * at the start of each pin lookup and set only on success, so "" means no usable lookup yet.
     */
    private String resultState, resultCity, resultPinCode, resultAddress;

    /**
     * Each spinner listener indexes these arrays by spinner position, so index 0 is always the
     * placeholder and each array must match the adapter currently on its spinner.
     */
    private String[] mStateListArray = new String[]{"Please select a State"};
    private String[] mCityListArray = new String[]{"Please select a City"};
    /**
     * State name to state code; the city map stores name to name and serves only to drop
     * duplicates before sorting.
     */
    private final Map<String, String> mHashMapStateList = new HashMap<>();
    private final Map<String, String> mHashMapCityList = new HashMap<>();
    private String tokenID, invoiceNo;
    /**
     * Null or "" means nothing is chosen; the non-local submit rejects either.
     */
    private String mSelectedCity;
    private String mSelectedState;
    /**
     * Both flags default to false when the extra is absent.
     */
    private boolean goBackToPrevScreen = false;
    private boolean isLocalFLow = false;

    /**
     * Passed to changeLayout, where each value decides the dialog, layout visibility and
     * submit-button state.
     */
    private enum LayoutStates {
        LOADING, ERROR, CONTENT
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try, so an exception while binding views or wiring listeners
        // shows a generic toast and leaves the screen only partly wired.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_token_delivery_address);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_change_token_delivery_address);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText("Change Token Delivery Address");
            }
            // tokenID is the token whose address the non-local update request changes.
            tokenID = getIntent().getStringExtra("tokenID");
            invoiceNo = getIntent().getStringExtra("invoiceNo");

            goBackToPrevScreen = getIntent().getBooleanExtra(KEY_GO_BACK_TO_PREV_SCREEN, false);
            isLocalFLow = getIntent().getBooleanExtra(KEY_LOCAL_FLOW, false);
            resultAddress = getIntent().getStringExtra(KEY_ADDRESS);
            resultPinCode = getIntent().getStringExtra(KEY_PIN_CODE);
            resultCity = getIntent().getStringExtra(KEY_CITY);
            resultState = getIntent().getStringExtra(KEY_STATE);

            // The content view of this dialog is replaced each time it is shown (see
            // changeLayout).
            pdChangeTokenDeliveryAddress = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            llChangeTokenDeliveryAddress = findViewById(R.id.ll_change_token_delivery_address);
            tieCtdaDeliveryAddress = findViewById(R.id.tie_ctda_delivery_address);
            tieCtdaPinCode = findViewById(R.id.tie_ctda_pincode);
            spinnerCtdaCity = findViewById(R.id.spinner_ctda_city_name);
            spinnerCtdaState = findViewById(R.id.spinner_ctda_state_name);
            btnSubmit = findViewById(R.id.btn_ctda_submit);

            // In the local flow, state and city are looked up as soon as a valid pin code is typed
            tieCtdaPinCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (isLocalFLow) {
                        // Six digits with a non-zero first digit, e.g. "560001" passes while
                        // "060001" and "56000" do not; submit is disabled until the lookup's
                        // callback calls changeLayout(CONTENT). Because this watcher is registered
                        // before onCreate prefills the pin, a valid prefilled pin also triggers a
                        // lookup here, and the explicit call later starts a second one.
                        if (s.length() == 6 && s.toString().matches("^[1-9][0-9]{5}$")) {
                            btnSubmit.setEnabled(false);
                            getStateandCityNameV2(tieCtdaPinCode.getText().toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            btnSubmit.setOnClickListener(view -> {
                // Checks run in order: address not blank after trim, pin not empty, pin format,
                // then the flow-specific checks; each failure focuses the field, shows a toast and
                // re-enables submit through CONTENT.
                if (tieCtdaDeliveryAddress.getText().toString().trim().isEmpty()) {
                    tieCtdaDeliveryAddress.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter the Address.");
                    changeLayout(LayoutStates.CONTENT, "");
                    return;
                }
                if (tieCtdaPinCode.getText().toString().isEmpty()) {
                    tieCtdaPinCode.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter the Pin Code.");
                    changeLayout(LayoutStates.CONTENT, "");
                    return;
                }
                // Same rule as the watcher: "110001" passes, while "011000" or "11000" are
                // rejected here.
                if (!tieCtdaPinCode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                    tieCtdaPinCode.requestFocus();
                    Helper.showDarkToastMsg(this, "Please enter a valid Pin Code.");
                    changeLayout(LayoutStates.CONTENT, "");
                    return;
                }
                if (isLocalFLow) {
                    // resultCity and resultState are set only by a successful pin lookup, so
                    // either being "" means the last lookup failed or has not answered yet.
                    if (resultCity.isEmpty() || resultState.isEmpty()) {
                        tieCtdaPinCode.requestFocus();
                        Helper.showDarkToastMsg(this, "Please enter a valid Pin Code.");
                        changeLayout(LayoutStates.CONTENT, "");
                    } else {
                        // The returned address and pin are the typed text, but city and state are
                        // the lookup values, not anything read from the spinners.
                        Intent intent = new Intent();
                        intent.putExtra(KEY_ADDRESS, tieCtdaDeliveryAddress.getText().toString());
                        intent.putExtra(KEY_PIN_CODE, tieCtdaPinCode.getText().toString());
                        intent.putExtra(KEY_CITY, resultCity);
                        intent.putExtra(KEY_STATE, resultState);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // mSelectedState is null when the placeholder or "Not available" is chosen,
                    // and mSelectedCity becomes "" whenever the state changes, so a new state
                    // forces a new city choice.
                    if (mSelectedState == null || mSelectedState.isEmpty()) {
                        Helper.showDarkToastMsg(this, "Please select the State.");
                        changeLayout(LayoutStates.CONTENT, "");
                    } else if (mSelectedCity == null || mSelectedCity.isEmpty()) {
                        Helper.showDarkToastMsg(this, "Please select the City.");
                        changeLayout(LayoutStates.CONTENT, "");
                    } else {
                        // The modal dialog goes up before the request and is dismissed in every
                        // callback branch.
                        changeLayout(LayoutStates.LOADING, "");
                        doCallUpdateTokenDeliveryAddress();
                    }
                }
            });

            spinnerCtdaState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Placeholder and "Not available" entries are not real states. A real choice
                    // clears the city selection and resets the city spinner to its placeholder
                    // before fetching, so a city from the previous state cannot be submitted. The
                    // state name, not its code, is sent to the city API.
                    if (!mStateListArray[i].equalsIgnoreCase("Please select a State") && !mStateListArray[i].equalsIgnoreCase("Not available")) {
                        String stateCode = mHashMapStateList.get(mStateListArray[i]);
                        mSelectedState = mStateListArray[i];
                        mSelectedCity = "";
                        mCityListArray = new String[]{"Please select a City"};
                        updateSpinner(spinnerCtdaCity, mCityListArray);
                        if (NetworkUtil.isOnline(ChangeTokenDeliveryAddress.this)) {
                            doCallGetCityListAPI(mSelectedState);
                        } else {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this, getResources().getString(R.string.msg_no_internet));
                        }
                    } else {
                        // Null makes submit ask for a state again.
                        mSelectedState = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spinnerCtdaCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any placeholder or "Not available" entry clears the city, so submit asks for
                    // one.
                    if (!mCityListArray[i].equalsIgnoreCase("Please select a City") && !mCityListArray[i].equalsIgnoreCase("Not available")) {
                        mSelectedCity = mCityListArray[i];
                    } else {
                        mSelectedCity = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The spinners are disabled because here they only display the lookup result; the
            // prefilled pin is looked up at once so resultCity and resultState can be set before
            // submit.
            if (isLocalFLow) {
                tieCtdaDeliveryAddress.setText(resultAddress);
                tieCtdaPinCode.setText(resultPinCode);
                spinnerCtdaCity.setEnabled(false);
                spinnerCtdaState.setEnabled(false);
                getStateandCityNameV2(tieCtdaPinCode.getText().toString().trim());
            } else {
                doCallGetStateListAPI();
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }

    }

    /**
     * Builds the update request from the current field text, tokenID, the selected city and state
     * and a value decrypted from prefs, then posts it with a client built for this JSON body and
     * the base URL kept in prefs. Retrofit delivers enqueue callbacks on the main thread, so they
     * can touch views directly; every outcome ends in changeLayout(CONTENT).
     */
    public void doCallUpdateTokenDeliveryAddress() {
        try {
            UpdateTokenOrderAddressRequest mUpdateTokenOrderAddressRequest;
            String jsonString;
            Retrofit retrofit;
            ApiPostLogin mApiPostLogin;

            // Arguments are positional: pin, address, tokenID, city, an empty string, the
            // decrypted pref value, then state, and must stay in the order the request constructor
            // expects.
            InfoUpdateTokenOrderAddressRequest mInfoUpdateTokenOrderAddressRequest = new InfoUpdateTokenOrderAddressRequest(
                    tieCtdaPinCode.getText().toString(),
                    tieCtdaDeliveryAddress.getText().toString(),
                    tokenID,
                    mSelectedCity,
                    "",
                    Helper.decrypt(getPackageName(),PrefUtils.getDataFromPrefs(this,"__DPID__")),
                    mSelectedState);
            mUpdateTokenOrderAddressRequest = new UpdateTokenOrderAddressRequest(
                    Helper.getMetaPostLoginRequest(ChangeTokenDeliveryAddress.this),
                    mInfoUpdateTokenOrderAddressRequest);
            // The serialized JSON goes to ApiClient along with the base URL, while the same
            // request object is also passed to the Retrofit call.
            jsonString = Helper.generateJsonString(mUpdateTokenOrderAddressRequest);
            retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(this,"__APIURL__"));

            assert retrofit != null;
            mApiPostLogin = retrofit.create(ApiPostLogin.class);

            mApiPostLogin.doUpdateTokenOrderAddress(mUpdateTokenOrderAddressRequest).enqueue(new Callback<UpdateTokenOrderAddressResponse>() {
                @Override
                public void onResponse(Call<UpdateTokenOrderAddressResponse> call, Response<UpdateTokenOrderAddressResponse> response) {
                    try {
                        // Status "1" means success; any other status shows the server's error
                        // message. A null body throws here and falls into the catch, giving the
                        // generic toast.
                        if (response.body().getMeta().getStatus().equals("1")) {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this, "Token Delivery address updated successfully.");
                            // With goBackToPrevScreen, onBackPressed takes the default back path
                            // and leaves this screen; otherwise Home starts in a fresh task that
                            // replaces this one.
                            if (goBackToPrevScreen) {
                                onBackPressed();
                            } else {
                                Intent intent = new Intent(ChangeTokenDeliveryAddress.this, Home.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this, response.body().getMeta().getErrorMessage());
                        }
                        // Runs after either branch, so the dialog is dismissed and submit
                        // re-enabled even after navigation starts.
                        changeLayout(LayoutStates.CONTENT, "");
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getString(R.string.msg_exception));
                        changeLayout(LayoutStates.CONTENT, "");
                    }
                }

                @Override
                public void onFailure(Call<UpdateTokenOrderAddressResponse> call, Throwable t) {
                    // NoConnectivityException separates "offline" from any other transport failure
                    // for the toast text.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_no_internet));
                    } else {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_exception_or_error));
                    }
                    changeLayout(LayoutStates.CONTENT, "");
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
            changeLayout(LayoutStates.CONTENT, "");
        }
    }

    /**
     * Fetches all states and fills the state spinner, sorted alphabetically behind the
     * placeholder; only onCreate calls it, in the non-local flow.
     */
    public void doCallGetStateListAPI() {
        try {
            changeLayout(LayoutStates.LOADING, "");
            Helper.getCurrentDateTimeISOFormat();
            Helper.generateTransactionID();

            String jsonString;
            GetStateListRequest mGetStateListRequest;

            Retrofit retrofit;
            ApiPreLogin mApiPreLogin;

            mGetStateListRequest = new GetStateListRequest(Helper.getMetaPreLoginRequest(ChangeTokenDeliveryAddress.this));
            jsonString = Helper.generateJsonString(mGetStateListRequest);

            retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(this,"__APIURL__"));
            assert retrofit != null;
            mApiPreLogin = retrofit.create(ApiPreLogin.class);
            mApiPreLogin.doGetStateList(mGetStateListRequest).enqueue(new Callback<GetStateListResponse>() {
                @Override
                public void onResponse(Call<GetStateListResponse> call, Response<GetStateListResponse> response) {
                    // Dismissing first closes the dialog on every path through this callback; the
                    // later CONTENT calls just repeat it.
                    changeLayout(LayoutStates.CONTENT, "");
                    try {
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {
                                if (response.body().getStateList() != null) {
                                    // A null or empty list leaves mStateListArray and the spinner
                                    // as they were, with no toast.
                                    if (!response.body().getStateList().isEmpty()) {
                                        for (StateListItem stateListItem : response.body().getStateList()) {
                                            // Keyed by state name, so a repeated name keeps the
                                            // code from the last item that carries it.
                                            mHashMapStateList.put(stateListItem.getState(), stateListItem.getStateCode());
                                        }

                                        // TreeMap orders names in natural String order, e.g.
                                        // {"Kerala","Goa"} becomes ["Goa","Kerala"], and the
                                        // placeholder is then inserted at 0 so array positions
                                        // match the spinner's.
                                        Set<String> mSetStateListKeyValue = new TreeMap<>(mHashMapStateList).keySet();
                                        List<String> mListState = new ArrayList<>(mSetStateListKeyValue);
                                        mListState.add(0, "Please select a State");
                                        // Assigned before the adapter is set so the state listener
                                        // reads the same entries the spinner shows.
                                        mStateListArray = mListState.toArray(new String[0]);
                                        ArrayAdapter stateAdapter = new ArrayAdapter(ChangeTokenDeliveryAddress.this, android.R.layout.simple_spinner_item, mStateListArray);
                                        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerCtdaState.setAdapter(stateAdapter);
                                        stateAdapter.notifyDataSetChanged();
                                        changeLayout(LayoutStates.CONTENT, "");
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                        response.body().getMeta().getErrorMessage());
                                changeLayout(LayoutStates.CONTENT, "");
                            }
                        } else {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                    getResources().getString(R.string.msg_exception_or_error));
                            changeLayout(LayoutStates.CONTENT, "");
                        }
                    } catch (Exception e) {
                        changeLayout(LayoutStates.CONTENT, "");
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetStateListResponse> call, Throwable t) {
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_no_internet));
                    } else {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_exception_or_error));
                    }
                    changeLayout(LayoutStates.CONTENT, "");
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
            changeLayout(LayoutStates.CONTENT, "");
        }
    }

    /**
     * mState is the state name taken from the spinner. The call refills the city spinner with that
     * state's cities, sorted, behind the placeholder.
     */
    public void doCallGetCityListAPI(String mState) {
        try {
            changeLayout(LayoutStates.LOADING, "");
            Helper.getCurrentDateTimeISOFormat();
            Helper.generateTransactionID();
            InfoGetCityListRequest mInfoGetCityListRequest;
            GetCityListRequest mGetCityListRequest;
            String jsonString;
            Retrofit retrofit;
            ApiPreLogin mApiPreLogin;

            mInfoGetCityListRequest = new InfoGetCityListRequest(mState);
            mGetCityListRequest = new GetCityListRequest(Helper.getMetaPreLoginRequest(ChangeTokenDeliveryAddress.this), mInfoGetCityListRequest);
            jsonString = Helper.generateJsonString(mGetCityListRequest);

            retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(this,"__APIURL__"));
            assert retrofit != null;
            mApiPreLogin = retrofit.create(ApiPreLogin.class);
            mApiPreLogin.doGetCityList(mGetCityListRequest).enqueue(new Callback<GetCityListResponse>() {
                @Override
                public void onResponse(Call<GetCityListResponse> call, Response<GetCityListResponse> response) {
                    changeLayout(LayoutStates.CONTENT, "");
                    try {
                        if (response.body() != null) {
                            GetCityListResponse getCityListResponse = response.body();
                            if (getCityListResponse.getMeta().getStatus().equals("1")) {
                                if (response.body().getCityList() != null) {
                                    if (!response.body().getCityList().isEmpty()) {
                                        // Cleared so cities of a previously chosen state do not
                                        // mix into this list.
                                        mHashMapCityList.clear();
                                        for (CityListItem cityListItem : response.body().getCityList()) {
                                            // Name maps to itself only to drop duplicate city
                                            // names before sorting.
                                            mHashMapCityList.put(cityListItem.getCityName(), cityListItem.getCityName());
                                        }
                                        Set<String> mSetCityListKeyValue = new TreeMap<>(mHashMapCityList).keySet();
                                        List<String> mListCity = new ArrayList<>(mSetCityListKeyValue);
                                        mListCity.add(0, "Please select a City");
                                        // Set before the adapter so the city listener's positions
                                        // line up with the shown entries; a null or empty list
                                        // leaves the placeholder-only array set by the state
                                        // listener.
                                        mCityListArray = mListCity.toArray(new String[0]);
                                        ArrayAdapter cityAdapter = new ArrayAdapter(ChangeTokenDeliveryAddress.this, android.R.layout.simple_spinner_item, mCityListArray);
                                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerCtdaCity.setAdapter(cityAdapter);
                                        cityAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                        getCityListResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                    getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetCityListResponse> call, Throwable t) {
                    // This path uses msg_connect_to_internet, while the other network calls use
                    // msg_no_internet for the same offline case.
                    changeLayout(LayoutStates.CONTENT, "");
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getResources().getString(R.string.msg_exception_or_error));
                    }

                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this, getResources().getString(R.string.msg_exception));
            changeLayout(LayoutStates.CONTENT, "");
        }
    }

    /**
     * Resolves a pin code to a district and state for the local flow. Both result fields are
     * cleared and both spinners emptied first, so a stale answer from an earlier pin cannot be
     * submitted while this request runs.
     */
    public void getStateandCityNameV2(String pinCode) {
        try {
            changeLayout(LayoutStates.LOADING, "");
            resultState = "";
            resultCity = "";
            // updateSpinner puts an empty adapter on each spinner, so neither shows a value until
            // the response arrives.
            updateSpinner(spinnerCtdaCity, new String[]{});
            updateSpinner(spinnerCtdaState, new String[]{});
            InfoGetStateAndCityNameV2Request mInfoGetStateAndCityNameV2Request;
            mInfoGetStateAndCityNameV2Request = new InfoGetStateAndCityNameV2Request(pinCode, Helper.decrypt(getPackageName(),PrefUtils.getDataFromPrefs(this,"__DPID__")));

            GetStateAndCityNameV2Request mGetStateAndCityNameV2Request = new GetStateAndCityNameV2Request(Helper.getMetaPostLoginRequest(ChangeTokenDeliveryAddress.this), mInfoGetStateAndCityNameV2Request);
            String jsonString = Helper.generateJsonString(mGetStateAndCityNameV2Request);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(this,"__APIURL__"));
            ApiPostLogin mApiPostLogin = retrofit.create(ApiPostLogin.class);
            mApiPostLogin.getStateAndCityNameV2(mGetStateAndCityNameV2Request).enqueue(new Callback<GetStateAndCityNameV2Response>() {
                @Override
                public void onResponse(Call<GetStateAndCityNameV2Response> call, Response<GetStateAndCityNameV2Response> response) {
                    try {
                        // CONTENT re-enables the submit button that the pin watcher disabled.
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                AddressDetails mAddressDetails = response.body().getAddressDetails();
                                // Each spinner now holds a single entry, the district as city and
                                // the state. The spinner listeners still index mCityListArray and
                                // mStateListArray, which this method never changes, so
                                // mSelectedCity and mSelectedState do not follow these entries;
                                // the local-flow submit reads resultCity and resultState instead.
                                updateSpinner(spinnerCtdaCity, new String[]{mAddressDetails.getDistrict()});
                                updateSpinner(spinnerCtdaState, new String[]{mAddressDetails.getState()});
                                resultCity = mAddressDetails.getDistrict();
                                resultState = mAddressDetails.getState();
                            } else {
                                // An "Unauthorized access" message, matched ignoring case, logs
                                // the user out through Helper instead of showing a toast; any
                                // other message is shown as is.
                                if (response.body().getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                    Helper.logoutUser(ChangeTokenDeliveryAddress.this, ChangeTokenDeliveryAddress.this, true);
                                } else {
                                    Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                            response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                    getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetStateAndCityNameV2Response> call, Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException)
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                    getResources().getString(R.string.msg_connect_to_internet));
                        else
                            Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                    getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(ChangeTokenDeliveryAddress.this,
                                getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    @Override
    public void onBackPressed() {
        // The default back path finishes this activity, and a caller that started it for a result
        // gets RESULT_CANCELED unless submit already set RESULT_OK.
        if (goBackToPrevScreen) {
            super.onBackPressed();
        } else {
            // NEW_TASK with CLEAR_TASK starts Home as the root of a fresh task, removing this
            // activity and everything else in the old task.
            Intent intent = new Intent(this, Home.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar up arrow through onBackPressed so it follows the same
        // goBackToPrevScreen rule.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * LOADING shows the dialog without touching the submit button, so callers that must block
     * submit rely on the dialog being non-cancelable. ERROR dismisses it and re-enables submit
     * without changing layout visibility. CONTENT also makes the main layout visible.
     */
    public void changeLayout(LayoutStates layoutStates, String dummyMessage) {
        switch (layoutStates) {
            case LOADING:
                pdChangeTokenDeliveryAddress.show();
                // Called after show, this replaces the dialog's default progress layout with the
                // app's own item_progress_dialog.
                pdChangeTokenDeliveryAddress.setContentView(R.layout.item_progress_dialog);
                pdChangeTokenDeliveryAddress.setCancelable(false);
                llChangeTokenDeliveryAddress.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                pdChangeTokenDeliveryAddress.dismiss();
                btnSubmit.setEnabled(true);
                break;
            case CONTENT:
                pdChangeTokenDeliveryAddress.dismiss();
                llChangeTokenDeliveryAddress.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
        }
    }

    /**
     * Replaces the spinner's adapter with a new one over stringArray, dropping the previous
     * entries; an empty array leaves the spinner with nothing to show.
     */
    public void updateSpinner(Spinner spinner, String[] stringArray) {
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
    }

    // Hides the keyboard when the user touches outside the focused text field
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // Only acts when a text field holds focus; touches that land elsewhere pass through
            // unchanged.
            if (currentFocus instanceof TextInputEditText | currentFocus instanceof EditText) {
                Rect rect = new Rect();
                // getGlobalVisibleRect gives screen coordinates, matching getRawX/getRawY, so a
                // touch outside the field's visible area hides the keyboard and clears focus.
                currentFocus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    currentFocus.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(motionEvent);
    }
}
