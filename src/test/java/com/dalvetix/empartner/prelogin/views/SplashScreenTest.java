/*
 * Drives the splash activity under Robolectric against a local BackendServer and checks where it
 * leads: the login screen when nobody is signed in, a forced-update dialog, the server's error
 * toast, an offline retry panel, and the permission-denial loop through the settings screen. Each
 * test builds the activity through start, which idles until a condition over the splash holds,
 * then asserts on the started intent, dialogs, toasts or views. setUp grants the permissions the
 * manifest requests, so permission dialogs appear only in the test that denies one. tearDown
 * resets the update requirement, so the forced-update test does not reach the tests after it.
 */
package com.dalvetix.empartner.prelogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // The list is read back from the app's own package info with GET_PERMISSIONS, so it grants
        // exactly what the manifest asks for and nothing more.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the update flag set to true in the
        // forced-update test never reaches the next test; the version string matches the one that
        // test uses.
        server.requireUpdate("3.0.0", false);
    }

    /**
     * setup() creates, starts and resumes the activity. The predicate is then polled while the
     * main looper idles, and callers can copy a value out of it through an array.
     */
    private SplashScreen start(Predicate<SplashScreen> until) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Screens.idleUntil(() -> until.test(splash));
        return splash;
    }

    @Test
    public void opensLoginWhenNobodyIsSignedIn() {
        // A one-element array lets the lambda keep the intent it pops, because
        // getNextStartedActivity removes the intent from the queue and a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        start(splash -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(LoginV2.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void asksForTheUpdateWhenTheServerSaysThisVersionMustUpdate() {
        server.requireUpdate("3.0.0", true);
        start(splash -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_app_update_msg),
                ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        // A null next activity shows the update dialog stopped navigation instead of appearing
        // next to it.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsTheServersErrorMessage() {
        // Only the next checkAppVersion call fails; its message is expected verbatim in a toast,
        // with no screen opened.
        server.failNext("v1_0/checkAppVersion", "EMP-500", "Service under maintenance");
        start(splash -> ShadowToast.getLatestToast() != null);

        assertEquals("Service under maintenance", Screens.toastText());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsRetryWhenOffline() {
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = start(s -> s.findViewById(R.id.btn_ss_retry).isShown());

        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_ss_error_msg).getVisibility());
        assertEquals(app.getString(R.string.title_no_internet_found),
                ((TextView) splash.findViewById(R.id.tv_ss_error_msg)).getText().toString());
        assertTrue(splash.findViewById(R.id.btn_ss_retry).isShown());
    }

    @Test
    public void checksThePermissionsAgainWhenComingBackFromTheSettings() {
        // Only the camera permission is taken away; every other requested permission stays granted
        // from setUp.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        SplashScreen splash = start(s -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the explanation dialog should make the splash ask the system for
        // permissions; the wait confirms a request was recorded.
        Screens.press(explanation.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null));
        // Pops the system's permission screen from the queue, so the later
        // getNextStartedActivityForResult returns the settings intent and not this one.
        shadowOf(splash).getNextStartedActivityForResult(); // the system's permission request screen
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Robolectric does not answer permission requests by itself, so the result is delivered by
        // hand as a single PERMISSION_DENIED entry.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.title_denied_permissions),
                ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        Screens.press(denied.getButton(DialogInterface.BUTTON_POSITIVE));
        // peek leaves the intent in the queue, so the get on the next line can still take it.
        assertTrue(Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivityForResult() != null));
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        // A cancelled result stands for coming back from the settings without changing anything.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // The wait ends on either outcome, finishing or a new dialog, so the assertions below
        // decide which one happened.
        Screens.idleUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != denied);

        assertFalse(splash.isFinishing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != denied && again.isShowing());
        // The dialog shown again must offer Proceed on its positive button.
        assertEquals("Proceed", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
