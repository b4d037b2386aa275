/*
 * Drives the mobile-number sign-in. LoginWithMobileNo sends an OTP, and VerifyMobileNo shows the
 * masked number and a one-minute resend countdown; entering the OTP signs in. With a number owned
 * by one partner, the flow ends at Home with that partner's ID, name, logged-in flag and access
 * token stored in preferences. With a number shared by two partners, it opens
 * SelectPartnerAccount, and the row tapped decides the session. Each screen is built by hand from
 * the intent the previous one started, read through nextStarted.
 */
package com.dalvetix.empartner.prelogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginWithMobileNoTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        Helper.enableProductionEnv(app);
    }

    /**
     * Idles until some activity has started and returns its intent; the array lets the lambda hand
     * it out, and taking it in the same call matters because getNextStartedActivity removes it.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void mobileNumberThenOtpSignsIn() {
        LoginWithMobileNo login = Robolectric.buildActivity(LoginWithMobileNo.class).setup().get();
        ((TextView) login.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543210");
        Screens.press(login.findViewById(R.id.btn_lwm_next));

        Intent verify = nextStarted();
        assertEquals(VerifyMobileNo.class.getName(), verify.getComponent().getClassName());
        assertEquals("9876543210", verify.getStringExtra("mobileNumber"));
        // The toast from sending the OTP is still the latest one when the verify screen's intent
        // appears.
        assertEquals("OTP sent successfully", Screens.toastText());

        VerifyMobileNo screen = Robolectric.buildActivity(VerifyMobileNo.class, verify).setup().get();
        // Only the last four digits of 9876543210 are shown; the rest is masked.
        assertEquals("XXXXXX 3210", ((TextView) screen.findViewById(R.id.tv_vm_mobile_no)).getText().toString());
        // One second into the 60-second countdown, the counter shows a value that the startsWith
        // check matches for any second from 00:50 to 00:59, and the resend link is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView counter = screen.findViewById(R.id.tv_vm_otp_counter);
        assertTrue(counter.isShown());
        assertTrue(counter.getText().toString().startsWith("You can resend the OTP in 00:5"));
        assertFalse(screen.findViewById(R.id.tv_vm_resend_otp).isShown());

        // After the minute the resend link replaces the counter, and a resend makes a new OTP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // 60 more seconds brings the total to 61, past the end of the countdown.
        assertTrue(screen.findViewById(R.id.tv_vm_resend_otp).isShown());
        assertFalse(counter.isShown());
        // Cleared so that the wait ends on the resend's toast, not on the toast from the first
        // send.
        ShadowToast.reset();
        Screens.press(screen.findViewById(R.id.tv_vm_resend_otp));
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("OTP sent successfully", Screens.toastText());
        // The OTP issued by the resend, now the last one for this number.
        String otp = server.lastOtp("9876543210");
        assertNotNull(otp);

        // The fourth digit completes the OTP view, which verifies by itself.
        ((TextView) screen.findViewById(R.id.otp_vm_mobile_otp)).setText(otp);
        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("Dashboard", home.getStringExtra("forScreen"));
        // Preferences hold these values encrypted with the package name as key; decrypting them
        // shows which partner is signed in.
        String key = app.getPackageName();
        assertEquals("P1001", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__DPID__")));
        assertEquals("Asha Traders", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__PARTNERNAME__")));
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        // The stored access token maps, on the server, to a session for P1001.
        assertEquals("P1001", server.sessionPartner(Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__ACCESSTOKEN__"))));
    }

    @Test
    public void sharedMobileNumberListsItsPartnersToPickFrom() {
        LoginWithMobileNo login = Robolectric.buildActivity(LoginWithMobileNo.class).setup().get();
        ((TextView) login.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543212");
        Screens.press(login.findViewById(R.id.btn_lwm_next));
        // The verify screen is built straight from the intent LoginWithMobileNo started.
        VerifyMobileNo verify = Robolectric.buildActivity(VerifyMobileNo.class, nextStarted()).setup().get();
        ((TextView) verify.findViewById(R.id.otp_vm_mobile_otp)).setText(server.lastOtp("9876543212"));

        Intent pick = nextStarted();
        assertEquals(SelectPartnerAccount.class.getName(), pick.getComponent().getClassName());
        // A shared number leads to the partner picker, and the verify screen finishes.
        assertTrue(verify.isFinishing());
        SelectPartnerAccount screen = Robolectric.buildActivity(SelectPartnerAccount.class, pick).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_pl_select_partner_account);
        // The list fills asynchronously, so the test idles until both rows exist before reading
        // them.
        Screens.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Chetan Enterprises", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sp_item_partner_name)).getText().toString());
        assertEquals("chetan.ent", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sp_item_partner_login_id)).getText().toString());
        assertEquals("Chetan Exports", ((TextView) list.getChildAt(1).findViewById(R.id.tv_sp_item_partner_name)).getText().toString());

        // Tapping the first row signs in as P1003; the stored ID, name, flag and token all follow
        // the row chosen.
        Screens.tap(list, list.getChildAt(0));
        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        String key = app.getPackageName();
        assertEquals("P1003", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__DPID__")));
        assertEquals("Chetan Enterprises", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__PARTNERNAME__")));
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        assertEquals("P1003", server.sessionPartner(Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__ACCESSTOKEN__"))));
    }
}
