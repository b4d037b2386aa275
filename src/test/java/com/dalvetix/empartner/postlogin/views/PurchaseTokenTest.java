/*
 * Robolectric tests for the USB token purchase fragment in Home, the delivery address screens, and
 * the device price list, against the BackendServer stub. openPurchaseToken picks the drawer item
 * and waits for the fragment to load; typeQuantity sets the quantity and fires a focus loss to
 * price it; orderOne places a one-token order and reads its invoice number back through
 * firstOrder. Address changes go through EditDeliveryAddressActivity, whose result the test hands
 * back to Home, or through ChangeTokenDeliveryAddress. Wallet balances, the dashboard's MTD and
 * YTD sales, and the server's held token orders confirm each purchase.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.BackendServer;

/** Buying USB tokens from Home's drawer: priced for the quantity, paid from the wallet, listed with the orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTokenTest {
    /**
     * Reference to the BackendServer stub, used for wallet balances, held records and forced
     * failures.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes a View rather than an Activity, so it also reads rows, dialog items and decor views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home's drawer opens the purchase screen; its token list loads. */
    private static View openPurchaseToken() {
        // Uses the Home returned by HomeTest.home(), for tests that need no other step on it.
        return openPurchaseToken(HomeTest.home());
    }

    private static View openPurchaseToken(Home home) {
        HomeTest.pick(home, R.id.nav_purchase_token);
        // HomeTest.shown gives the fragment currently in Home's container, which must be the
        // purchase screen.
        assertTrue(HomeTest.shown(home) instanceof PurchaseTokenFragment);
        View root = HomeTest.shown(home).requireView();
        // The main scroll view becomes visible once the token list has loaded.
        assertTrue(Screens.idleUntil(() -> root.findViewById(R.id.nsv_pt_main).getVisibility() == View.VISIBLE));
        return root;
    }

    /** Orders one token, without a GSTIN, to the address shown; its invoice number, from the list of orders. */
    private static String orderOne(View root) {
        // One token costs 649: 450 plus the 100 courier charge is 550, and 550 × 1.18 = 649.
        typeQuantity(root, "1");
        assertTrue(Screens.idleUntil(() -> text(root, R.id.tv_pt_total).endsWith("649")));
        Screens.press(root.findViewById(R.id.rb_pt_gstin_available_no));
        // Placing the order first opens a confirmation AlertDialog; its positive button sends the
        // order.
        Screens.press(root.findViewById(R.id.btn_pt_place_order));
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Strips the row's "Invoice No: " label, leaving the bare number.
        return firstOrder(root, R.id.tv_pt_item_invoice_no).replace("Invoice No: ", "");
    }

    /** A text of the newest order in the purchase screen's list, once listed. */
    private static String firstOrder(View root, int id) {
        RecyclerView orders = root.findViewById(R.id.rvPurchasedTokens);
        // Adapter position 0 holds the newest order; this waits until its view holder is laid out.
        assertTrue(Screens.idleUntil(() -> orders.findViewHolderForAdapterPosition(0) != null));
        return text(orders.findViewHolderForAdapterPosition(0).itemView, id);
    }

    /** The edit icon opens the delivery address screen; the address and PIN code typed there (looked up as it is typed). */
    private static EditDeliveryAddressActivity editAddress(Home home, String address, String pinCode) {
        // The edit icon starts the address screen, which the test builds from the intent
        // Robolectric recorded on Home.
        Screens.press(HomeTest.shown(home).requireView().findViewById(R.id.iv_pt_edit_token_delivery_address));
        EditDeliveryAddressActivity edit = Robolectric.buildActivity(EditDeliveryAddressActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));   // the lookup of the PIN code on record
        ((TextView) edit.findViewById(R.id.tie_eda_delivery_address)).setText(address);
        ((TextView) edit.findViewById(R.id.tie_eda_pincode)).setText(pinCode);
        // Typing the PIN code sets off its lookup; submit is enabled only once that lookup
        // succeeds.
        assertTrue(Screens.idleUntil(() -> edit.findViewById(R.id.btn_eda_submit).isEnabled()));
        return edit;
    }

    /** Types the quantity and leaves the field, which prices it. */
    private static void typeQuantity(View root, String quantity) {
        TextView field = root.findViewById(R.id.tie_pt_token_quantity);
        field.setText(quantity);
        // As with product keys, pricing runs on leaving the field, so the focus listener is called
        // with hasFocus false.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void buysTokensFromTheWalletForTheDeliveryAddressAndListsTheOrder() {
        SignedIn.as("P1008", "Eshan Cash Services");
        double before = server.walletBalance("P1008");
        Home home = HomeTest.home();
        assertTrue(Screens.idleUntil(() -> home.findViewById(R.id.nsv_sc_dashboard_main).getVisibility() == View.VISIBLE));
        // The month-to-date and year-to-date sales are read before the order, so the end of the
        // test can check that they grew by exactly its total.
        double mtd = Double.parseDouble(text(home.getWindow().getDecorView(), R.id.tv_sc_dashboard_mtd_result));
        double ytd = Double.parseDouble(text(home.getWindow().getDecorView(), R.id.tv_sc_dashboard_ytd_result));
        View root = openPurchaseToken(home);
        // The delivery address on record is shown as the purchase screen's header.
        assertEquals("12 Marine Lines, Mumbai, Maharashtra,  - 400002", text(root, R.id.tv_pt_address));
        assertEquals("USB Crypto Token", String.valueOf(((android.widget.Spinner) root.findViewById(R.id.spinner_pt_token_products)).getSelectedItem()));
        // This partner has no earlier token orders, so the empty-list notice shows.
        assertTrue(Screens.idleUntil(() -> root.findViewById(R.id.tv_pt_pth_no_records).getVisibility() == View.VISIBLE));

        typeQuantity(root, "2");   // 2 x 450 and the courier charge below 5: 1,000, GST 180
        // The total waits for the priced quantity: 1,000 plus 180 GST is 1,180.
        assertTrue(Screens.idleUntil(() -> text(root, R.id.tv_pt_total).endsWith("1,180")));
        // The IGST text is passed as the failure message, so a wrong value shows up in the report.
        assertTrue(text(root, R.id.tv_pt_igst), text(root, R.id.tv_pt_igst).contains("180"));
        // The tax shows as IGST alone, with the CGST row hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_pt_cgst).getVisibility());
        // The minimum-quantity notice is visible for two tokens.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_pt_min_qty_info).getVisibility());

        Screens.press(root.findViewById(R.id.rb_pt_gstin_available_no));
        Screens.press(root.findViewById(R.id.btn_pt_place_order));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The success toast follows the order once the server has accepted it.
        assertTrue(Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().contains("has been placed")));
        // The wallet is debited by exactly the 1,180 total.
        assertEquals(before - 1180, server.walletBalance("P1008"), 0.001);

        RecyclerView orders = root.findViewById(R.id.rvPurchasedTokens);
        assertTrue(Screens.idleUntil(() -> orders.findViewHolderForAdapterPosition(0) != null));
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        // The toast names the same invoice number as the newest row, plus the count, e.g. "order X
        // for 2 tokens".
        assertTrue(Screens.toastText().contains("order " + text(row, R.id.tv_pt_item_invoice_no).replace("Invoice No: ", "") + " for 2 tokens"));
        // The row's address is written with " - " before the PIN code, unlike the header above.
        assertTrue(text(row, R.id.tv_pt_item_address).contains("12 Marine Lines, Mumbai, Maharashtra - 400002"));
        // The row's date is today's, in dd-MMM-yyyy form under the default locale.
        assertEquals("Date: " + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()), text(row, R.id.tv_pt_item_purchased_date));
        // The quantity field is cleared once the order is placed.
        assertEquals("", text(root, R.id.tie_pt_token_quantity));

        // the dashboard counts the order among the sales of this month and this year
        Home again = HomeTest.home();
        // A new call to HomeTest.home() shows the dashboard again, this time with the order
        // counted.
        assertTrue(Screens.idleUntil(() -> again.findViewById(R.id.nsv_sc_dashboard_main).getVisibility() == View.VISIBLE));
        // Both figures are expected with two decimals in Locale.US, e.g. an MTD of 500 becomes
        // "1680.00".
        assertEquals(String.format(Locale.US, "%.2f", mtd + 1180), text(again.getWindow().getDecorView(), R.id.tv_sc_dashboard_mtd_result));
        assertEquals(String.format(Locale.US, "%.2f", ytd + 1180), text(again.getWindow().getDecorView(), R.id.tv_sc_dashboard_ytd_result));
    }

    @Test
    public void quantitiesOutOfRangeAndAnOrderWithoutADeliveryAddressAreRefused() {
        SignedIn.as("P1006", "Eastern Certifications");   // no delivery address on record
        View root = openPurchaseToken();
        // 51 is above the 50 maximum, so the quantity is refused with a toast and the field is
        // emptied.
        typeQuantity(root, "51");
        assertTrue(Screens.idleUntil(() -> "Token minimum quantity is 1 and maximum quantity is 50.".equals(Screens.toastText())));
        assertEquals("", text(root, R.id.tie_pt_token_quantity));

        typeQuantity(root, "1");
        // One token is priced at 649 even without a delivery address.
        assertTrue(Screens.idleUntil(() -> text(root, R.id.tv_pt_total).endsWith("649")));
        Screens.press(root.findViewById(R.id.btn_pt_place_order));   // GSTIN question unanswered
        // Reads the message view of the latest dialog; the GSTIN question has to be answered
        // before the order goes ahead.
        assertEquals("Please select GSTIN availability to proceed.", shadowOf((android.app.Dialog) ShadowDialog.getLatestDialog()) == null ? null
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissed so that the next latest dialog is the order confirmation.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.press(root.findViewById(R.id.rb_pt_gstin_available_no));
        Screens.press(root.findViewById(R.id.btn_pt_place_order));
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The order is refused only after it is confirmed, because no delivery address is on
        // record.
        assertTrue(Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().equals("Please enter the complete delivery address")));
        // This partner's wallet stays at 0, so nothing was charged.
        assertEquals(0, server.walletBalance("P1006"), 0.001);
    }

    @Test
    public void theDeliveryAddressEditedFromThePinCodeIsWhereTheOrderGoes() {
        SignedIn.as("P1005", "Deccan eSign Solutions");   // no delivery address on record
        Home home = HomeTest.home();
        View root = openPurchaseToken(home);

        // PIN code 411004 is looked up as Pune in Maharashtra, and both are filled in on the form.
        EditDeliveryAddressActivity edit = editAddress(home, "7 FC Road", "411004");
        assertEquals("Pune", text(edit.getWindow().getDecorView(), R.id.tv_eda_city_name));
        assertEquals("Maharashtra", text(edit.getWindow().getDecorView(), R.id.tv_eda_state_name));
        Screens.press(edit.findViewById(R.id.btn_eda_submit));
        // A successful submit finishes the address screen with a result.
        assertTrue(edit.isFinishing());
        // Home started the address screen for a result, so the test delivers the edit's result
        // back to Home, which refreshes the header.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The header now shows the new address, built from the typed street, the looked-up city
        // and state, and the PIN code.
        assertEquals("7 FC Road, Pune, Maharashtra,  - 411004", text(root, R.id.tv_pt_address));

        orderOne(root);
        // The new order's row carries the edited address.
        assertTrue(firstOrder(root, R.id.tv_pt_item_address).contains("7 FC Road, Pune, Maharashtra - 411004"));
        // The wallet starts at 800 here, so one token at 649 leaves 151.
        assertEquals(800 - 649, server.walletBalance("P1005"), 0.001);
    }

    @Test
    public void theTokensOfABoughtOrderGetANewDeliveryAddressFromThePurchaseStatus() {
        // Product keys with their tokens, paid from the wallet: the status screen links to the address change.
        SignedIn.as("P1012", "Ishaan Key Traders");
        // The same wallet purchase as in ProductKeysTest: keys with five tokens, ending on the
        // status screen.
        PurchaseProductStatus status = PurchaseProductKeyTest.payFromTheWallet(
                PurchaseProductKeyTest.proceedToPay(PurchaseProductKeyTest.orderWithOneProduct()));
        // The link to change the tokens' delivery address shows once the status has loaded.
        assertTrue(Screens.idleUntil(() -> status.findViewById(R.id.tv_pps_delivery_new_address).isShown()));
        Screens.press(status.findViewById(R.id.tv_pps_delivery_new_address));
        ChangeTokenDeliveryAddress change = Robolectric.buildActivity(ChangeTokenDeliveryAddress.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        // Screens.pick chooses the spinner entries by their text, the state before the city.
        Screens.pick(change.findViewById(R.id.spinner_ctda_state_name), "Maharashtra");
        Screens.pick(change.findViewById(R.id.spinner_ctda_city_name), "Pune");
        ((TextView) change.findViewById(R.id.tie_ctda_delivery_address)).setText("7 FC Road");
        ((TextView) change.findViewById(R.id.tie_ctda_pincode)).setText("411004");
        Screens.press(change.findViewById(R.id.btn_ctda_submit));
        // The address change is confirmed with a toast.
        assertTrue(Screens.idleUntil(() -> "Token Delivery address updated successfully.".equals(Screens.toastText())));
        // After the update, the app goes on to Home.
        assertEquals(Home.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        JsonObject order = server.held("tokenOrder", "P1012");
        // The server holds a token order for the five tokens that came with the keys, now with the
        // new address in " - " form.
        assertEquals(5, order.get("quantity").getAsInt());
        assertEquals("7 FC Road, Pune, Maharashtra - 411004", order.get("address").getAsString());
    }

    @Test
    public void theDevicePriceListShowsThePricePerTokenForEachRangeOfQuantities() {
        SignedIn.as("P1008", "Eshan Cash Services");
        View root = openPurchaseToken();
        Screens.press(root.findViewById(R.id.tv_pt_show_device_price_list));
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_pppr_product_price_list) != null));
        ListView ranges = ShadowDialog.getLatestDialog().findViewById(R.id.lv_pppr_product_price_list);
        // The token has two quantity ranges.
        assertEquals(2, ranges.getAdapter().getCount());
        // The second entry is taken straight from the adapter with a null convertView, so it can
        // be read without a layout pass.
        View second = ranges.getAdapter().getView(1, null, ranges);
        assertEquals("10 to 50", text(second, R.id.tv_tpl_token_name));
        // The per-token price for 10 to 50 tokens includes 420; the text is the failure message.
        assertTrue(text(second, R.id.tv_tpl_token_price), text(second, R.id.tv_tpl_token_price).contains("420"));
    }

    @Test
    public void aBadPinCodeARefusedAddressChangeAndNoNetworkAreReported() {
        SignedIn.as("P1005", "Deccan eSign Solutions");
        Home home = HomeTest.home();
        View root = openPurchaseToken(home);

        // A PIN code of no known district is looked up and refused; submitting it is refused too.
        EditDeliveryAddressActivity edit = editAddress(home, "7 FC Road", "999999");
        // The unknown PIN code is refused by the lookup, with a toast naming the code.
        assertEquals("No district found for the PIN code 999999", Screens.toastText());
        Screens.press(edit.findViewById(R.id.btn_eda_submit));
        // Submitting with that PIN code is refused too, and the screen stays open.
        assertEquals("Please enter a valid Pin Code.", Screens.toastText());
        assertFalse(edit.isFinishing());

        // The server refuses an address change: the order keeps its address.
        SignedIn.as("P1002", "Bharat Digital Services");
        // Opens the purchase screen for the partner now signed in, P1002.
        View purchase = openPurchaseToken();
        // The invoice number of the fresh order is passed below as both tokenID and invoiceNo.
        String invoice = orderOne(purchase);
        String address = firstOrder(purchase, R.id.tv_pt_item_address);
        ChangeTokenDeliveryAddress change = Robolectric.buildActivity(ChangeTokenDeliveryAddress.class,
                new Intent(app, ChangeTokenDeliveryAddress.class).putExtra("tokenID", invoice).putExtra("invoiceNo", invoice)).setup().get();
        Screens.pick(change.findViewById(R.id.spinner_ctda_state_name), "Tamil Nadu");
        Screens.pick(change.findViewById(R.id.spinner_ctda_city_name), "Chennai");
        ((TextView) change.findViewById(R.id.tie_ctda_delivery_address)).setText("3 Anna Salai");
        ((TextView) change.findViewById(R.id.tie_ctda_pincode)).setText("600002");
        // The next address update fails with this code and message, which the screen shows.
        server.failNext("v1_0/updateTokenOrderAddress", "EMP-157", "The order has been dispatched");
        Screens.press(change.findViewById(R.id.btn_ctda_submit));
        assertTrue(Screens.idleUntil(() -> "The order has been dispatched".equals(Screens.toastText())));
        // Opening the purchase screen again shows the newest order with its original address.
        assertEquals(address, firstOrder(openPurchaseToken(), R.id.tv_pt_item_address));

        // No network: the price list is not fetched.
        View again = openPurchaseToken();
        // The network is removed after the screen has loaded, so only the price-list tap sees it.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(again.findViewById(R.id.tv_pt_show_device_price_list));
        // Without a network, the price list is not fetched and the connect-to-internet toast shows
        // instead.
        assertTrue(Screens.idleUntil(() -> app.getString(R.string.msg_connect_to_internet).equals(Screens.toastText())));
    }
}
