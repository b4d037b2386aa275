/*
 * Checks Home's drawer, bottom bar, toolbar and footer for partners of different models and flags.
 * Each test signs in a partner, builds Home through home(), and either reads which menu items are
 * visible or taps items through pick. A tap's result is checked as the fragment now in
 * fragment_home, or as the next activity Robolectric records as started. The package-visible
 * helpers home, shown and pick are also used by DashboardTest. walk drives a table of drawer items
 * on one Home, clearing the started-activity queue before each pick.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home after sign-in: its drawer by the partner's model and flags, the bottom bar, toolbar and footer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static Home home() {
        // Built with the forScreen extra set to loginv2; idling the main looper runs pending work
        // such as fragment commits before the caller looks.
        Home home = Robolectric.buildActivity(Home.class, new Intent().putExtra("forScreen", "loginv2")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    static Fragment shown(Home home) {
        // The fragment currently in fragment_home, or null if there is none.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_home);
    }

    /** Opens the drawer, taps the item, and lets the drawer finish closing (where Home acts). */
    static void pick(Home home, int itemId) {
        // Opening and closing without animation, then idling, finishes the drawer close within the
        // test; performIdentifierAction runs the menu's selection handling the way a tap would.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_main);
        drawer.openDrawer(GravityCompat.START, false);
        home.navigationView.getMenu().performIdentifierAction(itemId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started, so callers get an assertion failure with a message rather
        // than an exception.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean visible(Menu menu, int id) {
        // Items missing from the menu count as not visible.
        return menu.findItem(id) != null && menu.findItem(id).isVisible();
    }

    @Test
    public void convertedPartnerGetsTheStockDrawerDashboardToolbarAndFooter() {
        SignedIn.as("P1007", "Deepa Stock Co");
        Home home = home();

        Menu menu = home.navigationView.getMenu();
        for (int id : new int[]{R.id.nav_dashboard, R.id.nav_purchases, R.id.nav_my_account, R.id.nav_reports,
                R.id.nav_purchase_product_key, R.id.nav_bulk_purchase_history, R.id.nav_transfer_product_keys,
                R.id.nav_product_key_transfer_history, R.id.nav_product_purchase_history, R.id.nav_product_key_ledger,
                R.id.nav_settings, R.id.nav_logout}) {
            // The resource entry name is the failure message, so a failing assertion names the
            // drawer item.
            assertTrue(app.getResources().getResourceEntryName(id), visible(menu, id));
        }
        // The purchase-token item belongs to the not-converted menu, as the P1008 walk shows.
        assertFalse(visible(menu, R.id.nav_purchase_token));
        assertTrue(shown(home) instanceof StockOnlyModelDashboard);
        assertEquals("ConvertedStockModel", PrefUtils.getDataFromPrefs(home, "__PARTNERMODELTYPE__"));
        assertEquals("emPartner", ((TextView) home.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Deepa Stock Co", ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.tv_nav_header_partner_name)).getText().toString());
        assertEquals("ID: 9876543217", ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.tv_nav_header_partner_id)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_footer_version)).getText().toString().startsWith("Version "));
        assertEquals(4, home.bottomNavigationView.getMenu().size());
    }

    @Test
    public void everyDrawerItemOfTheConvertedMenuOpensItsScreen() {
        SignedIn.as("P1007", "Deepa Stock Co");
        // Pairs of drawer item id and the screen it must open; Fragment classes are looked for in
        // fragment_home, and any other class as the started activity.
        Object[][] items = {
                {R.id.nav_video_verification, InitializeVideoRecordingFragment.class},
                {R.id.nav_product_purchase_history, ProductKeysHistoryFragment.class},
                {R.id.nav_profile, ViewProfileFragment.class},
                {R.id.nav_product_key_summary, ProductKeysSummaryFragment.class},
                {R.id.nav_transaction_statement, TransactionStatementFragment.class},
                {R.id.nav_manage_application, ManageApplications.class},
                {R.id.nav_apply_dsc_paperless, PaperlessDSCIssuance.class},
                {R.id.nav_purchase_product_key, PurchaseProductKey.class},
                {R.id.nav_bulk_purchase_history, BulkPurchaseHistory.class},
                {R.id.nav_transfer_product_keys, ProductKeyTransfer.class},
                {R.id.nav_product_key_transfer_history, ProductKeyTransferHistory.class},
                {R.id.nav_bank_account_details, UpdateBankDetailsActivity.class},
                {R.id.nav_product_key_ledger, ProductKeyLedger.class},
                {R.id.nav_settings, Settings.class},
        };
        walk(items);

        // On a new Home, the dashboard item must bring the stock-only dashboard back after another
        // fragment has replaced it.
        Home home = home();
        pick(home, R.id.nav_transaction_statement);
        pick(home, R.id.nav_dashboard);
        assertTrue(shown(home) instanceof StockOnlyModelDashboard);
    }

    @Test
    public void everyDrawerItemOfTheNotConvertedMenuOpensItsScreen() {
        SignedIn.as("P1008", "Eshan Cash Services");
        Object[][] items = {
                {R.id.nav_purchase_token, PurchaseTokenFragment.class},
                {R.id.nav_add_credits_history, AddCreditsHistoryFragment.class},
                {R.id.nav_view_profile, ViewProfileFragment.class},
                {R.id.nav_add_credits, AddCredits.class},
        };
        walk(items);
        Home home = home();
        assertTrue(shown(home) instanceof StockAndCashModelDashboard);
        assertEquals("NotConvertedCashModel", PrefUtils.getDataFromPrefs(home, "__PARTNERMODELTYPE__"));
    }

    private void walk(Object[][] items) {
        Home home = home();
        for (Object[] item : items) {
            // Cleared so that an activity started by an earlier item cannot pass for this one's; a
            // fragment item then leaves the queue empty.
            shadowOf(app).clearNextStartedActivities();
            pick(home, (int) item[0]);
            Class<?> screen = (Class<?>) item[1];
            String name = app.getResources().getResourceEntryName((int) item[0]);
            if (Fragment.class.isAssignableFrom(screen)) {
                assertTrue(name, screen.isInstance(shown(home)));
            } else {
                assertEquals(name, screen.getName(), started());
            }
        }
    }

    @Test
    public void logOutAsksFirst() {
        SignedIn.as("P1007", "Deepa Stock Co");
        Home home = home();
        pick(home, R.id.nav_logout);
        // Logout does not sign out at once; it shows a confirmation dialog with the logout
        // message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.title_logout_msg), ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
    }

    @Test
    public void bottomBarOpensItsScreens() {
        SignedIn.as("P1007", "Deepa Stock Co");
        Home home = home();
        // setSelectedItemId calls the bottom bar's listener as a tap would; the looper is idled
        // only for fragment swaps, and activity starts are read straight from the queue.
        home.bottomNavigationView.setSelectedItemId(R.id.nav_bottom_video_verification);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof InitializeVideoRecordingFragment);
        home.bottomNavigationView.setSelectedItemId(R.id.nav_bottom_dashboard);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof StockOnlyModelDashboard);

        home.bottomNavigationView.setSelectedItemId(R.id.nav_bottom_manage_applications);
        assertEquals(ManageApplications.class.getName(), started());
        // On a new Home, apply certificate starts the paperless issuance screen and also finishes
        // Home.
        home = home();
        home.bottomNavigationView.setSelectedItemId(R.id.nav_bottom_apply_certificate);
        assertEquals(PaperlessDSCIssuance.class.getName(), started());
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerHidesWhatTheFlagsSay() {
        // For P1001, purchases, my account and reports are hidden, while manage application stays.
        SignedIn.as("P1001", "Asha Traders");
        Menu menu = home().navigationView.getMenu();
        assertFalse(visible(menu, R.id.nav_purchases));
        assertFalse(visible(menu, R.id.nav_my_account));
        assertFalse(visible(menu, R.id.nav_reports));
        assertTrue(visible(menu, R.id.nav_manage_application));

        SignedIn.as("P1007", "Deepa Stock Co");
        // With direct purchase off, the six product-key purchase, transfer, history and ledger
        // items are hidden, while profile stays.
        PrefUtils.saveDataToPrefs(app, "__ISDIRECTPURCHASEENABLED__", "0");
        menu = home().navigationView.getMenu();
        for (int id : new int[]{R.id.nav_purchase_product_key, R.id.nav_bulk_purchase_history, R.id.nav_transfer_product_keys,
                R.id.nav_product_key_transfer_history, R.id.nav_product_purchase_history, R.id.nav_product_key_ledger}) {
            assertFalse(visible(menu, id));
        }
        assertTrue(visible(menu, R.id.nav_profile));

        SignedIn.as("P1004", "Chetan Exports");
        // For P1004, the add-credits and history items are hidden, while purchase token shows.
        menu = home().navigationView.getMenu();
        assertFalse(visible(menu, R.id.nav_add_credits));
        assertFalse(visible(menu, R.id.nav_add_credits_history));
        assertTrue(visible(menu, R.id.nav_purchase_token));
    }
}
