/*
 * Checks Home's dashboard for each partner model: the signed-in partner decides which dashboard
 * Home shows, and the asserted values come from that partner's data on the local backend server.
 * Each test builds Home through HomeTest.home and waits for either the dashboard content or the
 * error panel to become visible. It then reads text views and presses buttons, checking either the
 * next activity Robolectric records as started or the fragment Home now shows. One test fills the
 * statistics dialog from a Bundle, and another has the dashboard call refused once and then goes
 * offline.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The dashboard of each partner model, from the stand-in's wallet, stock and account manager. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shows(Home home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * contentId marks the loaded state: the dashboard's scroll view, or its error panel when the
     * load is refused. The wait is asserted, so a screen that never reaches that state fails the
     * test.
     */
    private static Home loaded(int contentId) {
        Home home = HomeTest.home();
        assertTrue(Screens.idleUntil(() -> home.findViewById(contentId).getVisibility() == View.VISIBLE));
        return home;
    }

    private String started() {
        // Takes the next started activity off Robolectric's queue, so each call uses up one start;
        // a press that started nothing gives a NullPointerException here.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void stockOnlyDashboardShowsTheLowWalletAndStockAndItsButtonsOpenTheirScreens() {
        // HomeTest expects the ConvertedStockModel type for P1007, so Home shows the stock-only
        // dashboard, whose scroll view loaded() waits on.
        SignedIn.as("P1007", "Deepa Stock Co");
        Home home = loaded(R.id.nsv_stock_dashboard_main);

        // Only the end of the balance is checked, so any prefix the view adds does not matter; a
        // wallet of 800 and a stock of 1 each show their low warning.
        assertTrue(text(home, R.id.tv_sd_dashboard_wallet_balance).endsWith("800"));
        assertTrue(shows(home, R.id.rl_sd_wallet_balance));
        assertTrue(shows(home, R.id.tv_sd_low_wallet_balance));
        assertEquals("1", text(home, R.id.tv_sd_stock_balance));
        assertEquals("1", text(home, R.id.tv_stock_dashboard_product_keys_count));
        assertTrue(shows(home, R.id.tv_sd_low_stock_balance));
        assertTrue(shows(home, R.id.cv_sd_account_manager_info));
        assertEquals("Ravi Kumar", text(home, R.id.tv_sd_ami_name));
        assertEquals("Deepa Stock Co", text(home, R.id.tv_stock_dashboard_partner_name));

        Screens.press(home.findViewById(R.id.btn_sd_buy_now));
        assertEquals(PurchaseProductKey.class.getName(), started());
        Screens.press(home.findViewById(R.id.ll_stock_dashboard_my_account));
        assertEquals(SwitchPartnerAccount.class.getName(), started());
        Screens.press(home.findViewById(R.id.tv_stock_dashboard_view_applications));
        assertEquals(ManageApplications.class.getName(), started());
        Screens.press(home.findViewById(R.id.btn_sd_add_credits));
        assertEquals(AddCredits.class.getName(), started());
        // View keys replaces the fragment inside Home instead of starting an activity, so the
        // looper must run before the shown fragment is checked.
        Screens.press(home.findViewById(R.id.tv_stock_dashboard_view_keys));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTest.shown(home) instanceof ProductKeysSummaryFragment);
    }

    @Test
    public void stockAndCashDashboardShowsTheWalletAboveTheLineAndItsButtonsOpenTheirScreens() {
        SignedIn.as("P1008", "Eshan Cash Services");
        // Written after the sign-in so that this cash-model dashboard hides its add-credits
        // button.
        PrefUtils.saveDataToPrefs(app, "__ISADDCREDITSENABLED__", "0");
        Home home = loaded(R.id.nsv_sc_dashboard_main);
        assertEquals(View.GONE, home.findViewById(R.id.btn_scd_add_credits).getVisibility());

        // 15,000 is shown with a grouping separator, and at that balance the low-wallet warning
        // stays hidden.
        assertTrue(text(home, R.id.tv_sc_dashboard_wallet_balance).endsWith("15,000"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_scd_low_wallet_balance).getVisibility());
        assertEquals("0", text(home, R.id.tv_scd_stock_balance));
        assertEquals(View.GONE, home.findViewById(R.id.cv_scd_account_manager_info).getVisibility());
        assertEquals("0.00", text(home, R.id.tv_sc_dashboard_mtd_result));
        assertEquals("+91 9876543218", text(home, R.id.tv_sc_dashboard_mobile_no));

        // The month-to-date tile only shows a toast with its title.
        Screens.press(home.findViewById(R.id.ll_sc_dashboard_mtd));
        assertEquals("Month To Date Sales", Screens.toastText());
        Screens.press(home.findViewById(R.id.btn_scd_buy_now));
        assertEquals(PurchaseProductKey.class.getName(), started());
        Screens.press(home.findViewById(R.id.ll_sc_dashboard_pending_application));
        assertEquals(ManageApplications.class.getName(), started());
        Screens.press(home.findViewById(R.id.ll_sc_dashboard_view_price_list));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTest.shown(home) instanceof ProductPriceListFragment);
    }

    @Test
    public void stockOnlyDashboardCountsThePartnersApplicationsByStatus() {
        SignedIn.as("P1001", "Asha Traders");
        BackendServer server = BackendServer.startOnce();
        int all = 0;
        int pending = 0;
        // Walks application IDs upward from DSC100001 until the server has none, counting P1001's
        // by matching the JSON text. The dashboard must show the total, total minus pending, and
        // pending: for example 5 applications with 2 pending give 5, 3 and 2.
        for (int i = 100001; server.application("DSC" + i) != null; i++) {
            String held = server.application("DSC" + i);
            all += held.contains("\"partnerID\":\"P1001\"") ? 1 : 0;
            pending += held.contains("\"partnerID\":\"P1001\"") && held.contains("\"status\":\"Pending\"") ? 1 : 0;
        }
        Home home = loaded(R.id.nsv_stock_dashboard_main);
        assertEquals(String.valueOf(all), text(home, R.id.tv_stock_dashboard_application_received_count));
        assertEquals(String.valueOf(all - pending), text(home, R.id.tv_stock_dashboard_applications_processed_count));
        assertEquals(String.valueOf(pending), text(home, R.id.tv_stock_dashboard_pending_for_approval_count));
    }

    @Test
    public void todaysStatisticsShowTheirCounts() {
        SignedIn.as("P1007", "Deepa Stock Co");
        Home home = HomeTest.home();
        TodayStatisticsDialogFragment stats = new TodayStatisticsDialogFragment();
        Bundle counts = new Bundle();
        // The counts are strings in the arguments Bundle; AadhaarBIO is set but not asserted.
        counts.putString("NormalKYC", "3");
        counts.putString("AadhaarOTP", "12");
        counts.putString("AadhaarBIO", "0");
        stats.setArguments(counts);
        stats.show(home.getSupportFragmentManager(), "stats");
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Normal KYC: 3", ((TextView) dialog.findViewById(R.id.tv_ts_normal_kyc)).getText().toString());
        assertEquals("Aadhaar eKYC (OTP): 12", ((TextView) dialog.findViewById(R.id.tv_ts_aadhaar_kyc_otp)).getText().toString());
        // The positive button dismisses the dialog; the looper runs so the dismissal completes
        // before isShowing is checked.
        Screens.press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aRefusalOrNoNetworkShowsTheErrorPanelAndRetryLoads() {
        SignedIn.as("P1007", "Deepa Stock Co");
        // The first dashboard request is refused, so Home opens on the error panel with the
        // server's message and the content hidden.
        BackendServer.startOnce().failNext("v1_0/getDashboardDetails", "EMP-500", "Dashboard is not available");
        Home home = loaded(R.id.ll_stock_dashboard_error_msg);
        assertEquals("Dashboard is not available", text(home, R.id.tv_stock_dashboard_error_msg));
        assertEquals(View.GONE, home.findViewById(R.id.nsv_stock_dashboard_main).getVisibility());

        // The retry asks again, and this time the content comes back.
        Screens.press(home.findViewById(R.id.btn_stock_dashboard_retry));
        assertTrue(Screens.idleUntil(() -> shows(home, R.id.nsv_stock_dashboard_main)));

        // Offline, the dashboard opens on the error panel (its retry hides with the content shown).
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Home offline = loaded(R.id.ll_stock_dashboard_error_msg);
        // Pressing retry while still offline keeps the panel up and replaces its text with the
        // no-internet message.
        Screens.press(offline.findViewById(R.id.btn_stock_dashboard_retry));
        assertEquals(app.getString(R.string.msg_no_internet), text(offline, R.id.tv_stock_dashboard_error_msg));
        assertTrue(shows(offline, R.id.ll_stock_dashboard_error_msg));
    }
}
