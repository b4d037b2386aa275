/*
 * Checks the partner picker reached from LoginV2's mobile tab with a number that two partners
 * share. The list shows both partners, and tapping the second row signs that partner in and opens
 * Home on the dashboard. partnersOnSharedMobile walks the whole LoginV2 form to produce the
 * picker's intent, and is static so SignInErrorsTest can reuse it. The test builds
 * SelectPartnerAccount from that intent and reads the outcome from preferences and from
 * BackendServer's session lookup.
 */
package com.dalvetix.empartner.prelogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.postlogin.views.Home;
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

@RunWith(RobolectricTestRunner.class)
public class SelectPartnerAccountTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        Helper.enableProductionEnv(app);
    }

    /**
     * Idles until an activity has started and returns its intent; each call consumes the intent it
     * returns.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** LoginV2's mobile tab with a number that two partners share: the list of them to pick from. */
    static Intent partnersOnSharedMobile() {
        LoginV2 login = Robolectric.buildActivity(LoginV2.class).setup().get();
        // Tab 0 is the mobile-number form; its fields are looked up inside the form's container,
        // since the username form reuses some of the same ids.
        Screens.press(((TabLayout) login.findViewById(R.id.tabs_lv2_login_type)).getTabAt(0).view);
        View form = login.findViewById(R.id.cl_login_with_mobile_no);
        ((TextView) form.findViewById(R.id.tie_lwm_mobile_no)).setText("9876543212");
        // Cleared so that the wait ends on the toast from the get-OTP request, after which the OTP
        // read on the next lines exists on the server.
        ShadowToast.reset();
        Screens.press(form.findViewById(R.id.btn_get_otp));
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        ((TextView) form.findViewById(R.id.tie_otp)).setText(BackendServer.startOnce().lastOtp("9876543212"));
        ((TextView) form.findViewById(R.id.tie_lwm_dob)).setText("20111988");
        ((android.widget.CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).setChecked(true);
        Screens.press(login.findViewById(R.id.btn_lv2_next));
        Intent[] next = new Intent[1];
        // Next's outcome follows the server's answer, so the method idles until some activity has
        // started and returns that intent unchecked.
        Screens.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void picksOneOfThePartnersOnTheMobileNumber() {
        Intent pick = partnersOnSharedMobile();
        assertEquals(SelectPartnerAccount.class.getName(), pick.getComponent().getClassName());

        SelectPartnerAccount screen = Robolectric.buildActivity(SelectPartnerAccount.class, pick).setup().get();
        assertEquals(app.getString(R.string.title_select_partner_account),
                ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_pl_select_partner_account);
        // Rows appear asynchronously; idling until two are bound avoids reading an empty list.
        Screens.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Chetan Enterprises", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sp_item_partner_name)).getText().toString());
        assertEquals("chetan.exp", ((TextView) list.getChildAt(1).findViewById(R.id.tv_sp_item_partner_login_id)).getText().toString());

        // The second row is P1004; the preferences and server session checked below all belong to
        // it.
        Screens.tap(list, list.getChildAt(1));
        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("Dashboard", home.getStringExtra("forScreen"));
        String key = app.getPackageName();
        assertEquals("P1004", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__DPID__")));
        assertEquals("Chetan Exports", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__PARTNERNAME__")));
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        // The add-credits flag is stored as "0" for this partner.
        assertEquals("0", PrefUtils.getDataFromPrefs(app, "__ISADDCREDITSENABLED__"));
        assertEquals("P1004", server.sessionPartner(Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__ACCESSTOKEN__"))));
        // The picker finishes once Home has started.
        assertTrue(screen.isFinishing());
    }
}
