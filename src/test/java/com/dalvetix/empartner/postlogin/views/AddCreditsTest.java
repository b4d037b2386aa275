package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddCreditsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PayUBaseActivity.answerPaidForTests = false;
    }

    /** AddCredits as Home opens it, with its online tab's list loaded. */
    private AddCredits openAddCredits() {
        AddCredits screen = Robolectric.buildActivity(AddCredits.class, new Intent(app, AddCredits.class)).setup().get();
        View list = screen.findViewById(R.id.nsv_add_credits_online);
        assertTrue(Screens.idleUntil(() -> list.getVisibility() == View.VISIBLE));
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the amount, pays, and hands the gateway stand-in's answer back to the screen. */
    private void pay(AddCredits screen, String amount) {
        ((TextView) screen.findViewById(R.id.tie_ac_online_amount)).setText(amount);
        screen.findViewById(R.id.btn_ac_online_pay).performClick();
        Intent[] gateway = new Intent[1];
        assertTrue(Screens.idleUntil(() -> (gateway[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(PayUBaseActivity.class.getName(), gateway[0].getComponent().getClassName());
        PayUBaseActivity payu = Robolectric.buildActivity(PayUBaseActivity.class, gateway[0]).setup().get();
        assertTrue(Screens.idleUntil(payu::isFinishing));
        ShadowActivity shadow = shadowOf(payu);
        shadowOf(screen).receiveResult(gateway[0], shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void paysOnlineAndTheStatusScreenShowsTheCreditedPayment() {
        SignedIn.as("P1002", "Bharat Digital Services");
        double before = server.walletBalance("P1002");
        AddCredits screen = openAddCredits();
        PayUBaseActivity.answerPaidForTests = true;
        pay(screen, "500");

        Intent status = shadowOf(app).getNextStartedActivity();
        assertNotNull(status);
        assertEquals(AddCreditsStatus.class.getName(), status.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(before + 500, server.walletBalance("P1002"), 0.001);

        AddCreditsStatus statusScreen = Robolectric.buildActivity(AddCreditsStatus.class, status).setup().get();
        assertTrue(Screens.idleUntil(() -> statusScreen.findViewById(R.id.nsv_ps_payment_details).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, statusScreen.findViewById(R.id.pb_payment_status).getVisibility());
        assertEquals(app.getString(R.string.title_payment_successful), text(statusScreen, R.id.tv_ps_payment_status));
        assertEquals(status.getStringExtra("paymentID"), text(statusScreen, R.id.tv_ps_txnid));
        assertEquals("bharat@digital.example", text(statusScreen, R.id.tv_ps_email));
    }

    /** Switches to the offline tab, as a user taps it, once its list has loaded. */
    private View offlineTab(AddCredits screen) {
        ((ViewPager) screen.findViewById(R.id.viewpager_add_credits)).setCurrentItem(1);
        View form = screen.findViewById(R.id.nsv_add_credits_offline);
        assertTrue(Screens.idleUntil(() -> form.getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.pb_add_credits_offline).getVisibility() == View.GONE));
        return form;
    }

    /**
     * Takes the receipt's photo: the camera app writes it where the FileProvider URI the screen
     * hands it points (the external cache; here written to that file, as Robolectric's provider
     * can't hand out a file descriptor on this JDK).
     */
    private byte[] photographReceipt(AddCredits screen) throws Exception {
        screen.findViewById(R.id.tv_ac_offline_upload_challan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ubd_item_take_photo).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalvetix.empartner.fileprovider", output.getAuthority());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals("/external_cache/" + output.getLastPathSegment(), output.getPath());
        try (OutputStream out = new FileOutputStream(new File(app.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(png.toByteArray());
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return png.toByteArray();
    }

    private static void pickToday(View dateField) {
        dateField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsAnOfflinePaymentWithItsReceiptAndListsItPending() throws Exception {
        SignedIn.as("P1001", "Asha Traders");
        double before = server.walletBalance("P1001");
        AddCredits screen = openAddCredits();
        offlineTab(screen);

        ((TextView) screen.findViewById(R.id.tie_ac_offline_amount)).setText("2500");
        ((Spinner) screen.findViewById(R.id.spinner_ac_offline_payment_mode)).setSelection(3);   // NEFT
        ((TextView) screen.findViewById(R.id.tie_ac_offline_transaction_no)).setText("UTR2025A1");
        pickToday(screen.findViewById(R.id.tie_ac_offline_transaction_date));
        ((TextView) screen.findViewById(R.id.tie_ac_offline_bank_name)).setText("HDFC Bank");
        ((TextView) screen.findViewById(R.id.tie_ac_offline_remarks)).setText("March payment");
        byte[] receipt = photographReceipt(screen);
        screen.findViewById(R.id.btn_ac_offline_update).performClick();

        RecyclerView list = screen.findViewById(R.id.rv_ac_offline_transaction_status);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null
                && screen.findViewById(R.id.pb_add_credits_offline).getVisibility() == View.GONE));
        assertTrue(Screens.toastText().contains("has been submitted"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Status: Pending", ((TextView) row.findViewById(R.id.tv_act_item_status)).getText().toString());
        assertEquals("Payment Mode: NT", ((TextView) row.findViewById(R.id.tv_act_item_payment_mode)).getText().toString());
        assertArrayEquals(receipt, server.lastReceipt("P1001"));
        assertEquals(before, server.walletBalance("P1001"), 0.001);
        assertEquals("", text(screen, R.id.tie_ac_offline_amount));
    }
}
