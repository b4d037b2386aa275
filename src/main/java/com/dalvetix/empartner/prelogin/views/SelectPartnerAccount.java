/*
 * Shows the partner accounts handed over by the previous screen and, once the user taps one, runs
 * a two-step network chain that signs the device in for that partner. A tap writes the row's id to
 * the "__DPID__" preference and calls doCallDeviceRegistrationAPI. On success that method
 * overwrites "__DPID__" with the server's partner id, stores the access token and partner name,
 * and then calls doCallValidateAccessTokenV2API, which reads "__DPID__" back. The V2 step stores
 * feature flags and opens either the partner KYC screen or Home. A single progress dialog is shown
 * on the tap and stays up across both calls until whichever callback ends the chain dismisses it.
 */
package com.dalvetix.empartner.prelogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.SelectPartnerListAdapter;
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
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response.PartnerListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SelectPartnerAccount extends AppCompatActivity
{
    /**
     * Rows for the list and the data behind the adapter, filled only from the "partnerList" intent
     * extra; it is assigned only when the intent carries extras.
     */
    private ArrayList<PartnerListItem> partnerDetailsListItem;
    /**
     * Sent as the "forScreen" extra by doCallValidateAccessTokenAPI; onCreate sets it to
     * "Dashboard" before any network call can run.
     */
    private String screenName = "";
    /**
     * The touch listener reads the tapped row from here by adapter position, so it must be set
     * before the listener can fire.
     */
    private SelectPartnerListAdapter selectPartnerListAdapter;
    /**
     * Shared by the whole tap-to-login chain: shown in the touch listener and dismissed in every
     * callback or catch that ends the chain, whether it succeeded or failed.
     */
    private ProgressDialog pdSelectPartnerAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_select_partner_account);

        try
        {
            if (getIntent().getExtras() != null)
            {
                // The key must match the one the launching screen uses; an unknown key leaves the
                // field null.
                partnerDetailsListItem = getIntent().getParcelableArrayListExtra("partnerList");
            }

            // Built once and reused for every tap; its content view is replaced with a custom
            // layout only after show() further down.
            pdSelectPartnerAccount = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            Toolbar toolbarSelectPartnerAccount = findViewById(R.id.toolbar_select_partner_account);
            setSupportActionBar(toolbarSelectPartnerAccount);
            if (getSupportActionBar() != null)
            {
                // Blanks the built-in title so that only the custom tv_toolbar_title text shows in
                // the toolbar.
                getSupportActionBar().setTitle("");
                // The up arrow arrives at onOptionsItemSelected as android.R.id.home and is routed
                // to the same confirmation as the back button.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_select_partner_account));
            }

            // Fixed here, so every later navigation from this screen to Home asks for the
            // "Dashboard" screen.
            screenName = "Dashboard";
            AppCompatTextView tvErrorMsg = findViewById(R.id.tv_pl_spa_error_msg);

            RecyclerView rvSelectPartnerAccount = findViewById(R.id.rv_pl_select_partner_account);
            // Tells the RecyclerView that adapter changes do not resize it, so it can skip
            // re-measuring itself.
            rvSelectPartnerAccount.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rvSelectPartnerAccount.setLayoutManager(layoutManager);

            selectPartnerListAdapter = new SelectPartnerListAdapter(partnerDetailsListItem, this);
            rvSelectPartnerAccount.setAdapter(selectPartnerListAdapter);

            // Picks one of two states: an empty list shows only the error text, and any other list
            // shows only the rows. If the field is still null because there were no extras, this
            // call throws and the catch at the end of onCreate shows the exception toast, and the
            // touch listener below is never attached.
            if (partnerDetailsListItem.isEmpty())
            {
                tvErrorMsg.setVisibility(View.VISIBLE);
                rvSelectPartnerAccount.setVisibility(View.GONE);
            }
            else
            {
                tvErrorMsg.setVisibility(View.GONE);
                rvSelectPartnerAccount.setVisibility(View.VISIBLE);
            }

            // A single tap on a row stores the chosen partner and registers the device for it
            rvSelectPartnerAccount.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
            {
                    // Reports true only when a touch ends as a single tap; scrolls, flings and
                    // long presses return false, so dragging the list never selects a partner.
                    final GestureDetector gestureDetector =
                    new GestureDetector(SelectPartnerAccount.this, new GestureDetector.SimpleOnGestureListener()
                    {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e)
                        {
                            return true;
                        }
                    });

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event)
                {
                    // Null when the touch falls outside any row, for example below the last item,
                    // and then nothing is selected.
                    View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (childView != null && gestureDetector.onTouchEvent(event))
                    {
                        // The position is used directly as the index into the adapter; tapping the
                        // third row gives 2 and reads getItem(2).
                        int position = recyclerView.getChildAdapterPosition(childView);

                        // Written before the network check, so the stored value changes even when
                        // the device is offline. It is encrypted with the package name as key, and
                        // doCallDeviceRegistrationAPI decrypts it with the same key.
                        PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__DPID__", Helper.encrypt(getPackageName(), selectPartnerListAdapter.getItem(position).getRaid()));

                        if (NetworkUtil.isOnline(SelectPartnerAccount.this))
                        {
                            // show() has to come first, because the dialog's window content only
                            // exists after it is shown; setting the custom layout afterwards
                            // replaces the default spinner.
                            pdSelectPartnerAccount.show();
                            pdSelectPartnerAccount.setContentView(R.layout.item_progress_dialog);
                            // Makes the dialog non-cancelable so that back presses cannot close
                            // it; only the chain's callbacks dismiss it.
                            pdSelectPartnerAccount.setCancelable(false);

                            doCallDeviceRegistrationAPI();
                        }
                        else
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                    }
                    // Always false, so the touch is never taken from the rows, normal scrolling
                    // continues, and onTouchEvent below is never called.
                    return false;
                }

                // Left empty because onInterceptTouchEvent never claims a gesture.
                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent)
                {

                }


                // Left empty; child views asking not to be intercepted need no handling here.
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean flag)
                {

                }
            });
        }
        catch (Exception e)
        {
            // Any failure while setting up the screen ends here; the layout stays visible with a
            // generic toast.
            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Replaces the default back behavior with a yes or no prompt: Yes leaves this screen for
     * LoginV2, and No keeps the user on the partner list.
     */
    @Override
    public void onBackPressed()
    {
        LayoutInflater inflater = LayoutInflater.from(SelectPartnerAccount.this);
        // Inflated with a null parent because the AlertDialog supplies the container for this
        // view.
        View alertDialogView = inflater.inflate(R.layout.item_alert_message, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectPartnerAccount.this);

        alertDialogBuilder.setView(alertDialogView);

        AppCompatTextView tvMessage = alertDialogView.findViewById(R.id.tv_alert_msg);
        tvMessage.setText(getResources().getString(R.string.title_end_login_msg));

        // Non-cancelable, so a back press or an outside tap cannot close the prompt; the user must
        // choose one of the two buttons.
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.title_yes), (dialog, id) ->
                {
                    dialog.dismiss();
                    // LoginV2 is started before finish() so that a screen is always on top when
                    // this one is removed.
                    startActivity(new Intent(SelectPartnerAccount.this, LoginV2.class));
                    finish();
                })
                .setNegativeButton(getResources().getString(R.string.title_no), (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Only the toolbar's up arrow is handled; every other item falls through to the
            // superclass.
            case android.R.id.home:
            {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First step of the chain: it sends device details and the decrypted "__DPID__" to the
     * device-registration endpoint at the base URL stored in "__APIURL__". The caller must have
     * shown pdSelectPartnerAccount and saved "__DPID__". On status "1" the method stores the
     * returned ids and calls doCallValidateAccessTokenV2API while leaving the dialog showing;
     * every other outcome dismisses the dialog and shows a toast.
     */
    public void doCallDeviceRegistrationAPI()
    {
        try
        {
            Helper.getCurrentDateTimeISOFormat();
            Helper.generateTransactionID();
            // The device's ANDROID_ID from the secure settings, sent as the last device field.
            String sAndroidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // The device string joins the manufacturer and model with a space, for example
            // "Google" and "Pixel 7" become "Google Pixel 7"; the push token is read from the
            // "__PUSHNOTIFICATIONTOKEN__" preference.
            DeviceDetailsDeviceRegistration deviceDetails = new DeviceDetailsDeviceRegistration(getResources().getString(R.string.title_device_type), "3.0.0", Helper.getIPAddress(true), Build.MANUFACTURER + " " + Build.MODEL, PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__PUSHNOTIFICATIONTOKEN__"), sAndroidID);
            // Decrypts with the package name, the same key the tap handler used when it encrypted
            // the row's id.
            InfoDeviceRegistrationRequest infoDeviceRegistrationRequest = new InfoDeviceRegistrationRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__DPID__")));

            DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest(deviceDetails, Helper.getMetaPreLoginRequest(SelectPartnerAccount.this), infoDeviceRegistrationRequest);

            String sJsonString = Helper.generateJsonString(deviceRegistrationRequest);
            // A fresh Retrofit client is built for every call from the JSON text and the stored
            // base URL.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(sJsonString, PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__APIURL__"));
            // A null client makes requireNonNull throw, which the outer catch turns into a
            // dismissed dialog and an error toast.
            ApiPreLogin apiPreLogin = Objects.requireNonNull(retrofit).create(ApiPreLogin.class);

            // The JSON is percent-encoded before sending, so {"a":1} goes out as %7B%22a%22%3A1%7D
            // while the body is still labeled application/json.
            String sDataJson = URLEncoder.encode(sJsonString);
            RequestBody body = RequestBody.create(sDataJson, MediaType.parse("application/json"));

            Call<DeviceRegistrationResponse> responseCall = apiPreLogin.doDeviceRegistration(body);
            // Runs asynchronously; Retrofit on Android delivers onResponse and onFailure on the
            // main thread, so the callbacks can touch the dialog and show toasts.
            responseCall.enqueue(new Callback<DeviceRegistrationResponse>()
            {
                @Override
                public void onResponse(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Response<DeviceRegistrationResponse> response)
                {
                    try
                    {
                        // Retrofit leaves body() null for non-2xx responses, and that case gets
                        // the generic error toast.
                        if (response.body() != null)
                        {
                            DeviceRegistrationResponse deviceRegistrationResponse = response.body();

                            // Status "1" means success; any other value shows the server's own
                            // error message. A missing meta or status throws, and the catch below
                            // handles it.
                            if (deviceRegistrationResponse.getMeta().getStatus().equalsIgnoreCase("1"))
                            {
                                // Replaces the row id saved on tap with the partner id returned by
                                // the server, which is the value the validation step reads next.
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__DPID__", Helper.encrypt(getPackageName(),deviceRegistrationResponse.getInfo().getPartnerID()));
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ACCESSTOKEN__", Helper.encrypt(getPackageName(),deviceRegistrationResponse.getMeta().getAccessToken()));
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__PARTNERNAME__", Helper.encrypt(getPackageName(),deviceRegistrationResponse.getInfo().getPartnerName()));

                                // The dialog is left showing on purpose; the validation callbacks
                                // dismiss it.
                                doCallValidateAccessTokenV2API();
                            }
                            else
                            {
                                pdSelectPartnerAccount.dismiss();
                                Helper.showDarkToastMsg(SelectPartnerAccount.this, deviceRegistrationResponse.getMeta().getErrorMessage());
                            }
                        }
                        else
                        {
                            pdSelectPartnerAccount.dismiss();
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception ex)
                    {
                        pdSelectPartnerAccount.dismiss();
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Throwable t)
                {
                    // Dismissed before the message branch so that every transport failure ends the
                    // chain.
                    pdSelectPartnerAccount.dismiss();

                    // Connectivity failures get the connect-to-internet message; any other
                    // throwable gets the generic error.
                    if (t instanceof NoConnectivityException)
                    {
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                    }
                    else
                    {
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Covers failures while building the request, for example a failed decrypt or a null
            // client, before anything is sent.
            pdSelectPartnerAccount.dismiss();
            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Validates the stored access token for the partner in "__DPID__". It sends the request object
     * itself instead of an encoded body, stores four flags and the logged-in marker on status "1",
     * and then opens Home with screenName. Each outcome dismisses the progress dialog.
     */
    public void doCallValidateAccessTokenAPI()
    {
        try
        {
            DeviceDetailsValidateAccessToken deviceDetailsValidateAccessToken = new DeviceDetailsValidateAccessToken(Helper.getIPAddress(true));
            InfoValidateAccessTokenRequest infoValidateAccessTokenRequest = new InfoValidateAccessTokenRequest(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__DPID__")));

            ValidateAccessTokenRequest validateAccessTokenRequest = new ValidateAccessTokenRequest(deviceDetailsValidateAccessToken, Helper.getMetaPostLoginRequest(SelectPartnerAccount.this), infoValidateAccessTokenRequest);

            String sJsonString = Helper.generateJsonString(validateAccessTokenRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(sJsonString, PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__APIURL__"));
            ApiPostLogin postLoginApi = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);

           // The request object is handed straight to the service method, unlike the registration
           // call, which sends a URL-encoded RequestBody.
           Call<ValidateAccessTokenResponse> responseCall = postLoginApi.doValidateAccessToken(validateAccessTokenRequest);
            responseCall.enqueue(new Callback<ValidateAccessTokenResponse>()
            {
                @Override
                public void onResponse(@NonNull Call<ValidateAccessTokenResponse> call, @NonNull Response<ValidateAccessTokenResponse> response)
                {
                    try
                    {
                        // Dismissed first, because every branch below ends the chain.
                        pdSelectPartnerAccount.dismiss();

                        if (response.body() != null)
                        {
                            ValidateAccessTokenResponse validateAccessTokenResponse = response.body();

                            if (validateAccessTokenResponse.getMeta().getStatus().equalsIgnoreCase("1"))
                            {
                                // The flags are stored exactly as the server returns them, without
                                // the encryption used for the ids.
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISCONVERTEDTOSTOCKMODEL__", validateAccessTokenResponse.getInfo().getIsConvertToStockModel());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISADDCREDITSENABLED__", validateAccessTokenResponse.getInfo().getIsAddCreditsEnabled());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISPKAVAILABLE__", validateAccessTokenResponse.getInfo().getIsPkAvailable());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISPARTNERUSER__", validateAccessTokenResponse.getInfo().getIsPartnerUser());
                                // "1" marks the user as logged in; it is stored in plain text,
                                // unlike the encrypted values written during registration.
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISUSERLOGGEDIN__", "1");

                                Intent intentDashboard = new Intent(SelectPartnerAccount.this, Home.class);
                                intentDashboard.putExtra("forScreen",screenName);
                                startActivity(intentDashboard);
                                // finish() removes this screen, so pressing back on Home does not
                                // return to the partner list.
                                finish();
                            }
                            else
                            {
                                Helper.showDarkToastMsg(SelectPartnerAccount.this, validateAccessTokenResponse.getMeta().getErrorMessage());
                            }
                        }
                        else
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception ex)
                    {
                        pdSelectPartnerAccount.dismiss();
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateAccessTokenResponse> call, @NonNull Throwable t)
                {
                    // The failure handling has its own try block, so an error while showing the
                    // message still dismisses the dialog.
                    try
                    {
                        pdSelectPartnerAccount.dismiss();

                        if (t instanceof NoConnectivityException)
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                        else
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e)
                    {
                        pdSelectPartnerAccount.dismiss();
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }
        catch (Exception e)
        {
            pdSelectPartnerAccount.dismiss();
            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Second step after a successful registration. It reads the partner id that registration just
     * saved, stores five feature flags, the logged-in marker and the processing-charge setting,
     * and then branches: when KYC is pending it opens PartnerKycLinkKycActivity, otherwise it
     * opens Home. Every outcome dismisses the dialog that the tap handler opened.
     */
    public void doCallValidateAccessTokenV2API()
    {
        try
        {
            DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessToken = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
            // Reads "__DPID__", which at this point holds the partner id saved by registration,
            // not the row's id.
            InfoValidateAccessTokenV2Request infoValidateAccessTokenRequest = new InfoValidateAccessTokenV2Request(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__DPID__")));

            ValidateAccessTokenV2Request validateAccessTokenRequest = new ValidateAccessTokenV2Request(deviceDetailsValidateAccessToken, Helper.getMetaPostLoginRequest(SelectPartnerAccount.this), infoValidateAccessTokenRequest);

            String sJsonString = Helper.generateJsonString(validateAccessTokenRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(sJsonString, PrefUtils.getDataFromPrefs(SelectPartnerAccount.this, "__APIURL__"));
            ApiPostLogin postLoginApi = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);

            // As in the V1 method, the request object goes straight to the service method without
            // URL encoding.
            Call<ValidateAccessTokenV2Response> responseCall = postLoginApi.doValidateAccessTokenV2(validateAccessTokenRequest);
            responseCall.enqueue(new Callback<ValidateAccessTokenV2Response>()
            {
                @Override
                public void onResponse(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Response<ValidateAccessTokenV2Response> response)
                {
                    try
                    {
                        pdSelectPartnerAccount.dismiss();

                        if (response.body() != null)
                        {
                            ValidateAccessTokenV2Response validateAccessTokenV2Response = response.body();

                            if (validateAccessTokenV2Response.getMeta().getStatus().equalsIgnoreCase("1"))
                            {
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISCONVERTEDTOSTOCKMODEL__", validateAccessTokenV2Response.getInfo().getIsConvertToStockModel());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISADDCREDITSENABLED__", validateAccessTokenV2Response.getInfo().getIsAddCreditsEnabled());
                                // This flag is stored only by the V2 method; the V1 method does
                                // not write it.
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISDIRECTPURCHASEENABLED__", validateAccessTokenV2Response.getInfo().getIsDirectPurchaseEnabled());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISPKAVAILABLE__", validateAccessTokenV2Response.getInfo().getIsPkAvailable());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISPARTNERUSER__", validateAccessTokenV2Response.getInfo().getIsPartnerUser());
                                PrefUtils.saveDataToPrefs(SelectPartnerAccount.this, "__ISUSERLOGGEDIN__", "1");

                                // Kept in a static field on emPartner rather than in preferences,
                                // so it lives only in memory for as long as the process runs.
                                emPartner.isIncludeProcessingCharge = validateAccessTokenV2Response.getInfo().getIncludeProcessingCharge();

                                // A value of "1" sends the user to KYC with the partner and
                                // account-manager details, whether KYC can be skipped, and the
                                // agreement link. Any other value goes straight to Home.
                                if (validateAccessTokenV2Response.getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1"))
                                {
                                    Intent intentPatnerKycLinkKycActivity = new Intent(SelectPartnerAccount.this, PartnerKycLinkKycActivity.class);
                                    intentPatnerKycLinkKycActivity.putExtra("PARTNER_DETAILS", validateAccessTokenV2Response.getPartnerDetails());
                                    intentPatnerKycLinkKycActivity.putExtra("ACCOUNT_MANAGER_DETAILS", validateAccessTokenV2Response.getAccountManagerDetails());
                                    intentPatnerKycLinkKycActivity.putExtra("IS_SKIP_AVAILABLE", validateAccessTokenV2Response.getInfo().getIsSkipAvailable());
                                    intentPatnerKycLinkKycActivity.putExtra("PARTNER_AGREEMENT_LINK", validateAccessTokenV2Response.getInfo().getPartnerAgreementLink());
                                    // Tells the KYC screen that it was opened from partner
                                    // selection.
                                    intentPatnerKycLinkKycActivity.putExtra("SELECT_PARTNER_SCREEN", true);
                                    // finish() is not called in this branch, so this activity
                                    // stays on the back stack under the KYC screen.
                                    startActivity(intentPatnerKycLinkKycActivity);
                                }
                                else
                                {
                                    Intent intentDashboard = new Intent(SelectPartnerAccount.this, Home.class);
                                    // Uses the literal "Dashboard" rather than screenName; the two
                                    // hold the same value after onCreate.
                                    intentDashboard.putExtra("forScreen", "Dashboard");
                                    startActivity(intentDashboard);
                                    finish();
                                }
                            }
                            else
                            {
                                // A non-"1" status shows the server's message; the dialog is
                                // already dismissed and the user stays on the list to pick again.
                                Helper.showDarkToastMsg(SelectPartnerAccount.this, validateAccessTokenV2Response.getMeta().getErrorMessage());
                            }
                        }
                        else
                        {
                            // A null body, for example after a non-2xx response, gets the generic
                            // error toast.
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception ex)
                    {
                        // Dismissed again here because the exception may have happened before the
                        // dismiss at the top of the try block ran.
                        pdSelectPartnerAccount.dismiss();
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Throwable t)
                {
                    // Guarded like the V1 failure handler, so that a problem while showing the
                    // message cannot leave the dialog on screen.
                    try
                    {
                        pdSelectPartnerAccount.dismiss();

                        if (t instanceof NoConnectivityException)
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                        else
                        {
                            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception e)
                    {
                        pdSelectPartnerAccount.dismiss();
                        Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Covers failures while building or sending the request; the dialog opened on tap must
            // be dismissed here, or it would stay on screen because it cannot be cancelled.
            pdSelectPartnerAccount.dismiss();
            Helper.showDarkToastMsg(SelectPartnerAccount.this, getResources().getString(R.string.msg_exception));
        }
    }
}
