/*
 * Robolectric tests for SwitchPartnerAccount, which lists the accounts the BackendServer returns
 * for the signed-in partner. The first test reaches the screen from the my-account row on Home's
 * dashboard and taps the second row. It then checks that a Home dashboard intent starts, that the
 * screen finishes, and that the new account's id, name and flags are stored, with the id and name
 * encrypted and keyed by the package name. The second test builds the screen directly. A queued
 * server failure shows the server's message and hides the list, and with no network the screen
 * shows the no-internet text and a Retry button. Once the network is back, Retry replaces the
 * error with the list.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchPartnerAccountTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    /** Home's "my account" opens the switch screen, as the dashboard does. */
    private SwitchPartnerAccount openFromHome() {
        // Built with the same "forScreen" extra that sign-in uses, so Home opens its dashboard.
        Home home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class).putExtra("forScreen", "Dashboard")).setup().get();
        // The row may not exist until the dashboard has loaded, so the null check must come before
        // isShown.
        Screens.idleUntil(() -> home.findViewById(R.id.ll_stock_dashboard_my_account) != null
                && home.findViewById(R.id.ll_stock_dashboard_my_account).isShown());
        Screens.press(home.findViewById(R.id.ll_stock_dashboard_my_account));
        // Pops the intent started by the press and checks that it targets the switch screen before
        // building it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SwitchPartnerAccount.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SwitchPartnerAccount.class, next).setup().get();
    }

    /**
     * Reads the text of a child view inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesToTheOtherAccountOnTheSameMobile() {
        // P1003's list has two accounts, so the wait below ends once exactly two rows are bound.
        SignedIn.as("P1003", "Chetan Enterprises");
        SwitchPartnerAccount screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.rv_switch_partner_account);
        // The wait's result is not asserted; the getChildAt reads below fail if the rows never
        // appear.
        Screens.idleUntil(() -> list.getChildCount() == 2);

        // Row 0 is the signed-in account and is labelled as current, while row 1 is labelled "use
        // account".
        assertEquals("Chetan Enterprises", text(list.getChildAt(0), R.id.tv_sp_item_partner_name));
        assertEquals(app.getString(R.string.title_current_account), text(list.getChildAt(0), R.id.tv_spa_item_use_account));
        assertEquals("chetan.exp", text(list.getChildAt(1), R.id.tv_sp_item_partner_login_id));
        assertEquals(app.getString(R.string.title_use_account), text(list.getChildAt(1), R.id.tv_spa_item_use_account));

        // Tapping the other account, not the current one, starts the switch.
        Screens.tap(list, list.getChildAt(1));
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(Home.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Dashboard", next[0].getStringExtra("forScreen"));
        assertTrue(screen.isFinishing());
        String key = app.getPackageName();
        // Decrypted with the package-name key; "P1004" is the id of the second account in the
        // list.
        assertEquals("P1004", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__DPID__")));
        assertEquals("Chetan Exports", Helper.decrypt(key, PrefUtils.getDataFromPrefs(app, "__PARTNERNAME__")));
        // Chetan Exports' own flags, answered by the stand-in for the new session's token.
        assertEquals("0", PrefUtils.getDataFromPrefs(app, "__ISADDCREDITSENABLED__"));
        // Both flags are "0" for the new account, so they were replaced and not carried over from
        // the old session.
        assertEquals("0", PrefUtils.getDataFromPrefs(app, "__ISPKAVAILABLE__"));
    }

    @Test
    public void showsTheServersRefusalAndTheMissingNetwork() {
        SignedIn.as("P1001", "Asha Traders");
        // One failure is queued for the partner-list call, so the directly built screen gets this
        // message.
        server.failNext("v1_0/getPartnerDetailsList", "EMP-500", "Service under maintenance");
        SwitchPartnerAccount refused = Robolectric.buildActivity(SwitchPartnerAccount.class).setup().get();
        TextView error = refused.findViewById(R.id.tv_spa_error_msg);
        Screens.idleUntil(error::isShown);
        assertEquals("Service under maintenance", error.getText().toString());
        // The list must be GONE, not just hidden, while the error is shown.
        assertEquals(View.GONE, refused.findViewById(R.id.rv_switch_partner_account).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before going offline so the same network can be restored for Retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SwitchPartnerAccount offline = Robolectric.buildActivity(SwitchPartnerAccount.class).setup().get();
        // The no-internet text is read right after setup with no wait, so the offline check
        // happens while the screen is being created.
        assertEquals(app.getString(R.string.msg_no_internet), ((TextView) offline.findViewById(R.id.tv_spa_error_msg)).getText().toString());
        assertTrue(offline.findViewById(R.id.btn_spa_retry).isShown());

        // Back online, Retry fetches the list again and shows it in place of the error.
        shadowOf(cm).setActiveNetworkInfo(online);
        Screens.press(offline.findViewById(R.id.btn_spa_retry));
        RecyclerView list = offline.findViewById(R.id.rv_switch_partner_account);
        // Retry succeeds only if the list becomes visible with at least one row; the message names
        // the failure.
        assertTrue("Retry never loaded the partner list", Screens.idleUntil(() -> list.isShown() && list.getChildCount() > 0));
        assertEquals("Asha Traders", text(list.getChildAt(0), R.id.tv_sp_item_partner_name));
        // The error text is GONE once the list is shown.
        assertEquals(View.GONE, offline.findViewById(R.id.tv_spa_error_msg).getVisibility());
    }
}
