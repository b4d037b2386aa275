/*
 * Drives the ApplicationDetails activity under Robolectric against the shared BackendServer, with
 * a partner signed in before each test. The helpers build the screen with an application id in its
 * intent and wait until either the details scroll view or the error panel shows. They then read
 * text views, or press approve and wait for the next fragment or an AlertDialog. The tests check
 * the loaded fields and the status history, and the way from approve to EditBillingDetailsFragment
 * or PaymentConfirmationFragment. They also check the billing form's check and what it passes on,
 * and the error panel for a failed call, an unknown id and no network.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.IssuanceSteps;
import com.dalvetix.empartner.webapi.models.postlogin.TempApplicationDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.BackendServer;

/** One application: its details, going on with a pending one, and its billing details. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDetailsTest {
    /**
     * Set from BackendServer.startOnce in setUp before every test; tests use it to make the next
     * call to an endpoint fail.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed in as this partner; a test that needs another partner calls
        // SignedIn.as again after setUp, as the in-app application test does.
        SignedIn.as("P1001", "Asha Traders");
    }

    /** The details of an application, as a row of the lists opens them, once they have loaded. */
    static ApplicationDetails details(String id) {
        // Both extras carry the same id, and setup() creates, starts and resumes the activity
        // before the wait begins.
        ApplicationDetails screen = Robolectric.buildActivity(ApplicationDetails.class,
                new Intent().putExtra("applicationId", id).putExtra("displayApplicationID", id)).setup().get();
        // Waiting for either panel lets callers assert on a failure as well as on loaded details;
        // the boolean from idleUntil is not checked here, so if neither panel shows, the screen is
        // returned as it is and the caller's asserts decide.
        Screens.idleUntil(() -> screen.findViewById(R.id.nsv_application_details).isShown()
                || screen.findViewById(R.id.ll_ad_error_msg).isShown());
        return screen;
    }

    /**
     * The fragment now in the fragment_application_details container, which goOn and the tests
     * check to learn which step the activity has reached; findFragmentById gives null when none is
     * there.
     */
    static Fragment shown(ApplicationDetails screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_application_details);
    }

    /**
     * Casts the view to TextView, so an id naming another kind of view throws ClassCastException,
     * and an id the screen lacks throws NullPointerException.
     */
    static String text(ApplicationDetails screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Approve on a pending application, until the next screen shows. */
    static void goOn(ApplicationDetails screen, Class<?> next) {
        // The wait ends on either the wanted fragment or a showing AppCompat AlertDialog, so a
        // caller can meet a confirmation dialog instead of the next screen, as the unverified
        // e-mail test does.
        Screens.press(screen.findViewById(R.id.btn_ad_approve));
        Screens.idleUntil(() -> next.isInstance(shown(screen))
                || ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Approve on a pending application of an applicant in Bengaluru: its billing details, once they show the applicant's city. */
    static Fragment billing(ApplicationDetails screen) {
        goOn(screen, EditBillingDetailsFragment.class);
        // If goOn ended on a dialog instead, this is not the billing fragment, and the spinner
        // lookup below then fails.
        Fragment billing = shown(screen);
        Spinner city = billing.requireView().findViewById(R.id.spinner_eba_locality_name);
        assertTrue(Screens.idleUntil(() -> "Bengaluru".equals(city.getSelectedItem())));   // the city list has loaded
        return billing;
    }

    @Test
    public void aPendingApplicationGoesOnToItsBillingDetails() {
        // DSC100001 is the pending application that the billing tests also use.
        ApplicationDetails screen = details("DSC100001");
        assertEquals("ANJALI MENON", text(screen, R.id.tv_ad_applicant_name_result));
        assertEquals("Class 3", text(screen, R.id.tv_ad_cert_class_result));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // header taps within 500 ms of the last are ignored
        // Opening the status header swaps the sections: the history list shows and the certificate
        // details are hidden, as the two asserts below check.
        Screens.press(screen.findViewById(R.id.ll_ad_status_details_header));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the sections' animations have ended
        ListView history = screen.findViewById(R.id.lv_ad_status_details);
        // At least two rows are needed because the second, index 1, is the one read for status and
        // originator.
        Screens.idleUntil(() -> history.getChildCount() >= 2);
        assertTrue(history.isShown());
        assertFalse(screen.findViewById(R.id.erl_ad_cert_details).isShown());
        assertEquals("application form initiated", ((TextView) history.getChildAt(1).findViewById(R.id.tv_ad_status_result)).getText().toString());
        assertEquals("Originator: Asha Traders", ((TextView) history.getChildAt(1).findViewById(R.id.tv_ad_originator_result)).getText().toString());
        // Passing the class makes goOn wait for the billing fragment; the assert below fails if a
        // dialog ended the wait instead.
        goOn(screen, EditBillingDetailsFragment.class);
        assertTrue(shown(screen) instanceof EditBillingDetailsFragment);
        assertEquals("Billing Details", text(screen, R.id.tv_toolbar_title));
    }

    @Test
    public void anApplicationMadeInTheAppShowsItsTypeByNameAndWhenEachStepWasDone() {
        // The application is made by IssuanceSteps.existingApplication while this partner is
        // signed in, and its id is then read back from emPartner.generatedApplicationID.
        SignedIn.as("P1009", "Farah Key Traders");
        IssuanceSteps.existingApplication();
        ApplicationDetails screen = details(emPartner.generatedApplicationID);
        assertEquals("Signature", text(screen, R.id.tv_ad_cert_type_result));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // header taps within 500 ms of the last are ignored
        Screens.press(screen.findViewById(R.id.ll_ad_status_details_header));
        ListView history = screen.findViewById(R.id.lv_ad_status_details);
        // Unlike the first test, no fixed idle follows the header tap, so the wait also covers the
        // list becoming shown.
        Screens.idleUntil(() -> history.isShown() && history.getChildCount() >= 1);
        String time = ((TextView) history.getChildAt(0).findViewById(R.id.tv_ad_date_time_result)).getText().toString();
        // The shown time is also the assertion message, so a mismatch prints it; the pattern wants
        // a two-digit day, a three-letter capitalised month, a four-digit year and a bracketed
        // 12-hour time.
        assertTrue(time, time.matches("\\d{2}-[A-Z][a-z]{2}-\\d{4} \\(\\d{2}:\\d{2} [AP]M\\)"));
    }

    @Test
    public void anUnverifiedEmailIsToldThenGoesOnToPayment() {
        // goOn is asked for the billing fragment, but for this application the wait ends on the
        // e-mail alert, which is then taken as the latest dialog.
        ApplicationDetails screen = details("DSC100002");
        goOn(screen, EditBillingDetailsFragment.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The applicant's e-mail ID rahul.singh@mail.example is not verified yet. Proceed to payment?",
                ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        Screens.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(() -> shown(screen) instanceof PaymentConfirmationFragment);
        assertTrue(shown(screen) instanceof PaymentConfirmationFragment);
    }

    @Test
    public void billingDetailsTakeAnotherStateAndCityOnToPayment() {
        ApplicationDetails screen = details("DSC100001");
        Fragment billing = billing(screen);
        // The address field is already filled from the loaded application before anything is
        // changed.
        assertEquals("4 Church Street", ((TextView) billing.requireView().findViewById(R.id.tie_eba_applicant_address)).getText().toString());
        Screens.pick(billing.requireView().findViewById(R.id.spinner_eba_state_name), "Maharashtra");
        Screens.pick(billing.requireView().findViewById(R.id.spinner_eba_locality_name), "Pune");
        ((TextView) billing.requireView().findViewById(R.id.tie_eba_applicant_pincode)).setText("411001");
        Screens.press(billing.requireView().findViewById(R.id.btn_eba_save_or_update));
        Screens.idleUntil(() -> shown(screen) instanceof PaymentConfirmationFragment);
        // The edited state, city and pin code are checked in the TempApplicationDetails that the
        // payment fragment received under tempApplicationDetails, not in the form.
        TempApplicationDetails sent = shown(screen).requireArguments().getParcelable("tempApplicationDetails");
        assertEquals("Maharashtra", sent.getApplicantState());
        assertEquals("Pune", sent.getApplicantLocality());
        assertEquals("411001", sent.getApplicantPincode());
    }

    @Test
    public void approvedOnesOfferNoActionsAndMistakesAndErrorsAreShown() {
        // DSC100003 is approved: its details load, but the action area holding approve stays
        // hidden.
        ApplicationDetails approved = details("DSC100003");
        assertEquals("VIKRAM RAO", text(approved, R.id.tv_ad_applicant_name_result));
        assertFalse(approved.findViewById(R.id.ll_ad_action_items).isShown());

        ApplicationDetails screen = details("DSC100001");
        Fragment billing = billing(screen);
        ((TextView) billing.requireView().findViewById(R.id.tie_eba_applicant_address)).setText("");
        Screens.press(billing.requireView().findViewById(R.id.btn_eba_save_or_update));
        assertEquals("Please enter the Address", Screens.toastText());
        assertTrue(shown(screen) instanceof EditBillingDetailsFragment);

        // The next getApplicationDetails call fails with this code and message, which the error
        // panel shows; retry then loads the details normally.
        server.failNext("v1_0/getApplicationDetails", "EMP-500", "Applications are not available now");
        ApplicationDetails failed = details("DSC100001");
        assertEquals("Applications are not available now", text(failed, R.id.tv_ad_error_msg));
        Screens.press(failed.findViewById(R.id.btn_ad_retry));
        Screens.idleUntil(() -> failed.findViewById(R.id.nsv_application_details).isShown());
        assertEquals("ANJALI MENON", text(failed, R.id.tv_ad_applicant_name_result));

        // An id the server does not know also ends on the error panel, with its own message.
        assertEquals("No such application", text(details("DSC999999"), R.id.tv_ad_error_msg));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built directly rather than through details, so there is no wait: with no active network
        // the no-internet text is expected as soon as setup() returns.
        ApplicationDetails offline = Robolectric.buildActivity(ApplicationDetails.class,
                new Intent().putExtra("applicationId", "DSC100001").putExtra("displayApplicationID", "DSC100001")).setup().get();
        assertEquals(app.getString(R.string.msg_no_internet), text(offline, R.id.tv_ad_error_msg));
    }
}
