/*
 * Robolectric tests for the applicant step of an individual's certificate issuance. The hub's
 * applicant card starts ApplicantInformation, and a PAN is looked up against the stub backend.
 * Depending on the PAN, the screen shows a new-applicant form, offers a new application for an
 * existing applicant, or shows an error. Each outcome is checked in three places: the static
 * emPartner fields, the application record held by the stub server, and the hub after it resumes.
 * The other issuance tests in this package reuse the static helpers next and type.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import stubserver.BackendServer;

/** The applicant of an individual's certificate: PAN, existing applicant; where each goes next. */
@RunWith(RobolectricTestRunner.class)
public class ApplicantInformationTest {
    private BackendServer server;
    private Application app;
    /**
     * Kept so a test can resume the hub after the applicant screen finishes and check which steps
     * the hub offers then.
     */
    private ActivityController<PaperlessDSCIssuanceIndividual> hub;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        // what the certificate step (CertificateInformation) leaves behind
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", "Individual");
        // emPartner fields are static, so every test resets them; an application ID left by an
        // earlier test would otherwise change the path the screens take. With
        // isCertificateInfoCompleted at 1 the hub opens the applicant card; at 0 it only toasts
        // about pending steps, as CertificateInformationTest shows.
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.generatedApplicationID = "";
        emPartner.userKYCStatus = 0;
        emPartner.isAadhaarUserApplicant = 0;
    }

    /**
     * Polls for the first started-activity intent whose component class is screen.
     * getNextStartedActivity removes each intent it returns, so intents for other screens are
     * dropped along the way. The one-element array lets the lambda keep the match, and an intent
     * without a component counts as no match.
     */
    static Intent next(Application app, Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The applicant screen is built from the intent the hub started, so it gets the same extras as
     * in the app.
     */
    private ApplicantInformation openApplicant() {
        hub = Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup();
        Screens.press(hub.get().findViewById(R.id.cv_pid_ind_applicant_info));
        return Robolectric.buildActivity(ApplicantInformation.class, next(app, ApplicantInformation.class)).setup().get();
    }

    /**
     * A valid PAN is answered asynchronously, so callers wait for the view they expect. For a
     * malformed PAN, the toast is already there when this returns.
     */
    private ApplicantInformation lookUp(String pan) {
        ApplicantInformation screen = openApplicant();
        type(screen, R.id.tie_pdi_ai_pan, pan);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        return screen;
    }

    @Test
    public void panApplicantWithVerifiedEmailIsCreatedAndDocumentsComeNext() {
        ApplicantInformation screen = lookUp("BNZPM2501F");
        // The PAN section appears only after the backend answers; the name on the PAN is shown
        // masked.
        Screens.idleUntil(() -> screen.findViewById(R.id.vw_pdi_ai_pan).isShown());
        assertTrue(((TextView) screen.findViewById(R.id.tv_pdi_ai_name_on_pan)).getText().toString().contains("M**** N***"));

        IssuanceSteps.fillPanApplicant(screen, server, "MEERA NAIR", "meera@mail.example", "meera90");

        assertTrue(screen.isFinishing());
        String id = emPartner.generatedApplicationID;
        // The application ID is also stored in preferences under "__DSCID__", encrypted with the
        // package name, and decrypting it must give the same ID.
        assertEquals(id, Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, "__DSCID__")));
        String held = server.application(id);
        // The stored record is passed as the failure message, so a failed check prints it in full.
        assertTrue(held, held.contains("\"kycType\":\"PAN\"") && held.contains("\"steps\":[\"applicant details\"]")
                && held.contains("\"partnerID\":\"P1001\"") && held.contains("\"city\":\"Bengaluru\"") && held.contains("\"userName\":\"meera90\""));

        // Resuming makes the hub redraw from the updated static state, which must show the display
        // ID and open document upload.
        hub.resume();
        assertTrue(((TextView) hub.get().findViewById(R.id.tv_pid_ind_ad_application_id)).getText().toString().contains(emPartner.displayApplicationID));
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_upload_documents));
        assertNotNull(next(app, UploadDocuments.class));
    }

    @Test
    public void panCredentialsCanBeGivenAfterSwitchingKycModeToAadhaarAndBack() {
        ApplicantInformation screen = lookUp("DKLPK7788J");
        Screens.idleUntil(() -> screen.findViewById(R.id.vw_pdi_ai_pan).isShown());
        SegmentedControl<?> kycMode = screen.findViewById(R.id.sc_pdi_ai_kyc_mode);
        // Child 1 switches to the Aadhaar offline view and child 0 back to PAN; returning must
        // bring the credentials part back with its e-mail OTP button.
        Screens.press(kycMode.getChildAt(1));
        assertTrue(screen.findViewById(R.id.vw_pdi_ai_aadhaar_offline).isShown());
        Screens.press(kycMode.getChildAt(0));
        assertTrue(screen.findViewById(R.id.vw_pdi_ai_pan).isShown());
        assertTrue(screen.findViewById(R.id.btn_pdi_ai_credentials_get_email_otp).isShown());
    }

    @Test
    public void existingApplicantGetsANewApplicationAndVideoRecordingComesNext() {
        ApplicantInformation screen = lookUp("AFKPV1234Q");
        // For an existing applicant, the lookup shows a confirmation dialog instead of the form,
        // and its positive button requests the new application.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(screen::isFinishing);

        String id = emPartner.generatedApplicationID;
        assertEquals(id, Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, "__DSCID__")));
        // The user name comes from the backend's record of the existing applicant; nothing was
        // typed for it.
        assertEquals("vikram80", emPartner.username);
        assertTrue(server.application(id).contains("\"steps\":[\"existing applicant\"]"));

        hub.resume();
        // An existing applicant skips document upload; video recording is next, and starting it
        // adds a step to the stored record.
        assertFalse(hub.get().findViewById(R.id.cv_pdi_ind_upload_documents).isShown());
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_video_recording));
        Intent video = next(app, EmInitializeVideoRecording.class);
        assertEquals("PAN", video.getStringExtra("kycType"));
        assertEquals("postlogin.views.VideoRecordingStatus", video.getStringExtra("responseActivity"));
        assertTrue(server.application(id).contains("\"steps\":[\"existing applicant\",\"video initiated\"]"));
    }

    @Test
    public void panMistakesAndServerRefusalsAreShown() {
        // Seven characters fail the local PAN check, so the toast needs no wait.
        ApplicantInformation screen = lookUp("BNZPM25");
        assertEquals(app.getString(R.string.msg_enter_valid_pan_no), Screens.toastText());

        type(screen, R.id.tie_pdi_ai_pan, "ZZZPZ9999Z");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        Screens.idleUntil(() -> "PAN not found in the income-tax register".equals(Screens.toastText()));
        assertEquals("PAN not found in the income-tax register", Screens.toastText());

        type(screen, R.id.tie_pdi_ai_pan, "GKLPT7788M");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        Screens.idleUntil(() -> screen.findViewById(R.id.vw_pdi_ai_credentials).isShown());
        // Only the next call to the e-mail OTP endpoint fails; the server's message is shown and
        // the screen stays open.
        server.failNext("v1_0/getEmailOTP", "EMP-500", "Mail gateway down");
        type(screen, R.id.tie_pdi_ai_pan_name_on_pan, "MEERA NAIR");
        type(screen, R.id.tie_pdi_ind_suip_email_id, "meera@mail.example");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_credentials_get_email_otp));
        Screens.idleUntil(() -> "Mail gateway down".equals(Screens.toastText()));
        assertEquals("Mail gateway down", Screens.toastText());
        assertFalse(screen.isFinishing());
    }
}
