/*
 * Robolectric tests for the certificate step, the first step of the issuance flow. Until it is
 * done, the hub refuses the applicant card. CertificateInformation records the chosen type,
 * validity and challenge code, and the choice travels into the application the backend stores. The
 * first test goes on through an existing applicant to create that application, then checks the
 * hub's validity text and that the certificate step is locked. The second test walks through the
 * challenge-code checks in the order the screen applies them.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The certificate's type, validity and challenge code: the first step, carried into the application. */
@RunWith(RobolectricTestRunner.class)
public class CertificateInformationTest {
    private BackendServer server;
    private Application app;
    private ActivityController<PaperlessDSCIssuanceIndividual> hub;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        // An empty CertificateDetails and zero flags start the flow with no certificate chosen;
        // the hub is built here because both tests begin from it.
        emPartner.certificateDetails = new CertificateDetails();
        emPartner.isCertificateInfoCompleted = 0;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.generatedApplicationID = "";
        emPartner.userKYCStatus = 0;
        hub = Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup();
    }

    private CertificateInformation openCertificate() {
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_certificate_info));
        return Robolectric.buildActivity(CertificateInformation.class, ApplicantInformationTest.next(app, CertificateInformation.class)).setup().get();
    }

    /**
     * Types both challenge-code fields and presses next; the screen then either finishes or shows
     * a toast.
     */
    private static void codes(CertificateInformation screen, String code, String again) {
        ApplicantInformationTest.type(screen, R.id.tie_pdi_scd_challenge_code, code);
        ApplicantInformationTest.type(screen, R.id.tie_pdi_scd_retype_challenge_code, again);
        Screens.press(screen.findViewById(R.id.btn_pdi_scd_next));
    }

    @Test
    public void chosenCertificateGoesIntoTheApplication() {
        // Until the certificate step is complete, the applicant card only shows a toast.
        Screens.press(hub.get().findViewById(R.id.cv_pid_ind_applicant_info));
        assertEquals(app.getString(R.string.msg_complete_pending_steps_to_proceed), Screens.toastText());

        CertificateInformation screen = openCertificate();
        // Signature is preselected; the test picks both types and three years instead.
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.rb_pdi_ind_ci_ct_signature)).isChecked());
        Screens.press(screen.findViewById(R.id.rb_pdi_ind_ci_ct_both));
        Screens.press(screen.findViewById(R.id.rb_pdi_ind_ci_cv_three_years));
        codes(screen, "482913", "482913");
        assertTrue(screen.isFinishing());
        assertEquals(1, emPartner.isCertificateInfoCompleted);

        // the existing applicant's new application carries the choice
        hub.resume();
        Screens.press(hub.get().findViewById(R.id.cv_pid_ind_applicant_info));
        ApplicantInformation applicant = Robolectric.buildActivity(ApplicantInformation.class, ApplicantInformationTest.next(app, ApplicantInformation.class)).setup().get();
        ApplicantInformationTest.type(applicant, R.id.tie_pdi_ai_pan, "AFKPV1234Q");
        Screens.press(applicant.findViewById(R.id.btn_pdi_ai_pan_proceed));
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(applicant::isFinishing);
        // The stored record must hold the chosen class, type and validity and the challenge code
        // 482913 as one run of fields, in this order.
        String held = server.application(emPartner.generatedApplicationID);
        assertTrue(held, held.contains("\"ClassType\":\"3\",\"UserType\":\"1\",\"CertificateType\":\"3\",\"CertificateValidity\":\"3\",\"challengecode\":\"482913\""));

        hub.resume();
        // The expected text fills the validity format string with "3 " followed by the localized
        // word for years.
        assertEquals(String.format(app.getString(R.string.title_certificate_validity_with_value), "3 " + app.getString(R.string.title_years)),
                ((TextView) hub.get().findViewById(R.id.tv_pid_ind_ad_certificate_validity)).getText().toString());
        // Once the application exists, pressing the certificate card only toasts that its details
        // cannot be edited.
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_certificate_info));
        assertEquals(app.getString(R.string.msg_application_submitted_details_cannot_be_edited), Screens.toastText());
    }

    @Test
    public void challengeCodeMistakesKeepTheScreen() {
        CertificateInformation screen = openCertificate();
        // Each call gets its own message, in this order: empty code, empty retype, five digits
        // under the six-digit minimum, and two codes that differ. None of them finishes the screen
        // or sets the completion flag.
        codes(screen, "", "");
        assertEquals(app.getString(R.string.msg_enter_challenge_code), Screens.toastText());
        codes(screen, "482913", "");
        assertEquals(app.getString(R.string.msg_reenter_challenge_code), Screens.toastText());
        codes(screen, "48291", "48291");
        assertEquals(app.getString(R.string.msg_challenge_code_should_be_min_6_digits), Screens.toastText());
        codes(screen, "482913", "482914");
        assertEquals(app.getString(R.string.msg_challenge_code_n_confirm_challenge_code_not_matching), Screens.toastText());
        assertFalse(screen.isFinishing());
        assertEquals(0, emPartner.isCertificateInfoCompleted);
    }
}
