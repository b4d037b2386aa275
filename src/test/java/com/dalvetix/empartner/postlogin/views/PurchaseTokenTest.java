package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Buying USB tokens from Home's drawer: priced for the quantity, paid from the wallet, listed with the orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTokenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home's drawer opens the purchase screen; its token list loads. */
    private static View openPurchaseToken() {
        Home home = HomeTest.home();
        HomeTest.pick(home, R.id.nav_purchase_token);
        assertTrue(HomeTest.shown(home) instanceof PurchaseTokenFragment);
        View root = HomeTest.shown(home).requireView();
        assertTrue(Screens.idleUntil(() -> root.findViewById(R.id.nsv_pt_main).getVisibility() == View.VISIBLE));
        return root;
    }

    /** Types the quantity and leaves the field, which prices it. */
    private static void typeQuantity(View root, String quantity) {
        TextView field = root.findViewById(R.id.tie_pt_token_quantity);
        field.setText(quantity);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void buysTokensFromTheWalletForTheDeliveryAddressAndListsTheOrder() {
        SignedIn.as("P1008", "Eshan Cash Services");
        double before = server.walletBalance("P1008");
        View root = openPurchaseToken();
        assertEquals("12 Marine Lines, Mumbai, Maharashtra,  - 400002", text(root, R.id.tv_pt_address));
        assertEquals("USB Crypto Token", String.valueOf(((android.widget.Spinner) root.findViewById(R.id.spinner_pt_token_products)).getSelectedItem()));
        assertTrue(Screens.idleUntil(() -> root.findViewById(R.id.tv_pt_pth_no_records).getVisibility() == View.VISIBLE));

        typeQuantity(root, "2");   // 2 x 450 and the courier charge below 5: 1,000, GST 180
        assertTrue(Screens.idleUntil(() -> text(root, R.id.tv_pt_total).endsWith("1,180")));
        assertTrue(text(root, R.id.tv_pt_igst), text(root, R.id.tv_pt_igst).contains("180"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_pt_cgst).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_pt_min_qty_info).getVisibility());

        root.findViewById(R.id.rb_pt_gstin_available_no).performClick();
        root.findViewById(R.id.btn_pt_place_order).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().contains("has been placed")));
        assertEquals(before - 1180, server.walletBalance("P1008"), 0.001);

        RecyclerView orders = root.findViewById(R.id.rvPurchasedTokens);
        assertTrue(Screens.idleUntil(() -> orders.findViewHolderForAdapterPosition(0) != null));
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.toastText().contains("order " + text(row, R.id.tv_pt_item_invoice_no).replace("Invoice No: ", "") + " for 2 tokens"));
        assertTrue(text(row, R.id.tv_pt_item_address).contains("12 Marine Lines, Mumbai, Maharashtra - 400002"));
        assertEquals("", text(root, R.id.tie_pt_token_quantity));
    }

    @Test
    public void quantitiesOutOfRangeAndAnOrderWithoutADeliveryAddressAreRefused() {
        SignedIn.as("P1006", "Eastern Certifications");   // no delivery address on record
        View root = openPurchaseToken();
        typeQuantity(root, "51");
        assertTrue(Screens.idleUntil(() -> "Token minimum quantity is 1 and maximum quantity is 50.".equals(Screens.toastText())));
        assertEquals("", text(root, R.id.tie_pt_token_quantity));

        typeQuantity(root, "1");
        assertTrue(Screens.idleUntil(() -> text(root, R.id.tv_pt_total).endsWith("649")));
        root.findViewById(R.id.btn_pt_place_order).performClick();   // GSTIN question unanswered
        assertEquals("Please select GSTIN availability to proceed.", shadowOf((android.app.Dialog) ShadowDialog.getLatestDialog()) == null ? null
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        root.findViewById(R.id.rb_pt_gstin_available_no).performClick();
        root.findViewById(R.id.btn_pt_place_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().equals("Please enter the complete delivery address")));
        assertEquals(0, server.walletBalance("P1006"), 0.001);
    }
}
