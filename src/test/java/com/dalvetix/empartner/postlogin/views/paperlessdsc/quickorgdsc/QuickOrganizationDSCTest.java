/*
 * Tests the quick organisation DSC hub under Robolectric against the shared BackendServer. setUp
 * clears the emPartner step flags and certificate, then builds the hub. The first test checks that
 * the applicant card refuses until the certificate step is done. It then fills that step, makes
 * the application through the existing-applicant path and starts the recorder with PAN KYC. The
 * application ID is read back from preferences, encrypted under __DSCID__ with the package name as
 * key. The second test covers the challenge code and PIN checks, a queued video failure, an
 * unknown application and no network.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickorgdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.VideoRecordingStatus;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.ApplicantInformation;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc.QuickIndDSCApplicantInfo;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The quick organisation DSC hub: its certificate step, the gates between steps and the video step. */
@RunWith(RobolectricTestRunner.class)
public class QuickOrganizationDSCTest {
    private BackendServer server;
    private Application app;
    /**
     * Rebuilt before each test. back() pauses and resumes it so it acts as if a step had just
     * returned.
     */
    private ActivityController<QuickOrganizationDSC> hub;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1002", "Bharat Digital Services");
        // Every step flag is reset and the certificate cleared, so each test starts with no step
        // done, whatever an earlier test set.
        emPartner.certificateDetails = null;
        emPartner.isCertificateInfoCompleted = 0;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.isDocumentUploadCompleted = 0;
        emPartner.isAuthAndESignCompleted = 0;
        emPartner.generatedApplicationID = "";
        // No screen of the app opens this hub (the issuance screen's quick organisation card opens
        // the organisation's link in the browser), so it is started as its manifest entry allows.
        hub = Robolectric.buildActivity(QuickOrganizationDSC.class).setup();
    }

    /**
     * Same polling as elsewhere: started intents are popped until one names the given screen.
     */
    private Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Opens the certificate step through the hub's card and builds it from the intent the hub
     * started.
     */
    private QodCertificateInformation openCertificateStep() {
        Screens.press(hub.get().findViewById(R.id.cv_qod_certificate_info));
        return Robolectric.buildActivity(QodCertificateInformation.class, next(QodCertificateInformation.class)).setup().get();
    }

    /**
     * Running onPause and onResume again is what makes the hub refresh its step status icons.
     */
    private void back() {
        hub.pause().resume();
    }

    @Test
    public void certificateAndApplicantStepsThenVideoRecording() {
        Screens.press(hub.get().findViewById(R.id.cv_qod_applicant_info));
        // The applicant card is gated on the certificate step and only toasts until that step is
        // done.
        assertEquals(app.getString(R.string.msg_complete_pending_steps_to_proceed), Screens.toastText());

        QodCertificateInformation certificate = openCertificateStep();
        // Encryption, two years and a matching six-digit challenge code. These later show up in
        // the stored application.
        Screens.press(certificate.findViewById(R.id.rb_qod_ci_ct_encryption));
        Screens.press(certificate.findViewById(R.id.rb_qod_ci_cv_two_years));
        type(certificate, R.id.tie_qod_challenge_code, "482913");
        type(certificate, R.id.tie_qod_retype_challenge_code, "482913");
        Screens.press(certificate.findViewById(R.id.btn_qod_next));
        // With valid input the step finishes at once, with no server wait.
        assertTrue(certificate.isFinishing());
        back();
        // A done step gets a status drawable, while a pending step's icon stays empty.
        assertNotNull(((ImageView) hub.get().findViewById(R.id.iv_qod_certificate_info_status)).getDrawable());
        assertNull(((ImageView) hub.get().findViewById(R.id.iv_qod_applicant_info_status)).getDrawable());

        Screens.press(hub.get().findViewById(R.id.cv_qod_applicant_info));
        assertNotNull(next(QuickIndDSCApplicantInfo.class));
        // The quick applicant step (Aadhaar OTP e-KYC) is the quick individual flow's; here the
        // applicant is an approved one, whose new application the existing-applicant path makes
        // with the certificate chosen above.
        ApplicantInformation applicant = Robolectric.buildActivity(ApplicantInformation.class, new Intent(app, ApplicantInformation.class)).setup().get();
        type(applicant, R.id.tie_pdi_ai_pan, "AFKPV1234Q");
        Screens.press(applicant.findViewById(R.id.btn_pdi_ai_pan_proceed));
        // Proceeding with an approved applicant's PAN asks for confirmation in an AlertDialog. Its
        // positive button makes the application.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(applicant::isFinishing);
        back();
        assertNotNull(((ImageView) hub.get().findViewById(R.id.iv_qod_applicant_info_status)).getDrawable());

        Screens.press(hub.get().findViewById(R.id.cv_qod_video_recording));
        Intent video = next(EmInitializeVideoRecording.class);
        assertEquals("PAN", video.getStringExtra("kycType"));
        // Starting the recorder finishes the hub and resets the certificate flag to 0.
        assertTrue(hub.get().isFinishing());
        assertEquals(0, emPartner.isCertificateInfoCompleted);
        // The ID is not in emPartner but in preferences, so it is decrypted with the package name
        // as key.
        String id = Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, "__DSCID__"));
        String held = server.application(id);
        // The encryption choice is stored as CertificateType 2 and two years as
        // CertificateValidity 2. The step list shows the existing-applicant path followed by the
        // video.
        assertTrue(held, held.contains("\"partnerID\":\"P1002\"") && held.contains("\"CertificateType\":\"2\"")
                && held.contains("\"CertificateValidity\":\"2\"") && held.contains("\"challengecode\":\"482913\"")
                && held.contains("\"steps\":[\"existing applicant\",\"video initiated\"]"));

        // the recorder (a stand-in: nothing recorded) hands back to the video status screen
        Robolectric.buildActivity(EmInitializeVideoRecording.class, video).setup();
        // The recorder hands over to VideoRecordingStatus.
        assertNotNull(next(VideoRecordingStatus.class));
    }

    @Test
    public void certificateMistakesServerRefusalAndNoNetworkAreShown() {
        QodCertificateInformation certificate = openCertificateStep();
        type(certificate, R.id.tie_qod_challenge_code, "482913");
        type(certificate, R.id.tie_qod_retype_challenge_code, "482914");
        // Codes that differ in one digit fail the match check locally.
        Screens.press(certificate.findViewById(R.id.btn_qod_next));
        assertEquals(app.getString(R.string.msg_challenge_code_n_confirm_challenge_code_not_matching), Screens.toastText());
        type(certificate, R.id.tie_qod_retype_challenge_code, "482913");
        // The account PIN switch reveals the PIN field, which must then hold six digits.
        Screens.press(certificate.findViewById(R.id.sw_qod_account_pin));
        assertTrue(certificate.findViewById(R.id.til_qod_ci_pin).isShown());
        type(certificate, R.id.tie_qod_ci_pin, "12345");
        Screens.press(certificate.findViewById(R.id.btn_qod_next));
        assertEquals(app.getString(R.string.msg_desired_pin_must_be_of_6_digits), Screens.toastText());
        // Neither check lets the step finish or mark itself done.
        assertFalse(certificate.isFinishing());
        assertEquals(0, emPartner.isCertificateInfoCompleted);

        // as the certificate and applicant steps leave it
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 1;
        // Stores the ID the way the steps do, encrypted with the package name, so the video card
        // can read it.
        PrefUtils.saveDataToPrefs(app, "__DSCID__", Helper.encrypt(app.getPackageName(), "DSC999999"));
        // Only the first press fails with the queued error. The second reaches the server, which
        // has no DSC999999.
        server.failNext("v1_0/initiateVideoRecording", "EMP-500", "Video service unavailable");
        Screens.press(hub.get().findViewById(R.id.cv_qod_video_recording));
        Screens.idleUntil(() -> "Video service unavailable".equals(Screens.toastText()));
        assertEquals("Video service unavailable", Screens.toastText());
        Screens.press(hub.get().findViewById(R.id.cv_qod_video_recording));
        Screens.idleUntil(() -> "No such application".equals(Screens.toastText()));
        assertEquals("No such application", Screens.toastText());
        // The refused request made no application on the server.
        assertNull(server.application("DSC999999"));

        // With no network, the press toasts at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(hub.get().findViewById(R.id.cv_qod_video_recording));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        // The hub stays open and the flag stays 1, unlike the successful start, which reset it to
        // 0.
        assertFalse(hub.get().isFinishing());
        assertEquals(1, emPartner.isCertificateInfoCompleted);
    }
}
