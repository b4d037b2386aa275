/*
 * Shows the quick tasks for one application inside the ApplicationDetails activity. On each resume
 * it asks the post-login API for the application's check-status link and switches among a loading
 * bar, the task cards and an error panel. The application IDs and the video recording status come
 * from fragment arguments read in onCreateView. The link from the response is kept in a field that
 * the check button later opens. Two card buttons call further APIs behind one shared
 * non-cancelable progress dialog: one starts video recording by launching the recorder SDK
 * activity, the other asks the server to send a link and shows its reply as a toast. Every network
 * callback first checks isAdded, because a response can arrive after the fragment has been
 * detached.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.request.GetQuickTaskApplicantReqInfo;
import com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.request.GetQuickTaskApplicatRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.response.GetQuickTaskApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InfoInitiateVideoRecording;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.request.InitiateVideoRecordRequest;
import com.dalvetix.empartner.webapi.models.postlogin.initiatevideorecording.response.InitiateVideoRecordingResponse;
import com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.request.SendCESLinkInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.request.SendCESLinkReq;
import com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.response.SendCESLinkResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;
import com.google.android.material.button.MaterialButton;

import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickTaskFragment extends Fragment {

    /**
     * These come from the argument keys applicationId, displayApplicationID and
     * videoRecordingStatus. applicationID goes into every request, displayApplicationID only into
     * the three ID labels, and a videoRecordingStatus of "1" hides the record-video card.
     */
    private String applicationID, displayApplicationID, videoRecordingStatus;
    /**
     * Built once per view in onCreateView and shared by the record-video and send-link buttons.
     * Each API path dismisses it in its callbacks or its catch block.
     */
    private ProgressDialog pdQuickTaskFragment;
    /**
     * Set in onAttach and used in place of getContext for preferences, toasts, network checks and
     * the dialog. onAttach runs before onCreateView, so the field is set before any of these uses.
     */
    private Context contextQuickTask;
    private ContentLoadingProgressBar pbQuickTasks;
    private NestedScrollView nsvQuickTasks;
    private LinearLayoutCompat llQTErrorMsg;
    private AppCompatTextView tvQTErrorMsg;
    private Button btnQTRetry;
    /**
     * Holds the check-status link from the last successful quick-task response; an empty value
     * means the application has no quick tasks. The field is null until that response arrives.
     */
    private String checkStatusURL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextQuickTask = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quick_task, container, false);

        try {
            // Without arguments the three fields stay null. The later equalsIgnoreCase call on
            // videoRecordingStatus then throws, and the catch block below shows the error panel.
            if (getArguments() != null) {
                applicationID = getArguments().getString("applicationId");
                displayApplicationID = getArguments().getString("displayApplicationID");
                videoRecordingStatus = getArguments().getString("videoRecordingStatus");
            }
            // Only the style is applied here; the dialog's layout is set each time after show(),
            // as the click handlers below explain.
            pdQuickTaskFragment = new ProgressDialog(contextQuickTask, R.style.dalveTixProgressDialogStyle);

            pbQuickTasks = view.findViewById(R.id.pb_quick_task);

            llQTErrorMsg = view.findViewById(R.id.ll_qt_error_msg);
            tvQTErrorMsg = view.findViewById(R.id.tv_qt_error_msg);
            btnQTRetry = view.findViewById(R.id.btn_qt_retry);
            // Retry acts only when the device is online. An offline tap does nothing, and the
            // error panel stays as it was.
            btnQTRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextQuickTask)) {
                    // The view is put into the loading state before the request, so whatever state
                    // the callback sets replaces the spinner.
                    toggleUI(1, false, "");
                    doCallGetQuickTasksForApplicationAPI();
                }
            });

            nsvQuickTasks = view.findViewById(R.id.nsv_quick_task);

            AppCompatTextView tvCesApplicationID = view.findViewById(R.id.tv_qt_ces_application_id);
            tvCesApplicationID.setText(displayApplicationID);

            MaterialButton btnCesCheck = view.findViewById(R.id.btn_qt_ces_check);
            btnCesCheck.setOnClickListener(v -> {
                // The intent opens whatever link the last quick-task response stored, using
                // ACTION_VIEW, so the device's browser or another registered handler shows it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkStatusURL));
                startActivity(browserIntent);
            });

            CardView cvRecordVideo = view.findViewById(R.id.cv_qt_record_video);
            AppCompatTextView tvRecordVideoApplicationID = view.findViewById(R.id.tv_qt_rv_application_id);
            tvRecordVideoApplicationID.setText(displayApplicationID);
            MaterialButton btnQTRVProceed = view.findViewById(R.id.btn_qt_rv_proceed);
            btnQTRVProceed.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextQuickTask)) {
                    pdQuickTaskFragment.show();
                    // Content is set after show() because ProgressDialog builds its own layout the
                    // first time it is shown, which would replace a layout set earlier. Not
                    // cancelable, so the dialog stays up until a callback, the catch block or
                    // onDestroyView dismisses it.
                    pdQuickTaskFragment.setContentView(R.layout.item_progress_dialog);
                    pdQuickTaskFragment.setCancelable(false);
                    doCallInitiateVideoRecordingAPI();
                } else {
                    Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            AppCompatTextView tvCESLApplicationID = view.findViewById(R.id.tv_qt_send_cesl_application_id);
            tvCESLApplicationID.setText(displayApplicationID);
            MaterialButton btnCESLSend = view.findViewById(R.id.btn_qt_cesl_send);
            btnCESLSend.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(contextQuickTask)) {
                    // The same dialog sequence as the record-video button, so both actions block
                    // the screen until their callback dismisses the dialog.
                    pdQuickTaskFragment.show();
                    pdQuickTaskFragment.setContentView(R.layout.item_progress_dialog);
                    pdQuickTaskFragment.setCancelable(false);
                    doCallSendCESLinkAPI();
                } else {
                    Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            // The comparison ignores case. Any other value, including null-free values such as
            // "0", keeps the record-video card visible.
            if (videoRecordingStatus.equalsIgnoreCase("1")) {
                cvRecordVideo.setVisibility(View.GONE);
            } else {
                cvRecordVideo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during setup shows the error panel without the retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }

        return view;
    }

    /**
     * Casts the host to ApplicationDetails, so this fragment only works inside that activity. The
     * quick tasks are reloaded on every resume; for example, coming back from the browser opened
     * by the check button fetches them again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ApplicationDetails) requireActivity()).toolbarInitialize("Quick Tasks");

        if (isAdded()) {
            if (NetworkUtil.isOnline(contextQuickTask)) {
                toggleUI(1, false, "");
                doCallGetQuickTasksForApplicationAPI();
            } else {
                // When the device is offline at resume, the error panel shows the
                // connect-to-internet message with retry enabled. Retry is the only way to reload
                // without leaving and resuming the screen.
                toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog window is not left attached after the view is gone, for
        // example while a request is still running.
        if (pdQuickTaskFragment != null) {
            pdQuickTaskFragment.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * The ui codes are 1 for loading, 2 for content and anything else for error. isShowRetry and
     * errorMsg are read only in the error state. For example, toggleUI(3, false, "No Quick
     * Tasks.") hides the bar and the content, shows the panel with that text and hides retry.
     */
    private void toggleUI(int ui, boolean isShowRetry, String errorMsg) {
        if (ui == 1) {
            Helper.toggleVisibility(true, pbQuickTasks);
            Helper.toggleVisibility(false, llQTErrorMsg);
            Helper.toggleVisibility(false, nsvQuickTasks);
        } else if (ui == 2) {
            Helper.toggleVisibility(false, pbQuickTasks);
            Helper.toggleVisibility(false, llQTErrorMsg);
            Helper.toggleVisibility(true, nsvQuickTasks);
        } else {
            Helper.toggleVisibility(false, pbQuickTasks);
            Helper.toggleVisibility(false, nsvQuickTasks);

            Helper.toggleVisibility(true, llQTErrorMsg);
            tvQTErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(isShowRetry, btnQTRetry);
        }
    }

    // Method to check if the applicant has Quick Task or not
    private void doCallGetQuickTasksForApplicationAPI() {
        try {
            // The DPID is stored encrypted in preferences. It is decrypted with the package name
            // as the first argument, the same way in all three requests here.
            String dpid = Helper.decrypt(contextQuickTask.getPackageName(), PrefUtils.getDataFromPrefs(getContext(), "__DPID__"));

            GetQuickTaskApplicantReqInfo reqInfo = new GetQuickTaskApplicantReqInfo(applicationID, dpid);

            GetQuickTaskApplicatRequest quickTaskReq = new GetQuickTaskApplicatRequest(Helper.getMetaPostLoginRequest(contextQuickTask), reqInfo);

            //string Json
            String reqBody = Helper.generateJsonString(quickTaskReq);

            // The base URL is read from preferences on each call; the serialized body is passed to
            // the client factory as well.
            Retrofit client = ApiClient.createClientForJsonAPIs(reqBody, PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            // This call passes the request object itself. The other two APIs send a URL-encoded
            // JSON string instead.
            client.create(ApiPostLogin.class).getApplicationQuickTasks(quickTaskReq).enqueue(new Callback<GetQuickTaskApplicantResponse>() {
                @Override
                public void onResponse(Call<GetQuickTaskApplicantResponse> call, Response<GetQuickTaskApplicantResponse> response) {
                    // getResources throws once the fragment is detached, so late responses are
                    // ignored entirely.
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                GetQuickTaskApplicantResponse quickTaskResponse = response.body();
                                // A meta status of "1", compared ignoring case, means success. Any
                                // other status falls through to the error branch.
                                if (quickTaskResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    checkStatusURL = quickTaskResponse.getInfo().getCheckStatusLink();
                                    // An empty link means success with no tasks, shown without
                                    // retry. A null link throws here, and the catch shows the
                                    // generic exception message instead.
                                    if (checkStatusURL.equalsIgnoreCase("")) {
                                        toggleUI(3, false, "No Quick Tasks.");
                                    } else {
                                        toggleUI(2, false, "");
                                    }
                                } else {
                                    // Only this exact server message, compared ignoring case, logs
                                    // the user out. Any other message is shown in the error panel.
                                    if (quickTaskResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                        Helper.logoutUser(getActivity(), contextQuickTask, true);
                                    } else {
                                        toggleUI(3, false, quickTaskResponse.getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                // The body is null for responses Retrofit could not convert as
                                // successful, such as a non-2xx status.
                                toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            toggleUI(3, false, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetQuickTaskApplicantResponse> call, Throwable throwable) {
                    if (isAdded()) {
                        // Connectivity failures get their own message; every other failure shows
                        // the generic error. Retry stays hidden in both cases.
                        if (throwable instanceof NoConnectivityException) {
                            toggleUI(3, false, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueueing the request throws, for example if decrypting or
            // serializing fails. In that case no callback will run.
            if (isAdded()) {
                toggleUI(3, false, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }

    // Method to call the remote api to initiate the video recording
    private void doCallInitiateVideoRecordingAPI() {
        try {
            // The DPID is decrypted here the same way as in the quick-task call.
            String dpid = Helper.decrypt(contextQuickTask.getPackageName(), PrefUtils.getDataFromPrefs(contextQuickTask, "__DPID__"));

            // Fully qualified screen name. For example, package "com.dalvetix.empartner" gives
            // "com.dalvetix.empartner.postlogin.views.VideoRecordingStatus".
            String responseActivity = contextQuickTask.getPackageName() + ".postlogin.views.VideoRecordingStatus";

            // The server receives the full screen name built above, along with the application ID
            // and the DPID.
            InfoInitiateVideoRecording initiateInfo = new InfoInitiateVideoRecording(applicationID, dpid, responseActivity);

            InitiateVideoRecordRequest initiateRequest = new InitiateVideoRecordRequest(Helper.getMetaPostLoginRequest(contextQuickTask), initiateInfo);

            //string Json
            String reqBody = Helper.generateJsonString(initiateRequest);

            Retrofit client = ApiClient.createClientForJsonAPIs(reqBody, PrefUtils.getDataFromPrefs(contextQuickTask, "__APIURL__"));
            // The JSON string is URL-encoded before being wrapped as an application/json body, so
            // characters such as spaces and braces travel in escaped form.
            client.create(ApiPostLogin.class).doInitiateVideoRecording(RequestBody.create(URLEncoder.encode(reqBody), MediaType.parse("application/json"))).enqueue(new Callback<InitiateVideoRecordingResponse>() {
                @Override
                public void onResponse(Call<InitiateVideoRecordingResponse> call, Response<InitiateVideoRecordingResponse> response) {
                    if (isAdded()) {
                        // The dialog is dismissed before parsing, so it closes whether the
                        // branches below succeed, show a toast or throw.
                        pdQuickTaskFragment.dismiss();
                        try {
                            if (response.body() != null) {
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // The transaction ID is read before the eligibility check but
                                    // is used only when recording is allowed.
                                    String isEligibleForRecording = response.body().getVideoRecordingInfo().getIsEligibleForRecording();
                                    String resVideoTransactionId = response.body().getVideoRecordingInfo().getVideoTransactionID();
                                    // "1", compared ignoring case, means the applicant may record.
                                    // Any other value shows the server's error message as a toast.
                                    if (isEligibleForRecording.equalsIgnoreCase("1")) {
                                        String resVideoResponseCode = response.body().getVideoRecordingInfo().getVideoResponseCode();
                                        String resVideoApiUrl = response.body().getVideoRecordingInfo().getVideoAPIURL();
                                        String resKyctype = response.body().getVideoRecordingInfo().getKycType();

                                        // The application ID is saved encrypted under __DSCID__ so
                                        // it stays in preferences after this activity finishes
                                        // below.
                                        PrefUtils.saveDataToPrefs(contextQuickTask, "__DSCID__", Helper.encrypt(contextQuickTask.getPackageName(), applicationID));
                                        Intent intent = new Intent(getActivity(), EmInitializeVideoRecording.class);
                                        intent.putExtra("responseCode", resVideoResponseCode);
                                        intent.putExtra("transactionId", resVideoTransactionId);
                                        intent.putExtra("videoApiURL", resVideoApiUrl);
                                        intent.putExtra("packageName", contextQuickTask.getPackageName());
                                        // The SDK gets the package name and this relative screen
                                        // path as separate extras. The request above sent the full
                                        // name instead.
                                        intent.putExtra("responseActivity", "postlogin.views.VideoRecordingStatus");
                                        intent.putExtra("kycType", resKyctype);
                                        intent.putExtra("languageCode", "en");
                                        startActivity(intent);
                                        // Finishing the host activity removes it from the back
                                        // stack, so pressing back in the recorder does not return
                                        // to this screen.
                                        requireActivity().finish();
                                    } else {
                                        Helper.showDarkToastMsg(contextQuickTask, response.body().getMeta().getErrorMessage());
                                    }
                                } else {
                                    Helper.showDarkToastMsg(contextQuickTask, response.body().getMeta().getErrorMessage());
                                }
                            } else {
                                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            // The outer isAdded check already holds here, so this inner check only
                            // repeats it before using getResources.
                            if (isAdded()) {
                                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<InitiateVideoRecordingResponse> call, Throwable throwable) {
                    if (isAdded()) {
                        pdQuickTaskFragment.dismiss();
                        if (throwable instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                // The dialog is dismissed here because an exception before enqueue means no
                // callback will ever close it.
                pdQuickTaskFragment.dismiss();
                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception));
            }
        }
    }

    // Method to call the remote api to send CES Link to Client
    private void doCallSendCESLinkAPI() {
        try {
            // The CES link request uses the same DPID handling and the same URL-encoded body
            // format as the video request.
            String dpid = Helper.decrypt(contextQuickTask.getPackageName(), PrefUtils.getDataFromPrefs(contextQuickTask, "__DPID__"));

            SendCESLinkInfoReq linkReqInfo = new SendCESLinkInfoReq(applicationID, dpid);
            // This constructor takes the info object first and the meta second, which is the
            // reverse of the other two request classes.
            SendCESLinkReq linkReq = new SendCESLinkReq(linkReqInfo, Helper.getMetaPostLoginRequest(contextQuickTask));
            String reqBody = Helper.generateJsonString(linkReq);
            Retrofit client = ApiClient.createClientForJsonAPIs(reqBody, PrefUtils.getDataFromPrefs(contextQuickTask, "__APIURL__"));
            client.create(ApiPostLogin.class).doSendCESLink(RequestBody.create(URLEncoder.encode(reqBody), MediaType.parse("application/json"))).enqueue(new Callback<SendCESLinkResp>() {
                @Override
                public void onResponse(Call<SendCESLinkResp> call, Response<SendCESLinkResp> response) {
                    if (isAdded()) {
                        // As in the video call, the dialog is dismissed first so every outcome
                        // below leaves the screen usable.
                        pdQuickTaskFragment.dismiss();
                        try {
                            if (response.body() != null) {
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // On success the server's info message is shown; otherwise its
                                    // meta error message is shown. Both appear as toasts, and the
                                    // screen state is left unchanged.
                                    Helper.showDarkToastMsg(contextQuickTask, response.body().getInfo().getMessage());
                                } else {
                                    Helper.showDarkToastMsg(contextQuickTask, response.body().getMeta().getErrorMessage());
                                }
                            } else {
                                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            if (isAdded()) {
                                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendCESLinkResp> call, Throwable throwable) {
                    if (isAdded()) {
                        pdQuickTaskFragment.dismiss();
                        // Failures only produce a toast; the quick-task cards stay visible so the
                        // user can tap send again.
                        if (throwable instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                pdQuickTaskFragment.dismiss();
                Helper.showDarkToastMsg(contextQuickTask, getResources().getString(R.string.msg_exception));
            }
        }
    }

}
