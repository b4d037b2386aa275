/*
 * Robolectric tests for the screens that follow a product-key purchase: the order history, each
 * order's invoice, products and payment, the stock summary and the key ledger, all run against the
 * BackendServer stub. Each test signs a partner in with SignedIn.as and builds an order with
 * PurchaseProductKeyTest's static helpers. It then shows a fragment inside a fresh Home through
 * openInHome and waits with Screens.idleUntil for the rows to arrive. The home field is shared:
 * history() and openInHome replace it, and shown() reads the fragment currently in its
 * fragment_home container. The invoice PDF is shared through FileProvider, so its static cache is
 * cleared both before and after each test.
 */
package com.dalvetix.empartner.postlogin.views;

import static com.dalvetix.empartner.postlogin.views.PurchaseProductKeyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stubserver.BackendServer;

/** The partner's keys: the orders' history (products, payment, invoice, recheck, paying), the stock summary and the ledger. */
@RunWith(RobolectricTestRunner.class)
public class ProductKeysTest {
    /**
     * Reference to the BackendServer stub; the tests use it to read wallet balances before and
     * after a payment.
     */
    private BackendServer server;
    private Application app;
    /**
     * The Home most recently built by openInHome; shown() and popBackStackImmediate act on it, so
     * a test calls history() or openInHome before either of them.
     */
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // Clearing here as well as in @After means a test starts with no roots, even if something
        // earlier in the run filled the cache.
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, made on its first use; each
     * Robolectric test has folders of its own, so a test sharing files starts and ends with none kept.
     */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reaches the private static field by reflection; if the FileProvider on the classpath has
        // no field of this name, getDeclaredField throws and setup fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        // The map is cleared while holding the map object's own monitor.
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** Shows the fragment through Home's own transaction, as its drawer item does. */
    private <F extends Fragment> F openInHome(F fragment, String name) {
        // Each call builds a new Home; setup() takes it through create, start and resume before
        // the fragment is added.
        home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_home, fragment, name)
                .addToBackStack(name)
                .commit();
        // commit() is asynchronous, so the helper waits for the fragment to resume; otherwise
        // requireView() in the callers could throw.
        assertTrue(Screens.idleUntil(fragment::isResumed));
        return fragment;
    }

    /** The history with its first row (the latest order) shown. */
    private RecyclerView history() {
        // The same name serves as both the fragment tag and the back-stack entry name.
        View screen = openInHome(new ProductKeysHistoryFragment(), "Product Keys History").requireView();
        RecyclerView rows = screen.findViewById(R.id.rv_pk_bulk_purchase_history);
        // The rows load asynchronously, so this waits until a first child exists and holds the
        // status view, which means it is bound as an order row before anything reads it.
        assertTrue(Screens.idleUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_pkr_item_product_status) != null));
        return rows;
    }

    /**
     * Reads from child 0, the first laid-out row, which history() waits for; it does not look up
     * an adapter position.
     */
    private static String row(RecyclerView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    private Fragment shown() {
        // executePendingTransactions returns true while it still runs something, so looping until
        // false flushes every queued transaction, including those posted by a press, before the
        // container is read.
        Screens.idleUntil(() -> false == home.getSupportFragmentManager().executePendingTransactions());
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_home);
    }

    @Test
    public void aPaidOrderShowsItsProductsPaymentAndInvoiceAndJoinsTheSummaryAndLedger() throws Exception {
        // This partner's wallet holds enough to pay the order, so payFromTheWallet reaches the
        // status screen.
        SignedIn.as("P1012", "Ishaan Key Traders");
        PurchaseProductStatus paid = PurchaseProductKeyTest.payFromTheWallet(
                PurchaseProductKeyTest.proceedToPay(PurchaseProductKeyTest.orderWithOneProduct()));
        // The order ID comes from the status screen's transaction view and is used below to build
        // every expected row, file name and ledger text.
        String order = text(paid, R.id.tv_pps_txnid);

        RecyclerView rows = history();
        // For example, an order ID X is expected as "Purchase Req. ID: X" and invoice "INV-X" in
        // the first history row.
        assertEquals("Purchase Req. ID: " + order, row(rows, R.id.tv_pkr_item_invoice_req_id));
        assertEquals("Completed", row(rows, R.id.tv_pkr_item_product_status));
        assertEquals("INV-" + order, row(rows, R.id.tv_pkr_item_product_invoice_no));

        // the invoice, made from the order, handed to a PDF viewer through the FileProvider
        Screens.press(rows.getChildAt(0).findViewById(R.id.tv_pkr_item_product_invoice_no));
        // The invoice is written to the external cache as invoiceid_<order>.pdf, which is the file
        // FileProvider hands to a viewer.
        File pdf = new File(app.getExternalCacheDir(), "invoiceid_" + order + ".pdf");
        assertTrue(Screens.idleUntil(() -> pdf.exists() && pdf.length() > 0));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF decodes without loss
        // and its raw markers can be searched as text.
        String content = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(content.startsWith("%PDF-1.4") && content.contains("Tax invoice INV-" + order) && content.trim().endsWith("%%EOF"));
        // no PDF viewer is installed here
        assertTrue(Screens.idleUntil(() -> app.getString(R.string.title_install_pdf_viewer).equals(Screens.toastText())));

        // the order's products
        Screens.press(rows.getChildAt(0).findViewById(R.id.tv_pkr_item_product));
        // Tapping the product column replaces the history with the order's product list.
        assertTrue(Screens.idleUntil(() -> shown() instanceof ProductKeysHistoryProductListFragment));
        ListView lines = shown().requireView().findViewById(R.id.lv_pkr_quantity);
        // The order holds one product with its tokens, and the list is expected to show two
        // entries for it.
        assertTrue(Screens.idleUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2));

        // its payment
        home.getSupportFragmentManager().popBackStackImmediate();
        // history() builds a new Home, so the row views used below are fresh ones rather than
        // those of the activity left behind.
        RecyclerView again = history();
        Screens.press(again.getChildAt(0).findViewById(R.id.tv_pkr_item_product_status));
        assertTrue(Screens.idleUntil(() -> shown() instanceof ProductKeysHistoryTransactionFragment));
        // Tapping the status opens the payment details, which repeat the row's Completed status.
        assertEquals("Completed", ((TextView) shown().requireView().findViewById(R.id.tv_pkpd_payment_status)).getText().toString());

        // the stock summary, by product
        View summary = openInHome(new ProductKeysSummaryFragment(), "Product Keys Summary").requireView();
        ListView stock = summary.findViewById(R.id.lv_product_key_summary);
        // The summary only needs at least one product listed once the wallet order is done.
        assertTrue(Screens.idleUntil(() -> stock.getAdapter() != null && stock.getAdapter().getCount() > 0));

        // the ledger of today: the keys bought
        ProductKeyLedger ledger = Robolectric.buildActivity(ProductKeyLedger.class).setup().get();
        // The ledger is an activity of its own, built directly rather than inside Home.
        RecyclerView entries = ledger.findViewById(R.id.rv_product_key_ledger);
        assertTrue(Screens.idleUntil(() -> entries.getChildCount() > 0 && entries.getChildAt(0).findViewById(R.id.tv_pkl_item_narration) != null));
        // The newest ledger entry's narration ends with the purchase and the same order ID, e.g.
        // "... Purchased, order X".
        assertTrue(((TextView) entries.getChildAt(0).findViewById(R.id.tv_pkl_item_narration)).getText().toString().endsWith("Purchased, order " + order));
    }

    @Test
    public void anUnpaidOrderIsRecheckedAndItsPaymentFromTooSmallAWalletRefused() {
        // This partner's wallet is too small for the order, which leads to both the unpaid online
        // order and the refused wallet payment.
        SignedIn.as("P1007", "Deepa Stock Co");
        // Leaves an order whose online payment came back as not paid.
        PurchaseProductKeyTest.payOnlineNotPaid(PurchaseProductKeyTest.proceedToPay(PurchaseProductKeyTest.orderWithOneProduct()));
        // Read after the failed online payment, so the final check proves the wallet refusal moved
        // nothing.
        double before = server.walletBalance("P1007");

        RecyclerView rows = history();
        // An order whose payment did not complete is listed as Failed.
        assertEquals("Failed", row(rows, R.id.tv_pkr_item_product_status));
        Screens.press(rows.getChildAt(0).findViewById(R.id.btn_pkr_item_recheck));
        // Recheck asks the server again; the status is unchanged, so the toast reports it.
        assertTrue(Screens.idleUntil(() -> "There is no change is payment status.".equals(Screens.toastText())));

        Screens.press(rows.getChildAt(0).findViewById(R.id.btn_pkr_item_pay));
        // Waits until the latest dialog is the pay dialog (it contains the total view), since
        // another dialog may be latest just after the press.
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ppk_total) != null));
        Dialog pay = ShadowDialog.getLatestDialog();
        // 9,853 is the 9,735 order total plus the tokens' courier charge of 100 with 18% GST
        // (118), written with ₹ as in PurchaseProductKeyTest.text.
        assertEquals("₹9,853", ((TextView) pay.findViewById(R.id.tv_ppk_total)).getText().toString().replace("Rs. ", "₹"));
        ((RadioButton) pay.findViewById(R.id.rb_ppk_pm_user_account_balance)).setChecked(true);
        ((RadioButton) pay.findViewById(R.id.rb_ppk_gst_no)).setChecked(true);
        Screens.press(pay.findViewById(R.id.btn_ppp_pay));
        // String.valueOf guards against a null toast while the request is still pending.
        assertTrue(Screens.idleUntil(() -> String.valueOf(Screens.toastText()).startsWith("Insufficient balance")));
        // The refused wallet payment leaves the balance exactly as it was before the attempt.
        assertEquals(before, server.walletBalance("P1007"), 0.001);
    }
}
