/*
 * Drives AddCredits and AddCreditsStatus under Robolectric against a shared BackendServer. Each
 * test signs a partner in with SignedIn.as, opens a screen, types into fields, taps through
 * Screens.press, and then checks both the views and the server's records of wallet balance and
 * last receipt. Online payment hands off to PayUBaseActivity, whose answer is chosen by the static
 * answerPaidForTests flag. The addCredits controller field is set by openAddCredits and used by
 * pay, so pay only works after openAddCredits in the same test.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.google.android.material.tabs.TabLayout;
import com.payu.payuui.Activity.PayUBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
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
    public void setUp() throws Exception {
        // The receipt photo goes through a FileProvider URI, and each test gets new folders, so
        // the provider's cache is emptied before every test.
        Screens.freshFileProvider();
        // The server is shared across tests, so balances are always checked as differences from a
        // value read at the start of the test.
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Resetting the static flag keeps a paid answer from leaking into later tests.
        PayUBaseActivity.answerPaidForTests = false;
    }

    /**
     * The controller is kept so that pay can move this screen to the background and back, as a
     * phone does around the gateway.
     */
    private ActivityController<AddCredits> addCredits;

    /** AddCredits as Home opens it, with its online tab's list loaded. */
    private AddCredits openAddCredits() {
        addCredits = Robolectric.buildActivity(AddCredits.class, new Intent(app, AddCredits.class)).setup();
        AddCredits screen = addCredits.get();
        View list = screen.findViewById(R.id.nsv_add_credits_online);
        // The online list becoming visible marks the end of the screen's first load from the
        // server.
        assertTrue(Screens.idleUntil(() -> list.getVisibility() == View.VISIBLE));
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Types the amount and pays; the screen goes to the background while the gateway stand-in
     * runs, gets its answer and comes back to the front, as on a phone.
     */
    private void pay(AddCredits screen, String amount) {
        ((TextView) screen.findViewById(R.id.tie_ac_online_amount)).setText(amount);
        Screens.press(screen.findViewById(R.id.btn_ac_online_pay));
        // A one-element array lets the lambda store the started intent, since a lambda cannot
        // assign a local variable.
        Intent[] gateway = new Intent[1];
        // This polls until the screen starts the next activity, which must be the gateway.
        assertTrue(Screens.idleUntil(() -> (gateway[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(PayUBaseActivity.class.getName(), gateway[0].getComponent().getClassName());
        // Pausing and stopping before the gateway is built matches the order of a real hand-off.
        addCredits.pause().stop();
        PayUBaseActivity payu = Robolectric.buildActivity(PayUBaseActivity.class, gateway[0]).setup().get();
        // The gateway finishes itself once it has answered, and its result is only complete after
        // that.
        assertTrue(Screens.idleUntil(payu::isFinishing));
        ShadowActivity shadow = shadowOf(payu);
        // The gateway's result code and intent are delivered to the screen as its activity result.
        shadowOf(screen).receiveResult(gateway[0], shadow.getResultCode(), shadow.getResultIntent());
        // On a paid answer the screen finishes itself, so it is brought back to the front only
        // when it is still alive.
        if (!screen.isFinishing()) {
            addCredits.restart().resume();
        }
    }

    @Test
    public void paysOnlineAndTheStatusScreenShowsTheCreditedPayment() {
        SignedIn.as("P1002", "Bharat Digital Services");
        double before = server.walletBalance("P1002");
        AddCredits screen = openAddCredits();
        // The flag is set after opening the screen and before paying, so the gateway answers
        // "paid".
        PayUBaseActivity.answerPaidForTests = true;
        pay(screen, "500");

        // After a successful payment, the next activity AddCredits starts is the status screen.
        Intent status = shadowOf(app).getNextStartedActivity();
        assertNotNull(status);
        assertEquals(AddCreditsStatus.class.getName(), status.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The wallet grows by exactly the amount paid, 500, within a tolerance of 0.001.
        assertEquals(before + 500, server.walletBalance("P1002"), 0.001);

        AddCreditsStatus statusScreen = Robolectric.buildActivity(AddCreditsStatus.class, status).setup().get();
        assertTrue(Screens.idleUntil(() -> statusScreen.findViewById(R.id.nsv_ps_payment_details).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, statusScreen.findViewById(R.id.pb_payment_status).getVisibility());
        assertEquals(app.getString(R.string.title_payment_successful), text(statusScreen, R.id.tv_ps_payment_status));
        // The status screen shows the paymentID extra it was started with as the transaction ID.
        assertEquals(status.getStringExtra("paymentID"), text(statusScreen, R.id.tv_ps_txnid));
        assertEquals("bharat@digital.example", text(statusScreen, R.id.tv_ps_email));
    }

    /** Taps the offline tab, as a user does, and lets its page slide in. */
    private static void tapOfflineTab(AddCredits screen) {
        // Tab index 1 is the offline tab; pressing its tab view checks that a user could actually
        // tap it.
        Screens.press(((TabLayout) screen.findViewById(R.id.tabs_add_credits)).getTabAt(1).view);
        // Settling waits for the slide to finish, so the page's views are on screen before
        // anything presses them.
        Screens.settle(screen.findViewById(R.id.viewpager_add_credits));
    }

    /** Switches to the offline tab once its list has loaded. */
    private View offlineTab(AddCredits screen) {
        tapOfflineTab(screen);
        View form = screen.findViewById(R.id.nsv_add_credits_offline);
        // Both conditions must hold: the form is visible and the offline progress bar has gone,
        // meaning the load has ended.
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
        Screens.press(screen.findViewById(R.id.tv_ac_offline_upload_challan));
        Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ubd_item_take_photo));
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must be handed a URI from the app's own FileProvider authority.
        assertEquals("com.dalvetix.empartner.fileprovider", output.getAuthority());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Any small image will do; its PNG bytes are returned so the test can compare them with
        // what the server received.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI's path maps onto the external cache root, which is why the file is written
        // directly into getExternalCacheDir below.
        assertEquals("/external_cache/" + output.getLastPathSegment(), output.getPath());
        try (OutputStream out = new FileOutputStream(new File(app.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(png.toByteArray());
        }
        // The result intent is empty, so the screen has to read the photo from the URI it handed
        // out itself.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return png.toByteArray();
    }

    private static void pickToday(View dateField) {
        // A touch-down on the date field opens the date picker, as the DatePickerDialog cast on
        // the next line requires.
        dateField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Pressing OK without changing the picker accepts its default date.
        Screens.press(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the chosen date reach the field before the next input.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsAnOfflinePaymentWithItsReceiptAndListsItPending() throws Exception {
        SignedIn.as("P1001", "Asha Traders");
        double before = server.walletBalance("P1001");
        AddCredits screen = openAddCredits();
        // The bank-information action is absent while the online tab is showing.
        assertNull(screen.findViewById(R.id.action_ac_offline_info));   // the bank to pay into, offline only
        offlineTab(screen);
        // The action appears once the offline tab is active, and possibly only after a delay,
        // hence the wait.
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.action_ac_offline_info) != null));
        Screens.press(screen.findViewById(R.id.action_ac_offline_info));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bank_information).isShown());
        Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        ((TextView) screen.findViewById(R.id.tie_ac_offline_amount)).setText("2500");
        ((Spinner) screen.findViewById(R.id.spinner_ac_offline_payment_mode)).setSelection(3);   // NEFT
        ((TextView) screen.findViewById(R.id.tie_ac_offline_transaction_no)).setText("UTR2025A1");
        pickToday(screen.findViewById(R.id.tie_ac_offline_transaction_date));
        ((TextView) screen.findViewById(R.id.tie_ac_offline_bank_name)).setText("HDFC Bank");
        ((TextView) screen.findViewById(R.id.tie_ac_offline_remarks)).setText("March payment");
        byte[] receipt = photographReceipt(screen);
        Screens.press(screen.findViewById(R.id.btn_ac_offline_update));

        RecyclerView list = screen.findViewById(R.id.rv_ac_offline_transaction_status);
        // The row holder and the hidden progress bar together show that the list has been reloaded
        // after the submission.
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null
                && screen.findViewById(R.id.pb_add_credits_offline).getVisibility() == View.GONE));
        assertTrue(Screens.toastText().contains("has been submitted"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Status: Pending", ((TextView) row.findViewById(R.id.tv_act_item_status)).getText().toString());
        // The row shows the short mode value "NT", not the spinner's label.
        assertEquals("Payment Mode: NT", ((TextView) row.findViewById(R.id.tv_act_item_payment_mode)).getText().toString());
        // The server holds exactly the bytes of the photographed PNG, so the receipt was uploaded
        // unchanged.
        assertArrayEquals(receipt, server.lastReceipt("P1001"));
        // An offline payment is only pending, so the balance stays as it was.
        assertEquals(before, server.walletBalance("P1001"), 0.001);
        // After a successful submission the form is cleared, starting with the amount.
        assertEquals("", text(screen, R.id.tie_ac_offline_amount));

        ((TextView) screen.findViewById(R.id.tie_ac_offline_amount)).setText("1500");   // a second one, its receipt not yet chosen
        ((Spinner) screen.findViewById(R.id.spinner_ac_offline_payment_mode)).setSelection(6);   // cash
        pickToday(screen.findViewById(R.id.tie_ac_offline_transaction_date));
        ((TextView) screen.findViewById(R.id.tie_ac_offline_bank_name)).setText("HDFC Bank");
        // The first payment's receipt is not reused, so this submission is refused for lacking a
        // file.
        Screens.press(screen.findViewById(R.id.btn_ac_offline_update));
        assertEquals(app.getString(R.string.msg_select_file_to_upload), Screens.toastText());

        photographReceipt(screen);   // then a gallery image that can't be read, as one kept only in the cloud
        Screens.press(screen.findViewById(R.id.iv_ac_offline_upload_challan));
        Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ubd_item_choose_from_gallery));
        // The content URI points at a provider that does not exist, so the chosen image cannot be
        // opened.
        shadowOf(screen).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos.example/7")));
        Screens.press(screen.findViewById(R.id.btn_ac_offline_update));
        // An unreadable image gives the general error toast, and the upload dialog is closed, not
        // left open.
        assertEquals(app.getString(R.string.msg_exception), Screens.toastText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnpaidPaymentCreditsNothingIsListedFailedAndRecheckSaysSo() {
        SignedIn.as("P1002", "Bharat Digital Services");
        double before = server.walletBalance("P1002");
        AddCredits screen = openAddCredits();

        Screens.press(screen.findViewById(R.id.btn_ac_online_pay));   // no amount yet
        assertEquals(app.getString(R.string.msg_enter_amount), Screens.toastText());
        // A missing amount is caught before any gateway is started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        pay(screen, "300");   // the gateway stand-in answers "not paid"
        // An unpaid answer shows the error toast.
        assertEquals(app.getString(R.string.msg_exception_or_error), Screens.toastText());
        // An unpaid answer leaves the balance unchanged.
        assertEquals(before, server.walletBalance("P1002"), 0.001);
        RecyclerView list = screen.findViewById(R.id.rv_ac_online_transactions);
        // The online list reloads after the failed payment, and its newest row comes first.
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.pb_add_credits_online).getVisibility() == View.GONE
                && list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Status: Failed", ((TextView) row.findViewById(R.id.tv_act_item_status)).getText().toString());
        // The "Payment ID: " prefix is stripped to get the bare ID for the recheck field.
        String paymentID = ((TextView) row.findViewById(R.id.tv_act_item_payment_id)).getText().toString().replace("Payment ID: ", "");

        ((TextView) screen.findViewById(R.id.tie_ac_online_payment_id)).setText(paymentID);
        Screens.press(screen.findViewById(R.id.btn_ac_online_recheck));
        // The recheck answer arrives from the server, so the test waits for the alert dialog.
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg) != null));
        assertEquals("Payment " + paymentID + " failed: nothing was added to your wallet.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg)).getText().toString());
    }

    @Test
    public void refusesWhatTheServerRefusesAndRetriesWhatFailed() {
        SignedIn.as("P1004", "Chetan Exports");   // adding credits is not enabled for this partner
        // The active NetworkInfo is saved before being cleared, so the network can be restored
        // later in the test.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // The screen is built directly because its list cannot load without a network; the
        // addCredits field is not used here.
        AddCredits screen = Robolectric.buildActivity(AddCredits.class, new Intent(app, AddCredits.class)).setup().get();
        assertEquals(app.getString(R.string.msg_no_internet), text(screen, R.id.tv_ac_online_error_msg));
        network.setActiveNetworkInfo(online);
        // Retrying once the network is back loads the online tab normally.
        Screens.press(screen.findViewById(R.id.btn_ac_online_retry));
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.nsv_add_credits_online).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.pb_add_credits_online).getVisibility() == View.GONE));

        ((TextView) screen.findViewById(R.id.tie_ac_online_amount)).setText("500");
        Screens.press(screen.findViewById(R.id.btn_ac_online_pay));
        // The toast text is the server's refusal message, since this partner has adding credits
        // disabled.
        assertTrue(Screens.idleUntil(() -> "Adding credits is not enabled for your account".equals(Screens.toastText())));

        tapOfflineTab(screen);
        // The offline tab keeps its own no-internet error until its own retry is pressed, even
        // though the online tab has already recovered.
        assertEquals(app.getString(R.string.msg_no_internet), text(screen, R.id.tv_ac_offline_error_msg));
        Screens.press(screen.findViewById(R.id.btn_ac_offline_retry));
        // offlineTab taps the tab again and waits for the form after the retry.
        offlineTab(screen);
        ((TextView) screen.findViewById(R.id.tie_ac_offline_amount)).setText("700");
        ((Spinner) screen.findViewById(R.id.spinner_ac_offline_payment_mode)).setSelection(6);   // cash: no transaction number
        pickToday(screen.findViewById(R.id.tie_ac_offline_transaction_date));
        ((TextView) screen.findViewById(R.id.tie_ac_offline_bank_name)).setText("Axis Bank");
        Screens.press(screen.findViewById(R.id.btn_ac_offline_update));
        // With cash chosen and no transaction number needed, the check that fails is the missing
        // receipt file.
        assertEquals(app.getString(R.string.msg_select_file_to_upload), Screens.toastText());
    }

    @Test
    public void theStatusScreenRetriesWhenTheServerFails() {
        SignedIn.as("P1002", "Bharat Digital Services");
        // One failure is queued for this endpoint; the retry below is served normally.
        server.failNext("v1_0/getAddcreditPaymentStatus", "EMP-500", "Service unavailable, please retry");
        // The status screen is opened directly with these extras, without going through
        // AddCredits.
        Intent intent = new Intent(app, AddCreditsStatus.class).putExtra("paymentID", "1012").putExtra("amount", "1000")
                .putExtra("emailId", "bharat@digital.example").putExtra("fromScreen", "AddCredits");
        AddCreditsStatus statusScreen = Robolectric.buildActivity(AddCreditsStatus.class, intent).setup().get();
        assertTrue(Screens.idleUntil(() -> statusScreen.findViewById(R.id.btn_ps_retry).getVisibility() == View.VISIBLE));
        // The error text from the failed call is shown exactly as the server sent it.
        assertEquals("Service unavailable, please retry", text(statusScreen, R.id.tv_ps_error_msg));

        Screens.press(statusScreen.findViewById(R.id.btn_ps_retry));
        assertTrue(Screens.idleUntil(() -> statusScreen.findViewById(R.id.nsv_ps_payment_details).getVisibility() == View.VISIBLE));
        // After the retry, payment 1012 is shown as pending.
        assertEquals(app.getString(R.string.title_payment_pending), text(statusScreen, R.id.tv_ps_payment_status));
    }
}
