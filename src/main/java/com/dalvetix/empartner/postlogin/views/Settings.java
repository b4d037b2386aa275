/*
 * Runs the settings screen where the user turns a high-security mode on or off, opens the screen
 * to create or change the app PIN, and turns fingerprint login on or off. All state lives in
 * preferences read and written through PrefUtils under the keys "__ISHIGHSECURITYENABLED__",
 * "__PIN__" and "__FINGERPRINTENABLED__". onCreate binds the views, decides from fingerprint
 * hardware, enrolment and keyguard state whether the biometric row can show, and registers the
 * switch and row listeners. onResume then re-syncs the high-security switch, the row visibility
 * and the PIN label from preferences each time the screen comes back to the front. The back key
 * and the toolbar up arrow both go to Home.
 */
package com.dalvetix.empartner.postlogin.views;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.google.android.material.textfield.TextInputEditText;

public class Settings extends AppCompatActivity {

    /**
     * The first switch drives high-security mode and the second drives fingerprint login; each has
     * a listener set in onCreate that writes preferences and may check or uncheck the switch
     * again.
     */
    private SwitchCompat scSettingsEnableHighSecurity, scSettingsEnableBiometric;
    /**
     * Rows for the fingerprint toggle and the PIN action; they are shown or hidden together with
     * their matching separator views.
     */
    private LinearLayoutCompat llSettingsEnableFingerprint, llSettingsCreatePIN;
    private AppCompatTextView tvSettingsCreateOrChangePIN;
    private View vwSettingsCreateOrChangePIN, vwSettingsEnableBio;
    /**
     * Holds "true" when a non-empty PIN is stored and "false" otherwise, as text, because it is
     * passed unchanged as the "isChangePIN" extra to CreateAppPIN; onCreate, the high-security
     * listener and onResume all recompute it.
     */
    private String isChangePIN = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // If any step below throws, only a generic toast is shown, and any listener not yet
        // registered at that point stays unset for this screen instance.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_settings);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_settings));
            }

            scSettingsEnableHighSecurity = findViewById(R.id.sc_settings_enable_security);
            llSettingsCreatePIN = findViewById(R.id.ll_settings_create_pin);
            tvSettingsCreateOrChangePIN = findViewById(R.id.tv_cap_create_or_change_pin);
            vwSettingsCreateOrChangePIN = findViewById(R.id.vw_settings_create_or_change_pin);

            llSettingsEnableFingerprint = findViewById(R.id.ll_settings_biometric_auth);
            scSettingsEnableBiometric = findViewById(R.id.sc_settings_enable_biometric);
            vwSettingsEnableBio = findViewById(R.id.vw_settings_enable_bio);


            // FingerprintManager needs API 23 (M); on older devices the biometric row is hidden
            // and its switch unchecked without a message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Keyguard Manager
                KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
                // Fingerprint Manager
                FingerprintManager fingerprintManager = (FingerprintManager) this.getSystemService(Context.FINGERPRINT_SERVICE);

                // Checks run in order: no hardware hides the row without a message; no enrolled
                // fingerprints or an unsecured keyguard hides it with a toast; a null system
                // service hides it without a message; only a device passing every check shows the
                // row, and only if the preference says fingerprint login is on.
                if (fingerprintManager != null) {
                    if (!fingerprintManager.isHardwareDetected()) {
                        llSettingsEnableFingerprint.setVisibility(View.GONE);
                        vwSettingsEnableBio.setVisibility(View.GONE);
                    } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                        scSettingsEnableBiometric.setChecked(false);
                        llSettingsEnableFingerprint.setVisibility(View.GONE);
                        vwSettingsEnableBio.setVisibility(View.GONE);
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_one));
                    } else {
                        if (keyguardManager != null) {
                            if (!keyguardManager.isKeyguardSecure()) {
                                scSettingsEnableBiometric.setChecked(false);
                                llSettingsEnableFingerprint.setVisibility(View.GONE);
                                vwSettingsEnableBio.setVisibility(View.GONE);
                                Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_two));
                            } else {
                                // The literal is compared against the value, so a missing (null)
                                // preference simply counts as off, and "TRUE" or "True" count as
                                // on.
                                String biometricValue = PrefUtils.getDataFromPrefs(this,"__FINGERPRINTENABLED__");
                                if ("true".equalsIgnoreCase(biometricValue)) {
                                    scSettingsEnableBiometric.setChecked(true);
                                    llSettingsEnableFingerprint.setVisibility(View.VISIBLE);
                                    vwSettingsEnableBio.setVisibility(View.VISIBLE);
                                } else {
                                    scSettingsEnableBiometric.setChecked(false);
                                    llSettingsEnableFingerprint.setVisibility(View.GONE);
                                    vwSettingsEnableBio.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            scSettingsEnableBiometric.setChecked(false);
                            llSettingsEnableFingerprint.setVisibility(View.GONE);
                            vwSettingsEnableBio.setVisibility(View.GONE);
                        }
                    }
                } else {
                    scSettingsEnableBiometric.setChecked(false);
                    llSettingsEnableFingerprint.setVisibility(View.GONE);
                    vwSettingsEnableBio.setVisibility(View.GONE);
                }
            } else {
                scSettingsEnableBiometric.setChecked(false);
                llSettingsEnableFingerprint.setVisibility(View.GONE);
                vwSettingsEnableBio.setVisibility(View.GONE);
            }

            // This runs after the fingerprint block, so while the high-security switch is checked
            // the biometric row and its separator are made visible even if the fingerprint checks
            // above hid them.
            if (scSettingsEnableHighSecurity.isChecked()) {
                llSettingsCreatePIN.setVisibility(View.VISIBLE);
                llSettingsEnableFingerprint.setVisibility(View.VISIBLE);
                vwSettingsCreateOrChangePIN.setVisibility(View.VISIBLE);
                vwSettingsEnableBio.setVisibility(View.VISIBLE);

                String highSecurityEnabledValue = PrefUtils.getDataFromPrefs(Settings.this,"__ISHIGHSECURITYENABLED__");
                if ("true".equalsIgnoreCase(highSecurityEnabledValue)) {
                    // TextUtils.isEmpty treats null and "" alike, so a PIN cleared to "" when high
                    // security was turned off gives the "Create App PIN" label, and isChangePIN
                    // becomes "false".
                    String pinValue = PrefUtils.getDataFromPrefs(Settings.this, "__PIN__");
                    if (!TextUtils.isEmpty(pinValue)) {
                        tvSettingsCreateOrChangePIN.setText("Change App PIN");
                        scSettingsEnableHighSecurity.setChecked(true);
                        isChangePIN = "true";
                    } else {
                        tvSettingsCreateOrChangePIN.setText("Create App PIN");
                        scSettingsEnableHighSecurity.setChecked(true);
                        isChangePIN = "false";
                    }
                }
            } else {
                llSettingsCreatePIN.setVisibility(View.GONE);
                llSettingsEnableFingerprint.setVisibility(View.GONE);
                vwSettingsCreateOrChangePIN.setVisibility(View.GONE);
                vwSettingsEnableBio.setVisibility(View.GONE);
            }

            // The listener fires only when the switch state actually changes, including changes
            // made in code by setChecked here and in onResume.
            scSettingsEnableHighSecurity.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {

                    // When turning on, the toast is only a reminder: this branch writes no
                    // preference, and the switch stays checked with the PIN row shown so the user
                    // can go and create the PIN.
                    String highSecurityEnabledValue = PrefUtils.getDataFromPrefs(Settings.this,"__ISHIGHSECURITYENABLED__");
                    if (!"true".equalsIgnoreCase(highSecurityEnabledValue)) {
                        Helper.showDarkToastMsg(this, "Please Create the App PIN to enable high security.");
                    }

                    String pinValue = PrefUtils.getDataFromPrefs(Settings.this, "__PIN__");
                    if (!TextUtils.isEmpty(pinValue)) {
                        tvSettingsCreateOrChangePIN.setText("Change App PIN");
                        scSettingsEnableHighSecurity.setChecked(true);
                        isChangePIN = "true";
                    } else {
                        tvSettingsCreateOrChangePIN.setText("Create App PIN");
                        scSettingsEnableHighSecurity.setChecked(true);
                        isChangePIN = "false";
                    }
                    llSettingsCreatePIN.setVisibility(View.VISIBLE);
                    llSettingsEnableFingerprint.setVisibility(View.VISIBLE);
                    vwSettingsCreateOrChangePIN.setVisibility(View.VISIBLE);
                    vwSettingsEnableBio.setVisibility(View.VISIBLE);
                } else {

                    // Turning off clears the stored PIN to "" and sets both flags to "false", so
                    // onResume will keep the switch off and the next onCreate will hide the
                    // fingerprint row.
                    Helper.showDarkToastMsg(Settings.this, "High Security has been disabled for you account.");

                    PrefUtils.saveDataToPrefs(Settings.this, "__PIN__", "");
                    PrefUtils.saveDataToPrefs(Settings.this, "__ISHIGHSECURITYENABLED__", "false");
                    PrefUtils.saveDataToPrefs(Settings.this, "__FINGERPRINTENABLED__", "false");
                    llSettingsCreatePIN.setVisibility(View.GONE);
                    llSettingsEnableFingerprint.setVisibility(View.GONE);

                    // The high-security flag was already saved as "false" just above, so if this
                    // call changes the biometric switch, its listener takes the branch that only
                    // unchecks it and shows the PIN-required message.
                    scSettingsEnableBiometric.setChecked(false);

                    vwSettingsCreateOrChangePIN.setVisibility(View.GONE);
                    vwSettingsEnableBio.setVisibility(View.GONE);
                }
            });

            // isChangePIN is read when the row is tapped, so the extra reflects the most recent
            // recompute rather than the value at registration.
            llSettingsCreatePIN.setOnClickListener(view -> {
                Intent intent = new Intent(Settings.this, CreateAppPIN.class);
                intent.putExtra("isChangePIN", isChangePIN);
                startActivity(intent);
            });

            // Fingerprint login can only change while the high-security preference is "true";
            // otherwise the switch is forced back off with a message that a PIN is needed first.
            scSettingsEnableBiometric.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                String highSecurityEnabledValue = PrefUtils.getDataFromPrefs(Settings.this,"__ISHIGHSECURITYENABLED__");
                if ("true".equalsIgnoreCase(highSecurityEnabledValue)) {
                    if (isChecked) {
                        // Turning on repeats the onCreate checks and adds a check for the
                        // USE_FINGERPRINT permission, in this order: API level, service present,
                        // hardware, permission, enrolment, keyguard and keyguard service; each
                        // failure unchecks the switch and shows its own string resource.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Keyguard Manager
                            KeyguardManager keyguardManager = (KeyguardManager) Settings.this.getSystemService(KEYGUARD_SERVICE);
                            // Fingerprint Manager
                            FingerprintManager fingerprintManager = (FingerprintManager) Settings.this.getSystemService(Context.FINGERPRINT_SERVICE);
                            if (fingerprintManager != null) {
                                if (!fingerprintManager.isHardwareDetected()) {
                                    scSettingsEnableBiometric.setChecked(false);
                                    Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_six));
                                } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                                    scSettingsEnableBiometric.setChecked(false);
                                    Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_seven));
                                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                    scSettingsEnableBiometric.setChecked(false);
                                    Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_one));
                                } else {
                                    if (keyguardManager != null) {
                                        if (!keyguardManager.isKeyguardSecure()) {
                                            scSettingsEnableBiometric.setChecked(false);
                                            Helper.showDarkToastMsg(Settings.this, getResources().getString(R.string.title_fingerprint_error_four));
                                        } else {
                                            // Only this path stores "__FINGERPRINTENABLED__" as
                                            // "true"; it also checks the high-security switch,
                                            // which calls nothing if that switch is already on.
                                            scSettingsEnableBiometric.setChecked(true);
                                            PrefUtils.saveDataToPrefs(Settings.this, "__FINGERPRINTENABLED__", "true");
                                            Helper.showDarkToastMsg(Settings.this, "Fingerprint based login is now enabled for your account.");
                                            scSettingsEnableHighSecurity.setChecked(true);
                                        }
                                    } else {
                                        scSettingsEnableBiometric.setChecked(false);
                                        Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_five));
                                    }
                                }
                            } else {
                                scSettingsEnableBiometric.setChecked(false);
                                Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_six));
                            }
                        } else {
                            scSettingsEnableBiometric.setChecked(false);
                            Helper.showDarkToastMsg(this, getResources().getString(R.string.title_fingerprint_error_six));
                        }
                    } else {
                        // Turning off writes "false" directly, with no device checks, because
                        // disabling needs no hardware.
                        scSettingsEnableBiometric.setChecked(false);
                        PrefUtils.saveDataToPrefs(Settings.this, "__FINGERPRINTENABLED__", "false");
                        Helper.showDarkToastMsg(Settings.this, "Biometric has been disabled for your account");
                    }
                } else {
                    scSettingsEnableBiometric.setChecked(false);
                    Helper.showDarkToastMsg(Settings.this, "Please Create App PIN. App PIN creation will be mandatory for enabling biometric.");
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(Settings.this, getResources().getString(R.string.msg_exception));
        }
    }

    //-------Back goes to the home page---------//
    @Override
    public void onBackPressed() {
        // Home is started and this activity finished, so back leaves Settings for Home instead of
        // returning to whatever screen opened it.
        Intent i = new Intent(Settings.this, Home.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and again on every return, for example after CreateAppPIN closes, so
        // the label and isChangePIN pick up a PIN stored meanwhile; setChecked here can fire the
        // high-security listener when the state differs.
        String isHighSecurityEnabled = PrefUtils.getDataFromPrefs(Settings.this,"__ISHIGHSECURITYENABLED__");
        if ("true".equalsIgnoreCase(isHighSecurityEnabled)) {
            llSettingsCreatePIN.setVisibility(View.VISIBLE);
            llSettingsEnableFingerprint.setVisibility(View.VISIBLE);
            vwSettingsCreateOrChangePIN.setVisibility(View.VISIBLE);
            vwSettingsEnableBio.setVisibility(View.VISIBLE);
            String pinValue = PrefUtils.getDataFromPrefs(this, "__PIN__");
            if (!TextUtils.isEmpty(pinValue)) {
                tvSettingsCreateOrChangePIN.setText("Change App PIN");
                scSettingsEnableHighSecurity.setChecked(true);
                isChangePIN = "true";
            } else {
                tvSettingsCreateOrChangePIN.setText("Create App PIN");
                scSettingsEnableHighSecurity.setChecked(true);
                isChangePIN = "false";
            }
        } else {
            // With the flag missing or not "true", the switch is forced off and all PIN and
            // fingerprint rows with their separators are hidden.
            scSettingsEnableHighSecurity.setChecked(false);
            llSettingsCreatePIN.setVisibility(View.GONE);
            llSettingsEnableFingerprint.setVisibility(View.GONE);
            vwSettingsCreateOrChangePIN.setVisibility(View.GONE);
            vwSettingsEnableBio.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through the same handler as the back key, so both paths end on
        // Home.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only a fresh touch (ACTION_DOWN) is checked, and only when the focused view is a
        // TextInputEditText; other focused views are left alone.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                // Both the view's visible rectangle and the touch point are in screen coordinates;
                // for example, a tap at (500, 900) falls outside a rectangle of (0, 200)–(1080,
                // 340), so the keyboard is hidden and focus is cleared.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it
        // after the keyboard is dismissed.
        return super.dispatchTouchEvent(motionEvent);
    }
}
