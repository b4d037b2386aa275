/*
 * Shows the partner accounts the signed-in user can act for and switches the app's session to the
 * one tapped. onCreate reads the current partner ID from preferences, requests the partner list
 * and fills a RecyclerView, while toggleUI swaps between loading, list and error views. A tap
 * writes the chosen partner ID to preferences and runs device registration. On success,
 * registration stores a new partner ID, access token and name, then chains into the V2 token
 * validation. That call saves feature flags and either opens Home, offers the KYC screen, or,
 * after a KYC cancel, stays here; failures during registration write the startup partner ID back
 * to preferences.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.SwitchPartnerAccountAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.request.GetPartnerListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.request.InfoGetPartnerList;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response.GetPartnerListInfoItem;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response.GetPartnerListResponse;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.DeviceDetailsValidateAccessTokenV2;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.InfoValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.DeviceDetailsDeviceRegistration;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.DeviceRegistrationRequest;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.InfoDeviceRegistrationRequest;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response.DeviceRegistrationResponse;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request.DeviceDetailsValidateAccessToken;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request.InfoValidateAccessTokenRequest;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.request.ValidateAccessTokenRequest;
import com.dalvetix.empartner.webapi.models.prelogin.validateaccesstoken.response.ValidateAccessTokenResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity whose state is shared between the touch listener, the retry button and the chained
 * network callbacks through the fields below.
 */
