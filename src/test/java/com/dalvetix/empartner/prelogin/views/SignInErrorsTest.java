/*
 * Runs the sign-in screens into their failure paths against BackendServer, asserting the toast
 * each one shows and that nobody ends up signed in. toastAfter clears the toast record, runs an
 * action and waits for the next toast, so checks made on the screen and refusals from the server
 * read alike. failNext makes one named endpoint refuse once. The flows of ComingBackSignedInTest
 * and SelectPartnerAccountTest are reused for the App PIN, the partner picker and the expired
 * session. offline removes the active network, so the last test can press three prepared screens
 * with no connection.
 */
package com.dalvetix.empartner.prelogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The rules and error paths the sign-in rests on: the user's slips, the server's refusals, no network. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        Helper.enableProductionEnv(app);
    }

    private LoginV2 usernameTab(String username, String password) {
        LoginV2 login = Robolectric.buildActivity(LoginV2.class).setup().get();
        // Tab 1 is the username form.
        Screens.press(((TabLayout) login.findViewById(R.id.tabs_lv2_login_type)).getTabAt(1).view);
        ((TextView) login.findViewById(R.id.tie_lwu_username)).setText(username);
        ((TextView) login.findViewById(R.id.tie_lwu_password)).setText(password);
        return login;
    }

    /** Clicks and returns the toast it brings (at once or from the stand-in's answer). */
    private String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return Screens.toastText();
    }

    /**
     * Both login forms contain views with the ids btn_get_otp and tie_otp, so the form's container
     * id picks the right one.
     */
    private void click(android.app.Activity screen, int form, int id) {
        Screens.press(screen.findViewById(form).findViewById(id));
    }

    private void offline() {
        // With no active network info, the ConnectivityManager reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void slipsAreStoppedOnTheScreenOrRefusedByTheServer() {
        LoginV2 login = usernameTab("", "Asha@123");
        // An empty username is refused on the screen, before any request is made.
        assertEquals(app.getString(R.string.msg_enter_username), toastAfter(() -> click(login, R.id.cl_login_with_username, R.id.btn_get_otp)));
        ((TextView) login.findViewById(R.id.tie_lwu_username)).setText("asha.traders");
        ((TextView) login.findViewById(R.id.tie_lwu_password)).setText("Asha@999");
        // A wrong password is refused by the server with its own message.
        assertEquals("Invalid login ID or password", toastAfter(() -> click(login, R.id.cl_login_with_username, R.id.btn_get_otp)));

        ((TextView) login.findViewById(R.id.tie_lwu_password)).setText("Asha@123");
        // The right password issues an OTP to the mobile number behind this username; the toast is
        // awaited only to know that the OTP exists.
        toastAfter(() -> click(login, R.id.cl_login_with_username, R.id.btn_get_otp));
        String otp = server.lastOtp("9876543210");
        // A four-digit code one above the real OTP, wrapping at 10000 so it stays four digits:
        // 4821 gives 4822, and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(otp) + 1) % 10000);
        ((TextView) login.findViewById(R.id.cl_login_with_username).findViewById(R.id.tie_otp)).setText(wrong);
        // With the agreement box unticked, Next is refused over the agreement before the OTP is
        // judged.
        assertEquals(app.getString(R.string.msg_agree_to_tc_of_partner_agreement), toastAfter(() -> Screens.press(login.findViewById(R.id.btn_lv2_next))));
        ((CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).setChecked(true);
        assertEquals("Invalid OTP", toastAfter(() -> Screens.press(login.findViewById(R.id.btn_lv2_next))));
        // A failed verification leaves the same OTP in place; no new one is issued.
        assertEquals(otp, server.lastOtp("9876543210"));

        // The mobile tab: a date of birth not the number's owner's.
        Screens.press(((TabLayout) login.findViewById(R.id.tabs_lv2_login_type)).getTabAt(0).view);
        // Switching tabs leaves the agreement box unticked.
        assertEquals(false, ((CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).isChecked());
        ((TextView) login.findViewById(R.id.tie_lwm_mobile_no)).setText("98765");
        // Five digits are refused as a mobile number on the screen.
        assertEquals(app.getString(R.string.msg_enter_valid_mobile_no), toastAfter(() -> click(login, R.id.cl_login_with_mobile_no, R.id.btn_get_otp)));
        ((TextView) login.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543211");
        toastAfter(() -> click(login, R.id.cl_login_with_mobile_no, R.id.btn_get_otp));
        ((TextView) login.findViewById(R.id.cl_login_with_mobile_no).findViewById(R.id.tie_otp)).setText(server.lastOtp("9876543211"));
        ((TextView) login.findViewById(R.id.tie_lwm_dob)).setText("01011990");
        ((CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).setChecked(true);
        // The OTP here is the real one, so the refusal comes from the date of birth.
        assertEquals("Date of birth does not match", toastAfter(() -> Screens.press(login.findViewById(R.id.btn_lv2_next))));

        // A wrong App PIN when coming back with high security on.
        SignedIn.as("P1001", "Asha Traders");
        PrefUtils.saveDataToPrefs(app, "__PIN__", Helper.encrypt(app.getPackageName(), "2580"));
        // Login is built with no intent, unlike in ComingBackSignedInTest, where the splash
        // supplies it.
        Login pin = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(app.getString(R.string.msg_incorrect_app_pin), toastAfter(() -> {
            // Four presses of 1 give 1111, which differs from the stored 2580.
            for (int key : new int[]{R.id.tv_login_key_one, R.id.tv_login_key_one, R.id.tv_login_key_one, R.id.tv_login_key_one}) {
                Screens.press(pin.findViewById(key));
            }
        }));
        // A wrong PIN starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serverRefusalsAreShownAndARejectedSessionSignsOut() {
        LoginV2 login = Robolectric.buildActivity(LoginV2.class).setup().get();
        ((TextView) login.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543210");
        // The next get-OTP request fails with EMP-500. The toast shows the server's message, and
        // the button stays enabled for another try.
        server.failNext("v2_0/getOTPforLoginV2", "EMP-500", "Service under maintenance");
        assertEquals("Service under maintenance", toastAfter(() -> click(login, R.id.cl_login_with_mobile_no, R.id.btn_get_otp)));
        assertTrue(login.findViewById(R.id.cl_login_with_mobile_no).findViewById(R.id.btn_get_otp).isEnabled());

        Intent pick = SelectPartnerAccountTest.partnersOnSharedMobile();
        SelectPartnerAccount screen = Robolectric.buildActivity(SelectPartnerAccount.class, pick).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_pl_select_partner_account);
        Screens.idleUntil(() -> list.getChildCount() == 2);
        // Device registration fails while a partner is being picked, so no activity starts and the
        // logged-in flag is not set to 1.
        server.failNext("v1_0/registerDevice", "EMP-500", "Service under maintenance");
        assertEquals("Service under maintenance", toastAfter(() -> Screens.tap(list, list.getChildAt(0))));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));

        // Coming back with a session the server has ended: signed out, back to the login screen.
        SignedIn.as("P1001", "Asha Traders");
        // EMP-118 on token validation ends the session: the splash opens LoginV2, the flag reads
        // 0, and the access token is removed.
        server.failNext("v2_0/validateAccessTokenV2", "EMP-118", "Session expired, please login again");
        Intent again = ComingBackSignedInTest.openedBy(() -> {
            // Runnable cannot throw checked exceptions, so NameNotFoundException is rethrown as an
            // AssertionError.
            try {
                shadowOf(app).grantPermissions(app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
            Robolectric.buildActivity(SplashScreen.class).setup();
        });
        assertEquals(LoginV2.class.getName(), again.getComponent().getClassName());
        assertEquals("0", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        assertNull(PrefUtils.getDataFromPrefs(app, "__ACCESSTOKEN__"));
    }

    @Test
    public void withoutNetworkNobodyIsSignedIn() {
        // Three screens are made ready to submit before going offline: the mobile-number screen,
        // the partner picker, and the username tab with its OTP typed and agreement ticked.
        LoginWithMobileNo mobile = Robolectric.buildActivity(LoginWithMobileNo.class).setup().get();
        ((TextView) mobile.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543210");
        Intent pick = SelectPartnerAccountTest.partnersOnSharedMobile();
        SelectPartnerAccount screen = Robolectric.buildActivity(SelectPartnerAccount.class, pick).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_pl_select_partner_account);
        Screens.idleUntil(() -> list.getChildCount() == 2);
        LoginV2 login = usernameTab("asha.traders", "Asha@123");
        toastAfter(() -> click(login, R.id.cl_login_with_username, R.id.btn_get_otp));
        ((TextView) login.findViewById(R.id.cl_login_with_username).findViewById(R.id.tie_otp)).setText(server.lastOtp("9876543210"));
        ((CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).setChecked(true);

        offline();
        String noNetwork = app.getString(R.string.msg_connect_to_internet);
        // Each of the three submits shows the same no-internet toast; none starts an activity, and
        // no session is stored.
        assertEquals(noNetwork, toastAfter(() -> Screens.press(mobile.findViewById(R.id.btn_lwm_next))));
        assertEquals(noNetwork, toastAfter(() -> Screens.tap(list, list.getChildAt(0))));
        assertEquals(noNetwork, toastAfter(() -> Screens.press(login.findViewById(R.id.btn_lv2_next))));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
    }
}
