/*
 * Runs the app's launch screen, which gates start-up on runtime permissions, then on a server
 * version check, then routes the user onward. On each resume, after a one-second delay,
 * checkAndRequestPermissions either returns true or opens an explanation dialog; once every
 * permission is granted and the device is online, doCallVersionCheck sets up notifications, picks
 * the API environment from preferences and asks the server whether an update is needed. With no
 * update pending, a logged-in user goes through doCallValidateAccessTokenV2 to the KYC screen or
 * Home, and anyone else goes to a login screen. The shared field permissionDialog stops the
 * delayed check from starting a second permission flow while one is on screen.
 */
package com.dalvetix.empartner.prelogin.views;

import static com.dalvetix.empartner.utils.Helper.doLocalUserLogout;
import static com.dalvetix.empartner.utils.Helper.enableProductionEnv;
import static com.dalvetix.empartner.utils.Helper.enableQAEnv;
import static com.dalvetix.empartner.utils.Helper.enableUATEnv;
import static com.dalvetix.empartner.utils.Helper.generateJsonString;
import static com.dalvetix.empartner.utils.Helper.getMetaPostLoginRequest;
import static com.dalvetix.empartner.utils.Helper.getMetaPreLoginRequest;
import static com.dalvetix.empartner.utils.Helper.showDarkToastMsg;
import static com.dalvetix.empartner.utils.PrefUtils.getDataFromPrefs;
import static com.dalvetix.empartner.utils.PrefUtils.saveDataToPrefs;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.custom.DotProgressBar;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.DeviceDetailsValidateAccessTokenV2;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.InfoValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.request.AppVersionRequest;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.request.DeviceDetailsAppVersion;
import com.dalvetix.empartner.webapi.models.prelogin.appversion.response.AppVersionResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose fields carry state between its asynchronous steps: the open permission dialog,
 * the target screen name handed to Home, and the views that toggleUI switches between the splash
 * content and the error panel.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so only this
     * screen's permission request is handled there.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;
    /**
     * Filled while the object is constructed, before onCreate; that is possible because
     * getPermissionsArray depends only on the static SDK level, not on any view or context.
     */
    private final String[] permissions = getPermissionsArray();
    /**
     * Stays empty unless the version check finds a logged-in user without high security, which
     * sets it to "Dashboard" before token validation; it is then sent to Home as the "forScreen"
     * extra.
     */
    private String screenName = "";
    /**
     * Holds whichever permission dialog was shown last, either the explanation dialog or the
     * denial dialog, so onResume can skip its check while that dialog is still visible.
     */
    private AlertDialog permissionDialog;
    /**
     * Exactly one of these two is visible at a time: clSsMain while loading, rlSsErrorMsg when
     * toggleUI reports an error.
     */
    private RelativeLayout clSsMain, rlSsErrorMsg;
    private AppCompatImageView ivSsErrorMsg;
    private AppCompatTextView tvSsErrorMsg;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. The denial dialog uses it to open the app's settings
     * page, and the result re-runs the permission check.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Returning from the settings screen (RESULT_OK or RESULT_CANCELED) checks the
                // permissions again. Any other result shows an error and closes the app.
                if (result.getResultCode() == Activity.RESULT_OK
                        || result.getResultCode() == Activity.RESULT_CANCELED) {
                    checkAndRequestPermissions();
                } else {
                    showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception));
                    finish();
                }
            }
    );

    /**
     * Sets up an edge-to-edge window, binds the splash and error views, and wires the retry
     * button; the actual start-up work waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide Toolbar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Set Status Bar Color
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Full-screen layout together with system-bar background drawing and a transparent status
        // bar colour lets the splash layout draw behind the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Comes after requestWindowFeature because window features must be requested before any
        // content is added to the window.
        setContentView(R.layout.activity_splash_screen);

        // A missing view or failed setup inside this block shows a generic error toast and closes
        // the screen instead of leaving a half-built splash.
        try {
            clSsMain = findViewById(R.id.cl_ss_main);
            DotProgressBar dpbSplashScreen = findViewById(R.id.dpb_splash_screen);
            rlSsErrorMsg = findViewById(R.id.rl_ss_error_msg);
            ivSsErrorMsg = findViewById(R.id.iv_ss_error_msg);
            tvSsErrorMsg = findViewById(R.id.tv_ss_error_msg);
            Button btnSsRetry = findViewById(R.id.btn_ss_retry);

            // Retry repeats only the online check and the version call from onResume; it does not
            // check the permissions again.
            btnSsRetry.setOnClickListener(view -> {
                if (NetworkUtil.isOnline(SplashScreen.this)) {
                    toggleUI(true, "", false);
                    doCallVersionCheck();
                } else {
                    toggleUI(false, getResources().getString(R.string.title_no_internet_found), true);
                }
            });
            // Runs until the screen is left, so the dots keep moving throughout the version and
            // token calls.
            dpbSplashScreen.startAnimation();
        } catch (Exception e) {
            showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
            finish();
        }
    }

    /**
     * Runs every time the screen returns to the foreground, including after the system permission
     * prompt or the settings page, so the permission and network check is attempted again each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, before the delayed check is posted.
        Helper.generateAppKeystore(getPackageName(), this);

        // The runnable is posted on the main thread's looper and waits 1000 ms, so the splash
        // stays up at least one second before any dialog or navigation.
        new Handler().postDelayed(() -> {
            // When onRequestPermissionsResult has opened the denial dialog, it is still showing
            // when this delayed check runs, and the early return stops a second permission flow
            // from stacking on top of it.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return;
            }

            // Below API 23 (M) permissions are granted at install time, so that branch goes
            // straight to the network check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A false result means a dialog was opened; the flow continues later through the
                // user's choice and the next resume, not here.
                if (checkAndRequestPermissions()) {
                    if (NetworkUtil.isOnline(SplashScreen.this)) {
                        toggleUI(true, "", false);
                        doCallVersionCheck();
                    } else {
                        toggleUI(false, getResources().getString(R.string.title_no_internet_found), true);
                    }
                }
            } else {
                if (NetworkUtil.isOnline(SplashScreen.this)) {
                    toggleUI(true, "", false);
                    doCallVersionCheck();
                } else {
                    toggleUI(false, getResources().getString(R.string.title_no_internet_found), true);
                }
            }

        }, 1000);
    }

    /**
     * Counts the denied entries in the results; if there is at least one, it shows a
     * non-cancelable dialog whose only choices are the settings page or exiting. When every
     * permission is granted nothing happens here, and the check posted by the following onResume
     * proceeds to the version call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            try {
                int deniedCount = 0;
                HashMap<String, Integer> deniedPermissions = new HashMap<>();

                // If the prompt was interrupted, Android delivers empty arrays; the loop then
                // counts nothing and no dialog appears, which leaves the retry to the next resume.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        deniedPermissions.put(permissions[i], grantResults[i]);
                        deniedCount += 1;
                    }
                }

                if (deniedCount != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                    builder.setTitle("");
                    builder.setCancelable(false).setMessage(getResources().getString(R.string.title_denied_permissions))
                            .setPositiveButton(getResources().getString(R.string.title_go_to_settings), (dialog, id) -> {
                                dialog.dismiss();
                                Intent i = new Intent();
                                // Opens this app's own details page in system settings, identified
                                // by a "package" URI built from the package name.
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                i.setData(uri);
                                // Launched through the registered launcher so that returning from
                                // settings, even with back, re-runs checkAndRequestPermissions.
                                someActivityResultLauncher.launch(i);
                            }).setNegativeButton(getResources().getString(R.string.title_no_exit_app), (dialog, id) -> {
                                dialog.dismiss();
                                finish();
                            });
                    AlertDialog alertDialog = builder.create();
                    // Stored before show() so the guard in onResume already sees this dialog.
                    permissionDialog = alertDialog;
                    alertDialog.show();
                }
            } catch (Exception e) {
                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception));
                finish();
            }
        }
    }

    /**
     * A result for request code 1 re-runs the permission check; any exception while handling the
     * result closes the screen with an error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                checkAndRequestPermissions();
            }
        } catch (Exception e) {
            showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
            finish();
        }
    }

    /**
     * Prepares notifications and the API environment, then sends the app-version request. Its
     * callback decides between the update prompt, a login screen, and token validation. Errors are
     * reported as toasts, and the screen stays open so the user can leave or retry.
     */
    private void doCallVersionCheck() {
        try {
            // Notification channels exist only from API 26 (O). Creating a channel whose ID
            // already exists does not add a duplicate, so repeating this on every version check is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.default_notification_channel_name);
                NotificationManager notificationManager =
                        getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                            channelName, NotificationManager.IMPORTANCE_LOW));
                }
            }

            // The push token is fetched asynchronously and is not awaited; the version request
            // below may go out before the token is saved. A failed task leaves any previously
            // saved token unchanged.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    return;
                }

                String token = Objects.requireNonNull(task.getResult());
                saveDataToPrefs(SplashScreen.this, "__PUSHNOTIFICATIONTOKEN__", token);
            });

            // Chooses the environment from the stored type, ignoring case: "1" is production, "2"
            // is UAT and "3" is QA. A missing value or any other value, for example "4" or "",
            // falls back to production. This runs before the request below reads "__APIURL__".
            if (getDataFromPrefs(this, "__APIURLTYPE__") != null) {

                if (getDataFromPrefs(SplashScreen.this, "__APIURLTYPE__")
                        .equalsIgnoreCase("1")) {
                    enableProductionEnv(SplashScreen.this);
                } else if (getDataFromPrefs(SplashScreen.this, "__APIURLTYPE__")
                        .equalsIgnoreCase("2")) {
                    enableUATEnv(SplashScreen.this);
                } else if (getDataFromPrefs(SplashScreen.this, "__APIURLTYPE__")
                        .equalsIgnoreCase("3")) {
                    enableQAEnv(SplashScreen.this);
                } else {
                    enableProductionEnv(SplashScreen.this);
                }
            } else {
                enableProductionEnv(SplashScreen.this);
            }

            // ANDROID_ID is sent as the device identifier together with the device type string and
            // the fixed version "3.0.0".
            String _androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            DeviceDetailsAppVersion deviceDetailsAppVersion =
                    new DeviceDetailsAppVersion(getResources().getString(R.string.title_device_type),
                            "3.0.0", _androidId);
            // The same request object is serialized for createClientForJsonAPIs and passed to
            // checkAppVersion. A null client makes requireNonNull throw, which the outer catch
            // turns into an error toast.
            AppVersionRequest appVersionRequest = new AppVersionRequest(getMetaPreLoginRequest(SplashScreen.this), deviceDetailsAppVersion);
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(generateJsonString(appVersionRequest), getDataFromPrefs(this, "__APIURL__")))
                    .create(ApiPreLogin.class).checkAppVersion(appVersionRequest).enqueue(new Callback<AppVersionResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<AppVersionResponse> call, @NonNull Response<AppVersionResponse> response) {
                            try {
                                if (response.body() != null) {
                                    // Status "1" means success and isUpdateAvailable "0" means no
                                    // update. For example, a logged-in user ("1") with high
                                    // security "true" goes to Login, with high security off goes
                                    // on to token validation, and a user not logged in goes to
                                    // LoginV2.
                                    if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                        if (response.body().getAppVersionDetails().getIsUpdateAvailable().equalsIgnoreCase("0")) {
                                            // A "__ISUSERLOGGEDIN__" or
                                            // "__ISHIGHSECURITYENABLED__" never saved reads as null
                                            // and counts as off.
                                            if ("1".equalsIgnoreCase(getDataFromPrefs(SplashScreen.this, "__ISUSERLOGGEDIN__"))) {
                                                if ("true".equalsIgnoreCase(getDataFromPrefs(SplashScreen.this, "__ISHIGHSECURITYENABLED__"))) {
                                                    // finish() after each startActivity removes the
                                                    // splash from the back stack, so pressing back on
                                                    // the next screen does not return here.
                                                    startActivity(new Intent(SplashScreen.this, Login.class));
                                                    finish();
                                                } else {
                                                    screenName = "Dashboard";
                                                    doCallValidateAccessTokenV2();
                                                }
                                            } else {
                                                startActivity(new Intent(SplashScreen.this, LoginV2.class));
                                                finish();
                                            }
                                        } else {
                                            // An update is pending: a non-cancelable dialog offers
                                            // Update, which opens the store and leaves this screen
                                            // open, or Close, which ends the screen. If building
                                            // the dialog fails, the store is opened straight away
                                            // and a toast explains that the version is outdated.
                                            try {
                                                View viewDialog = LayoutInflater.from(SplashScreen.this).inflate(R.layout.item_alert_message, null);
                                                AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                                                builder.setView(viewDialog);
                                                AppCompatTextView tvAlertMsg = viewDialog.findViewById(R.id.tv_alert_msg);
                                                tvAlertMsg.setText(R.string.title_app_update_msg);
                                                builder.setCancelable(false).setPositiveButton(getResources().getString(R.string.title_update), (dialog, id) -> {
                                                    redirectToPlayStoreForUpdate();
                                                    dialog.dismiss();
                                                }).setNegativeButton(getResources().getString(R.string.title_close), (dialog, id) -> {
                                                    dialog.dismiss();
                                                    finish();
                                                });
                                                AlertDialog alertDialog = builder.create();
                                                alertDialog.show();
                                            } catch (Exception e) {
                                                redirectToPlayStoreForUpdate();
                                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_this_version_is_outdated_update_app));
                                            }
                                        }
                                    } else {
                                        // A server status other than "1" shows the server's error
                                        // message, and no navigation takes place.
                                        showDarkToastMsg(SplashScreen.this, response.body().getMeta().getErrorMessage());
                                    }
                                } else {
                                    showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AppVersionResponse> call, @NonNull Throwable t) {
                            // NoConnectivityException gets a connect-to-internet message; every
                            // other failure gets the generic error text.
                            if (t instanceof NoConnectivityException) {
                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Confirms the stored session with the server and routes to KYC or Home. It first checks
     * connectivity, then builds the request from the device IP address, the post-login meta data
     * and the stored "__DPID__" value, which is passed through Helper.decrypt with the package
     * name. On failure it only shows toasts and does not navigate.
     */
    public void doCallValidateAccessTokenV2() {
        try {
            if (NetworkUtil.isOnline(SplashScreen.this)) {
                DeviceDetailsValidateAccessTokenV2 deviceDetailsValidateAccessTokenV2 = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
                String decryptNoMarketDPID = Helper.decrypt(SplashScreen.this.getPackageName(), getDataFromPrefs(SplashScreen.this, "__DPID__"));
                InfoValidateAccessTokenV2Request infoValidateAccessTokenV2Request = new InfoValidateAccessTokenV2Request(decryptNoMarketDPID);
                ValidateAccessTokenV2Request validateAccessTokenV2Request = new ValidateAccessTokenV2Request(
                        deviceDetailsValidateAccessTokenV2, getMetaPostLoginRequest(SplashScreen.this), infoValidateAccessTokenV2Request);
                // Like the version call, the serialized request and the stored base URL go to
                // createClientForJsonAPIs. The response is handled asynchronously, so this method
                // returns before any navigation.
                Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(validateAccessTokenV2Request), getDataFromPrefs(SplashScreen.this, "__APIURL__")))
                        .create(ApiPostLogin.class).doValidateAccessTokenV2(validateAccessTokenV2Request).enqueue(
                                new Callback<ValidateAccessTokenV2Response>() {
                                    @Override
                                    public void onResponse(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Response<ValidateAccessTokenV2Response> response) {
                                        try {
                                            if (response.body() != null) {
                                                // On success, five flags are written to preferences
                                                // and the processing-charge value is set on the
                                                // static emPartner field, all before the next screen
                                                // is started, so both are in place when that screen
                                                // opens.
                                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                                    //Stock Related Info
                                                    saveDataToPrefs(SplashScreen.this, "__ISCONVERTEDTOSTOCKMODEL__",
                                                            response.body().getInfo().getIsConvertToStockModel());

                                                    saveDataToPrefs(SplashScreen.this, "__ISADDCREDITSENABLED__",
                                                            response.body().getInfo().getIsAddCreditsEnabled());
                                                    saveDataToPrefs(SplashScreen.this, "__ISDIRECTPURCHASEENABLED__",
                                                            response.body().getInfo().getIsDirectPurchaseEnabled());
                                                    saveDataToPrefs(SplashScreen.this, "__ISPKAVAILABLE__",
                                                            response.body().getInfo().getIsPkAvailable());
                                                    saveDataToPrefs(SplashScreen.this, "__ISPARTNERUSER__",
                                                            response.body().getInfo().getIsPartnerUser());
                                                    emPartner.isIncludeProcessingCharge = response.body().getInfo().getIncludeProcessingCharge();

                                                    // KYC pending ("1") opens PartnerKycLinkKycActivity
                                                    // with the partner details, account manager details,
                                                    // skip flag and agreement link as extras; any other
                                                    // value opens Home with screenName as "forScreen".
                                                    if (response.body().getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1")) {
                                                        Intent intent = new Intent(SplashScreen.this, PartnerKycLinkKycActivity.class);
                                                        intent.putExtra("PARTNER_DETAILS", response.body().getPartnerDetails());
                                                        intent.putExtra("ACCOUNT_MANAGER_DETAILS", response.body().getAccountManagerDetails());
                                                        intent.putExtra("IS_SKIP_AVAILABLE", response.body().getInfo().getIsSkipAvailable());
                                                        intent.putExtra("PARTNER_AGREEMENT_LINK", response.body().getInfo().getPartnerAgreementLink());
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(SplashScreen.this, Home.class);
                                                        intent.putExtra("forScreen", screenName);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    // Error codes "EMP-118" or "EMP-117", in any letter
                                                    // case, trigger a local logout; any other error code
                                                    // only shows the server message.
                                                    if (response.body().getMeta().getErrorCode().equalsIgnoreCase("EMP-118") ||
                                                            response.body().getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                                        doLocalUserLogout(SplashScreen.this);
                                                    } else {
                                                        showDarkToastMsg(SplashScreen.this, response.body().getMeta().getErrorMessage());
                                                    }
                                                }
                                            } else {
                                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception_or_error));
                                            }
                                        } catch (Exception e) {
                                            showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception));
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Throwable t) {
                                        try {
                                            if (t instanceof NoConnectivityException) {
                                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_connect_to_internet));
                                            } else {
                                                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception_or_error));
                                            }
                                        } catch (Exception e) {
                                            showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception));
                                        }
                                    }
                                });
            } else {
                showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_connect_to_internet));
            }
        } catch (Exception e) {
            showDarkToastMsg(SplashScreen.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    private void redirectToPlayStoreForUpdate() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + appPackageName)));
        }
    }

    /**
     * Collects every permission from the permissions field that is not yet granted. If any is
     * missing, it shows the explanation dialog and returns false, so callers wait. It returns true
     * when all are granted. If the check throws, the screen is finished with an error toast.
     */
    private boolean checkAndRequestPermissions() {
        try {
            List<String> listPermissionsNeeded = new ArrayList<>();

            for (String permissionStr : permissions) {
                if (ContextCompat.checkSelfPermission(SplashScreen.this, permissionStr)
                        != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permissionStr);
                }
            }

            if (!listPermissionsNeeded.isEmpty()) {
                showPermissionInformation(listPermissionsNeeded);
                return false;
            }
        } catch (Exception e) {
            showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
            finish();
        }

        return true;
    }

    /**
     * Shows a non-cancelable explanation whose only button, Proceed, requests just the permissions
     * still missing. If inflating or showing the dialog fails, the same permissions are requested
     * directly with no explanation.
     */
    private void showPermissionInformation(List<String> listPermissionsNeeded) {
        try {
            View viewDialog = LayoutInflater.from(SplashScreen.this).inflate(R.layout.component_permission_information, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            builder.setView(viewDialog);
            builder.setCancelable(false).setPositiveButton("Proceed", (dialog, id) -> {
                dialog.dismiss();
                ActivityCompat.requestPermissions(SplashScreen.this,
                        listPermissionsNeeded.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
            });
            AlertDialog alertDialog = builder.create();
            // Stored so onResume can see the explanation is open and does not post another one.
            permissionDialog = alertDialog;
            alertDialog.show();
        } catch (Exception e) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * API levels up to 32 use READ_EXTERNAL_STORAGE; from 33 onward image access is
     * READ_MEDIA_IMAGES. For example, on API 33 the result is READ_MEDIA_IMAGES, CAMERA and
     * RECORD_AUDIO, and on API 30 it is READ_EXTERNAL_STORAGE, CAMERA and RECORD_AUDIO.
     */
    private String[] getPermissionsArray() {
        if (Build.VERSION.SDK_INT <= 32) {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        }
    }

    /**
     * With isShowUI true, the error panel is hidden and the splash is shown; errorMessage and
     * isNoInternet are ignored. With false, the splash is hidden and the panel shows the message
     * with a network icon when isNoInternet is true, or a generic error icon otherwise. For
     * example, toggleUI(false, the no-internet title, true) shows that title with the
     * ic_lan_switch image.
     */
    private void toggleUI(boolean isShowUI, String errorMessage, boolean isNoInternet) {
        if (isShowUI) {
            rlSsErrorMsg.setVisibility(View.GONE);
            clSsMain.setVisibility(View.VISIBLE);
        } else {
            clSsMain.setVisibility(View.GONE);
            tvSsErrorMsg.setText(errorMessage);

            if (isNoInternet) {
                ivSsErrorMsg.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_lan_switch, null));
            } else {
                ivSsErrorMsg.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_error, null));
            }
            rlSsErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a non-cancelable dialog with the given message, inflated with the passed context.
     * Proceed opens a fixed web address in a viewer, and Cancel closes this screen. Button labels
     * come from this activity's resources. If the dialog cannot be built or shown, the same
     * message appears as a toast.
     */
    public void showLocalAlertDialog(Context context, String message) {
        try {
            View viewDialog = LayoutInflater.from(context).inflate(R.layout.item_alert_message, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(viewDialog);
            AppCompatTextView tvAlertMsg = viewDialog.findViewById(R.id.tv_alert_msg);
            tvAlertMsg.setText(message);
            builder.setCancelable(false).setPositiveButton(getResources().getString(R.string.title_proceed), (dialog, id) -> {
                dialog.cancel();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/")));
            }).setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, id) -> {
                dialog.cancel();
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            showDarkToastMsg(context, message);
        }
    }
}
