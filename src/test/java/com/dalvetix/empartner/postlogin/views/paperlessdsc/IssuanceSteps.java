/*
 * Shared helpers that build applications through the screens, as a partner would. fillPanApplicant
 * completes a looked-up PAN applicant's form and e-mail OTP, then submits. panApplication and
 * existingApplication first reset the static emPartner flow state and open ApplicantInformation
 * from a fresh hub. They then take the new-applicant or the existing-applicant path. Both return
 * the hub already resumed, so callers can go straight to a later step.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Steps the issuance tests share: a new PAN applicant, entered on ApplicantInformation as a partner does. */
public final class IssuanceSteps {
    /**
     * Private so the class is never instantiated; it holds static helpers only.
     */
    private IssuanceSteps() {
    }

    /** Fills in a looked-up PAN applicant (Karnataka, Bengaluru), verifies the e-mail OTP and submits. */
    static void fillPanApplicant(ApplicantInformation screen, BackendServer server, String nameOnPan, String email, String userName) {
        // The PAN section must already be shown; callers wait for it before calling.
        Application app = RuntimeEnvironment.getApplication();
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan_name_on_pan, nameOnPan);
        // Pressing the date-of-birth field opens a DatePickerDialog, taken as the latest dialog;
        // its month argument is zero-based, so 4 means the fifth month.
        Screens.press(screen.findViewById(R.id.tie_pdi_ai_pan_dob));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 4, 20);
        Screens.press(dob.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.press(screen.findViewById(R.id.rb_pdi_ai_pan_gender_female));
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan_address, "7 MG Road");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan_pincode, "560001");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan_country, "India");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan_mobile_no, "9845012345");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ind_suip_email_id, email);
        Screens.pick(screen.findViewById(R.id.spinner_pdi_ai_pan_state), "Karnataka");
        Screens.pick(screen.findViewById(R.id.spinner_pdi_ai_pan_city), "Bengaluru");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_credentials_username, userName);
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_credentials_pin, "246810");
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_credentials_confirm_pin, "246810");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_credentials_get_email_otp));
        // Waits for both the server's OTP for this e-mail and a toast, then requires that toast to
        // be the success message, so a failed send stops here and not at submit.
        Screens.idleUntil(() -> server.lastOtp(email) != null && Screens.toastText() != null);
        assertEquals(app.getString(R.string.msg_email_otp_sent_successfully), Screens.toastText());
        // The OTP is read from the stub backend's record of what it sent.
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_credentials_email_otp, server.lastOtp(email));
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        Screens.idleUntil(screen::isFinishing);
    }

    /** A Class 3 signing certificate for 2 years, as CertificateInformation leaves it; a new PAN applicant's application; the hub, resumed. */
    static ActivityController<PaperlessDSCIssuanceIndividual> panApplication(BackendServer server, String pan, String nameOnPan, String email, String userName) {
        Application app = RuntimeEnvironment.getApplication();
        // Resets every completion flag, document upload and e-sign included, so later steps start
        // from this new application and not from state left by an earlier test.
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", "Individual");
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.isDocumentUploadCompleted = 0;
        emPartner.isAuthAndESignCompleted = 0;
        emPartner.generatedApplicationID = "";
        emPartner.userKYCStatus = 0;
        ActivityController<PaperlessDSCIssuanceIndividual> hub = Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup();
        Screens.press(hub.get().findViewById(R.id.cv_pid_ind_applicant_info));
        ApplicantInformation screen = Robolectric.buildActivity(ApplicantInformation.class, ApplicantInformationTest.next(app, ApplicantInformation.class)).setup().get();
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan, pan);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        Screens.idleUntil(() -> screen.findViewById(R.id.vw_pdi_ai_pan).isShown());
        fillPanApplicant(screen, server, nameOnPan, email, userName);
        // The latest toast is the failure message, so a refused submit reports why.
        assertTrue(Screens.toastText(), screen.isFinishing());
        // Resuming makes the hub read the updated static state before it is returned.
        hub.resume();
        return hub;
    }

    /** A new application for the approved applicant AFKPV1234Q with a 1-year certificate (existing applicant); the hub, resumed. */
    public static ActivityController<PaperlessDSCIssuanceIndividual> existingApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // The existing-applicant path needs no form, only the confirmation dialog, so no e-mail or
        // OTP is involved.
        emPartner.certificateDetails = new CertificateDetails("1", "1", "3", "", "1");
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.generatedApplicationID = "";
        emPartner.userKYCStatus = 0;
        ActivityController<PaperlessDSCIssuanceIndividual> hub = Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup();
        Screens.press(hub.get().findViewById(R.id.cv_pid_ind_applicant_info));
        ApplicantInformation screen = Robolectric.buildActivity(ApplicantInformation.class, ApplicantInformationTest.next(app, ApplicantInformation.class)).setup().get();
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ai_pan, "AFKPV1234Q");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        // Looking up this approved applicant shows a confirmation dialog; its positive button
        // creates the new application and finishes the screen.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(screen::isFinishing);
        assertTrue(Screens.toastText(), screen.isFinishing());
        hub.resume();
        return hub;
    }
}
