/*
 * Robolectric tests that open ApplicationDetails, press Manage and drive the quick-task fragment
 * against the BackendServer. The first test checks that the check-status button fires a VIEW
 * intent, that sending the link shows a toast and leaves a "status link sent" entry in the
 * server's record, and that proceeding to video starts EmInitializeVideoRecording with kycType
 * "PAN", finishes the screen and leaves a "video initiated" entry. The second test checks two
 * error paths, a queued server failure and then no network, before restoring the network and
 * showing that Retry loads the content. It also checks that a failure queued for the send call
 * comes back as a toast.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** A pending application's quick tasks: its check-status link, sending it, and the video step. */
@RunWith(RobolectricTestRunner.class)
public class QuickTaskTest {
    /**
     * Used to queue one-off endpoint failures with failNext and to read back an application's
     * record as a string.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // Runs before either test builds a screen, so every screen these tests open starts with
        // partner P1001 signed in.
        SignedIn.as("P1001", "Asha Traders");
    }

    /**
     * Returns the fragment for both the success and the error path, because the wait ends when
     * either the content scroll view or the error block is visible.
     */
    private static Fragment quickTasks(ApplicationDetails screen) {
        Screens.press(screen.findViewById(R.id.btn_ad_manage));
        // idleUntil gives back whether the condition came true, so assertTrue fails the test
        // instead of letting it carry on with a half-loaded fragment.
        assertTrue(Screens.idleUntil(() -> ApplicationDetailsTest.shown(screen) instanceof QuickTaskFragment
                && (screen.findViewById(R.id.nsv_quick_task).isShown() || screen.findViewById(R.id.ll_qt_error_msg).isShown())));
        return ApplicationDetailsTest.shown(screen);
    }

    @Test
    public void sendsTheStatusLinkAndStartsTheVideo() {
        ApplicationDetails screen = ApplicationDetailsTest.details("DSC100001");
        quickTasks(screen);
        assertEquals("Quick Tasks", ApplicationDetailsTest.text(screen, R.id.tv_toolbar_title));
        assertEquals("EMP2612011001", ApplicationDetailsTest.text(screen, R.id.tv_qt_ces_application_id));

        Screens.press(screen.findViewById(R.id.btn_qt_ces_check));
        // getNextStartedActivity pops the oldest unread started intent, so this is the intent
        // fired by the check press.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://ces.service.example/status?application=DSC100001"));

        Screens.press(screen.findViewById(R.id.btn_qt_cesl_send));
        // The result of the wait is not asserted; the assertEquals below fails if no toast ever
        // appeared.
        Screens.idleUntil(() -> Screens.toastText() != null);
        assertEquals("The check-status link is sent to anjali.menon@mail.example", Screens.toastText());
        // Checks the server's record for the application, so the test proves the request arrived
        // and not only that a toast was shown.
        assertTrue(server.application("DSC100001").contains("\"status link sent\""));

        assertTrue(screen.findViewById(R.id.cv_qt_record_video).isShown());
        Screens.press(screen.findViewById(R.id.btn_qt_rv_proceed));
        Intent video = ManageApplicationsTest.next(app, EmInitializeVideoRecording.class);
        assertEquals("PAN", video.getStringExtra("kycType"));
        // Proceeding finishes the details screen as well as starting the recorder.
        assertTrue(screen.isFinishing());
        assertTrue(server.application("DSC100001").contains("\"video initiated\""));
    }

    @Test
    public void errorsAreShownAndRetryReloads() {
        // Only the next call to this endpoint fails, so the first load shows this message in the
        // error text.
        server.failNext("v1_0/getQuickTasksForApplication", "EMP-500", "Quick tasks are not available now");
        ApplicationDetails screen = ApplicationDetailsTest.details("DSC100002");
        quickTasks(screen);
        assertEquals("Quick tasks are not available now", ApplicationDetailsTest.text(screen, R.id.tv_qt_error_msg));

        // A second screen for the same application: the queued failure is already used up, so this
        // load reaches the no-network path.
        ApplicationDetails again = ApplicationDetailsTest.details("DSC100002");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so it can be put back later; setting the active network to null makes the device
        // look offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        quickTasks(again);
        assertEquals(app.getString(R.string.msg_connect_to_internet), ApplicationDetailsTest.text(again, R.id.tv_qt_error_msg));
        shadowOf(cm).setActiveNetworkInfo(online);   // back online
        Screens.press(again.findViewById(R.id.btn_qt_retry));
        // With the network back, Retry must make the content scroll view visible within the wait.
        assertTrue(Screens.idleUntil(() -> again.findViewById(R.id.nsv_quick_task).isShown()));
        // Queued only after the content is shown, so the failure hits the send call and not the
        // reload.
        server.failNext("v1_0/getCheckStatusLink", "EMP-500", "The mail gateway is down");
        Screens.press(again.findViewById(R.id.btn_qt_cesl_send));
        Screens.idleUntil(() -> "The mail gateway is down".equals(Screens.toastText()));
        assertEquals("The mail gateway is down", Screens.toastText());
    }
}
