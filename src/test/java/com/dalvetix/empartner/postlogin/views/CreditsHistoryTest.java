/*
 * Drives the add-credits history and the transaction statement inside a real Home activity under
 * Robolectric, against the local backend server. setUp signs in a partner and writes the flags the
 * screens read. Each test then opens a fragment in Home, picks a date range through the date
 * picker dialogs and scrolls the list to pull further pages. The helpers build on each other:
 * firstPage calls pickDate twice and waits on the progress bar, listFor extends firstPage with
 * scrolling, and rowText reads one bound row. One test toggles the shadow network state, and
 * another has the server refuse one call.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.utils.PrefUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The add-credits history and the transaction statement, opened from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class CreditsHistoryTest {
    /**
     * Set in setUp before each test; it serves as the context for intents, preferences, strings
     * and the connectivity service.
     */
    private Application app;

    @Before
    public void setUp() {
        // Every setUp calls startOnce, and the refusal test calls it again to reach the same
        // server for failNext.
        BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // The flag writes follow the sign-in, so these are the values in the preferences when Home
        // and its fragments are built.
        SignedIn.as("P1002", "Bharat Digital Services");
        // as the sign-in leaves them for this partner (validateAccessToken)
        PrefUtils.saveDataToPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__", "0");
        // Add credits on and stock model off: a cash-model partner, the one whose drawer offers
        // the history and the statement.
        PrefUtils.saveDataToPrefs(app, "__ISADDCREDITSENABLED__", "1");
        PrefUtils.saveDataToPrefs(app, "__ISDIRECTPURCHASEENABLED__", "0");
        PrefUtils.saveDataToPrefs(app, "__ISPKAVAILABLE__", "0");
        PrefUtils.saveDataToPrefs(app, "__ISPARTNERUSER__", "1");
    }

    /**
     * Home, showing the fragment through Home's own transaction (changeFragments) for its drawer
     * item, once its first load (today's) has come.
     */
    private <F extends Fragment> F openInHome(F fragment, String name, int progress) {
        // setup() takes Home through create, start and resume, so it has already shown its own
        // default fragment before this transaction replaces it.
        Home home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup().get();
        // commit() is asynchronous: the fragment appears only when the main looper runs, which is
        // why the next line waits rather than asserting at once.
        home.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragment_home, fragment, name)
                .addToBackStack(name)
                .commit();
        // The fragment counts as loaded once it is resumed and its progress bar has gone, meaning
        // its first request has answered; asserting the idleUntil result fails the test if that
        // never happens.
        assertTrue(Screens.idleUntil(() -> fragment.isResumed() && fragment.requireView().findViewById(progress).getVisibility() == View.GONE));
        return fragment;
    }

    /** Taps the date label and picks the day in its date picker. */
    private static void pickDate(View label, int year, int month, int day) {
        // The press opens a DatePickerDialog, which getLatestDialog returns; if no dialog opened,
        // the cast or updateDate fails here.
        Screens.press(label);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in Calendar, so 0 is January and 2 is March.
        picker.updateDate(year, month, day);
        Screens.press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // the dialog hands the click to its listener through the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the range, each pick loading the first page, then scrolls to the end for the next pages. */
    private static RecyclerView listFor(View screen, int from, int to, int list, int progress, int expectedRows) {
        // expectedRows is the total once every page has come and the footer is gone: 12 for the
        // history and 15 for the statement.
        RecyclerView rows = firstPage(screen, from, to, list, progress);
        // the user scrolls down until the next page has come
        assertTrue(Screens.idleUntil(() -> {
            // 5000 pixels goes past the last row, which is what makes the list ask for its next
            // page; the lambda repeats the scroll so later pages load as well.
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == expectedRows;
        }));
        return rows;
    }

    /** Picks the range, each pick loading the first page: ten rows and the loading footer. */
    private static RecyclerView firstPage(View screen, int from, int to, int list, int progress) {
        // From becomes 1 January 2025 and To becomes 31 March 2025. Each pick starts a load, so
        // waiting after the first keeps the second from landing while the first request is still
        // running.
        pickDate(screen.findViewById(from), 2025, 0, 1);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(progress).getVisibility() == View.GONE));
        pickDate(screen.findViewById(to), 2025, 2, 31);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(progress).getVisibility() == View.GONE));
        RecyclerView rows = screen.findViewById(list);
        // 11 items means ten rows plus the loading footer; the null check covers the adapter not
        // yet being attached before the first result.
        assertTrue(Screens.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11));
        return rows;
    }

    /**
     * Scrolls the row into view and waits for its view holder, because RecyclerView binds only
     * rows near the visible area; the wait is not asserted, so an unbound row fails with a
     * NullPointerException on the next line.
     */
    private static String rowText(RecyclerView rows, int position, int id) {
        rows.scrollToPosition(position);
        Screens.idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyPagesThroughTheRequestsOfTheChosenDates() {
        View screen = openInHome(new AddCreditsHistoryFragment(), "Add Credits Summary", R.id.pb_add_credits_summary).requireView();
        RecyclerView rows = listFor(screen, R.id.tv_acs_from_date, R.id.tv_acs_to_date, R.id.rv_add_credits_summary,
                R.id.pb_add_credits_summary, 12);

        // Rows come newest first: payment 1012 at the top and 1001 at position 11, the last of the
        // twelve.
        assertEquals("Payment ID: 1012", rowText(rows, 0, R.id.tv_acs_item_payment_id));
        assertEquals("Status: Pending", rowText(rows, 0, R.id.tv_acs_item_status));
        assertEquals("Date: 12-Mar-2025 13:35:00", rowText(rows, 1, R.id.tv_acs_item_date));
        assertEquals("Payment ID: 1001", rowText(rows, 11, R.id.tv_acs_item_payment_id));
        assertEquals("Status: Completed", rowText(rows, 11, R.id.tv_acs_item_status));
    }

    @Test
    public void historyLoadsTheNextPageOnceBackOnlineAfterAnOfflineScroll() {
        View screen = openInHome(new AddCreditsHistoryFragment(), "Add Credits Summary", R.id.pb_add_credits_summary).requireView();
        RecyclerView rows = firstPage(screen, R.id.tv_acs_from_date, R.id.tv_acs_to_date, R.id.rv_add_credits_summary,
                R.id.pb_add_credits_summary);

        // The current network info is saved so it can be restored later; setting it to null makes
        // the app see no active network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Three rounds of scrolling and idling, each reaching the end of the list while offline.
        for (int i = 0; i < 3; i++) {
            rows.scrollBy(0, 5000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Offline, the next-page load stops with the no-internet toast and the footer is dropped,
        // leaving the first page's ten rows (10 items rather than 11).
        assertEquals(app.getString(R.string.msg_no_internet), Screens.toastText());
        assertEquals(10, rows.getAdapter().getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // the user scrolls again (up a little, then down) until the rest has come
        assertTrue("no page loaded once back online", Screens.idleUntil(() -> {
            rows.scrollBy(0, -100);
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == 12;
        }));
        assertEquals("Payment ID: 1001", rowText(rows, 11, R.id.tv_acs_item_payment_id));
    }

    @Test
    public void statementListsEveryWalletMovementOfTheChosenDates() {
        View screen = openInHome(new TransactionStatementFragment(), "Transaction Statement", R.id.pb_transaction_statement).requireView();
        RecyclerView rows = listFor(screen, R.id.tv_ts_from_date, R.id.tv_ts_to_date, R.id.rv_transaction_statement,
                R.id.pb_transaction_statement, 15);

        // The statement is also newest first: debit WT000015 at the top, and credit WT000001 at
        // position 14, whose description names payment 1001 from the history.
        assertEquals("Transaction ID: WT000015", rowText(rows, 0, R.id.tv_ts_item_id));
        assertEquals("Debited", rowText(rows, 0, R.id.tv_ts_item_trans_type));
        assertEquals("Date: 17-Mar-2025 14:50:00", rowText(rows, 0, R.id.tv_ts_item_date));
        assertEquals("Transaction ID: WT000001", rowText(rows, 14, R.id.tv_ts_item_id));
        assertEquals("Credited", rowText(rows, 14, R.id.tv_ts_item_trans_type));
        assertEquals("Description: Credits added online, payment ID 1001", rowText(rows, 14, R.id.tv_ts_item_desc));
    }

    @Test
    public void refusesAFromDateAfterTheToDateAndRetriesWhatTheServerRefused() {
        View history = openInHome(new AddCreditsHistoryFragment(), "Add Credits Summary", R.id.pb_add_credits_summary).requireView();
        pickDate(history.findViewById(R.id.tv_acs_to_date), 2025, 0, 31);   // before the From date (today)
        // The refused range is reported twice: in the screen's error text and in a toast.
        assertEquals(app.getString(R.string.msg_from_date_larger_than_to_date),
                ((TextView) history.findViewById(R.id.tv_acs_error_msg)).getText().toString());
        assertEquals(app.getString(R.string.msg_from_date_larger_than_to_date), Screens.toastText());

        // failNext makes the server refuse the statement's next ledger request with this code and
        // message. It is set before the statement opens, so that first load gets the refusal and
        // its message appears in the error text.
        BackendServer.startOnce().failNext("v1_0/getCashLedger", "EMP-500", "Service unavailable, please retry");
        View statement = openInHome(new TransactionStatementFragment(), "Transaction Statement", R.id.pb_transaction_statement).requireView();
        assertEquals("Service unavailable, please retry", ((TextView) statement.findViewById(R.id.tv_ts_error_msg)).getText().toString());
        // The retry sends the request again, and this time it is not refused.
        Screens.press(statement.findViewById(R.id.btn_ts_retry));
        assertTrue(Screens.idleUntil(() -> statement.findViewById(R.id.pb_transaction_statement).getVisibility() == View.GONE));
        // today's movements, or none: either way the refusal and its retry button are gone
        assertEquals(View.GONE, statement.findViewById(R.id.btn_ts_retry).getVisibility());
    }
}
