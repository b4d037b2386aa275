/*
 * Robolectric tests for cancelling an applicant's open application from ApplicantInformation.
 * Looking up a PAN that has an open application shows a confirmation dialog. Accepting it opens a
 * dialog fragment where OTPs are requested for the applicant's mobile and e-mail, read back from
 * the stub backend, typed in and confirmed. The successful test checks the toast, the stored
 * status and the status history on ApplicationDetails. The other test checks that missing OTPs, a
 * wrong e-mail OTP and a server refusal all leave the stored application Pending.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.ApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicantStatusListItem;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Cancelling an applicant's open application with the OTPs sent to the applicant's mobile and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class CancelApplicationTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        // Marks the certificate step done so the hub opens the applicant card, and clears any
        // application ID left by an earlier test.
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", "Individual");
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.generatedApplicationID = "";
    }

    /** Looks the PAN up, and confirms cancelling its open application: the OTP dialog. */
    private View cancelDialogFor(ApplicantInformation screen, String pan) {
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan, pan);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        // Waits for a showing alert before pressing its positive button, which leads to the OTP
        // dialog fragment found by its tag.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The fragment's tag is polled until the fragment exists; only then does requireView read
        // its view.
        Screens.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("cancelApplicationDialog") != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("cancelApplicationDialog")).requireView();
    }

    private ApplicantInformation openApplicant() {
        // Unlike ApplicantInformationTest, the hub is not kept, since these tests never return to
        // it.
        PaperlessDSCIssuanceIndividual hub = Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup().get();
        Screens.press(hub.findViewById(R.id.cv_pid_ind_applicant_info));
        return Robolectric.buildActivity(ApplicantInformation.class, ApplicantInformationTest.next(app, ApplicantInformation.class)).setup().get();
    }

    /**
     * Requests both OTPs and waits until the stub backend holds one for each recipient. It also
     * waits until the e-mail button is enabled again and its progress bar is not visible, so that
     * request has finished. The mobile key is prefixed with 91, so 9876500033 is looked up as
     * 919876500033.
     */
    private void otps(View dialog, String mobile, String email) {
        Screens.press(dialog.findViewById(R.id.btnPdiCcaGetMobileOTP));
        Screens.press(dialog.findViewById(R.id.btnPdiCcaGetEmailOTP));
        Screens.idleUntil(() -> server.lastOtp("91" + mobile) != null && server.lastOtp(email) != null
                && dialog.findViewById(R.id.btnPdiCcaGetEmailOTP).isEnabled() && dialog.findViewById(R.id.pbPdiCcaGetEmailOTP).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anOpenApplicationIsCancelledAndShowsAsCancelled() {
        ApplicantInformation screen = openApplicant();
        View dialog = cancelDialogFor(screen, "DKLPN2468M");
        otps(dialog, "9876500033", "priya.nair@mail.example");
        ((TextView) dialog.findViewById(R.id.tiePdiCcaMobileOTP)).setText(server.lastOtp("919876500033"));
        ((TextView) dialog.findViewById(R.id.tiePdiCcaEmailOTP)).setText(server.lastOtp("priya.nair@mail.example"));
        Screens.press(dialog.findViewById(R.id.btnPdiCcaConfirm));
        Screens.idleUntil(screen::isFinishing);
        // The toast names the display ID, while the server record and ApplicationDetails use the
        // application ID DSC100005.
        assertEquals("Application EMP2612021005 is cancelled", Screens.toastText());
        assertTrue(server.application("DSC100005").contains("\"status\":\"Cancelled\""));

        ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class, new android.content.Intent()
                .putExtra("applicationId", "DSC100005").putExtra("displayApplicationID", "DSC100005")).setup().get();
        Screens.idleUntil(() -> details.findViewById(R.id.nsv_application_details).isShown());
        ListView history = details.findViewById(R.id.lv_ad_status_details);
        // The last entry of the status history must read cancelled, and the action buttons must be
        // hidden.
        ApplicantStatusListItem last = (ApplicantStatusListItem) history.getAdapter().getItem(history.getAdapter().getCount() - 1);
        assertEquals("cancelled", last.getStatus());
        assertFalse(details.findViewById(R.id.ll_ad_action_items).isShown());
    }

    @Test
    public void missingOrWrongOtpsAndServerErrorsLeaveTheApplicationOpen() {
        ApplicantInformation screen = openApplicant();
        View dialog = cancelDialogFor(screen, "BQRPM4321K");
        // Confirming with both fields empty is refused with the mobile OTP message.
        Screens.press(dialog.findViewById(R.id.btnPdiCcaConfirm));
        assertEquals(app.getString(R.string.msg_enter_mobile_otp), Screens.toastText());

        otps(dialog, "9876500011", "anjali.menon@mail.example");
        ((TextView) dialog.findViewById(R.id.tiePdiCcaMobileOTP)).setText(server.lastOtp("919876500011"));
        ((TextView) dialog.findViewById(R.id.tiePdiCcaEmailOTP)).setText("0000".equals(server.lastOtp("anjali.menon@mail.example")) ? "1111" : "0000");
        // The mobile OTP is correct, and the e-mail one is chosen to differ from the real one
        // (1111 if it is 0000, otherwise 0000). Only the e-mail OTP is reported invalid.
        Screens.press(dialog.findViewById(R.id.btnPdiCcaConfirm));
        Screens.idleUntil(() -> "Invalid e-mail OTP".equals(Screens.toastText()));
        assertEquals("Invalid e-mail OTP", Screens.toastText());

        // Only the next cancel request fails; after confirming again, the screen stays open and
        // the server still holds the application as Pending.
        server.failNext("v1_0/cancelExistingApplication", "EMP-500", "Cancellation is not available now");
        Screens.press(dialog.findViewById(R.id.btnPdiCcaConfirm));
        Screens.idleUntil(() -> "Cancellation is not available now".equals(Screens.toastText()));
        assertFalse(screen.isFinishing());
        assertTrue(server.application("DSC100001").contains("\"status\":\"Pending\""));
    }
}
