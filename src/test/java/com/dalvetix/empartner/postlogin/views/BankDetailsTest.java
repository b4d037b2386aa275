/*
 * Tests UpdateBankDetailsActivity and BankInformationDialogFragment under Robolectric against
 * BackendServer. open refreshes the FileProvider setup, builds the activity and waits for a given
 * panel to become visible. ifsc types a code and waits for the bank name that comes back. The
 * tests compare shown fields with what server.held stores. They edit the account with a photo file
 * as the cheque, go through the IFSC and required-field checks, and show the error panel for a
 * failed load or no network.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import stubserver.BackendServer;

/** The partner's bank account: shown from the stand-in, edited with the bank by IFSC and a new cancelled cheque. */
@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {
    /**
     * JUnit makes a new test instance for each test, so these field initialisers run again before
     * every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = BackendServer.startOnce();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * shownId is the panel expected once loading ends, the main scroll view or the error panel;
     * the assert fails the test if it never becomes visible, and Screens.freshFileProvider runs
     * before every build.
     */
    private static UpdateBankDetailsActivity open(int shownId) throws ReflectiveOperationException {
        Screens.freshFileProvider();
        UpdateBankDetailsActivity screen = Robolectric.buildActivity(UpdateBankDetailsActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> screen.findViewById(shownId).getVisibility() == View.VISIBLE));
        return screen;
    }

    /** Types the IFSC code; the bank's name comes from the stand-in. */
    private static void ifsc(UpdateBankDetailsActivity screen, String code, String bank) {
        type(screen, R.id.tie_ubd_ifsc_code, code);
        // The bank name is filled in by the app after the code is looked up; the wait fails the
        // test if that exact text never appears.
        assertTrue(Screens.idleUntil(() -> bank.equals(text(screen, R.id.tie_ubd_bank_name))));
    }

    @Test
    public void bankDetailsShowAndUpdateWithTheBankByIfscAndAChequeFromTheCamera() throws Exception {
        SignedIn.as("P1007", "Deepa Stock Co");
        UpdateBankDetailsActivity screen = open(R.id.nsv_ubd_main);
        // The expected account number is read from what the server holds for P1007 rather than
        // written into the test.
        assertEquals(server.held("bankAccount", "P1007").get("accountNo").getAsString(), text(screen, R.id.tie_ubd_account_no));
        assertEquals("DEFPD4567M", text(screen, R.id.tie_ubd_pan_for_tds));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_ubd_upload_file).getVisibility());
        // Fields stay disabled until edit is pressed.
        assertTrue(!screen.findViewById(R.id.tie_ubd_account_no).isEnabled());

        Screens.press(screen.findViewById(R.id.btn_ubd_edit));
        ifsc(screen, "HDFC0000123", "HDFC Bank");
        type(screen, R.id.tie_ubd_account_no, "50100099887766");

        Screens.press(screen.findViewById(R.id.iv_ubd_upload_file));
        // The upload icon opens a dialog whose take-photo button starts the camera for a result,
        // which the shadow records.
        Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ubd_item_take_photo));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT is the URI where the app expects the photo; its authority must be the app's
        // FileProvider.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalvetix.empartner.fileprovider", photo.getAuthority());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The camera writes the photo into the file the FileProvider URI names (external_files: getExternalFilesDir(null)).
        File file = new File(app.getExternalFilesDir(null), photo.getPath().substring("/external_files/".length()));
        // The app must have created the file before starting the camera; the test then writes the
        // bytes into it itself.
        assertTrue(file.exists());
        Files.write(file.toPath(), jpeg);
        // Maps jpg to image/jpeg in Robolectric's MimeTypeMap before the result is delivered, so a
        // lookup of that extension gives the image type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // RESULT_OK comes back with no data intent, so the photo exists only in the file written
        // above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        Screens.press(screen.findViewById(R.id.btn_ubd_update));
        assertTrue(Screens.idleUntil(() -> "Bank details updated successfully.".equals(Screens.toastText())));
        assertEquals("HDFC0000123", server.held("bankAccount", "P1007").get("ifscCode").getAsString());
        assertEquals("HDFC Bank", server.held("bankAccount", "P1007").get("bankName").getAsString());
        assertEquals("50100099887766", server.held("bankAccount", "P1007").get("accountNo").getAsString());
        // The server must hold exactly the written bytes, Base64-encoded, so the file is sent
        // unchanged.
        assertEquals(Base64.getEncoder().encodeToString(jpeg), server.held("bankAccount", "P1007").get("base64Image").getAsString());
    }

    @Test
    public void ifscIsCheckedHereAndByTheServerAndAnAccountNeedsACheque() throws Exception {
        SignedIn.as("P1008", "Eshan Cash Services");
        UpdateBankDetailsActivity screen = open(R.id.nsv_ubd_main);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_ubd_upload_cheque).getVisibility());
        Screens.press(screen.findViewById(R.id.btn_ubd_edit));
        // HDFC1234567 is refused by the app at once with no wait; ABCD0123456 passes that check
        // and is refused only after the lookup, which is why the second needs idleUntil.
        type(screen, R.id.tie_ubd_ifsc_code, "HDFC1234567");
        assertEquals("Please enter valid IFSC Code.", Screens.toastText());
        type(screen, R.id.tie_ubd_ifsc_code, "ABCD0123456");
        assertTrue(Screens.idleUntil(() -> "Invalid IFSC Code".equals(Screens.toastText())));
        ifsc(screen, "SBIN0005678", "State Bank of India");

        type(screen, R.id.tie_ubd_account_no, "998877665544");
        type(screen, R.id.tie_ubd_beneficiary_name, "Eshan Cash Services");
        type(screen, R.id.edt_ubd_branch_name, "Fort");
        Screens.press(screen.findViewById(R.id.btn_ubd_update));
        // With account, beneficiary and branch typed, PAN is the first missing field; once PAN is
        // typed, the cheque is.
        assertEquals("Please enter the PAN.", Screens.toastText());
        type(screen, R.id.tie_ubd_pan_for_tds, "EFGPE5678N");
        Screens.press(screen.findViewById(R.id.btn_ubd_update));
        assertEquals("Please upload the Cancelled Cheque.", Screens.toastText());
        // Neither refused update reached the server, so nothing is held for P1008.
        assertEquals(null, server.held("bankAccount", "P1008"));
    }

    @Test
    public void aRefusalOrNoNetworkShowsTheErrorPanel() throws Exception {
        SignedIn.as("P1007", "Deepa Stock Co");
        // The first doGetBankDetails call fails, so open waits for the error panel with the
        // server's message; retry then loads normally.
        server.failNext("v1_0/doGetBankDetails", "EMP-500", "Bank details are not available");
        UpdateBankDetailsActivity screen = open(R.id.ll_ubd_error_msg);
        assertEquals("Bank details are not available", text(screen, R.id.tv_ubd_error_msg));
        Screens.press(screen.findViewById(R.id.btn_ubd_retry));
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.nsv_ubd_main).getVisibility() == View.VISIBLE));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, a fresh screen goes to the error panel with the no-internet
        // text.
        UpdateBankDetailsActivity offline = open(R.id.ll_ubd_error_msg);
        assertEquals(app.getString(R.string.msg_no_internet), text(offline, R.id.tv_ubd_error_msg));
    }

    @Test
    public void bankInformationDialogTellsHowToPayOffline() {
        SignedIn.as("P1007", "Deepa Stock Co");
        // The dialog fragment needs a host activity, which HomeTest.home supplies.
        Home home = HomeTest.home();
        new BankInformationDialogFragment().show(home.getSupportFragmentManager(), "bank");
        // show commits the fragment asynchronously; idling the main looper lets the dialog appear
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_bank_information), ((TextView) dialog.findViewById(R.id.tv_bank_information)).getText().toString());
    }
}
