/*
 * Robolectric tests for buying product keys, from the order screen to payment by wallet or by the
 * PayU gateway, against the BackendServer stub. The static helpers form a chain:
 * orderWithOneProduct builds PurchaseProductKey, proceedToPay opens PurchaseProductPayment, and
 * payFromTheWallet or payOnlineNotPaid pay on it. Each step reads the intent Robolectric recorded
 * and builds the next activity from it. ProductKeysTest and PurchaseTokenTest reuse these helpers
 * and text(). The gateway's answer depends on the static PayUBaseActivity.answerPaidForTests,
 * which tearDown resets.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.payu.payuui.Activity.PayUBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Buying product keys: choosing products, paying from the wallet or online, and the order's status. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseProductKeyTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives a test, so it is reset to false after each one; the
        // online helper relies on false to get an unpaid answer.
        PayUBaseActivity.answerPaidForTests = false;
    }

    /** A view's text, with the app's price symbol written as ₹. */
    static String text(Activity a, int id) {
        // For example, "Rs. 9,735" is read as "₹9,735", so the assertions can be written in rupee
        // signs.
        return ((TextView) a.findViewById(id)).getText().toString().replace("Rs. ", "₹");
    }

    /** Types a quantity into the order's first row and leaves the field, as a user does. */
    static void typeQuantity(RecyclerView rows, String quantity) {
        assertTrue(Screens.idleUntil(() -> rows.getChildCount() > 0));
        EditText count = rows.getChildAt(0).findViewById(R.id.et_np_product_count);
        count.setText(quantity);
        // setText alone does not reprice; calling the focus listener with hasFocus false triggers
        // what leaving the field does, which is repricing.
        count.getOnFocusChangeListener().onFocusChange(count, false);
    }

    /** PurchaseProductKey with the first category's first product added (five keys, five tokens), priced by the stand-in. */
    static PurchaseProductKey orderWithOneProduct() {
        PurchaseProductKey screen = Robolectric.buildActivity(PurchaseProductKey.class).setup().get();
        Spinner products = screen.findViewById(R.id.spinner_np_product);
        // Waits until the product spinner has loaded more than one entry and position 1 is
        // selected, so there is a product to add.
        assertTrue(Screens.idleUntil(() -> products.getCount() > 1 && products.getSelectedItemPosition() == 1));
        Screens.press(screen.findViewById(R.id.np_add_product_btn));
        View token = screen.findViewById(R.id.item_token);
        // The token item becomes visible once the added product has been priced.
        assertTrue(Screens.idleUntil(() -> token.getVisibility() == View.VISIBLE));
        return screen;
    }

    static int keys(BackendServer server, String partnerID) {
        // The partner's stock is the size of the productKeys array in the server's partner record.
        return server.held("partner", partnerID).getAsJsonArray("productKeys").size();
    }

    /** Proceed to pay on the order: the payment screen as it opens. */
    static PurchaseProductPayment proceedToPay(PurchaseProductKey screen) {
        Screens.press(screen.findViewById(R.id.btn_np_proceed_to_pay));
        // peek waits without consuming the intent; the following get consumes it, so a later
        // helper only sees intents started after this one.
        assertTrue(Screens.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchaseProductPayment.class.getName(), next.getComponent().getClassName());
        // Building the payment screen from the recorded intent keeps the extras the order screen
        // put on it.
        return Robolectric.buildActivity(PurchaseProductPayment.class, next).setup().get();
    }

    /** Pays on the payment screen (from the wallet, which holds enough), without a GSTIN: the status screen. */
    static PurchaseProductStatus payFromTheWallet(PurchaseProductPayment payment) {
        ((RadioButton) payment.findViewById(R.id.rb_ppp_gst_no)).setChecked(true);
        // The wallet option is not chosen here; this helper relies on the partner's wallet
        // covering the order.
        Screens.press(payment.findViewById(R.id.btn_ppp_pay));
        assertTrue(Screens.idleUntil(() -> shadowOf(payment).peekNextStartedActivity() != null));
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(PurchaseProductStatus.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PurchaseProductStatus.class, next).setup().get();
    }

    /** The order of an unpaid online payment (the gateway's stand-in answers "not paid"). */
    static void payOnlineNotPaid(PurchaseProductPayment payment) {
        ((RadioButton) payment.findViewById(R.id.rb_ppp_gst_no)).setChecked(true);
        Screens.press(payment.findViewById(R.id.btn_ppp_pay));
        assertTrue(Screens.idleUntil(() -> shadowOf(payment).peekNextStartedActivity() != null));
        // The online path starts the gateway activity instead of the status screen.
        Intent gateway = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayUBaseActivity.class.getName(), gateway.getComponent().getClassName());
        PayUBaseActivity payu = Robolectric.buildActivity(PayUBaseActivity.class, gateway).setup().get();
        // The gateway activity finishes by itself, with the answer set by answerPaidForTests.
        assertTrue(Screens.idleUntil(payu::isFinishing));
        // The gateway's result is handed back to the payment screen, as Android does when a
        // started activity returns.
        shadowOf(payment).receiveResult(gateway, shadowOf(payu).getResultCode(), shadowOf(payu).getResultIntent());
    }

    @Test
    public void buysKeysFromTheWalletAndAddsThemToTheStock() {
        SignedIn.as("P1012", "Ishaan Key Traders");
        double before = server.walletBalance("P1012");
        int stock = keys(server, "P1012");
        // The total below works out as 5 × 1,200 = 6,000 plus 1,080 GST, and 5 × 450 = 2,250 plus
        // 405, which makes 9,735.
        PurchaseProductKey screen = orderWithOneProduct();
        // 5 x Class 3 Individual (1,200 + 18% GST) and 5 USB tokens (450 + 18%)
        assertEquals("₹9,735", text(screen, R.id.tv_np_final_total_price));
        RecyclerView rows = screen.findViewById(R.id.rv_np_added_products);
        assertEquals(1, rows.getAdapter().getItemCount());
        // the row's price slabs
        assertTrue(Screens.idleUntil(() -> rows.getChildCount() > 0));
        Screens.press(rows.getChildAt(0).findViewById(R.id.ib_np_product_info));
        // The slab dialog is found by its fragment tag once it is attached.
        assertTrue(Screens.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("price range dialog") != null));
        DialogFragment slabs = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("price range dialog");
        assertTrue(Screens.idleUntil(() -> slabs.getView() != null));
        // The product has a single price slab.
        assertEquals(1, ((ListView) slabs.getView().findViewById(R.id.lv_pppr_product_price_list)).getCount());
        // Dismissed so that later lookups of the latest dialog do not find it.
        slabs.dismiss();

        // The payment screen adds the courier charge: 9,735 + 118 = 9,853.
        PurchaseProductPayment payment = proceedToPay(screen);
        // the tokens' courier charge (100 + 18%) is added below ten tokens
        assertEquals("₹9,853", text(payment, R.id.tv_ppp_total));
        PurchaseProductStatus status = payFromTheWallet(payment);
        assertTrue(Screens.idleUntil(() -> text(status, R.id.tv_pps_payment_status).contains("successful")));
        // The wallet is debited by exactly the 9,853 total; the delta only absorbs floating-point
        // error.
        assertEquals(before - 9853, server.walletBalance("P1012"), 0.001);
        // The five keys ordered are added to the server's stock for the partner.
        assertEquals(stock + 5, keys(server, "P1012"));
    }

    @Test
    public void anOnlinePaymentNotMadeLeavesTheStockAsItWas() {
        SignedIn.as("P1007", "Deepa Stock Co");
        int stock = keys(server, "P1007");
        double before = server.walletBalance("P1007");
        PurchaseProductPayment payment = proceedToPay(orderWithOneProduct());
        // the wallet (800) is short of the order, so online payment is offered and chosen
        assertTrue(((RadioButton) payment.findViewById(R.id.rb_ppp_pm_online)).isChecked());
        // answerPaidForTests is false here, so the gateway answers not paid.
        payOnlineNotPaid(payment);
        // The unpaid answer shows the generic error toast.
        assertEquals(app.getString(R.string.msg_exception_or_error), Screens.toastText());
        // No status screen is started for an unpaid order.
        assertNull(shadowOf(payment).peekNextStartedActivity());
        // Neither the stock nor the wallet changes for the unpaid order.
        assertEquals(stock, keys(server, "P1007"));
        assertEquals(before, server.walletBalance("P1007"), 0.001);
    }

    @Test
    public void refusals() {
        SignedIn.as("P1007", "Deepa Stock Co");
        double before = server.walletBalance("P1007");
        PurchaseProductKey screen = orderWithOneProduct();

        // fewer keys than the least an order takes
        RecyclerView rows = screen.findViewById(R.id.rv_np_added_products);
        // One key reprices the order to 4,071: one key at 1,416 plus the five tokens' 2,655, which
        // stay as they were.
        typeQuantity(rows, "1");
        assertTrue(Screens.idleUntil(() -> "₹4,071".equals(text(screen, R.id.tv_np_final_total_price))));
        Screens.press(screen.findViewById(R.id.btn_np_proceed_to_pay));
        // The minimum is checked when Proceed is pressed, and the refusal shows at once.
        assertEquals("Number of products cannot be less than 2. Please enter a valid quantity.", Screens.toastText());

        // a wallet too small, chosen all the same
        typeQuantity(rows, "5");
        // Five keys bring the total back to 9,735.
        assertTrue(Screens.idleUntil(() -> "₹9,735".equals(text(screen, R.id.tv_np_final_total_price))));
        // Waits until the latest dialog has closed before the order moves on.
        assertTrue(Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(shadowOf(screen).peekNextStartedActivity());   // the refused Proceed is not taken up by the new prices
        PurchaseProductPayment payment = proceedToPay(screen);
        ((RadioButton) payment.findViewById(R.id.rb_ppp_pm_user_account_balance)).setChecked(true);
        ((RadioButton) payment.findViewById(R.id.rb_ppp_gst_no)).setChecked(true);
        Screens.press(payment.findViewById(R.id.btn_ppp_pay));
        // This partner's wallet is too small, so the wallet payment is refused even when chosen
        // explicitly.
        assertTrue(Screens.idleUntil(() -> String.valueOf(Screens.toastText()).startsWith("Insufficient balance")));
        // The refusal leaves the balance exactly as it was before.
        assertEquals(before, server.walletBalance("P1007"), 0.001);

        // the stand-in refuses to price the order, then the network is gone
        server.failNext("v2_0/getPurchaseProductDetailsV2", "EMP-100", "Prices are being updated");
        // Adding the same product again is refused at once with a toast, before any pricing
        // request, so the queued failure still waits for the repricing.
        Screens.press(screen.findViewById(R.id.np_add_product_btn));
        // the product is already on the order
        assertEquals("Product already exists.", Screens.toastText());
        typeQuantity(rows, "7");
        assertTrue(Screens.idleUntil(() -> "Prices are being updated".equals(Screens.toastText())));
        // A refused repricing leaves the old total in place.
        assertEquals("₹9,735", text(screen, R.id.tv_np_final_total_price));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Proceed is refused at once with the no-internet message.
        shadowOf(cm).setActiveNetworkInfo(null);
        Screens.press(screen.findViewById(R.id.btn_np_proceed_to_pay));
        assertEquals(app.getString(R.string.msg_no_internet), Screens.toastText());
    }
}
