/*
 * Covers start-up for a partner who is already signed in. The splash validates the saved session
 * against BackendServer and opens Home on the dashboard; with high security on, it opens the App
 * PIN screen first and Home only after the right PIN. setUp signs in as P1001, grants the
 * manifest's permissions and overwrites the stock-model flag, so the later check for "1" passes
 * only if the flow stores it. openedBy runs an action and waits for the activity it starts;
 * SignInErrorsTest reuses it.
 */
package com.dalvetix.empartner.prelogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComingBackSignedInTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests, so the splash runs with all of them
        // already held.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        SignedIn.as("P1001", "Asha Traders");
        PrefUtils.saveDataToPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__", "");
    }

    static Intent openedBy(Runnable start) {
        Application app = RuntimeEnvironment.getApplication();
        start.run();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so a one-element array carries the intent out.
        // The intent is captured in the same call that tests it, because getNextStartedActivity
        // removes whatever it returns.
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void splashValidatesTheStoredSessionAndOpensTheDashboard() {
        Intent home = openedBy(() -> Robolectric.buildActivity(SplashScreen.class).setup());

        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("Dashboard", home.getStringExtra("forScreen"));
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__"));
    }

    @Test
    public void withHighSecurityTheAppPinComesFirst() {
        PrefUtils.saveDataToPrefs(app, "__ISHIGHSECURITYENABLED__", "true");
        // The PIN is stored encrypted with the package name as key; the test later presses 2, 5, 8
        // and 0 to match it.
        PrefUtils.saveDataToPrefs(app, "__PIN__", Helper.encrypt(app.getPackageName(), "2580"));
        Intent pin = openedBy(() -> Robolectric.buildActivity(SplashScreen.class).setup());
        assertEquals(Login.class.getName(), pin.getComponent().getClassName());

        // Login is built from the intent the splash started, so it receives the same extras.
        Login login = Robolectric.buildActivity(Login.class, pin).setup().get();
        assertEquals("Asha Traders", ((TextView) login.findViewById(R.id.tv_login_partner_name)).getText().toString());
        Intent home = openedBy(() -> {
            for (int key : new int[]{R.id.tv_login_key_two, R.id.tv_login_key_five, R.id.tv_login_key_eight, R.id.tv_login_key_zero}) {
                Screens.press(login.findViewById(key));
            }
        });
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__"));
    }
}
