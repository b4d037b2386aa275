/*
 * Tests the video-recording status screen. Each test drives a signed-in partner through an
 * existing application to the recorder, then builds VideoRecordingStatus from the intent the
 * recorder starts. It checks which panel the screen shows and what the stub backend holds for the
 * application. The two recording helpers reach the recorder by different routes, the issuance
 * hub's video card or Home's video tab with a typed application ID, and both leave the application
 * ID in the id field for later assertions. The static recordForTests flag decides what the
 * recorder answers and is reset after every test.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.IssuanceSteps;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuanceIndividual;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The applicant's video: the recorder started for the application (Home's video tab, the issuance hub), then the status screen saves what it recorded. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordingStatusTest {
    /**
     * Stub backend from BackendServer.startOnce; the tests read the stored application from it and
     * make its next call fail.
     */
    private BackendServer server;
    private Application app;
    /**
     * Application ID copied from emPartner.generatedApplicationID by record() or recordFromHome();
     * it formats expected titles and keys server lookups.
     */
    private String id;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    @After
    public void tearDown() {
        // recordForTests is a static field, so a test that set it to true would leave it on for
        // later tests in the same run without this reset.
        EmInitializeVideoRecording.recordForTests = false;
    }

    /**
     * Idles until the next started activity targets screen, then returns that intent;
     * getNextStartedActivity removes each intent it returns, so intents for other screens are
     * dropped while waiting.
     */
    private static Intent next(Application app, Class<?> screen) {
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand back the intent it matched.
        Intent[] found = new Intent[1];
        BooleanSupplier started = () -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && found[0].getComponent() != null && screen.getName().equals(found[0].getComponent().getClassName());
        Screens.idleUntil(started);
        return found[0];
    }

    /** From the hub's video card through the recorder: the intent the recorder answers with. */
    private Intent record() {
        // The hub opens on an existing application, and its generated ID is read straight away so
        // later assertions use the same application.
        ActivityController<PaperlessDSCIssuanceIndividual> hub = IssuanceSteps.existingApplication();
        id = emPartner.generatedApplicationID;
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_video_recording));
        // Robolectric does not launch started activities itself, so the recorder is built from the
        // intent the hub started, and its answer is the next VideoRecordingStatus intent.
        Robolectric.buildActivity(EmInitializeVideoRecording.class, next(app, EmInitializeVideoRecording.class)).setup();
        return next(app, VideoRecordingStatus.class);
    }

    /** From Home's video tab (InitializeVideoRecordingFragment), by the application's ID, through the recorder. */
    private Intent recordFromHome() {
        IssuanceSteps.existingApplication();
        id = emPartner.generatedApplicationID;
        // what the sign-in leaves for Home besides the session
        PrefUtils.saveDataToPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__", "1");
        PrefUtils.saveDataToPrefs(app, "__ISPKAVAILABLE__", "1");
        PrefUtils.saveDataToPrefs(app, "__ISADDCREDITSENABLED__", "1");
        PrefUtils.saveDataToPrefs(app, "__ISDIRECTPURCHASEENABLED__", "1");
        PrefUtils.saveDataToPrefs(app, "__ISPARTNERUSER__", "1");
        // The mobile number is stored through Helper.encrypt keyed by the package name, unlike the
        // plain flag values above.
        PrefUtils.saveDataToPrefs(app, "__MOBILENUMBER__", Helper.encrypt(app.getPackageName(), "9876543210"));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_video_verification);
        // Selecting the tab swaps in the video content later, so the proceed button is looked up
        // only after it exists.
        Screens.idleUntil(() -> home.findViewById(R.id.btn_ivr_proceed_to_upload) != null);
        Screens.press(home.findViewById(R.id.btn_ivr_proceed_to_upload));
        // The first press, with the application field still empty, checks the validation toast
        // before the real ID is typed.
        assertEquals("Please enter the Application No.", Screens.toastText());
        ((TextView) home.findViewById(R.id.tie_ivr_application_id)).setText(id);
        Screens.press(home.findViewById(R.id.btn_ivr_proceed_to_upload));
        Robolectric.buildActivity(EmInitializeVideoRecording.class, next(app, EmInitializeVideoRecording.class)).setup();
        // Home is expected to finish once the recorder has been launched from it.
        assertTrue(home.isFinishing());
        return next(app, VideoRecordingStatus.class);
    }

    /**
     * Waits until the panel view is visible, then reads the text view; both arguments are view IDs
     * on the status screen.
     */
    private static String shown(VideoRecordingStatus screen, int panel, int text) {
        Screens.idleUntil(() -> screen.findViewById(panel).isShown());
        return ((TextView) screen.findViewById(text)).getText().toString();
    }

    @Test
    public void aRecordedVideoIsSavedForTheApplication() {
        // Set before recording so the recorder's answer carries a recorded video; the other test
        // leaves it false and gets the failure panel.
        EmInitializeVideoRecording.recordForTests = true;
        Intent answer = recordFromHome();
        VideoRecordingStatus screen = Robolectric.buildActivity(VideoRecordingStatus.class, answer).setup().get();

        assertEquals(String.format(app.getString(R.string.title_vr_successful_with_application_id), id),
                shown(screen, R.id.ll_vrs_success, R.id.tv_vrs_success_application_id));
        String held = server.application(id);
        // The stored application must list the recorded step and a video whose videoID equals the
        // videoId extra of the recorder's answer.
        assertTrue(held, held.contains("\"video recorded\"") && held.contains("\"video\":{\"videoID\":\"" + answer.getStringExtra("videoId") + "\""));
    }

    @Test
    public void nothingRecordedNoNetworkAndRefusalThenRetrySaves() {
        Intent nothing = record();
        VideoRecordingStatus failed = Robolectric.buildActivity(VideoRecordingStatus.class, nothing).setup().get();
        assertEquals(String.format(app.getString(R.string.title_vr_failure_with_application_id), id),
                shown(failed, R.id.ll_vrs_failure, R.id.tv_vrs_failure_application_id));

        // the recorder's answer had it recorded this time
        Intent recorded = new Intent(nothing).putExtra("status", "1").putExtra("videoId", "not-the-transaction");
        // Status 1 with a videoId the server doesn't hold shows the error panel, not success.
        VideoRecordingStatus wrong = Robolectric.buildActivity(VideoRecordingStatus.class, recorded).setup().get();
        assertEquals("No such video recording for this application", shown(wrong, R.id.ll_vrs_error_msg, R.id.tv_vrs_error_msg));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after the offline case.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The greedy regex swaps the whole JSON for the captured videoTransactionID; if the key
        // were absent, replaceAll would return the JSON unchanged.
        String transaction = server.application(id).replaceAll(".*\"videoTransactionID\":\"([^\"]+)\".*", "$1");
        // recorded is changed in place, so the offline screen gets status 1 together with the real
        // transaction ID.
        recorded.putExtra("videoId", transaction);
        VideoRecordingStatus offline = Robolectric.buildActivity(VideoRecordingStatus.class, recorded).setup().get();
        assertEquals(app.getString(R.string.msg_connect_to_internet), shown(offline, R.id.ll_vrs_error_msg, R.id.tv_vrs_error_msg));
        // The network comes back before the retries, which reuse the same offline activity instead
        // of building a new one.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // Only the next save call fails, with this code and message; the screen is expected to
        // show the message verbatim.
        server.failNext("v1_0/saveVideoRecording", "EMP-500", "Video store unavailable");
        Screens.press(offline.findViewById(R.id.btn_vrs_retry));
        Screens.idleUntil(() -> "Video store unavailable".equals(((TextView) offline.findViewById(R.id.tv_vrs_error_msg)).getText().toString()));
        assertEquals("Video store unavailable", ((TextView) offline.findViewById(R.id.tv_vrs_error_msg)).getText().toString());
        // A failed save must leave the application without the recorded step.
        assertFalse(server.application(id).contains("\"video recorded\""));

        // The second retry reaches the server with no failure queued and switches the same screen
        // to its success panel.
        Screens.press(offline.findViewById(R.id.btn_vrs_retry));
        assertEquals(String.format(app.getString(R.string.title_vr_successful_with_application_id), id),
                shown(offline, R.id.ll_vrs_success, R.id.tv_vrs_success_application_id));
        assertTrue(server.application(id).contains("\"video recorded\""));
    }
}
