/*
 * Runs under Robolectric and drives the payment step of an application. Each test signs in, stores
 * a partner model type, creates an application with IssuanceSteps.existingApplication and keeps
 * its generated ID. It then moves ApplicationDetails, through ApplicationDetailsTest's helpers,
 * until PaymentConfirmationFragment is shown. The results are checked against the stub
 * BackendServer's stored application and key stock. A stock key must approve the application and
 * leave the stock. Local validation, no network, a server refusal and a wrong key must each change
 * nothing. A cash-model partner with no balance must see one low-balance alert.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.IssuanceSteps;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Paying for an application with a product key from the partner's stock. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmationFragmentTest {
    private BackendServer server;
    private Application app;
    /**
     * Set by applicationOf from the static emPartner.generatedApplicationID right after the
     * application is created, so applicationOf must run before pay.
     */
    private String id;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signed in as the partner, a new 1-year application of theirs; each test's partner holds one 1-year key of its own. */
    private void applicationOf(String partnerID, String name) {
        SignedIn.as(partnerID, name);
        // Stored before the application is created. The cash-model test overwrites it after
        // applicationOf returns and before pay opens the screen.
        PrefUtils.saveDataToPrefs(app, "__PARTNERMODELTYPE__", "NotConvertedStockAndCashModel");
        IssuanceSteps.existingApplication();
        id = emPartner.generatedApplicationID;
    }

    /** The payment step, as the application's details go on to it: approve, then its billing details saved as they are. */
    private ApplicationDetails pay() {
        ApplicationDetails screen = ApplicationDetailsTest.details(id);
        // The billing fragment's save is pressed with its fields unchanged. The assertion fails
        // the test if any fragment other than PaymentConfirmationFragment ends up shown.
        Screens.press(ApplicationDetailsTest.billing(screen).requireView().findViewById(R.id.btn_eba_save_or_update));
        assertTrue(Screens.idleUntil(() -> ApplicationDetailsTest.shown(screen) instanceof PaymentConfirmationFragment));
        return screen;
    }

    private static String key(ApplicationDetails screen) {
        return ((TextView) screen.findViewById(R.id.edt_pc_product_key)).getText().toString();
    }

    @Test
    public void aKeyFromStockPaysAndLeavesTheStock() {
        applicationOf("P1001", "Asha Traders");
        ApplicationDetails screen = pay();
        assertTrue(screen.findViewById(R.id.btn_pc_get_key).isShown());
        Screens.press(screen.findViewById(R.id.btn_pc_get_key));
        // Get Key fills the product key field asynchronously, so its text is polled until it is
        // not empty.
        Screens.idleUntil(() -> !key(screen).isEmpty());
        assertEquals("PK10-010001", key(screen));
        ((TextView) screen.findViewById(R.id.edt_pc_pk_remarks)).setText("Paid from stock");
        Screens.press(screen.findViewById(R.id.btn_pc_approve));
        // Approving must finish the details activity and start ManageApplications.
        Screens.idleUntil(screen::isFinishing);

        // The field showed PK10-010001, while the toast and the stored payment carry PK-1001-0001;
        // both forms are expected as written.
        assertTrue(Screens.toastText(), Screens.toastText().contains("is approved with product key PK-1001-0001"));
        assertEquals(ManageApplications.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String held = server.application(id);
        // server.application returns the stored application as a JSON string. These are substring
        // checks, so the payment object's key order and spacing must match exactly.
        assertTrue(held, held.contains("\"payment\":{\"productKey\":\"PK-1001-0001\",\"productID\":\"DSC-C3-IND-1Y\",\"remarks\":\"Paid from stock\"}"));
        assertTrue(held, held.contains("\"status\":\"Approved\""));
        // Only the used key leaves P1001's stock; PK-1001-0002 stays.
        assertFalse(server.productKeys("P1001").contains("PK-1001-0001"));
        assertTrue(server.productKeys("P1001").contains("PK-1001-0002"));
    }

    @Test
    public void missingRemarksWrongKeyRefusalAndNoNetworkKeepTheStock() {
        applicationOf("P1009", "Farah Key Traders");
        // Captured before any step so the final check can compare the stock string whole.
        String stock = server.productKeys("P1009");
        ApplicationDetails screen = pay();
        // With the key field still empty, Approve is refused with a toast.
        Screens.press(screen.findViewById(R.id.btn_pc_approve));
        assertEquals("Please enter the Product Key", Screens.toastText());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline, Get Key toasts msg_connect_to_internet. The network is restored at once so the
        // next press reaches the server and its refusal.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.press(screen.findViewById(R.id.btn_pc_get_key));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        server.failNext("v1_0/getProductKey", "EMP-500", "Key store unavailable");
        Screens.press(screen.findViewById(R.id.btn_pc_get_key));
        Screens.idleUntil(() -> "Key store unavailable".equals(Screens.toastText()));
        assertEquals("Key store unavailable", Screens.toastText());

        ((TextView) screen.findViewById(R.id.edt_pc_product_key)).setText("PK10-019999");
        Screens.press(screen.findViewById(R.id.btn_pc_approve));
        assertEquals("Please enter remarks.", Screens.toastText());
        ((TextView) screen.findViewById(R.id.edt_pc_pk_remarks)).setText("Paid from stock");
        Screens.press(screen.findViewById(R.id.btn_pc_approve));
        Screens.idleUntil(() -> Screens.toastText().startsWith("Invalid product key"));
        assertEquals("Invalid product key for DSC-C3-IND-1Y", Screens.toastText());
        assertFalse(screen.isFinishing());
        assertEquals(stock, server.productKeys("P1009"));
        assertFalse(server.application(id).contains("\"payment\""));
    }

    @Test
    public void aCashModelPartnerShortOfBalanceSeesTheLowBalanceAlertOnce() {
        applicationOf("P1004", "Chetan Exports");   // a wallet balance of 0
        // Overwrites the stock model that applicationOf stored, so the payment screen offers
        // Submit and Pay.
        PrefUtils.saveDataToPrefs(app, "__PARTNERMODELTYPE__", "NotConvertedCashModel");
        ApplicationDetails screen = pay();
        assertTrue(screen.findViewById(R.id.btn_pc_submit_and_pay).isShown());
        // Counts showing dialogs whose tv_alert_msg starts with the low-balance text. Exactly one
        // is required, so a repeated alert fails the test.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_alert_msg) != null
                        && ((TextView) d.findViewById(R.id.tv_alert_msg)).getText().toString().startsWith("Your account balance is not sufficient"))
                .count());
    }
}
