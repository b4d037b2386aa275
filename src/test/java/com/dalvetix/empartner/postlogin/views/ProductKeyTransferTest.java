/*
 * Runs under Robolectric and drives the product key transfer flow. It searches for a partner on
 * ProductKeyTransfer, proceeds, adds a product with a quantity, confirms on
 * ConfirmProductKeyTransfer and reads ProductKeyTransferHistory. The helpers run in that order:
 * search fills both search fields and waits for the progress bar to go, addFirstProduct proceeds
 * and adds the selected product, and confirm builds the confirmation from the started intent.
 * Results are checked on screen and in the productKeys arrays of the stub BackendServer's stored
 * partners. The tests cover a full transfer from Home's drawer, input and stock checks including a
 * confirmation submitted twice, and the refusal, offline and retry paths.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import stubserver.BackendServer;

/** Transferring product keys to another partner, from Home's drawer to the confirmation, and its history. */
@RunWith(RobolectricTestRunner.class)
public class ProductKeyTransferTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a TextView's text by view ID from any activity; it throws if the view is missing or
     * not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the productKeys array of the server's stored partner record, so each call shows the
     * stock at that moment.
     */
    private JsonArray keys(String partnerID) {
        return server.held("partner", partnerID).getAsJsonArray("productKeys");
    }

    /**
     * Builds ProductKeyTransfer without extras; callers sign in first.
     */
    private static ProductKeyTransfer open() {
        return Robolectric.buildActivity(ProductKeyTransfer.class).setup().get();
    }

    /** Types the login ID or mobile number and searches; waits for the answer. */
    private static void search(ProductKeyTransfer screen, String loginId, String mobile) {
        ((TextView) screen.findViewById(R.id.tie_pkt_search_loginid)).setText(loginId);
        ((TextView) screen.findViewById(R.id.tie_pkt_search_mobileno)).setText(mobile);
        // Both fields are set on every call, so passing an empty string clears a value left by an
        // earlier search. The wait ends when the progress bar is GONE, after a found partner and
        // after a toast-only refusal alike.
        Screens.press(screen.findViewById(R.id.btn_pkt_search));
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.pb_pkt_progress_bar).getVisibility() == View.GONE));
    }

    /** Proceeds with the partner found, adds the first category's first product and types the quantity. */
    private static void addFirstProduct(ProductKeyTransfer screen, String quantity) {
        // The product spinner fills after Proceed. Waiting for a selected item keeps Add from
        // being pressed on an empty spinner.
        Screens.press(screen.findViewById(R.id.btn_pkt_proceed));
        Spinner products = screen.findViewById(R.id.spinner_pkt_product);
        assertTrue(Screens.idleUntil(() -> products.getSelectedItem() != null));
        Screens.press(screen.findViewById(R.id.btn_pkt_add_product));
        RecyclerView list = screen.findViewById(R.id.rv_pkt_transfer_products);
        // The quantity field is in the first row's view holder, which exists only after the list
        // lays out.
        assertTrue(Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_pkt_transfer_quantity)).setText(quantity);
    }

    /** Confirms on the first screen and builds the confirmation it opens. */
    private ConfirmProductKeyTransfer confirm(ProductKeyTransfer screen) {
        // The intent is read without waiting, so Confirm must start ConfirmProductKeyTransfer at
        // once; otherwise next is null and the test fails.
        Screens.press(screen.findViewById(R.id.btn_pkt_confirm_transfer));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmProductKeyTransfer.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmProductKeyTransfer.class, next).setup().get();
    }

    /** Whether the success dialog shows (the progress dialog is an AlertDialog too). */
    private static boolean transferred() {
        // getLatestAlertDialog can return the ProgressDialog, a subclass of AlertDialog, so only a
        // showing dialog of another kind counts as success.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && !(d instanceof android.app.ProgressDialog) && d.isShowing();
    }

    @Test
    public void transfersAKeyFromHomeToAnotherPartnerAndTheHistoryListsIt() {
        // P1009 ends with an empty productKeys array after moving one key, and the receiving
        // partner P1010 then holds PK-1009-0001.
        SignedIn.as("P1009", "Farah Key Traders");
        Home home = HomeTest.home();
        // Picking the drawer item only starts an intent; the test checks its target and builds the
        // screen from it.
        HomeTest.pick(home, R.id.nav_transfer_product_keys);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductKeyTransfer.class.getName(), opened.getComponent().getClassName());
        ProductKeyTransfer screen = Robolectric.buildActivity(ProductKeyTransfer.class, opened).setup().get();

        search(screen, "gopal.sign", "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_pkt_partner_details).getVisibility());
        assertEquals("Gopal Signatures", text(screen, R.id.tv_pkt_partner_name));
        assertEquals("9876543220", text(screen, R.id.tv_pkt_partner_mobile));
        addFirstProduct(screen, "1");
        assertEquals("Class 3 Individual", text(screen, R.id.tv_pkt_product_name));
        assertEquals("1", text(screen, R.id.tv_pkt_quantity));

        ConfirmProductKeyTransfer confirmation = confirm(screen);
        // The prompt is ConfirmProductKeyTransfer.msg, then the partner's name, the login ID in
        // parentheses and ' ?'.
        assertEquals(ConfirmProductKeyTransfer.msg + "Gopal Signatures(gopal.sign) ?", text(confirmation, R.id.tv_cpkt_transfer_to_partner_msg));
        Screens.press(confirmation.findViewById(R.id.btn_cpkt_submit));
        assertTrue(Screens.idleUntil(ProductKeyTransferTest::transferred));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(done).getMessage().toString();
        // The reference is PKT plus five digits and is matched by pattern, not a fixed value.
        assertTrue(message, message.matches("Stocks with Ref ID #PKT\\d{5} transferred successfully\\."));
        assertEquals(0, keys("P1009").size());
        assertTrue(keys("P1010").toString().contains("PK-1009-0001"));
        Screens.press(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper after OK lets the queued start of Home happen before the next
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ProductKeyTransferHistory history = Robolectric.buildActivity(ProductKeyTransferHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_pkth_transfer_history);
        assertTrue(Screens.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ipkth_name) != null));
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gopal Signatures", ((TextView) row.findViewById(R.id.tv_ipkth_name)).getText().toString());
        assertEquals("gopal.sign", ((TextView) row.findViewById(R.id.tv_ipkth_login_id)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_ipkth_product_qty)).getText().toString());
        // The history row's stock reference must be the one the success dialog showed between '#'
        // and a space.
        assertTrue(message.contains("#" + ((TextView) row.findViewById(R.id.tv_ipkth_stock_ref_id)).getText() + " "));
    }

    @Test
    public void searchesAndQuantitiesAreCheckedAndMoreThanTheStockIsRefused() {
        SignedIn.as("P1003", "Chetan Enterprises");
        ProductKeyTransfer screen = open();
        // Each search here is checked by its toast alone: empty fields, a five-digit mobile, an
        // unknown login, the signed-in partner's own login, and a shared mobile. The search panel
        // must still be visible afterwards.
        search(screen, "", "");
        assertEquals(app.getString(R.string.msg_enter_login_id_or_mobile_no), Screens.toastText());
        search(screen, "", "98765");
        assertEquals(app.getString(R.string.msg_enter_valid_mobile_no), Screens.toastText());
        search(screen, "no.such.partner", "");
        assertEquals("No partner found with the given details", Screens.toastText());
        search(screen, "chetan.ent", "");
        assertEquals("You cannot transfer product keys to yourself", Screens.toastText());
        search(screen, "", "9876543212");   // Chetan's two partner accounts share it
        assertTrue(Screens.toastText().startsWith("More than one partner"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pkt_search_partner).getVisibility());

        // A unique mobile finds Gopal Signatures, the partner the first test finds by login ID.
        search(screen, "", "9876543220");
        assertEquals("Gopal Signatures", text(screen, R.id.tv_pkt_partner_name));
        Screens.press(screen.findViewById(R.id.btn_pkt_proceed));
        Spinner products = screen.findViewById(R.id.spinner_pkt_product);
        assertTrue(Screens.idleUntil(() -> products.getSelectedItem() != null));
        Screens.press(screen.findViewById(R.id.btn_pkt_add_product));   // Class 3 Individual: none in stock
        assertEquals(app.getString(R.string.msg_no_stock_to_transfer), Screens.toastText());
        Screens.pick(screen.findViewById(R.id.spinner_pkt_product), "Class 3 Organisation");
        Screens.press(screen.findViewById(R.id.btn_pkt_add_product));
        RecyclerView list = screen.findViewById(R.id.rv_pkt_transfer_products);
        assertTrue(Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        TextView quantity = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_pkt_transfer_quantity);
        quantity.setText("2");
        // A quantity of 2 is refused naming Class 3 Organisation; it is reset to 1 before
        // confirming.
        Screens.press(screen.findViewById(R.id.btn_pkt_confirm_transfer));
        assertEquals(app.getString(R.string.msg_enter_valid_transfer_quantity, "Class 3 Organisation"), Screens.toastText());
        quantity.setText("1");

        // Sent twice (the confirmation reopened): the second finds the stock gone.
        ConfirmProductKeyTransfer first = confirm(screen);
        // Both confirmations are built from the same screen before either submits, so they carry
        // the same transfer, and only the first can succeed.
        ConfirmProductKeyTransfer second = confirm(screen);
        Screens.press(first.findViewById(R.id.btn_cpkt_submit));
        assertTrue(Screens.idleUntil(ProductKeyTransferTest::transferred));
        assertEquals(0, keys("P1003").size());
        // P1010's count after the first transfer is kept to show that the second submit adds
        // nothing.
        int received = keys("P1010").size();
        assertTrue(keys("P1010").toString().contains("PK-1003-0001"));
        Screens.press(second.findViewById(R.id.btn_cpkt_submit));
        // The second submit is refused by stock, reporting 0 keys of Class 3 Organisation left.
        assertTrue(Screens.idleUntil(() -> "You have only 0 product keys of Class 3 Organisation to transfer".equals(Screens.toastText())));
        assertEquals(received, keys("P1010").size());
    }

    @Test
    public void aRefusalShowsItsMessageAndNoNetworkShowsRetry() {
        SignedIn.as("P1001", "Asha Traders");
        ProductKeyTransfer screen = open();
        // Only the next verifyPartnerProductKeyTransfer call fails. Its message is toasted while
        // the form stays visible.
        server.failNext("v1_0/verifyPartnerProductKeyTransfer", "EMP-100", "Service unavailable");
        search(screen, "bharat.ds", "");
        assertEquals("Service unavailable", Screens.toastText());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nsv_product_key_transfer).getVisibility());

        // The shadow and the current NetworkInfo are kept so the network can be restored later in
        // this test.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        android.net.NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // Offline, the search hides the form and shows the error panel with msg_no_internet.
        search(screen, "bharat.ds", "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pkt_error_msg).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nsv_product_key_transfer).getVisibility());
        assertEquals(app.getString(R.string.msg_no_internet), text(screen, R.id.tv_pkt_error_msg));

        network.setActiveNetworkInfo(online);
        // Once back online, Retry must bring up bharat.ds's partner details and hide the error
        // panel.
        Screens.press(screen.findViewById(R.id.btn_pkt_retry));
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.cl_pkt_partner_details).getVisibility() == View.VISIBLE));
        assertEquals("Bharat Digital Services", text(screen, R.id.tv_pkt_partner_name));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pkt_error_msg).getVisibility());
    }
}