public class SwitchPartnerAccount extends AppCompatActivity {
    /**
     * Created only when a partner list arrives; before that the list has no rows, so the touch
     * listener never reaches it.
     */
    private SwitchPartnerAccountAdapter switchPartnerAccountAdapter;
    private AppCompatTextView tvSpaErrorMsg;
    private RecyclerView rvSwitchPartnerAccount;
    private Button btnSpaRetry;
    /**
     * Read from preferences in onCreate exactly as stored, so writing previousLoggedInID back
     * restores the earlier __DPID__ entry unchanged without decrypting it.
     */
    String previousLoggedInID, previousLoggedInAccessToken;
    /**
     * Set true only by the KYC dialog's Cancel button, so the re-registration it triggers ends on
     * this screen; the V2 response clears it when it sees it, and each new row tap clears it too.
     */
    boolean stayInCurrentScreen = false;
    /**
     * Last partner list returned by the server, also handed to the adapter.
     */
    private List<GetPartnerListInfoItem> getPartnerListInfoItem;
    /**
     * Blocking spinner shown while a switch chain runs; it is made non-cancelable, so every end of
     * the chain has to dismiss it.
     */
    private ProgressDialog pdSwitchPartnerAccount;
    private ContentLoadingProgressBar pbSwitchPartnerAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_partner_account);
        // Any exception during setup lands in the catch below, which shows the generic error with
        // the retry button.
        try {
            // Created here but shown only when a switch starts; its content layout is set after
            // each show().
            pdSwitchPartnerAccount = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            Toolbar toolbar = findViewById(R.id.toolbar_switch_partner_account);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The action bar title is blanked because the title text is set on the toolbar's
                // own text view just below.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.title_switch_partner_account);
            }
            // Kept so that a failed or cancelled switch can put this partner ID back.
            previousLoggedInID = PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__DPID__");
            previousLoggedInAccessToken = PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__ACCESSTOKEN__");
            pbSwitchPartnerAccount = findViewById(R.id.pb_switch_partner_account);
            tvSpaErrorMsg = findViewById(R.id.tv_spa_error_msg);
            btnSpaRetry = findViewById(R.id.btn_spa_retry);
            rvSwitchPartnerAccount = findViewById(R.id.rv_switch_partner_account);
            rvSwitchPartnerAccount.setHasFixedSize(true);
            rvSwitchPartnerAccount.setLayoutManager(new LinearLayoutManager(SwitchPartnerAccount.this));
            // implement setOnItemClickListener event on itemView.
            rvSwitchPartnerAccount.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // Only onSingleTapUp returns true, so drags and flings over the list are not taken
                // as a selection.
                final GestureDetector gestureDetector = new GestureDetector(SwitchPartnerAccount.this, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Finds the row under the touch point; touches between rows give null and are
                    // ignored.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // Every intercepted event is fed to the detector, and only the one that
                    // completes a single tap makes it return true.
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        // Adapter position of the tapped row, used to fetch that row's model from
                        // the adapter.
                        int itemPosition = rv.getChildAdapterPosition(child);
                        GetPartnerListInfoItem model = switchPartnerAccountAdapter.getItem(itemPosition);
                        if (NetworkUtil.isOnline(SwitchPartnerAccount.this)) {
                            // Written before any request because device registration reads
                            // __DPID__ back from preferences; the registration failure paths
                            // overwrite it with previousLoggedInID.
                            PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", Helper.encrypt(getPackageName(), model.getPartnerID()));
                            // The dialog stays up until one of the chain's callbacks dismisses it.
                            pdSwitchPartnerAccount.show();
                            pdSwitchPartnerAccount.setContentView(R.layout.item_progress_dialog);
                            pdSwitchPartnerAccount.setCancelable(false);
                            // Clears any flag left by an earlier KYC cancel so this switch can
                            // leave the screen.
                            stayInCurrentScreen = false;
                            doCallDeviceRegistrationAPI();
                        } else {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_no_internet));
                        }
                    }
                    // Returning false leaves every event to the RecyclerView, so scrolling keeps
                    // working even after a tap is handled here.
                    return false;
                }

                // Empty because this listener never claims the gesture.
                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {
                }
            });
            // Retry re-enters the loading state and refetches; offline it only shows a toast and
            // leaves the error screen as it is.
            btnSpaRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(SwitchPartnerAccount.this)) {
                    toggleUI(1, false, "");
                    doCallGetPartnerAccountsAPI();
                } else {
                    Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_no_internet));
                }
            });
            if (NetworkUtil.isOnline(SwitchPartnerAccount.this)) {
                toggleUI(1, false, "");
                doCallGetPartnerAccountsAPI();
            } else {
                // Offline at startup shows the error text with the retry button visible.
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }

        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picks one of three view states: 1 is loading, 2 is the list, and any other value is the
     * error screen. showRetry and status are read only in the error state. For example,
     * toggleUI(3, false, msg) hides the spinner, list and retry button and shows msg.
     */
    private void toggleUI(int showScreen, boolean showRetry, String status) {
        if (showScreen == 1) {
            //SWITCH VISIBILITIES LOADING
            Helper.toggleVisibility(true, pbSwitchPartnerAccount);
            Helper.toggleVisibility(false, tvSpaErrorMsg);
            Helper.toggleVisibility(false, btnSpaRetry);
            Helper.toggleVisibility(false, rvSwitchPartnerAccount);
        } else if (showScreen == 2) {
            //SWITCH VISIBILITIES RECYCLER VIEW
            Helper.toggleVisibility(false, pbSwitchPartnerAccount);
            Helper.toggleVisibility(false, tvSpaErrorMsg);
            Helper.toggleVisibility(false, btnSpaRetry);
            Helper.toggleVisibility(true, rvSwitchPartnerAccount);
        } else {
            //ELSE ERROR SCREEN
            Helper.toggleVisibility(false, pbSwitchPartnerAccount);
            Helper.toggleVisibility(false, rvSwitchPartnerAccount);
            Helper.toggleVisibility(true, tvSpaErrorMsg);
            tvSpaErrorMsg.setText(status);
            // The retry button shows only when the caller asks; the API callbacks here always pass
            // false, and only onCreate and its catch pass true.
            Helper.toggleVisibility(showRetry, btnSpaRetry);
        }
    }

    /**
     * Fetches the partners for the partner ID currently stored and fills the list. Callers show
     * the loading state first; every outcome ends in toggleUI with state 2 or 3.
     */
    private void doCallGetPartnerAccountsAPI() {
        try {
            // The stored ID is decrypted with the package name before it goes into the request.
            InfoGetPartnerList info = new InfoGetPartnerList(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__DPID__")));
            // The request is turned into JSON once, and the same string goes to the client factory
            // and into the body.
            String response = Helper.generateJsonString(new GetPartnerListRequest(Helper.getMetaPostLoginRequest(SwitchPartnerAccount.this), info));
            // The base URL comes from the __APIURL__ preference.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(response, PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__APIURL__"));
            // The JSON is URL-encoded and then wrapped in a body marked application/json, so
            // {"a":1} is sent as %7B%22a%22%3A1%7D. The single-argument encode uses the platform
            // default charset.
            retrofit.create(ApiPreLogin.class).doGetPartnerList(RequestBody.create(URLEncoder.encode(response), MediaType.parse("application/json"))).enqueue(new Callback<GetPartnerListResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetPartnerListResponse> call, @NonNull Response<GetPartnerListResponse> response) {
                    try {
                        // Closes the switch dialog in case it is showing; this fetch itself never
                        // opens it.
                        pdSwitchPartnerAccount.dismiss();
                        if (response.body() != null) {
                            GetPartnerListResponse getPartnerListResponse = response.body();
                            // Status "1" marks success, and any other value shows the server's
                            // error message. A null meta or status throws into the catch and shows
                            // the generic exception message.
                            if (getPartnerListResponse.getMeta().getStatus().equals("1")) {
                                getPartnerListInfoItem = getPartnerListResponse.getPartnerInfo().getPartnerList();
                                // A new adapter is set on every success, replacing the previous
                                // list.
                                switchPartnerAccountAdapter = new SwitchPartnerAccountAdapter(getPartnerListInfoItem, SwitchPartnerAccount.this);
                                rvSwitchPartnerAccount.setAdapter(switchPartnerAccountAdapter);
                                // An empty list still gets its adapter but shows the no-records
                                // message instead of the list.
                                if (getPartnerListInfoItem.isEmpty()) {
                                    toggleUI(3, false, getResources().getString(R.string.title_no_records_found));
                                } else {
                                    toggleUI(2, false, "");
                                }
                            } else {
                                toggleUI(3, false, getPartnerListResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        toggleUI(3, false, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetPartnerListResponse> call, @NonNull Throwable t) {
                    pdSwitchPartnerAccount.dismiss();
                    // NoConnectivityException gives the connect-to-internet message, and any other
                    // failure gives the generic one.
                    if (t instanceof NoConnectivityException) {
                        // show no connectivity message
                        toggleUI(3, false, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or queuing the request throws.
            pdSwitchPartnerAccount.dismiss();
            toggleUI(3, false, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * First step of a switch: registers this device for the partner ID now in __DPID__. On success
     * it saves the returned partner ID, token and name and calls doCallValidateAccessTokenV2. On
     * failure it dismisses the dialog, writes previousLoggedInID back and shows a toast. It is
     * called from a row tap and from the KYC dialog's Cancel button.
     */
    public void doCallDeviceRegistrationAPI() {
        try {
            // ANDROID_ID from Settings.Secure serves as the device identifier; the lint warning
            // about hardware IDs is suppressed.
            @SuppressLint("HardwareIds") String deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            Helper.getCurrentDateTimeISOFormat();
            Helper.generateTransactionID();
            // Device details are the device type from resources, a fixed "3.0.0", the IP from
            // Helper.getIPAddress(true), manufacturer and model joined by one space, the stored
            // push token and the device identifier.
            DeviceDetailsDeviceRegistration deviceDetailsDeviceRegistration = new DeviceDetailsDeviceRegistration(getResources().getString(R.string.title_device_type), "3.0.0", Helper.getIPAddress(true), Build.MANUFACTURER + " " + Build.MODEL, PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__PUSHNOTIFICATIONTOKEN__"), deviceUniqueIdentifier);
            // Uses the partner ID just written on the tap, or previousLoggedInID after a KYC
            // cancel.
            InfoDeviceRegistrationRequest infoDeviceRegistrationRequest = new InfoDeviceRegistrationRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__DPID__")));
            // Built with the pre-login meta, unlike the list and validation requests, which use
            // the post-login meta.
            String response = Helper.generateJsonString(new DeviceRegistrationRequest(deviceDetailsDeviceRegistration, Helper.getMetaPreLoginRequest(this), infoDeviceRegistrationRequest));
            // Same pattern as the list call: the JSON goes to the client factory and, URL-encoded,
            // into the body.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(response, PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__APIURL__"));
            retrofit.create(ApiPreLogin.class).doDeviceRegistration(RequestBody.create(URLEncoder.encode(response), MediaType.parse("application/json"))).enqueue(new Callback<DeviceRegistrationResponse>() {
                @Override
                public void onResponse(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Response<DeviceRegistrationResponse> response) {
                    try {
                        if (response.body() != null) {
                            DeviceRegistrationResponse deviceRegistrationResponse = response.body();
                            // equalsIgnoreCase behaves like equals here because "1" has no case.
                            if (deviceRegistrationResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                // All three values are stored encrypted. __DPID__ is written
                                // before the V2 call because that call reads it back from
                                // preferences.
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", Helper.encrypt(getPackageName(), deviceRegistrationResponse.getInfo().getPartnerID()));
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ACCESSTOKEN__", Helper.encrypt(getPackageName(), deviceRegistrationResponse.getMeta().getAccessToken()));
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__PARTNERNAME__", Helper.encrypt(getPackageName(), deviceRegistrationResponse.getInfo().getPartnerName()));
                                // The dialog is left open here; the V2 callbacks dismiss it.
                                doCallValidateAccessTokenV2();
                            } else {
                                pdSwitchPartnerAccount.dismiss();
                                // Puts back the partner ID read at startup, so the next request
                                // goes out for the earlier partner.
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
                                Helper.showDarkToastMsg(SwitchPartnerAccount.this, deviceRegistrationResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            pdSwitchPartnerAccount.dismiss();
                            PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdSwitchPartnerAccount.dismiss();
                        PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Throwable t) {
                    pdSwitchPartnerAccount.dismiss();
                    // Dismiss and rollback run before the message, so both failure kinds leave the
                    // same preferences.
                    PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
                    if (t instanceof NoConnectivityException) {
                        // show no connectivity message
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Reached if building or queuing the request throws, with the same rollback as the
            // callback failures.
            pdSwitchPartnerAccount.dismiss();
            PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Token validation without the V2 fields. On success it stores four flags and the logged-in
     * marker, then opens Home on the Dashboard; on any failure it dismisses the dialog and shows a
     * toast.
     */
    public void doCallValidateAccessTokenAPI() {
        try {
            DeviceDetailsValidateAccessToken deviceDetailsValidateAccessToken = new DeviceDetailsValidateAccessToken(Helper.getIPAddress(true));
            InfoValidateAccessTokenRequest infoValidateAccessTokenRequest = new InfoValidateAccessTokenRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__DPID__")));
            ValidateAccessTokenRequest request = new ValidateAccessTokenRequest(deviceDetailsValidateAccessToken, Helper.getMetaPostLoginRequest(this), infoValidateAccessTokenRequest);
            // The JSON string goes only to the client factory; the request object itself is passed
            // to the call, so Retrofit's converter builds the body.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__APIURL__"));
            retrofit.create(ApiPostLogin.class).doValidateAccessToken(request).enqueue(new Callback<ValidateAccessTokenResponse>() {
                @Override
                public void onResponse(@NonNull Call<ValidateAccessTokenResponse> call, @NonNull Response<ValidateAccessTokenResponse> response) {
                    // Dismissed first, so every outcome of this call ends with the dialog closed.
                    pdSwitchPartnerAccount.dismiss();
                    try {
                        if (response.body() != null) {
                            ValidateAccessTokenResponse validateAccessTokenResponse = response.body();
                            if (validateAccessTokenResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISCONVERTEDTOSTOCKMODEL__", validateAccessTokenResponse.getInfo().getIsConvertToStockModel());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISADDCREDITSENABLED__", validateAccessTokenResponse.getInfo().getIsAddCreditsEnabled());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISPKAVAILABLE__", validateAccessTokenResponse.getInfo().getIsPkAvailable());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISPARTNERUSER__", response.body().getInfo().getIsPartnerUser());
                                // "1" marks the user as logged in.
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISUSERLOGGEDIN__", "1");
                                Intent intent;
                                intent = new Intent(SwitchPartnerAccount.this, Home.class);
                                intent.putExtra("forScreen", "Dashboard");
                                startActivity(intent);
                                // finish removes this screen, so going back from Home does not
                                // return here.
                                finish();
                            } else {
                                Helper.showDarkToastMsg(SwitchPartnerAccount.this, validateAccessTokenResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateAccessTokenResponse> call, @NonNull Throwable t) {
                    pdSwitchPartnerAccount.dismiss();
                    try {
                        if (t instanceof NoConnectivityException) {
                            // show no connectivity message
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdSwitchPartnerAccount.dismiss();
            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Second step of a switch, run after registration succeeds. It sends the partner ID in
     * __DPID__, and on status "1" it stores five flags, the logged-in marker and the
     * processing-charge setting. It then stays, offers KYC or opens Home. On failure it dismisses
     * the dialog and shows a toast.
     */
    public void doCallValidateAccessTokenV2() {
        try {
            DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessTokenV2 = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
            InfoValidateAccessTokenV2Request infoValidateAccessTokenV2Request = new InfoValidateAccessTokenV2Request(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__DPID__")));
            ValidateAccessTokenV2Request validateAccessTokenV2Request = new ValidateAccessTokenV2Request(deviceDetailsValidateAccessTokenV2, Helper.getMetaPostLoginRequest(this), infoValidateAccessTokenV2Request);
            // The JSON string is used only to set up the client; Retrofit serializes the request
            // object for the body.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(validateAccessTokenV2Request), PrefUtils.getDataFromPrefs(SwitchPartnerAccount.this, "__APIURL__"));
            retrofit.create(ApiPostLogin.class).doValidateAccessTokenV2(validateAccessTokenV2Request).enqueue(new Callback<ValidateAccessTokenV2Response>() {
                @Override
                public void onResponse(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Response<ValidateAccessTokenV2Response> response) {
                    // Dismissed before any branch, which is why the KYC dialog and Home start
                    // without the spinner.
                    pdSwitchPartnerAccount.dismiss();
                    try {
                        if (response.body() != null) {
                            ValidateAccessTokenV2Response validateAccessTokenV2Response = response.body();
                            if (validateAccessTokenV2Response.getMeta().getStatus().equalsIgnoreCase("1")) {
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISCONVERTEDTOSTOCKMODEL__", validateAccessTokenV2Response.getInfo().getIsConvertToStockModel());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISADDCREDITSENABLED__", validateAccessTokenV2Response.getInfo().getIsAddCreditsEnabled());
                                // The direct-purchase flag is stored only here, not by the older
                                // validation call.
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISDIRECTPURCHASEENABLED__", validateAccessTokenV2Response.getInfo().getIsDirectPurchaseEnabled());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISPKAVAILABLE__", validateAccessTokenV2Response.getInfo().getIsPkAvailable());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISPARTNERUSER__", response.body().getInfo().getIsPartnerUser());
                                PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__ISUSERLOGGEDIN__", "1");
                                // Held on a static field of emPartner rather than in preferences.
                                emPartner.isIncludeProcessingCharge = validateAccessTokenV2Response.getInfo().getIncludeProcessingCharge();
                                Intent intent;
                                // True only when this response follows a KYC-cancel
                                // re-registration: the flag is cleared and the screen stays, with
                                // preferences already holding the earlier partner.
                                if (stayInCurrentScreen) {
                                    stayInCurrentScreen = false;
                                } else {
                                    // "1" means KYC is pending for the new partner. A null value
                                    // throws into the catch and shows the exception toast.
                                    if (response.body().getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1")) {
                                        // The dialog is non-cancelable and ignores outside
                                        // touches, so the user has to press Proceed or Cancel.
                                        new AlertDialog.Builder(SwitchPartnerAccount.this).setTitle("KYC pending for this account").
                                                setMessage("KYC pending for the selected account. Do you wish to complete the KYC for this account?")
                                                .setPositiveButton("Proceed", (dialog, which) -> {
                                                    // Proceed hands the partner and account-manager
                                                    // details, the skip flag and the agreement link to
                                                    // the KYC screen, then closes this screen.
                                                    Intent intent1 = new Intent(SwitchPartnerAccount.this, PartnerKycLinkKycActivity.class);
                                                    intent1.putExtra("PARTNER_DETAILS", validateAccessTokenV2Response.getPartnerDetails());
                                                    intent1.putExtra("ACCOUNT_MANAGER_DETAILS", validateAccessTokenV2Response.getAccountManagerDetails());
                                                    intent1.putExtra("IS_SKIP_AVAILABLE", response.body().getInfo().getIsSkipAvailable());
                                                    intent1.putExtra("PARTNER_AGREEMENT_LINK", response.body().getInfo().getPartnerAgreementLink());
                                                    // Tells the KYC screen that it was opened from a
                                                    // partner switch.
                                                    intent1.putExtra("SWITCH_PARTNER_SCREEN", true);
                                                    startActivity(intent1);
                                                    finish();
                                                })
                                                .setNegativeButton("Cancel", (dialog, which) -> {
                                                    // Cancel restores the earlier partner and
                                                    // re-registers the device for it, and the flag makes
                                                    // that chain's V2 response stay here. Example:
                                                    // signed in as A, tap B, KYC is pending for B, press
                                                    // Cancel; __DPID__ goes back to A, registration
                                                    // stores A's token, and V2 sees the flag, clears it
                                                    // and stays.
                                                    stayInCurrentScreen = true;
                                                    PrefUtils.saveDataToPrefs(SwitchPartnerAccount.this, "__DPID__", previousLoggedInID);
                                                    // The dialog is reopened because the V2 response
                                                    // dismissed it before this button appeared.
                                                    pdSwitchPartnerAccount.show();
                                                    pdSwitchPartnerAccount.setContentView(R.layout.item_progress_dialog);
                                                    pdSwitchPartnerAccount.setCancelable(false);
                                                    doCallDeviceRegistrationAPI(); // Handle the cancellation tasks

                                                }).setCancelable(false).show().setCanceledOnTouchOutside(false);
                                    } else {
                                        // With no KYC pending, Home opens on the Dashboard and
                                        // this screen closes.
                                        intent = new Intent(SwitchPartnerAccount.this, Home.class);
                                        intent.putExtra("forScreen", "Dashboard");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(SwitchPartnerAccount.this, validateAccessTokenV2Response.getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Throwable t) {
                    // Unlike the registration step, V2 failures do not write previousLoggedInID
                    // back, so preferences keep what registration saved.
                    pdSwitchPartnerAccount.dismiss();
                    try {
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or queuing the V2 request throws.
            pdSwitchPartnerAccount.dismiss();
            Helper.showDarkToastMsg(SwitchPartnerAccount.this, getResources().getString(R.string.msg_exception));
        }
    }

}
