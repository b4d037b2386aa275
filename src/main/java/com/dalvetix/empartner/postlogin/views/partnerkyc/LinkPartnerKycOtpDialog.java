/*
 * Shows a dialog where the user enters an OTP for complete KYC, sends it to the server and, on
 * success, passes the returned info and agreement details to the caller's listener before closing.
 * The caller supplies the message, two PANs and the listener through the four-argument
 * constructor. onViewCreated wires the verify, resend and close controls and starts a 60-second
 * countdown that keeps resend disabled. Verify and resend each build a request from a decrypted
 * stored identifier and the post-login meta, enqueue a Retrofit call, and restore the controls in
 * its callbacks. The binding and otpTimer fields are shared by the callbacks, the timer and the
 * loading-state code, and onDestroyView clears both.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.DialogPartnerKycUserAuthBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.request.InfoResendOtpForCompleteKyc2023Request;
import com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.request.ResendOtpForCompleteKyc2023Request;
import com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.response.ResendOtpForCompleteKyc2023Response;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.request.InfoVerifyRAMobileOTPforCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.request.VerifyRAMobileOTPforCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.AgreementDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.InfoVerifyRAMobileOTPforCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.VerifyRAMobileOTPforCompleteKYCResponse;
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

public class LinkPartnerKycOtpDialog extends DialogFragment {
    /**
     * Text shown above the OTP field; only the four-argument constructor sets it.
     */
    private String displayMsg;

    /**
     * Sent unchanged with the OTP in the verify request; the resend request does not carry either
     * PAN.
     */
    private String indPan;
    private String orgPan;

    DialogPartnerKycUserAuthBinding binding;

    /**
     * Non-null while a countdown runs; onFinish and onDestroyView reset it to null, and
     * changeLoadingState reads that to decide whether resend may be enabled.
     */
    private CountDownTimer otpTimer;

    /**
     * Drives changeLoadingState: LOADING locks the inputs while a verify call is pending, and
     * CONTENT gives them back.
     */
    private enum LoadingState {
        LOADING, CONTENT, ERROR
    }

    /**
     * Called once with the server's info and agreement details when verification returns status
     * "1".
     */
    LinkPartnerKYCStatusListener result;

    /**
     * Implemented by the caller to receive the verified result; the dialog dismisses itself as
     * soon as this call returns.
     */
    public interface LinkPartnerKYCStatusListener {
        void onOtpVerified(InfoVerifyRAMobileOTPforCompleteKYCResponse info, AgreementDetails agreementDetails);
    }

    public LinkPartnerKycOtpDialog() {
    }

    private LinkPartnerKycOtpDialog(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The only constructor that sets the message, PANs and listener; it keeps them in fields, not
     * in the arguments bundle.
     */
    public LinkPartnerKycOtpDialog(String displayMsg, String indPan, String orgPan, LinkPartnerKYCStatusListener result) {
        this.displayMsg = displayMsg;
        this.indPan = indPan;
        this.orgPan = orgPan;
        this.result = result;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        // Rebuilt by the framework after recreation, without its PANs and listener.
        if (result == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog window gets its content, which is why it
        // comes before the binding is inflated.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it; the close icon calls dismiss, and the back key
        // is not changed here.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.dalveTixDialogSheetAnimation);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background inset by 40 pixels on every side leaves a clear margin around
        // the content; it replaces the plain transparent background set above.
        int inset = 40;
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, inset);
        getDialog().getWindow().setBackgroundDrawable(insetDrawable);

        binding = DialogPartnerKycUserAuthBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvPkuaMessageInfo.setText(displayMsg);

        // An empty field is ignored with no message; any other text, whitespace included, is sent
        // as typed.
        binding.btnPkuaVerify.setOnClickListener(v -> {
            String userEnteredOtp = binding.tiePkuaOtp.getText().toString();
            if (!userEnteredOtp.isEmpty()) {
                verifyRAMobileOTPforCompleteKYC(userEnteredOtp);
            }
        });

        binding.btnPkuaOtp.setOnClickListener(v -> resendOtpforCompleteKYC2023());

        binding.ivPkuaClose.setOnClickListener(v -> dismiss());

        // Starts the first 60-second lock on resend as soon as the dialog appears, before resend
        // is ever tapped.
        showOTPTimer();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from touching a view that is about to be destroyed.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        // Callbacks that arrive after the view is gone see null here. The network callbacks
        // return early on it.
        binding = null;
        super.onDestroyView();
    }

    private void verifyRAMobileOTPforCompleteKYC(String userEnteredOtp) {
        try {
            // Hides verify, shows the spinner and disables resend and the OTP field, so a second
            // request cannot start while this one is pending; the callbacks and the outer catch
            // switch back to CONTENT.
            changeLoadingState(LoadingState.LOADING);

            // The OTP is encrypted before sending, while the stored identifier is decrypted by
            // Helper, which is passed the package name, before it goes into the request.
            String encryptedOtp = Helper.encrypt(userEnteredOtp);
            String decryptedDPID = Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__"));

            InfoVerifyRAMobileOTPforCompleteKYCRequest infoVerifyRAMobileOTPforCompleteKYCRequest = new InfoVerifyRAMobileOTPforCompleteKYCRequest(decryptedDPID, indPan, orgPan, encryptedOtp);

            VerifyRAMobileOTPforCompleteKYCRequest verifyRAMobileOTPforCompleteKYCRequest = new VerifyRAMobileOTPforCompleteKYCRequest(infoVerifyRAMobileOTPforCompleteKYCRequest, Helper.getMetaPostLoginRequest(requireContext()));

            // The same JSON string is passed to client creation and also, URL-encoded, becomes the
            // request body.
            String jsonString = Helper.generateJsonString(verifyRAMobileOTPforCompleteKYCRequest);

            String subUrl = PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__");
            ApiPostLogin apiPostLogin = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonString, subUrl)).create(ApiPostLogin.class);
            Call<VerifyRAMobileOTPforCompleteKYCResponse> call = apiPostLogin.doVerifyRAMobileOTPForCompleteKYC(RequestBody.create(URLEncoder.encode(jsonString), MediaType.parse("application/json")));

            call.enqueue(new Callback<VerifyRAMobileOTPforCompleteKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<VerifyRAMobileOTPforCompleteKYCResponse> call, @NonNull Response<VerifyRAMobileOTPforCompleteKYCResponse> response) {
                    if (binding == null) {
                        return;
                    }
                    try {

                        changeLoadingState(LoadingState.CONTENT);

                        if (response.body() != null) {
                            // Status "1" is the only success value. The listener runs before
                            // dismiss, so the caller receives the result while the dialog is still
                            // attached.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                result.onOtpVerified(response.body().getInfo(), response.body().getAgreementDetails());
                                dismiss();

                            } else {
                                // Any other status shows the server's own error text.
                                Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // A response without a body, such as a non-2xx HTTP reply in Retrofit,
                            // gets a generic message.
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // Exceptions from reading the response, such as a missing meta, or from
                        // the listener itself, end as a toast rather than escaping the callback.
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));

                    }
                }

                @Override
                public void onFailure(@NonNull Call<VerifyRAMobileOTPforCompleteKYCResponse> call, @NonNull Throwable t) {
                    if (binding == null) {
                        return;
                    }
                    try {

                        changeLoadingState(LoadingState.CONTENT);

                        // NoConnectivityException gets its own message; every other failure shows
                        // the generic one.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request fails before enqueue, for example on a decrypt or
            // JSON error; no callback will follow, so the controls are unlocked here.
            changeLoadingState(LoadingState.CONTENT);
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * Asks the server to send a new OTP. Unlike verify, this passes the request object itself to
     * Retrofit, and the JSON string is used only to create the client.
     */
    public void resendOtpforCompleteKYC2023() {
        try {
            // Focus leaves the OTP field here and returns to it only after a successful resend.
            binding.tiePkuaOtp.clearFocus();

            // Swaps the resend button for its spinner until a callback or the catch below swaps it
            // back.
            toggleResendOtpProgressBar(true);

            String decryptedDPID = Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__"));

            InfoResendOtpForCompleteKyc2023Request infoResendOtpForCompleteKyc2023Request = new InfoResendOtpForCompleteKyc2023Request(decryptedDPID, "", "", "1", "", "");

            ResendOtpForCompleteKyc2023Request resendOtpForCompleteKyc2023Request = new ResendOtpForCompleteKyc2023Request(Helper.getMetaPostLoginRequest(requireContext()), infoResendOtpForCompleteKyc2023Request);
            String jsonString = Helper.generateJsonString(resendOtpForCompleteKyc2023Request);

            String subUrl = PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__");
            ApiPostLogin apiPostLogin = Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonString, subUrl)).create(ApiPostLogin.class);
            Call<ResendOtpForCompleteKyc2023Response> call = apiPostLogin.resendOtpforCompleteKYC2023(resendOtpForCompleteKyc2023Request);
            call.enqueue(new Callback<ResendOtpForCompleteKyc2023Response>() {
                @Override
                public void onResponse(@NonNull Call<ResendOtpForCompleteKyc2023Response> call, @NonNull Response<ResendOtpForCompleteKyc2023Response> response) {
                    if (binding == null) {
                        return;
                    }
                    try {
                        toggleResendOtpProgressBar(false);
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                Helper.showDarkToastMsg(requireContext(), response.body().getInfo().getSuccessMessage());

                                if (binding != null) {
                                    binding.tiePkuaOtp.requestFocus();
                                }

                                // Restarts the 60-second lock; showOTPTimer first cancels any
                                // countdown that is still running.
                                showOTPTimer();
                            } else {
                                Helper.showDarkToastMsg(requireContext(), response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResendOtpForCompleteKyc2023Response> call, @NonNull Throwable t) {
                    if (binding == null) {
                        return;
                    }
                    try {
                        toggleResendOtpProgressBar(false);
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            toggleResendOtpProgressBar(false);
            Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
        }
    }

    /**
     * true hides the resend button and shows its spinner; false does the reverse.
     */
    private void toggleResendOtpProgressBar(boolean toToggle) {
        if (toToggle) {
            binding.btnPkuaOtp.setVisibility(View.GONE);
            binding.pbPkuaOtp.setVisibility(View.VISIBLE);
        } else {
            binding.btnPkuaOtp.setVisibility(View.VISIBLE);
            binding.pbPkuaOtp.setVisibility(View.GONE);
        }
    }

    /**
     * ERROR is handled exactly like CONTENT: verify and the OTP field are usable again, and
     * resend too unless the countdown is running.
     */
    private void changeLoadingState(LoadingState state) {
        switch (state) {
            case LOADING:
                binding.btnPkuaVerify.setVisibility(View.GONE);
                binding.pdPkuaProgress.setVisibility(View.VISIBLE);
                binding.btnPkuaOtp.setEnabled(false);
                binding.tiePkuaOtp.setEnabled(false);
                break;

            case ERROR:
            case CONTENT:
                binding.btnPkuaVerify.setVisibility(View.VISIBLE);
                binding.pdPkuaProgress.setVisibility(View.GONE);
                // otpTimer becomes null only when the countdown finishes, so a verify that ends 20
                // seconds into the countdown leaves resend disabled until then.
                binding.btnPkuaOtp.setEnabled(otpTimer == null);
                binding.tiePkuaOtp.setEnabled(true);
                break;

        }
    }

    private void showOTPTimer() {
        try {
            // Cancelling the old timer keeps two countdowns from writing to the button at once
            // after repeated resends.
            if (otpTimer != null) {
                otpTimer.cancel();
            }
            // Counts down 60000 ms in 1000 ms steps.
            otpTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    // Each tick checks for a live binding.
                    if (binding != null) {
                        // Disabling on every tick keeps resend locked even if changeLoadingState
                        // enabled it in between. The two numbers are whole minutes and remaining
                        // seconds: 45000 ms left gives 0 and 45, and 60000 ms gives 1 and 0.
                        binding.btnPkuaOtp.setEnabled(false);
                        binding.btnPkuaOtp.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value), String.format(getResources().getString(R.string.title_otp_timer_for_resend), TimeUnit.MILLISECONDS.toMinutes(l), TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)))));
                    }
                }

                @Override
                public void onFinish() {
                    // Setting otpTimer to null is the signal changeLoadingState uses to allow
                    // resend again.
                    if (otpTimer != null) {
                        otpTimer.cancel();
                        otpTimer = null;
                    }

                    if (binding != null) {
                        // The resend button gets its normal label back only here.
                        binding.btnPkuaOtp.setEnabled(true);
                        binding.btnPkuaOtp.setText(getResources().getString(R.string.title_resend_otp));
                    }
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }


}
