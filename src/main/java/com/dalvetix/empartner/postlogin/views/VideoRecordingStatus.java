/*
 * Shows the result of a video recording and, when the recording succeeded, reports it to the
 * server. onCreate reads videoId, timestampData and status from the launching Intent. It then
 * either shows the failure panel at once or, when online, calls doCallSaveVideoRecordingAPI, whose
 * Retrofit callback switches to the success panel or the error panel. The progress bar and three
 * panels share the screen, and each status branch leaves one of them visible and hides the rest.
 * Leaving through the up arrow or back clears the __DSCID__ preference and opens Home.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request.Info;
import com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.request.SaveVideoRecordRequest;
import com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.response.SaveVideoRecordResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRecordingStatus extends AppCompatActivity {
    private ContentLoadingProgressBar pbVideoRecordingStatus;
    /**
     * Result panels; the success and failure panels each carry a formatted message, and the error
     * panel holds tvVrsErrorMsg with the retry button.
     */
    private LinearLayoutCompat llVrsSuccess, llVrsFailure, llVrsErrorMsg;
    private AppCompatTextView tvVrsSuccess, tvVrsErrorMsg;
    /**
     * Copied from the Intent extras in onCreate; videoId and videoTimeStamp go into the save
     * request, and status decides whether a save is tried at all.
     */
    private String videoId, videoTimeStamp, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording_status);
        try {
            // Without extras all three strings stay null.
            Bundle BundleLoad = getIntent().getExtras();
            if (BundleLoad != null) {
                videoId = BundleLoad.getString("videoId");
                videoTimeStamp = BundleLoad.getString("timestampData");
                status = BundleLoad.getString("status");
            }
            // Both the toolbar and the action bar titles are blanked, so only the text set on
            // tv_toolbar_title shows as the title.
            Toolbar toolbar = findViewById(R.id.toolbar_video_recording_status);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.title_video_recording);
            }
            pbVideoRecordingStatus = findViewById(R.id.pb_video_recording_status);
            AppCompatTextView tvVrsFailureApplicationId;
            llVrsErrorMsg = findViewById(R.id.ll_vrs_error_msg);
            tvVrsErrorMsg = findViewById(R.id.tv_vrs_error_msg);
            Button btnVrsRetry = findViewById(R.id.btn_vrs_retry);
            llVrsSuccess = findViewById(R.id.ll_vrs_success);
            llVrsFailure = findViewById(R.id.ll_vrs_failure);
            tvVrsSuccess = findViewById(R.id.tv_vrs_success_application_id);
            tvVrsFailureApplicationId = findViewById(R.id.tv_vrs_failure_application_id);
            // A save is tried only when status equals "1" ignoring case and videoId is non-empty.
            // For example, status "0", or status "1" with videoId "", goes straight to the failure
            // panel with no network call. The failure text formats the decrypted __DSCID__
            // preference into its resource string.
            if ((!status.equalsIgnoreCase("1")) || (videoId == null) || (videoId.equals(""))) {
                pbVideoRecordingStatus.setVisibility(View.GONE);
                llVrsErrorMsg.setVisibility(View.GONE);
                llVrsSuccess.setVisibility(View.GONE);
                llVrsFailure.setVisibility(View.VISIBLE);
                tvVrsFailureApplicationId.setText(String.format(getResources().getString(R.string.title_vr_failure_with_application_id)
                        , Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this,
                                "__DSCID__"))));
            } else {
                // The online check comes first, so the user sees the connect-to-internet message
                // instead of a call that cannot reach the server.
                if (NetworkUtil.isOnline(this)) {
                    pbVideoRecordingStatus.setVisibility(View.VISIBLE);
                    llVrsErrorMsg.setVisibility(View.GONE);
                    llVrsSuccess.setVisibility(View.GONE);
                    llVrsFailure.setVisibility(View.GONE);
                    doCallSaveVideoRecordingAPI();
                } else {
                    pbVideoRecordingStatus.setVisibility(View.GONE);
                    llVrsSuccess.setVisibility(View.GONE);
                    llVrsFailure.setVisibility(View.GONE);
                    llVrsErrorMsg.setVisibility(View.VISIBLE);
                    tvVrsErrorMsg.setText(getResources().getString(R.string.msg_connect_to_internet));
                }
            }
            // Retry repeats the same online/offline branch as the save path above and does not
            // recheck status or videoId. It can be pressed again after any later error.
            btnVrsRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(this)) {
                    pbVideoRecordingStatus.setVisibility(View.VISIBLE);
                    llVrsErrorMsg.setVisibility(View.GONE);
                    llVrsSuccess.setVisibility(View.GONE);
                    llVrsFailure.setVisibility(View.GONE);
                    doCallSaveVideoRecordingAPI();
                } else {
                    pbVideoRecordingStatus.setVisibility(View.GONE);
                    llVrsSuccess.setVisibility(View.GONE);
                    llVrsFailure.setVisibility(View.GONE);
                    llVrsErrorMsg.setVisibility(View.VISIBLE);
                    tvVrsErrorMsg.setText(getResources().getString(R.string.msg_connect_to_internet));
                }
            });

        } catch (Exception e) {
            // Any exception during setup only shows a toast; no panel is switched here.
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallSaveVideoRecordingAPI() {
        try {
            // The request body combines two decrypted preferences, __DSCID__ and __DPID__, with
            // the timestamp and video id from the Intent, in the order the Info constructor takes
            // them.
            Info infoSaveVR = new Info(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DSCID__")),
                    videoTimeStamp,videoId, Helper.decrypt(getPackageName() ,PrefUtils.getDataFromPrefs(this, "__DPID__")));
            // Pairs the post-login metadata built by Helper with the Info payload.
            SaveVideoRecordRequest saveVideoRecordRequest = new SaveVideoRecordRequest(Helper.getMetaPostLoginRequest(this), infoSaveVR);
            // A new client is built for each call; the serialized request JSON and the base URL
            // stored under __APIURL__ are passed to ApiClient before the service interface is
            // created.
            ApiPostLogin serviceSaveVR = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(saveVideoRecordRequest), PrefUtils.getDataFromPrefs(this,"__APIURL__")).create(ApiPostLogin.class);
            // enqueue sends the request asynchronously. On Android, Retrofit delivers these
            // callbacks on the main thread, so they can change the views directly.
            serviceSaveVR.doSaveVideoRecording( saveVideoRecordRequest).enqueue(new Callback<SaveVideoRecordResponse>() {
                @Override
                public void onResponse(Call<SaveVideoRecordResponse> call, Response<SaveVideoRecordResponse> response) {
                    pbVideoRecordingStatus.setVisibility(View.VISIBLE);
                    try {
                        // Retrofit gives a null body for a non-2xx HTTP response, which ends in
                        // the generic error message.
                        if (response.body() != null) {
                            SaveVideoRecordResponse res = response.body();
                            // A meta status of "1" means the server saved the recording, and the
                            // success text reuses the decrypted __DSCID__ value. Any other status
                            // shows the server's own error message in the error panel, from which
                            // the user can retry.
                            if (res.getMeta().getStatus().equals("1")) {
                                llVrsErrorMsg.setVisibility(View.GONE);
                                llVrsFailure.setVisibility(View.GONE);
                                pbVideoRecordingStatus.setVisibility(View.GONE);
                                llVrsSuccess.setVisibility(View.VISIBLE);
                                tvVrsSuccess.setText(String.format(getResources().getString(R.string.title_vr_successful_with_application_id)
                                        , Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(VideoRecordingStatus.this,
                                                "__DSCID__"))));
                            } else {
                                pbVideoRecordingStatus.setVisibility(View.GONE);
                                llVrsSuccess.setVisibility(View.GONE);
                                llVrsFailure.setVisibility(View.GONE);
                                llVrsErrorMsg.setVisibility(View.VISIBLE);
                                tvVrsErrorMsg.setText(res.getMeta().getErrorMessage());
                            }
                        } else {
                            pbVideoRecordingStatus.setVisibility(View.GONE);
                            llVrsSuccess.setVisibility(View.GONE);
                            llVrsFailure.setVisibility(View.GONE);
                            llVrsErrorMsg.setVisibility(View.VISIBLE);
                            tvVrsErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // Exceptions while reading the body, such as a missing meta object, show
                        // the generic exception message.
                        pbVideoRecordingStatus.setVisibility(View.GONE);
                        llVrsSuccess.setVisibility(View.GONE);
                        llVrsFailure.setVisibility(View.GONE);
                        llVrsErrorMsg.setVisibility(View.VISIBLE);
                        tvVrsErrorMsg.setText(getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<SaveVideoRecordResponse> call, Throwable t) {
                    pbVideoRecordingStatus.setVisibility(View.GONE);
                    llVrsSuccess.setVisibility(View.GONE);
                    llVrsFailure.setVisibility(View.GONE);
                    llVrsErrorMsg.setVisibility(View.VISIBLE);
                    // NoConnectivityException gets the connect-to-internet message, and any other
                    // throwable, such as a timeout, gets the generic error message.
                    if (t instanceof NoConnectivityException)
                        tvVrsErrorMsg.setText(getResources().getString(R.string.msg_connect_to_internet));
                    else
                        tvVrsErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                }
            });
        } catch (Exception e) {
            // Reached when building the request, the client or the call throws. In that case no
            // callback will run, so the error panel is shown here.
            pbVideoRecordingStatus.setVisibility(View.GONE);
            llVrsSuccess.setVisibility(View.GONE);
            llVrsFailure.setVisibility(View.GONE);
            llVrsErrorMsg.setVisibility(View.VISIBLE);
            tvVrsErrorMsg.setText(getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed, so both ways out clear the
        // preference and return to Home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Stores an empty string under __DSCID__ before leaving, so the value used in this
        // screen's messages and request is not reused. Home is then started and this activity is
        // finished, which takes it off the back stack.
        PrefUtils.saveDataToPrefs(VideoRecordingStatus.this, "__DSCID__", "");
        startActivity(new Intent(VideoRecordingStatus.this, Home.class));
        finish();
    }
}
