/*
 * Collects an application number, asks the post-login API whether that application may be
 * video-recorded, and if so hands control to the recorder SDK's EmInitializeVideoRecording
 * activity. The button listener set up in onCreateView checks the field and connectivity, shows
 * the progress dialog, then calls doCallInitiateVideoRecordingAPI. That method's Retrofit callback
 * dismisses the dialog on every outcome, but only while the fragment is still added. The context
 * saved in onAttach is used by every later step, so onAttach must run before onCreateView. On
 * success the entered number is saved encrypted under "__DSCID__", the SDK activity is started,
 * and the host activity is finished.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InfoInitiateVideoRecording;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InitiateVideoRecordRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response.InitiateVideoRecordingResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitializeVideoRecordingFragment extends Fragment {

    /**
     * Host context captured in onAttach and used for the dialog, toasts, preferences and the
     * package name. It is assigned before onCreateView builds anything with it.
     */
    private Context contextInitializeVideoRecording;
    private TextInputEditText tieIvrApplicationID;
    /**
     * Created in onCreateView and shown before the API call. Each callback path dismisses it,
     * guarded by isAdded, and so does the catch in doCallInitiateVideoRecordingAPI.
     */
    private ProgressDialog pdInitializeVideoRecording;

    public InitializeVideoRecordingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextInitializeVideoRecording = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called, which hides the host's profile and info items
        // while this fragment is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_initialize_video_recording, container, false);
        try {
            // Built once per view creation and reused by every click of the proceed button.
            pdInitializeVideoRecording = new ProgressDialog(contextInitializeVideoRecording, R.style.dalveTixProgressDialogStyle);
            tieIvrApplicationID = view.findViewById(R.id.tie_ivr_application_id);
            Button btnProceedToUpload = view.findViewById(R.id.btn_ivr_proceed_to_upload);
            btnProceedToUpload.setOnClickListener(v -> {
                // Only the exact empty string is rejected. A value made only of spaces passes this
                // check and is sent to the server unchanged.
                if (Objects.requireNonNull(tieIvrApplicationID.getText()).toString().equals("")) {
                    tieIvrApplicationID.requestFocus();
                    Helper.showDarkToastMsg(contextInitializeVideoRecording, "Please enter the Application No.");
                } else {
                    if (NetworkUtil.isOnline(contextInitializeVideoRecording)) {
                        // Shown before the call and made non-cancelable, so it stays up until a
                        // callback or the catch dismisses it. setContentView after show replaces
                        // the default dialog body with the shared progress layout.
                        pdInitializeVideoRecording.show();
                        pdInitializeVideoRecording.setContentView(R.layout.item_progress_dialog);
                        pdInitializeVideoRecording.setCancelable(false);
                        doCallInitiateVideoRecordingAPI();
                    } else
                        Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_connect_to_internet));
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while wiring the views. The click handler runs later,
            // outside this try.
            Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_exception));
        }

        return view;
    }

    @Override
    public void onResume() {
        // The host activity must implement DrawerLocker and be a Home, or these casts throw
        // ClassCastException. Bottom navigation item index 3 is marked as current. The field is
        // cleared on every resume, so a number typed before leaving the screen is not kept.
        super.onResume();
        ((DrawerLocker) requireActivity()).setNavigationVisibility(true);
        ((Home) requireActivity()).toolbarInitialize("Video Recording");
        ((Home) requireActivity()).bottomNavigationView.getMenu().getItem(3).setChecked(true);
        tieIvrApplicationID.setText("");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items must exist in the menu the host inflated, because findItem returns null
        // otherwise and setVisible would then throw.
        menu.findItem(R.id.action_edit_profile).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(false);
    }

    /**
     * Builds the request from three parts: the field value, the "__DPID__" preference (decrypted
     * by passing the package name to Helper.decrypt) and the fully qualified status activity name.
     * It wraps this with the shared post-login meta block, serialises it to JSON and posts it
     * asynchronously to the base URL stored under "__APIURL__". If building or enqueuing throws,
     * the catch must dismiss the dialog, because no callback will arrive to do it.
     */
    private void doCallInitiateVideoRecordingAPI() {
        try {
            String applicationId = Objects.requireNonNull(tieIvrApplicationID.getText()).toString();
            String dpid = Helper.decrypt(contextInitializeVideoRecording.getPackageName(), PrefUtils.getDataFromPrefs(contextInitializeVideoRecording, "__DPID__"));
            String responseActivity = contextInitializeVideoRecording.getPackageName() + ".postlogin.views.VideoRecordingStatus";

            InfoInitiateVideoRecording infoInitiateVideoRecording = new InfoInitiateVideoRecording(applicationId, dpid, responseActivity);
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(contextInitializeVideoRecording);
            InitiateVideoRecordRequest initiateVideoRecordRequest = new InitiateVideoRecordRequest(metaPostLoginRequest, infoInitiateVideoRecording);
            String jsonParams = Helper.generateJsonString(initiateVideoRecordRequest);

            String postLoginURL = PrefUtils.getDataFromPrefs(contextInitializeVideoRecording, "__APIURL__");
            // The JSON string goes to the client factory as is, and URL-encoded as the
            // application/json body. requireNonNull throws if the factory returns null, and the
            // outer catch handles that.
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonParams, postLoginURL))
                    .create(ApiPostLogin.class)
                    .doInitiateVideoRecording( RequestBody.create(URLEncoder.encode(jsonParams), MediaType.parse("application/json")))
                    .enqueue(new Callback<InitiateVideoRecordingResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Response<InitiateVideoRecordingResponse> response) {
                            // Callbacks can arrive after the user has left this screen. isAdded
                            // guards the dialog and getResources, which throws
                            // IllegalStateException on a detached fragment.
                            if (InitializeVideoRecordingFragment.this.isAdded()) {
                                pdInitializeVideoRecording.dismiss();
                                try {
                                    if (response.body() != null) {
                                        // Recording starts only if two checks pass: meta status
                                        // "1" means the call succeeded, and isEligibleForRecording
                                        // "1" means recording may start. If either check fails,
                                        // the server's error message is shown. Example: status "1"
                                        // with eligibility "0" shows meta's error message and
                                        // leaves the user on this form.
                                        if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                            String isEligibleForRecording = response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                                            String videoTransactionID = response.body().getVideoRecordingInfo().getVideoTransactionID();
                                            if (isEligibleForRecording.equalsIgnoreCase("1")) {
                                                String videoResponseCode = response.body().getVideoRecordingInfo().getVideoResponseCode();
                                                String videoAPIURL = response.body().getVideoRecordingInfo().getVideoAPIURL();
                                                // The request sends the full name, e.g. package
                                                // "com.dalvetix.empartner" gives
                                                // "com.dalvetix.empartner.postlogin.views.VideoRecordingStatus".
                                                // The recorder instead gets this relative name plus
                                                // packageName as a separate extra.
                                                String RESPONSE_ACTIVITY_NAME = "postlogin.views.VideoRecordingStatus";
                                                String kycType = response.body().getVideoRecordingInfo().getKycType();
                                                // The SDK is always given English here, whatever the
                                                // device locale.
                                                String LANG_CODE = "en";

                                                //Hand over control to the video recorder SDK
                                                PrefUtils.saveDataToPrefs(contextInitializeVideoRecording, "__DSCID__", Helper.encrypt(contextInitializeVideoRecording.getPackageName(), tieIvrApplicationID.getText().toString()));
                                                // The number is saved just before this line, reading
                                                // the field again, so it stays stored under
                                                // "__DSCID__" after the host activity is finished.
                                                Intent i_InitializeVideoRecording = new Intent(getActivity(), EmInitializeVideoRecording.class);
                                                i_InitializeVideoRecording.putExtra("responseCode", videoResponseCode);
                                                i_InitializeVideoRecording.putExtra("transactionId", videoTransactionID);
                                                i_InitializeVideoRecording.putExtra("videoApiURL", videoAPIURL);
                                                i_InitializeVideoRecording.putExtra("packageName", contextInitializeVideoRecording.getPackageName());
                                                i_InitializeVideoRecording.putExtra("responseActivity", RESPONSE_ACTIVITY_NAME);
                                                i_InitializeVideoRecording.putExtra("kycType", kycType);
                                                i_InitializeVideoRecording.putExtra("languageCode", LANG_CODE);
                                                startActivity(i_InitializeVideoRecording);
                                                // Finishing the host removes it from the back stack,
                                                // so leaving the recorder does not return to this
                                                // form.
                                                requireActivity().finish();
                                            } else
                                                Helper.showDarkToastMsg(contextInitializeVideoRecording, response.body().getMeta().getErrorMessage());
                                        } else
                                            Helper.showDarkToastMsg(contextInitializeVideoRecording, response.body().getMeta().getErrorMessage());
                                    } else
                                        Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_exception_or_error));
                                } catch (Exception e) {
                                    if (InitializeVideoRecordingFragment.this.isAdded())
                                        Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_exception));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<InitiateVideoRecordingResponse> call, @NonNull Throwable t) {
                            if (InitializeVideoRecordingFragment.this.isAdded()) {
                                pdInitializeVideoRecording.dismiss();
                                // NoConnectivityException gets the connect-to-internet message.
                                // Any other failure gets the generic error message.
                                if (t instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_connect_to_internet));
                                } else
                                    Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            // Checks isAdded before dismissing and calling getResources, as in the callbacks.
            if (InitializeVideoRecordingFragment.this.isAdded()) {
                pdInitializeVideoRecording.dismiss();
                Helper.showDarkToastMsg(contextInitializeVideoRecording, getResources().getString(R.string.msg_exception));
            }
        }

    }
}
