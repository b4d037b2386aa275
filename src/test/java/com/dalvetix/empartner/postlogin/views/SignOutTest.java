package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.prelogin.views.SplashScreen;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Home as the sign-in opens it. */
    static Home startHome() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(Home.class, new Intent(app, Home.class).putExtra("forScreen", "Dashboard")).setup().get();
    }

    /** Opens Home's drawer and picks the item; Home acts on it once the drawer has closed. */
    static void pickFromDrawer(Home home, int itemId) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_main);
        drawer.openDrawer(GravityCompat.START, false);
        home.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Home starts the closing slide; Robolectric draws no frames to run it, so it ends at once.
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logout from the drawer, answered "Yes"; the screen the app opens next. */
    private Intent signOutFromHome() {
        Home home = startHome();
        // the dashboard has answered before the user picks Logout (a call of the ended session signs out again)
        Screens.idleUntil(() -> home.findViewById(R.id.nsv_stock_dashboard_main).isShown() || home.findViewById(R.id.ll_stock_dashboard_error_msg).isShown());
        pickFromDrawer(home, R.id.nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.title_logout_msg), ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        Screens.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertTrue(home.isFinishing());
        return next[0];
    }

    private void assertSignedOut(Intent next) {
        assertEquals(LoginV2.class.getName(), next.getComponent().getClassName());
        assertEquals("0", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        assertNull(PrefUtils.getDataFromPrefs(app, "__ACCESSTOKEN__"));
    }

    /** The splash of a phone that still holds this partner's token; the screen it opens. */
    private Intent comeBackWith(String token) {
        String key = app.getPackageName();
        PrefUtils.saveDataToPrefs(app, "__ACCESSTOKEN__", Helper.encrypt(key, token));
        PrefUtils.saveDataToPrefs(app, "__DPID__", Helper.encrypt(key, "P1001"));
        PrefUtils.saveDataToPrefs(app, "__ISUSERLOGGEDIN__", "1");
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void signsOutFromHomeAndTheTokenIsDeadAfterwards() {
        String token = SignedIn.as("P1001", "Asha Traders");
        Intent next = signOutFromHome();
        assertSignedOut(next);
        assertEquals("You have been successfully logged out.", Screens.toastText());

        // The stand-in ended the session: the old token, brought back, is refused (EMP-117) and
        // the app signs itself out again.
        assertSignedOut(comeBackWith(token));

        // The dashboard, opened with the dead token, is refused too and signs the user out.
        SignedIn.as("P1001", "Asha Traders");
        PrefUtils.saveDataToPrefs(app, "__ACCESSTOKEN__", Helper.encrypt(app.getPackageName(), token));
        startHome();
        Intent[] login = new Intent[1];
        Screens.idleUntil(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertSignedOut(login[0]);
        assertEquals("Your session has expired. Please login again.", Screens.toastText());
    }

    @Test
    public void signsOutLocallyOfflineAndIsForcedOutOnAnExpiredSession() {
        String token = SignedIn.as("P1001", "Asha Traders");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertSignedOut(signOutFromHome());

        // The logout never reached the stand-in, so the session lives on until the server
        // answers it expired (EMP-118).
        shadowOf(cm).setActiveNetworkInfo(online);
        server.failNext("v2_0/validateAccessTokenV2", "EMP-118", "Session expired, please login again");
        assertSignedOut(comeBackWith(token));
    }
}
