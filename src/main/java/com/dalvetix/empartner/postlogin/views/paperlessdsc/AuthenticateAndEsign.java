/*
 * Runs the screen where the signed-in user enters a six-digit PIN and a four-digit mobile OTP to
 * complete authentication and e-sign, or skips that step. The Get OTP button checks the PIN and
 * calls doCallGetOTPForAuthNSign; on success, showOTPTimer locks the button for a minute. The Next
 * button checks the PIN, the OTP and the agreement checkboxes, then calls doCallCompleteESign.
 * Both requests decrypt stored identifiers, read the client address stored under __APIURL__, send
 * a URL-encoded JSON body through Retrofit and share one progress dialog, which every callback and
 * catch path dismisses. Results leave the screen through static emPartner fields:
 * isAuthAndESignCompleted after a successful e-sign and isESignSkipped after a skip, each followed
 * by finish.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.request.AuthandEsignRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.request.InfoAuthAndEsignRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.response.AuthAndEsignResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.request.GetMobileOTPRequestDSC;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.request.InfoMobileOTPRequestDSC;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.response.GetMobileOTPResponseDSC;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only views that asynchronous Retrofit callbacks or the timer must reach are kept as fields; the
 * other views are locals captured by the click lambdas in onCreate.
 */
public class AuthenticateAndEsign extends AppCompatActivity {

    private AppCompatTextView tvPdiAuthNSignUsername;
    /**
     * Both click handlers read these fields for validation, and doCallCompleteESign reads them
     * again when it builds the request, so the values sent are whatever the fields hold when Next
     * is clicked.
     */
    private TextInputEditText tiePdiAuthNSignPIN, tiePdiAuthNSignOTP;
    /**
     * Its text also acts as state: once it shows the resend title, a later successful OTP response
     * shows the resent message instead of the sent one, and showOTPTimer rewrites the text and
     * disables the button while counting down.
     */
    private Button btnPdiAuthNSignGetOTP;
    /**
     * One dialog serves both API calls; it is shown non-cancelable before a request and dismissed
     * in every response, failure and catch path.
     */
    private ProgressDialog pdAuthEsign;

    /**
     * Stays null until the first successful OTP request; each later success replaces it, and
     * onDestroy cancels the current one through stopOtpTimer.
     */
    private CountDownTimer otpTimer;

