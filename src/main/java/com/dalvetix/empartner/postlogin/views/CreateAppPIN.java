/*
 * Lets the user set up a four-digit app PIN or replace an existing one, depending on the
 * isChangePIN extra read in onCreate. onCreate wires the two OTP input views and the button.
 * onResume then labels the fields and the toolbar for the chosen mode, so it relies on onCreate
 * having read the extra first. The button handler validates both fields. On success it stores an
 * encrypted PIN plus a high-security flag in preferences and closes the activity. Stored PIN
 * values are encrypted and decrypted with the package name as the key argument.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.utils.custom.otpview.OnOtpCompletionListener;
import com.dalvetix.empartner.utils.custom.otpview.OtpView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public class CreateAppPIN extends AppCompatActivity implements OnOtpCompletionListener {

    private AppCompatTextView tvCapEnterPIN, tvCapReenterPIN;
    private OtpView otpViewCapCreatePIN, otpViewCapReenterPIN;
    /**
     * Expected to be "true" (change mode) or "false" (create mode); onResume and the button
     * handler branch only on those two values.
     */
    private String isChangePIN;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_app_pin);

        try {

            isChangePIN = getIntent().getStringExtra("isChangePIN");

            tvCapEnterPIN = findViewById(R.id.tv_cap_create_or_change_pin);
            otpViewCapCreatePIN = findViewById(R.id.otpview_cap_create_pin);
            tvCapReenterPIN = findViewById(R.id.tv_cap_reenter_pin);
            otpViewCapReenterPIN = findViewById(R.id.otpview_cap_reenter_pin);
            MaterialButton btnCapCreateAppPIN = findViewById(R.id.btn_create_app_pin);

            // Focus starts on the first field so typing goes there without a tap.
            otpViewCapCreatePIN.requestFocus();

            otpViewCapCreatePIN.setOtpCompletionListener(this);
            otpViewCapReenterPIN.setOtpCompletionListener(this);

            btnCapCreateAppPIN.setOnClickListener(view -> {

                // Checks run in order and stop at the first failure: first field empty, first
                // field not four characters after trimming, second field empty, second field not
                // four characters, then the mode-specific checks. Each failure shows one toast and
                // leaves the screen open.
                if (Objects.requireNonNull(otpViewCapCreatePIN.getText()).toString().trim().equalsIgnoreCase("")) {
                    Helper.showDarkToastMsg(CreateAppPIN.this, "Please enter App PIN.");
                } else if (otpViewCapCreatePIN.getText().toString().trim().length() >= 4 && otpViewCapCreatePIN.getText().toString().trim().length() <= 4) {
                    if (Objects.requireNonNull(otpViewCapReenterPIN.getText()).toString().trim().equalsIgnoreCase("")) {
                        Helper.showDarkToastMsg(CreateAppPIN.this, "Please enter Confirm App PIN.");
                    } else if (otpViewCapReenterPIN.getText().toString().trim().length() >= 4 && otpViewCapReenterPIN.getText().toString().trim().length() <= 4) {
                        // In create mode the two fields are the new PIN and its confirmation and
                        // must match; the comparison ignores case.
                        if (isChangePIN.equalsIgnoreCase("false") && !otpViewCapCreatePIN.getText().toString().equalsIgnoreCase(otpViewCapReenterPIN.getText().toString())) {
                            Helper.showDarkToastMsg(CreateAppPIN.this, "New App PIN and Confirm App PIN doesn't match.");
                        } else if (isChangePIN.equalsIgnoreCase("true") && !otpViewCapCreatePIN.getText().toString().equals(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(CreateAppPIN.this, "__PIN__")))) {

                            // Reached in change mode when the first field, untrimmed, differs from
                            // the stored PIN after decrypting it with the package name; in this
                            // mode the first field holds the old PIN.
                            Helper.showDarkToastMsg(CreateAppPIN.this, "Please enter correct old PIN");
                        } else if (isChangePIN.equalsIgnoreCase("true") && otpViewCapReenterPIN.getText().toString().trim().equalsIgnoreCase(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(CreateAppPIN.this, "__PIN__")))) {
                            // Change mode rejects a new PIN (second field, trimmed) equal to the
                            // stored one, e.g. old 1234 and new 1234.
                            Helper.showDarkToastMsg(CreateAppPIN.this, "Old App PIN and newly created App PIN cannot be same.");
                        } else {
                            if (isChangePIN.equalsIgnoreCase("false")) {
                                Helper.showDarkToastMsg(CreateAppPIN.this, "App PIN configured successfully. Now you can login using App PIN.");
                            } else {
                                Helper.showDarkToastMsg(CreateAppPIN.this, "App PIN changed successfully. Now you can login using new App PIN.");
                            }

                            // The keyboard is hidden using the button's window token before the
                            // activity finishes.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            // The flag and the PIN are written together. The PIN saved is the
                            // second field, which in change mode is the new PIN and in create mode
                            // is the matching confirmation.
                            PrefUtils.saveDataToPrefs(CreateAppPIN.this, "__ISHIGHSECURITYENABLED__", "true");
                            PrefUtils.saveDataToPrefs(CreateAppPIN.this, "__PIN__", Helper.encrypt(getPackageName(), otpViewCapReenterPIN.getText().toString()));

                            finish();
                        }
                    } else {
                        Helper.showDarkToastMsg(CreateAppPIN.this, "Please enter a valid Confirm App PIN. Confirm App PIN should be of 4 digits.");
                    }
                } else {
                    Helper.showDarkToastMsg(CreateAppPIN.this, "Please enter a valid App PIN. App PIN should be of 4 digits.");
                }
            });
        } catch (Exception e) {
            // An exception while finding views or wiring listeners is reported only as a generic
            // toast, and the activity stays open.
            Helper.showDarkToastMsg(CreateAppPIN.this, getResources().getString(R.string.msg_exception));
        }
    }

    public void onResume() {

        super.onResume();

        // Labels are set here rather than in onCreate, so they are reapplied on every resume.
        // Create mode asks for a new PIN and its repeat; change mode asks for the old PIN, then
        // the new one.
        if (isChangePIN.equalsIgnoreCase("false")) {
            toolbarInitialize("Create PIN");

            tvCapEnterPIN.setText(getResources().getString(R.string.enter_new_pin));
            tvCapReenterPIN.setText(getResources().getString(R.string.re_enter_new_pin));
        } else {
            toolbarInitialize("Change PIN");

            tvCapEnterPIN.setText(getResources().getString(R.string.title_enter_old_pin));
            tvCapReenterPIN.setText(getResources().getString(R.string.enter_new_pin));
        }
    }

    /**
     * Installs the layout's toolbar as the action bar, blanks its built-in title, enables the Up
     * arrow and writes the given text into a separate title view.
     */
    public void toolbarInitialize(String toolbarDescription) {

        Toolbar toolbarCreatePIN = findViewById(R.id.toolbar_create_app_pin);

        setSupportActionBar(toolbarCreatePIN);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            AppCompatTextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
            toolbarTitle.setText(toolbarDescription);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow (android.R.id.home) behaves like the back button; other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOtpCompleted(String otp) {

    }
}
