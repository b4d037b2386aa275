/*
 * Tests the bulk purchase flow under Robolectric against BackendServer, reusing helpers from
 * PurchaseProductKeyTest. follow waits until an activity starts another, checks its class and
 * builds it from that intent. This lets one test walk from PurchaseProductKey through
 * BulkPurchaseActivity, BulkPurchaseHistory, the pay dialog, PurchaseProductStatus and
 * BulkPurchaseHistoryProductList. Wallet balance and key stock are read from the server before and
 * after paying, to check what was charged and delivered. The second test builds
 * BulkPurchaseActivity directly with one line and quotes with an empty price, then meets a server
 * refusal, no network and a price that needs review.
 */
package com.dalvetix.empartner.postlogin.views;

import static com.dalvetix.empartner.postlogin.views.PurchaseProductKeyTest.keys;
import static com.dalvetix.empartner.postlogin.views.PurchaseProductKeyTest.text;
import static com.dalvetix.empartner.postlogin.views.PurchaseProductKeyTest.typeQuantity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.webapi.adapters.BulkPurchaseProductAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.BackendServer;

/** Buying in bulk: quoting a price from the purchase screen, the request's history, paying it, its products. */
@RunWith(RobolectricTestRunner.class)
public class BulkPurchaseTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // Taken again before every test; failNext on it makes the next call to the named endpoint
        // fail.
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each start can be followed only
     * once; the peek in the wait leaves it in place until the wait ends.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> to) {
        assertTrue(Screens.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started component must be exactly the target class, or the test fails before
        // anything is built.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** The text of a view in the history's first row. */
    private static String row(RecyclerView list, int id) {
        // Reads row 0 only, so callers first wait until that row has been bound.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void quotesAPriceForFiftyKeysAndPaysTheApprovedRequestFromTheWallet() {
        SignedIn.as("P1012", "Ishaan Key Traders");
        // Balance and stock are recorded before ordering, so the payment can be checked as a
        // difference at the end.
        double before = server.walletBalance("P1012");
        int stock = keys(server, "P1012");
        PurchaseProductKey screen = PurchaseProductKeyTest.orderWithOneProduct();
        typeQuantity(screen.findViewById(R.id.rv_np_added_products), "50");
        // The wait fails the test unless this total appears; 50 × (1,200 + 216) gives 70,800 of
        // it, and 2,655 more makes 73,455.
        assertTrue(Screens.idleUntil(() -> "₹73,455".equals(text(screen, R.id.tv_np_final_total_price))));

        // an order this large may be quoted for instead of cancelled
        Screens.press(screen.findViewById(R.id.btn_np_cancel_order));
        // Confirming the dialog opens BulkPurchaseActivity rather than cancelling, as follow then
        // checks.
        Screens.press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        BulkPurchaseActivity bulk = follow(screen, BulkPurchaseActivity.class);
        RecyclerView lines = bulk.findViewById(R.id.rv_bp_products);
        // Two rows must be bound before the first row's price field is edited.
        assertTrue(Screens.idleUntil(() -> lines.getChildCount() == 2));
        // 1,100 a key: within the bulk discount of the 1,200 price, so approved at once
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_bp_expected_price)).setText("1100");
        ((EditText) bulk.findViewById(R.id.tie_bp_note_to_dalvetix)).setText("For our branches");
        Screens.press(bulk.findViewById(R.id.btn_bp_submit));
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        androidx.appcompat.app.AlertDialog submitted = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only the start of the message is matched.
        assertTrue(((TextView) submitted.findViewById(android.R.id.message)).getText().toString().startsWith("Your bulk purchase request has been submitted"));
        Screens.press(submitted.getButton(DialogInterface.BUTTON_POSITIVE));

        BulkPurchaseHistory history = follow(bulk, BulkPurchaseHistory.class);
        RecyclerView list = history.findViewById(R.id.rv_pk_bulk_purchase_history);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_pkr_item_product_status) != null));
        // Approved at once with payment Not Initiated, which leaves a pay button on the row.
        assertEquals("Approved", row(list, R.id.tv_pkr_item_product_status));
        assertEquals("Not Initiated", row(list, R.id.tv_pkr_item_product_payment_status));

        Screens.press(list.getChildAt(0).findViewById(R.id.btn_pkr_item_pay));
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ppk_total) != null));
        Dialog pay = ShadowDialog.getLatestDialog();
        // 50 x (1,100 + 198), 5 tokens x (450 + 81) and, for fewer than 10 tokens, the delivery charge of 100 + 18
        assertTrue(pay.findViewById(R.id.tv_ppk_token_help).isShown());
        // "Rs. " is turned into ₹ so either prefix passes; 64,900 for keys plus 2,655 for tokens
        // plus 118 for delivery is 67,673.
        assertEquals("₹67,673", ((TextView) pay.findViewById(R.id.tv_ppk_total)).getText().toString().replace("Rs. ", "₹"));
        ((RadioButton) pay.findViewById(R.id.rb_ppk_pm_user_account_balance)).setChecked(true);
        ((RadioButton) pay.findViewById(R.id.rb_ppk_gst_no)).setChecked(true);
        // Paying from the wallet with the no-GST option, the history screen starts
        // PurchaseProductStatus.
        Screens.press(pay.findViewById(R.id.btn_ppp_pay));
        PurchaseProductStatus status = follow(history, PurchaseProductStatus.class);
        assertTrue(Screens.idleUntil(() -> text(status, R.id.tv_pps_payment_status).contains("successful")));
        // The wallet must fall by exactly the dialog total, and the stock rise by the 50 keys
        // bought.
        assertEquals(before - 67673, server.walletBalance("P1012"), 0.001);
        assertEquals(stock + 50, keys(server, "P1012"));

        // the request's products, once paid
        BulkPurchaseHistory again = Robolectric.buildActivity(BulkPurchaseHistory.class).setup().get();
        RecyclerView paid = again.findViewById(R.id.rv_pk_bulk_purchase_history);
        assertTrue(Screens.idleUntil(() -> paid.getChildCount() > 0 && paid.getChildAt(0).findViewById(R.id.tv_pkr_item_product_status) != null
                && "Success".equals(row(paid, R.id.tv_pkr_item_product_payment_status))));
        Screens.press(paid.getChildAt(0).findViewById(R.id.tv_pkr_item_product));
        BulkPurchaseHistoryProductList products = follow(again, BulkPurchaseHistoryProductList.class);
        ListView items = products.findViewById(R.id.lv_bphpl_quantity);
        // The product list's adapter must hold two entries once it loads.
        assertTrue(Screens.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2));
    }

    /** BulkPurchaseActivity as the purchase screen opens it, for 60 keys of Class 3 Individual at 1,200. */
    private BulkPurchaseActivity quoteForSixtyKeys() {
        ArrayList<BulkPurchaseProductAdapter.ProductDataItem> products = new ArrayList<>();
        // 60 × (1,200 + 216) = 84,960, the line total passed as the last value.
        products.add(new BulkPurchaseProductAdapter.ProductDataItem("Class 3 Individual", "1", "G1", 60, 1200, 216, 84960));
        Intent intent = new Intent(app, BulkPurchaseActivity.class).putExtra("product_data_list", products);
        BulkPurchaseActivity bulk = Robolectric.buildActivity(BulkPurchaseActivity.class, intent).setup().get();
        RecyclerView lines = bulk.findViewById(R.id.rv_bp_products);
        assertTrue(Screens.idleUntil(() -> lines.getChildCount() == 1));
        return bulk;
    }

    /**
     * Sets only the first line's price, so it suits the one-line screen from quoteForSixtyKeys.
     */
    private static void quote(BulkPurchaseActivity bulk, String price) {
        RecyclerView lines = bulk.findViewById(R.id.rv_bp_products);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_bp_expected_price)).setText(price);
        Screens.press(bulk.findViewById(R.id.btn_bp_submit));
    }

    @Test
    public void quotesTheAppOrTheStandInRefuseAndOneBeyondTheDiscountWaitsForReview() {
        SignedIn.as("P1007", "Deepa Stock Co");
        BulkPurchaseActivity bulk = quoteForSixtyKeys();

        // no price quoted
        quote(bulk, "");
        // An empty price is refused in the app with a toast, before any server call.
        assertEquals(app.getString(R.string.msg_enter_valid_expected_price), Screens.toastText());

        // the stand-in refuses, then the network is gone
        server.failNext("v1_0/initiateBulkPurchase", "EMP-100", "Bulk purchases are closed today");
        quote(bulk, "1000");
        assertTrue(Screens.idleUntil(() -> "Bulk purchases are closed today".equals(Screens.toastText())));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be restored after the offline quote.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        quote(bulk, "1000");
        // Offline, the toast is checked at once with no wait, so the app refuses before any call.
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        shadowOf(cm).setActiveNetworkInfo(network);

        // 1,000 a key is beyond the bulk discount: the request waits for review, with nothing to pay
        quote(bulk, "1000");
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Screens.press(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BulkPurchaseHistory history = follow(bulk, BulkPurchaseHistory.class);
        RecyclerView list = history.findViewById(R.id.rv_pk_bulk_purchase_history);
        assertTrue(Screens.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_pkr_item_product_status) != null));
        assertEquals("Pending", row(list, R.id.tv_pkr_item_product_status));
        // A pending request's row has its pay button gone.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_pkr_item_pay).getVisibility());
    }
}