    /**
     * All setup sits in one try, so an exception here shows a generic toast and leaves the screen
     * only partly wired instead of crashing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_esign);

        try
        {
            Toolbar toolbar = findViewById(R.id.toolbar_paperless_dsc_auth_esign);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
            {
                // The bar title is cleared because the visible title is a separate text view
                // inside the toolbar layout, set just below.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_paperless_dsc_individual));
            }

            //initialization of progress dialog (for API calls)
            pdAuthEsign = new ProgressDialog(AuthenticateAndEsign.this, R.style.dalveTixProgressDialogStyle);
            //initialization of widgets and controls
            tvPdiAuthNSignUsername = findViewById(R.id.user_name_auth_esign);
            tiePdiAuthNSignPIN = findViewById(R.id.tie_pdi_ind_sui_pin);
            tiePdiAuthNSignOTP = findViewById(R.id.tie_pdi_sas_mobile_otp);
            btnPdiAuthNSignGetOTP = findViewById(R.id.btn_pdi_sas_get_mobile_otp);
            CheckBox checkBoxAgreeToeSignSubscriberAgreement = findViewById(R.id.chkbox_pdi_sas_esign_agreement);
            // This checkbox is made visible only when emPartner.userSelectedKYCType is 2, and the
            // Next handler checks it under that same condition, so for other types its state is
            // ignored.
            CheckBox checkBoxAgreeToAadhaarSubscriberAgreement = findViewById(R.id.chkbox_pdi_sas_aadhaar_agreement);
            Button btnSkipEsign = findViewById(R.id.btn_pdi_sas_skip_esign);
            Button btnPdiAuthNSignNext = findViewById(R.id.btn_pdi_sas_next);

            //visibility of Aadhaar based subscriber agreement as per KYC Type
            if (emPartner.userSelectedKYCType == 2)
            {
                //checkbox Aadhaar Checkbox Visibility
                checkBoxAgreeToAadhaarSubscriberAgreement.setVisibility(View.VISIBLE);
            }

            //build clickable span
            SpannableString spannableEsignSubscriberAgreement = new SpannableString(getResources().getString(R.string.title_esign_subscriber_agreement));
            // Turns part of the agreement label into a link that opens the agreement document in
            // whatever app handles ACTION_VIEW for that address.
            ClickableSpan clickableSpan = new ClickableSpan()
            {
                @Override
                public void onClick(@NonNull View widget)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://esign-provider.example/Repository/cps/eKYC-Subscriber-Agreement.pdf"));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds)
                {
                    super.updateDrawState(ds);
                    // Keeps the link colour from the base draw state and only removes the
                    // underline.
                    ds.setUnderlineText(false);
                }
            };
            // The offsets are fixed: the span covers characters 15 through 34 of the string
            // resource, because the end index 35 is exclusive. The link words must sit at those
            // positions in every translation of the resource.
            spannableEsignSubscriberAgreement.setSpan(clickableSpan, 15, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //set values or data to widgets and controls
            //set Auth PIN username
            tvPdiAuthNSignUsername.setText(emPartner.username);
            //set checkbox value
            checkBoxAgreeToeSignSubscriberAgreement.setText(spannableEsignSubscriberAgreement);
            // Without LinkMovementMethod the span is still drawn, but taps never reach its
            // onClick.
            checkBoxAgreeToeSignSubscriberAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            //setting highlightColor to transparent , to remove the background color
            checkBoxAgreeToeSignSubscriberAgreement.setHighlightColor(Color.TRANSPARENT);

            //set event listener
            btnPdiAuthNSignGetOTP.setOnClickListener(v ->
            {
                // PIN checks run before the network check. Empty text shows one message, and any
                // other length problem shows a second one.
                if (TextUtils.isEmpty(tiePdiAuthNSignPIN.getText().toString()))
                {
                    Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_auth_pin));
                }
                else
                {
                    // Only the length is checked here, and it must be exactly 6: 12345 and 1234567
                    // are rejected, while 123456 passes.
                    if (tiePdiAuthNSignPIN.getText().toString().length() < 6 || tiePdiAuthNSignPIN.getText().toString().length() > 6)
                    {
                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_valid_auth_pin));
                    }
                    else
                    {
                        //Call API
                        if (NetworkUtil.isOnline(AuthenticateAndEsign.this))
                        {
                            //show progress dialog
                            pdAuthEsign.show();
                            //custom layout for progress dialog
                            pdAuthEsign.setContentView(R.layout.item_progress_dialog);
                            // Set after show and setContentView, so back presses cannot dismiss
                            // the dialog while the request is pending.
                            pdAuthEsign.setCancelable(false);

                            //get mobile OTP API
                            doCallGetOTPForAuthNSign();
                        }
                        else
                        {
                            // When offline, no dialog is shown and no request is made.
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_no_internet));
                        }
                    }
                }
            });

            // Checks run in a fixed order: PIN present, PIN length 6, OTP present, OTP length 4,
            // first agreement ticked, then the second agreement only for KYC type 2. The first
            // failing check shows its toast and stops. Nothing here requires that Get OTP was
            // pressed first.
            btnPdiAuthNSignNext.setOnClickListener(v -> {

                //validate PIN
                if (TextUtils.isEmpty(tiePdiAuthNSignPIN.getText().toString()))
                {
                    Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_auth_pin));
                }
                else
                {
                    if (tiePdiAuthNSignPIN.getText().toString().length() < 6 || tiePdiAuthNSignPIN.getText().toString().length() > 6)
                    {
                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_valid_auth_pin));
                    }
                    else
                    {
                        if (TextUtils.isEmpty(tiePdiAuthNSignOTP.getText().toString()))
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_otp));
                        }
                        else
                        {
                            // The OTP length must be exactly 4: 123 and 12345 are rejected, while
                            // 1234 passes.
                            if (tiePdiAuthNSignOTP.getText().toString().length() < 4 || tiePdiAuthNSignOTP.getText().toString().length() > 4)
                            {
                                Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_enter_valid_otp));
                            }
                            else
                            {
                                //validate checkbox
                                if (!checkBoxAgreeToeSignSubscriberAgreement.isChecked())
                                {
                                    Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_agree_to_subscriber_agreement));
                                }
                                else
                                {
                                    //validate Aadhaar subscriber agreement Checkbox
                                    if ((emPartner.userSelectedKYCType == 2) && (!checkBoxAgreeToAadhaarSubscriberAgreement.isChecked()))
                                    {
                                        // This branch is reached only when the KYC type is 2 and
                                        // the second box is unticked, because of the short-circuit
                                        // && above.
                                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_agree_to_aadhaar_agreement));
                                    }
                                    else
                                    {
                                        //call API
                                        if (NetworkUtil.isOnline(AuthenticateAndEsign.this))
                                        {
                                            //show progress dialog
                                            pdAuthEsign.show();
                                            //custom layout for progress dialog
                                            pdAuthEsign.setContentView(R.layout.item_progress_dialog);
                                            // Same dialog setup as for the OTP request;
                                            // doCallCompleteESign dismisses the dialog on every
                                            // outcome.
                                            pdAuthEsign.setCancelable(false);

                                            //validation Auth PIN and OTP data API
                                            doCallCompleteESign();
                                        }
                                        else
                                        {
                                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_no_internet));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Skipping makes no API call. It only sets a static flag and closes the screen, and
            // nothing here clears that flag afterwards.
            btnSkipEsign.setOnClickListener(v -> {

                emPartner.isESignSkipped = true;

                finish();
            });
        }
        catch (Exception exception)
        {
            // Catches only exceptions thrown during setup. Handlers that run later on clicks are
            // outside this try.
            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar up arrow goes through onBackPressed, so both back routes end in finish.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Closes without setting either emPartner flag, unlike the skip and success paths.
        finish();
    }

    /**
     * When a press starts outside the focused text field, this hides the soft keyboard and clears
     * focus. The event is always passed on to super, so the tap still reaches the view under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Acting only on ACTION_DOWN means the keyboard is hidden once per gesture, not on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();

            if (v instanceof TextInputEditText)
            {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                // Compares the field's visible bounds with the raw touch point; presses inside the
                // field leave the keyboard open.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY()))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                    if(imm != null)
                    {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }

        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancels any running countdown so no tick rewrites the button after destruction;
        // stopOtpTimer checks for null, so this also works when no OTP was requested.
        stopOtpTimer();
    }

    // DSC individual - Auth and e-sign (Get Mobile OTP Method)
    private void doCallGetOTPForAuthNSign()
    {
        try
        {
            // Both identifiers are read from preferences under __DSCID__ and __DPID__ and
            // decrypted with the package name before going into the request.
            InfoMobileOTPRequestDSC infoMobileOTPRequestDSC = new InfoMobileOTPRequestDSC(
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__DSCID__")),
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__DPID__"))
            );

            GetMobileOTPRequestDSC getMobileOTPRequestDSC = new GetMobileOTPRequestDSC(Helper.getMetaPostLoginRequest(AuthenticateAndEsign.this), infoMobileOTPRequestDSC);

            // The JSON string is built once and used twice: it is passed to the client factory
            // and, URL-encoded, becomes the request body.
            String jsonString = Helper.generateJsonString(getMobileOTPRequestDSC);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__APIURL__"));

            // If the factory returns null, requireNonNull throws, and the outer catch dismisses
            // the dialog and shows a toast.
            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);

            // enqueue returns at once, and Retrofit later delivers one of these callbacks on the
            // main thread; the dialog stays up until then.
            apiPostLogin.doGetOTPForAuthNSign(RequestBody.create(URLEncoder.encode(jsonString),MediaType.parse("application/json"))).enqueue(new Callback<GetMobileOTPResponseDSC>()
            {
                @Override
                public void onResponse(Call<GetMobileOTPResponseDSC> call, Response<GetMobileOTPResponseDSC> response)
                {
                    try
                    {
                        // The dialog is dismissed before any branch, so every outcome of this
                        // callback closes it.
                        pdAuthEsign.dismiss();

                        if (response.body() != null)
                        {
                            // A status of "1" means success; any other status shows the server's
                            // own error message. A null meta or status throws, and the catch below
                            // handles it.
                            if (response.body().getMeta().getStatus().equals("1"))
                            {
                                // The button text picks the message. On the first success the sent
                                // message shows and the button is renamed to resend. On later
                                // successes the text reads resend, because onFinish restores that
                                // title after the countdown, so the resent message shows.
                                if (btnPdiAuthNSignGetOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp)))
                                {
                                    Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_otp_resent_successfully));
                                }
                                else
                                {
                                    Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_otp_sent_successfully));

                                    btnPdiAuthNSignGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                                }

                                //show OTP timer
                                showOTPTimer();
                            }
                            else
                            {
                                Helper.showDarkToastMsg(AuthenticateAndEsign.this, response.body().getMeta().getErrorMessage());
                            }
                        }
                        else
                        {
                            // A null body, which Retrofit gives for non-2xx responses, shows the
                            // generic error.
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception exception)
                    {
                        pdAuthEsign.dismiss();

                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }

                @Override
                public void onFailure(Call<GetMobileOTPResponseDSC> call, Throwable t)
                {
                    try
                    {
                        pdAuthEsign.dismiss();

                        // NoConnectivityException gets its own message; every other failure shows
                        // the generic error.
                        if (t instanceof NoConnectivityException)
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                        else
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception exception)
                    {
                        pdAuthEsign.dismiss();

                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }
        catch (Exception exception)
        {
            pdAuthEsign.dismiss();
            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    // DSC individual - Auth and e-sign (Complete E-sign Method)
    private void doCallCompleteESign()
    {
        // The PIN is sent only as a hash from Helper.sha256hash and the OTP passes through
        // Helper.encrypt, while both stored identifiers are decrypted before they are placed in
        // the request.
        try
        {
            //prepare request for API call
            String idAuthPin = Objects.requireNonNull(tiePdiAuthNSignPIN.getText()).toString();
            idAuthPin = Helper.sha256hash(idAuthPin);

            String idDSCID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__DSCID__"));

            String idOtp = Objects.requireNonNull(tiePdiAuthNSignOTP.getText()).toString();
            idOtp = Helper.encrypt(idOtp);

            String idDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__DPID__"));

            // The argument order is identifier, OTP, second identifier, PIN hash. All four are
            // strings, so any mismatch with the constructor's parameter order would not be caught
            // at compile time.
            InfoAuthAndEsignRequest infoAuthAndEsignRequest = new InfoAuthAndEsignRequest(idDSCID, idOtp, idDPID, idAuthPin);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(AuthenticateAndEsign.this);

            AuthandEsignRequest authandEsignRequest = new AuthandEsignRequest(metaPostLoginRequest, infoAuthAndEsignRequest);

            String jsonString = Helper.generateJsonString(authandEsignRequest);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(AuthenticateAndEsign.this, "__APIURL__"));

            ApiPostLogin apiPostLogin = Objects.requireNonNull(retrofit).create(ApiPostLogin.class);

            apiPostLogin.doGetAuthandEsign(RequestBody.create(URLEncoder.encode(jsonString),MediaType.parse("application/json"))).enqueue(new Callback<AuthAndEsignResponse>()
            {
                @Override
                public void onResponse(Call<AuthAndEsignResponse> call, Response<AuthAndEsignResponse> response)
                {
                    try
                    {
                        pdAuthEsign.dismiss();

                        if (response.body() != null)
                        {
                            if (response.body().getMeta().getStatus().equals("1"))
                            {
                                // The completion flag is an int set to 1 and stays set after
                                // finish. Any failure leaves the screen open so the user can
                                // retry.
                                emPartner.isAuthAndESignCompleted = 1;
                                Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_esign_auth_completed_successfully));

                                finish();
                            }
                            else
                            {
                                // Shows the server's message and leaves the fields as entered, so
                                // the user can correct them and press Next again.
                                Helper.showDarkToastMsg(AuthenticateAndEsign.this, response.body().getMeta().getErrorMessage());
                            }
                        }
                        else
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception exception)
                    {
                        pdAuthEsign.dismiss();

                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<AuthAndEsignResponse> call, Throwable t)
                {
                    try
                    {
                        pdAuthEsign.dismiss();

                        if (t instanceof NoConnectivityException)
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                        else
                        {
                            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                    catch (Exception exception)
                    {
                        pdAuthEsign.dismiss();

                        Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }
        catch (Exception exception)
        {
            pdAuthEsign.dismiss();
            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
        }
    }

    //OTP timer for resend purpose
    private void showOTPTimer()
    {
        // Counts 60 seconds in 1-second ticks and stores the new timer in otpTimer so that
        // onDestroy can cancel it.
        try
        {
            otpTimer = new CountDownTimer(60000L, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // The button is disabled on every tick, so no new OTP request can start while
                    // the countdown runs.
                    btnPdiAuthNSignGetOTP.setEnabled(false);
                    // The inner format fills in whole minutes and leftover seconds, and the outer
                    // format wraps that into the resend label. For example, 45000 ms gives 0
                    // minutes and 45 seconds, and 60000 ms gives 1 minute and 0 seconds.
                    btnPdiAuthNSignGetOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value), String.format(getResources().getString(R.string.title_otp_timer_for_resend), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
                }

                @Override
                public void onFinish()
                {
                    // Cancelling here changes nothing visible once the timer has finished; the
                    // useful steps are the two below.
                    if (otpTimer != null)
                    {
                        otpTimer.cancel();
                    }
                    // Re-enabling the button and restoring the resend title lets the next success
                    // pick the resent message in the response handler.
                    btnPdiAuthNSignGetOTP.setEnabled(true);
                    btnPdiAuthNSignGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        }
        catch (Exception exception)
        {
            Helper.showDarkToastMsg(AuthenticateAndEsign.this, getResources().getString(R.string.msg_exception));
        }
    }

    //Stop or termination of OTP timer for resend purpose
    private void stopOtpTimer()
    {
        // A null check covers the case where no successful OTP response ever created a timer.
        if (otpTimer != null)
        {
            otpTimer.cancel();
        }
    }
}
