/*
 * Runs a dialog that cancels an application only after the user proves access to both a mobile
 * number and an email address through one-time codes. Each "get OTP" button checks connectivity,
 * posts a request, and on success relabels itself for resending and starts a one-minute countdown
 * that keeps it disabled. Confirm checks that both code fields are filled, then posts both codes
 * (encrypted) with the application's identifiers. The host is told about three moments through
 * callbacks: Cancel pressed, Confirm submitted, and cancellation accepted by the server. The view
 * binding and two countdown timers are the state shared by the listeners, network callbacks and
 * timers, and onDestroy stops the timers.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.DialogConfirmCancelApplicationBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.request.CancelApplicationRequest;
import com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.request.InfoCancelApplicationRequest;
import com.dalvetix.empartner.webapi.models.postlogin.cancelApplication.response.CancelApplicationResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response.GetEmailOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response.GetMobileOTPResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.net.URLEncoder;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmCancelApplicationDialog extends DialogFragment {

    /**
     * Called from the Cancel button just before dismiss(). onCreate also treats a null
     * implementation as the sign that this instance was built without its inputs.
     */
    interface DoOnCancel {
        void onCancel();
    }

    /**
     * Called right after the cancel request is enqueued, before any reply arrives, so it reports
     * that a submission started, not its outcome.
     */
    interface DoOnConfirmClick {
        void onConfirmClick();
    }

    /**
     * Called only when the cancel reply has a body whose meta status is "1". The dialog does not
     * dismiss itself at that point, so closing it is left to the host.
     */
    interface DoOnApplicationCancelSuccessful {
        void onSuccessfulCancel();
    }

    /**
     * Set only by the full constructor. The mobile number and ISD code go into both the mobile OTP
     * request and the cancel request, the email only into the email OTP request, and the
     * application id and PAN only into the cancel request. The ISD code is trimmed at every use,
     * so a null value throws there and ends in the caller's catch toast.
     */
    private String mobileNumber, emailId, dscApplicationId, applicantPAN, isdCode;

    private DoOnCancel doOnCancelImpl;
    private DoOnConfirmClick doOnConfirmClick;
    private DoOnApplicationCancelSuccessful doOnApplicationCancelSuccessful;

    /**
     * One countdown per channel, kept in fields so stopOtpTimer can cancel them. Each is null
     * until the first successful send on its channel.
     */
    private CountDownTimer emailOTPTimer, mobileOTPTimer;

    /**
     * Used when the framework recreates the fragment. It leaves every field null, which onCreate
     * detects.
     */
    public ConfirmCancelApplicationDialog() {
    }

    /**
     * The only way to give the dialog its data. The three callbacks are dereferenced without null
     * checks in the listeners and the reply handler, so all of them must be non-null.
     */
    public ConfirmCancelApplicationDialog(String mobileNumber,
                                          String emailId,
                                          String dscApplicationId,
                                          String applicantPAN,
                                          String isdCode,
                                          DoOnCancel doOnCancelImpl,
                                          DoOnConfirmClick doOnConfirmClick,
                                          DoOnApplicationCancelSuccessful doOnApplicationCancelSuccessful) {
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.dscApplicationId = dscApplicationId;
        this.applicantPAN = applicantPAN;
        this.isdCode = isdCode;
        this.doOnCancelImpl = doOnCancelImpl;
        this.doOnConfirmClick = doOnConfirmClick;
        this.doOnApplicationCancelSuccessful = doOnApplicationCancelSuccessful;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it builds its dialog, which happens after onCreate,
        // so the style has to be set here.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Rebuilt by the framework after recreation, without its inputs and callbacks.
        if (doOnCancelImpl == null) {
            // The allowing-state-loss variant does not throw if the host's state has already been
            // saved, which can be the case during recreation.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Assigned in onCreateView. Every listener, network callback and timer writes to this binding.
     */
    private DialogConfirmCancelApplicationBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested before the view is inflated and returned, because a
        // window accepts feature requests only before its content is set. The transparent
        // background means only the inflated layout's own drawing is visible.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogConfirmCancelApplicationBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both OTP buttons follow the same rule: check connectivity first and show the no-internet
        // toast instead of sending when offline.
        binding.btnPdiCcaGetMobileOTP.setOnClickListener(v -> {
            if (NetworkUtil.isOnline(requireContext().getApplicationContext()))
                doCallGetMobileOTPAPI();
            else
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_no_internet));
        });

        binding.btnPdiCcaGetEmailOTP.setOnClickListener(v -> {
            if (NetworkUtil.isOnline(requireContext().getApplicationContext()))
                doCallGetEmailOTPAPI();
            else
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_no_internet));
        });

        // The host is notified before dismiss(), while the fragment is still attached.
        binding.btnPdiCcaCancel.setOnClickListener(v -> {
            closeSoftInput(v);
            doOnCancelImpl.onCancel();
            dismiss();
        });

        // The keyboard is hidden before anything else. Field validation happens inside
        // doCallCancelApplicationAPI, so it only runs when the device is online.
        binding.btnPdiCcaConfirm.setOnClickListener(v -> {
            closeSoftInput(v);
            if (NetworkUtil.isOnline(requireContext().getApplicationContext()))
                doCallCancelApplicationAPI();
            else
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_no_internet));
        });
    }

    /**
     * Puts a spinner in place of the button while the request is out. Every outcome path (success,
     * server error, null body, exception, failure, or an error while building the request) calls
     * toggleMobileOTPUI(false), so the button always comes back.
     */
    private void doCallGetMobileOTPAPI() {
        try {
            toggleMobileOTPUI(true);

            // The third value is the preference stored under "__DPID__", decrypted with the
            // package name. The cancel request uses the same value.
            GetMobileOTPInfoReq request = new GetMobileOTPInfoReq(
                    mobileNumber,
                    isdCode.trim(),
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__")
                    )
            );
            // The same JSON string is passed to the client factory and, URL-encoded, as the
            // request body.
            String json = Helper.generateJsonString(new GetMobileOTPReq(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    request
            ));

            // The body is URLEncoder output labelled as application/json. For example, {"a":1} is
            // sent as %7B%22a%22%3A1%7D.
            ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"))
                    .create(ApiPostLogin.class)
                    .doGetMobileOTPForDSCAPI(RequestBody.create(URLEncoder.encode(json), MediaType.parse("application/json")))
                    .enqueue(new Callback<GetMobileOTPResp>() {
                        @Override
                        public void onResponse(@NonNull Call<GetMobileOTPResp> call, @NonNull Response<GetMobileOTPResp> response) {
                            try {
                                // Retrofit gives a null body for non-2xx replies, and that case
                                // shows the generic error. Only a meta status of "1" counts as
                                // success. Any other status shows the server's error message.
                                if (Objects.nonNull(response.body())) {
                                    if (response.body().getMeta().getStatus().equals("1")) {
                                        // The current button label decides between first send and
                                        // resend. The first success sets the label to the resend
                                        // title. The countdown's onFinish sets the same title, so
                                        // every later success shows the "resent" toast.
                                        if (binding.btnPdiCcaGetMobileOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) {
                                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_mobile_otp_resent_successfully));
                                        } else {
                                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_mobile_otp_sent_successfully));
                                            binding.btnPdiCcaGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                                        }
                                        // The button is restored before the countdown starts. The
                                        // first tick then disables it and replaces its label with
                                        // the remaining time.
                                        toggleMobileOTPUI(false);
                                        showMobileOTPTimer();
                                    } else {
                                        toggleMobileOTPUI(false);
                                        Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                    }
                                } else {
                                    toggleMobileOTPUI(false);
                                    Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                toggleMobileOTPUI(false);
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<GetMobileOTPResp> call, @NonNull Throwable t) {
                            toggleMobileOTPUI(false);
                            // A NoConnectivityException gets its own connect-to-internet message.
                            // Every other failure gets the generic one.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            toggleMobileOTPUI(false);
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Mirrors the mobile flow, with two differences: the email request carries the constant
     * "Customer" as its second field, and the outer catch shows msg_exception.
     */
    private void doCallGetEmailOTPAPI() {
        try {
            toggleEmailOTPUI(true);

            GetEmailOTPInfoReq request = new GetEmailOTPInfoReq(
                    emailId,
                    "Customer",
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__")
                    )
            );
            String json = Helper.generateJsonString(new GetEmailOTPReq(
                    Helper.getMetaPostLoginRequest(requireContext()),
                    request
            ));

            ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"))
                    .create(ApiPostLogin.class)
                    .doGetEmailOTPForDSCAPI(RequestBody.create(URLEncoder.encode(json), MediaType.parse("application/json")))
                    .enqueue(new Callback<GetEmailOTPResp>() {
                        @Override
                        public void onResponse(@NonNull Call<GetEmailOTPResp> call, @NonNull Response<GetEmailOTPResp> response) {
                            try {
                                if (Objects.nonNull(response.body())) {
                                    if (response.body().getMeta().getStatus().equals("1")) {
                                        if (binding.btnPdiCcaGetEmailOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) {
                                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_email_otp_resent_successfully));
                                        } else {
                                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_email_otp_sent_successfully));
                                            binding.btnPdiCcaGetEmailOTP.setText(getResources().getString(R.string.title_resend_otp));
                                        }
                                        toggleEmailOTPUI(false);
                                        showEmailOTPTimer();
                                    } else {
                                        toggleEmailOTPUI(false);
                                        Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                    }
                                } else {
                                    toggleEmailOTPUI(false);
                                    Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                toggleEmailOTPUI(false);
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<GetEmailOTPResp> call, @NonNull Throwable t) {
                            toggleEmailOTPUI(false);
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            toggleEmailOTPUI(false);
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The mobile field is checked first, so when both are empty only the mobile prompt appears and
     * focus moves there. The progress UI and the request start only after both checks pass.
     */
    private void doCallCancelApplicationAPI() {
        try {
            // A null Editable makes requireNonNull throw, and the outer catch turns that into the
            // exception toast.
            String mobileOTP = Objects.requireNonNull(binding.tiePdiCcaMobileOTP.getText()).toString();
            String emailOTP = Objects.requireNonNull(binding.tiePdiCcaEmailOTP.getText()).toString();

            if (mobileOTP.isEmpty()) {
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_enter_mobile_otp));
                binding.tiePdiCcaMobileOTP.requestFocus();
                return;
            }

            if (emailOTP.isEmpty()) {
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_enter_email_otp));
                binding.tiePdiCcaEmailOTP.requestFocus();
                return;
            }

            // Hides the action row and disables both OTP buttons, so no OTP request can start
            // during submission.
            toggleProgressUI(true);

            // Arguments are positional and must match the InfoCancelApplicationRequest constructor
            // order. Both codes are encrypted, the identifiers are sent as given, and an empty
            // string and the constant "1" fill two fixed slots.
            InfoCancelApplicationRequest cancelApplicationRequest = new InfoCancelApplicationRequest(
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__")),
                    Helper.encrypt(mobileOTP),
                    Helper.encrypt(emailOTP),
                    "",
                    dscApplicationId,
                    "1",
                    mobileNumber,
                    applicantPAN,
                    isdCode.trim()
            );

            // Unlike the OTP requests, the meta here is built from the application context.
            String json = Helper.generateJsonString(new CancelApplicationRequest(
                    Helper.getMetaPostLoginRequest(requireContext().getApplicationContext()),
                    cancelApplicationRequest
            ));

            ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__"))
                    .create(ApiPostLogin.class)
                    .cancelExistingApplication(RequestBody.create(URLEncoder.encode(json), MediaType.parse("application/json")))
                    .enqueue(new Callback<CancelApplicationResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<CancelApplicationResponse> call, @NonNull Response<CancelApplicationResponse> response) {
                            try {
                                if (Objects.nonNull(response.body())) {
                                    // The progress UI is restored, the server's confirmation text
                                    // is shown, and then the host is notified. The dialog itself
                                    // stays open.
                                    if (response.body().getMeta().getStatus().equals("1")) {
                                        toggleProgressUI(false);
                                        Helper.showDarkToastMsg(requireContext(), response.body().getInfoCancelApplicationConfirmation().getMessage());
                                        doOnApplicationCancelSuccessful.onSuccessfulCancel();
                                    } else {
                                        toggleProgressUI(false);
                                        Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                                    }
                                } else {
                                    toggleProgressUI(false);
                                    Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                toggleProgressUI(false);
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<CancelApplicationResponse> call, @NonNull Throwable t) {
                            toggleProgressUI(false);
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });

            // Skipped if building the request threw, because the catch is reached first.
            doOnConfirmClick.onConfirmClick();
        } catch (Exception e) {
            toggleProgressUI(false);
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * true hides the actions, shows the confirm spinner, disables both OTP buttons and clears
     * focus from both fields. false undoes all of this except focus. It re-enables the OTP buttons
     * even during a countdown, in which case the next tick, within a second, disables them again.
     */
    public void toggleProgressUI(boolean how) {
        if (how) {
            binding.llPdiCcaActions.setVisibility(View.GONE);
            binding.pbPdiCcaConfirm.setVisibility(View.VISIBLE);
            binding.btnPdiCcaGetMobileOTP.setEnabled(false);
            binding.btnPdiCcaGetEmailOTP.setEnabled(false);
            binding.tiePdiCcaMobileOTP.clearFocus();
            binding.tiePdiCcaEmailOTP.clearFocus();
        } else {
            binding.llPdiCcaActions.setVisibility(View.VISIBLE);
            binding.pbPdiCcaConfirm.setVisibility(View.GONE);
            binding.btnPdiCcaGetEmailOTP.setEnabled(true);
            binding.btnPdiCcaGetMobileOTP.setEnabled(true);
        }
    }

    /**
     * Only swaps the visibility of the button and its spinner. The button's enabled state and
     * label are left to the callers and the countdown.
     */
    public void toggleMobileOTPUI(boolean how) {
        if (how) {
            binding.btnPdiCcaGetMobileOTP.setVisibility(View.GONE);
            binding.pbPdiCcaGetMobileOTP.setVisibility(View.VISIBLE);
        } else {
            binding.btnPdiCcaGetMobileOTP.setVisibility(View.VISIBLE);
            binding.pbPdiCcaGetMobileOTP.setVisibility(View.GONE);
        }
    }

    public void toggleEmailOTPUI(boolean how) {
        if (how) {
            binding.btnPdiCcaGetEmailOTP.setVisibility(View.GONE);
            binding.pbPdiCcaGetEmailOTP.setVisibility(View.VISIBLE);
        } else {
            binding.btnPdiCcaGetEmailOTP.setVisibility(View.VISIBLE);
            binding.pbPdiCcaGetEmailOTP.setVisibility(View.GONE);
        }
    }

    /**
     * A null input method service is skipped, but focus is still cleared from the view.
     */
    public void closeSoftInput(View view) {
        InputMethodManager imm =
                (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Objects.nonNull(imm))
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Counts down 60 s in 1 s ticks. Each tick disables the button and builds its label from two
     * nested format strings with minutes and leftover seconds. For example, 59,000 ms left gives 0
     * minutes and 59 seconds, and 60,000 ms gives 1 minute and 60 − 60 = 0 seconds.
     */
    private void showEmailOTPTimer() {
        try {
            emailOTPTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.btnPdiCcaGetEmailOTP.setEnabled(false);
                    binding.btnPdiCcaGetEmailOTP.setText(String.format(
                            getResources().getString(R.string.title_resend_otp_timer_value),
                            String.format(getResources().getString(R.string.title_otp_timer_for_resend),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
                }

                @Override
                public void onFinish() {
                    // The timer has already finished when this runs. The button is re-enabled and
                    // given the resend title, which is the label the reply handler compares
                    // against.
                    if (Objects.nonNull(emailOTPTimer)) emailOTPTimer.cancel();
                    binding.btnPdiCcaGetEmailOTP.setEnabled(true);
                    binding.btnPdiCcaGetEmailOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Same one-minute countdown as the email timer, applied to the mobile button and the mobile
     * timer field.
     */
    private void showMobileOTPTimer() {
        try {
            mobileOTPTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.btnPdiCcaGetMobileOTP.setEnabled(false);
                    binding.btnPdiCcaGetMobileOTP.setText(String.format(
                            getResources().getString(R.string.title_resend_otp_timer_value),
                            String.format(getResources().getString(R.string.title_otp_timer_for_resend),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
                }

                @Override
                public void onFinish() {
                    if (Objects.nonNull(mobileOTPTimer)) mobileOTPTimer.cancel();
                    binding.btnPdiCcaGetMobileOTP.setEnabled(true);
                    binding.btnPdiCcaGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Each timer is null-checked because it exists only after a successful send on its channel.
     */
    private void stopOtpTimer() {
        if (Objects.nonNull(emailOTPTimer)) {
            emailOTPTimer.cancel();
        }

        if (Objects.nonNull(mobileOTPTimer)) {
            mobileOTPTimer.cancel();
        }
    }

    /**
     * Stopping the timers here keeps their ticks from writing to the buttons after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopOtpTimer();
    }
}
