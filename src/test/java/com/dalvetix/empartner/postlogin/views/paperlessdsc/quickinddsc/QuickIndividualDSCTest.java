/*
 * Drives the quick individual DSC flow under Robolectric against the shared BackendServer. The hub
 * opens the applicant screen, where the PAN lookup, the mobile, e-mail and Aadhaar OTPs and the
 * Aadhaar consent are filled using the OTPs the server last sent. After that come the Aadhaar
 * e-sign screen and then the video recorder. setUp puts the emPartner statics into the state a
 * finished certificate step leaves. filled stores the hub it builds, so later steps resume that
 * same controller. The second test covers the local OTP check, a wrong OTP, a one-off server
 * failure, an unknown application ID and lost connectivity.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickinddsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.AadhaarConsent;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.dalvetix.emvideorecordersdk.views.EmInitializeVideoRecording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendServer;

/** The quick individual DSC: applicant by PAN, OTPs and Aadhaar OTP; the form e-signed with Aadhaar; the video. */
@RunWith(RobolectricTestRunner.class)
public class QuickIndividualDSCTest {
    /**
     * The mobile that Aadhaar OTPs are looked up under. Both Aadhaar OTP reads use this key, not
     * the applicant's own mobile.
     */
    private static final String AADHAAR_MOBILE = "9847055661";
    private BackendServer server;
    private Application app;
    /**
     * Set by filled and reused by the first test, which resumes this same hub after each step
     * returns.
     */
    private ActivityController<QuickIndividualDSC> hub;

    @Before
    public void setUp() {
        // startOnce gives the shared server. The tests read OTPs and stored applications from it
        // and queue failures on it.
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        // what the certificate step (CertificateInformation) leaves behind
        emPartner.userType = "1";
        emPartner.certificateDetails = new CertificateDetails("3", "2", "3", "", emPartner.userType);   // signature and encryption, 2 years, class 3
        // Only the certificate step is marked done. The other flags start at 0 and the ID starts
        // empty, so each test begins right after that step.
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        emPartner.isAuthAndESignCompleted = 0;
        emPartner.generatedApplicationID = "";
    }

    /**
     * Idles until the next started activity is the given screen, then returns its intent so the
     * test can build that screen. Each poll pops one intent off the shadow's queue, so any other
     * activity started first is consumed and dropped. An intent with no component never matches.
     */
    private Intent next(Class<?> screen) {
        // One-element array, so the lambda can hand back the intent it took; a lambda may only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    /**
     * Sets the text directly, which fires any TextWatcher on the view just as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Presses the box, asserts that it started AadhaarConsent for a result, then feeds back
     * RESULT_OK with a language key and a Base64 consent text as that screen's answer.
     */
    private static void consent(Activity screen, int checkBox) {
        Screens.press(screen.findViewById(checkBox));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AadhaarConsent.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("key", "English").putExtra("consentBase64", "SSBoZXJlYnkgc3RhdGU="));
    }

    /** The applicant screen filled in with the OTPs sent to it; the Aadhaar OTP for aadhaar asked, its consent given. */
    private QuickIndDSCApplicantInfo filled(String pan, String mobile, String email) {
        // The applicant screen is reached only through the hub's card, so its intent carries
        // whatever the hub puts there.
        hub = Robolectric.buildActivity(QuickIndividualDSC.class).setup();
        Screens.press(hub.get().findViewById(R.id.cv_qid_applicant_info));
        QuickIndDSCApplicantInfo screen = Robolectric.buildActivity(QuickIndDSCApplicantInfo.class, next(QuickIndDSCApplicantInfo.class)).setup().get();
        type(screen, R.id.tie_qid_ai_pan, pan);
        // The PAN lookup answers asynchronously. The name-on-PAN view showing up is the sign that
        // it has answered.
        Screens.idleUntil(() -> screen.findViewById(R.id.tv_qid_ai_name_on_pan).isShown());

        type(screen, R.id.tie_qid_ai_mobile_no, mobile);
        Screens.press(screen.findViewById(R.id.btn_qid_ai_get_mobile_otp));
        Screens.idleUntil(() -> screen.findViewById(R.id.til_qid_ai_mobile_otp).isShown());
        // The mobile OTP is stored under the number with 91 in front, e.g. 919847012345 here.
        type(screen, R.id.tie_qid_ai_mobile_otp, server.lastOtp("91" + mobile));
        type(screen, R.id.tie_qid_ai_email_id, email);
        Screens.press(screen.findViewById(R.id.btn_qid_ai_get_email_otp));
        Screens.idleUntil(() -> screen.findViewById(R.id.til_qid_ai_email_otp).isShown());
        type(screen, R.id.tie_qid_ai_email_otp, server.lastOtp(email));
        type(screen, R.id.tie_qid_ai_aadhaar_no, "345678901234");
        Screens.press(screen.findViewById(R.id.btn_qid_ai_at_get_otp));
        // Waits on the toast's opening words, since the Aadhaar OTP request shows no field to wait
        // on.
        Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().startsWith("OTP sent to the mobile number registered with Aadhaar"));
        type(screen, R.id.tie_qid_ai_at_otp, server.lastOtp(AADHAAR_MOBILE));
        // Consent comes last, after the Aadhaar OTP is typed.
        consent(screen, R.id.chkbox_qid_ai_aadhaar_agreement);
        return screen;
    }

    @Test
    public void quickApplicantIsCreatedFromAadhaarThenESignedAndTheVideoComesNext() {
        QuickIndDSCApplicantInfo applicant = filled("FMNPM3377C", "9847012345", "suresh@mail.example");
        // The screen shows the name on the PAN masked, keeping only each word's first letter.
        assertTrue(((TextView) applicant.findViewById(R.id.tv_qid_ai_name_on_pan)).getText().toString().contains("S***** M****"));
        Screens.press(applicant.findViewById(R.id.btn_qid_ai_proceed));
        // A finishing screen means the proceed step succeeded. The assertion message is the latest
        // toast, so a failure shows the reason.
        Screens.idleUntil(applicant::isFinishing);
        assertTrue(Screens.toastText(), applicant.isFinishing());
        // The screen leaves the new application's ID in emPartner. The server's stored JSON for
        // that ID must show Aadhaar KYC and the typed PAN and mobile.
        String id = emPartner.generatedApplicationID;
        String held = server.application(id);
        assertTrue(held, held.contains("\"kycType\":\"AADHAAR\"") && held.contains("\"name\":\"Suresh Menon\"")
                && held.contains("\"mobile\":\"9847012345\"") && held.contains("\"PAN\":\"FMNPM3377C\""));

        // Resuming the hub shows the display form of the application ID.
        hub.resume();
        assertTrue(((TextView) hub.get().findViewById(R.id.tv_qid_ad_application_id)).getText().toString().contains(emPartner.displayApplicationID));
        Screens.press(hub.get().findViewById(R.id.cv_qid_auth_n_esign));
        QIDAuthenticateAndESign sign = Robolectric.buildActivity(QIDAuthenticateAndESign.class, next(QIDAuthenticateAndESign.class)).setup().get();
        // The scroll view stays hidden until the application's details load.
        Screens.idleUntil(() -> sign.findViewById(R.id.nsv_qid_auth_n_sign).isShown());
        assertEquals("Suresh Menon", ((TextView) sign.findViewById(R.id.tv_qid_ans_applicant_name_result)).getText().toString());
        // Only the last four Aadhaar digits stay visible: 345678901234 is shown as **** **** 1234.
        assertEquals("**** **** 1234", ((TextView) sign.findViewById(R.id.tv_qid_ans_aadhaar_no)).getText().toString());
        // The first five characters and the last one of the PAN are masked: FMNPM3377C becomes
        // XXXXX3377X.
        assertEquals("XXXXX3377X", ((TextView) sign.findViewById(R.id.tv_qid_ans_applicant_pan_result)).getText().toString());
        // These three labels come from the CertificateDetails and user type set in setUp.
        assertEquals("Class 3", ((TextView) sign.findViewById(R.id.tv_qid_ans_cert_class_result)).getText().toString());
        assertEquals("Signature and Encryption", ((TextView) sign.findViewById(R.id.tv_qid_ans_cert_type_result)).getText().toString());
        assertEquals("Individual", ((TextView) sign.findViewById(R.id.tv_qid_ans_cert_user_type_result)).getText().toString());

        Screens.press(sign.findViewById(R.id.btn_qid_ans_aadhaar_get_otp));
        Screens.idleUntil(() -> app.getString(R.string.msg_aadhaar_otp_sent_successfully).equals(Screens.toastText()));
        type(sign, R.id.tie_qid_ans_aadhaar_otp, server.lastOtp(AADHAAR_MOBILE));
        ((CheckBox) sign.findViewById(R.id.chkbox_qid_ans_subscriber_agreement)).setChecked(true);
        // The subscriber agreement is ticked before consent, so both are in place when submit is
        // pressed.
        consent(sign, R.id.chkbox_qid_ans_aadhaar_agreement);
        Screens.press(sign.findViewById(R.id.btn_qid_ans_esign_submit));
        Screens.idleUntil(sign::isFinishing);
        assertEquals(app.getString(R.string.msg_esign_auth_completed_successfully), Screens.toastText());
        // Each completed step is appended to the server's step list in order.
        assertTrue(server.application(id).contains("\"steps\":[\"applicant details\",\"application form initiated\",\"aadhaar e-signed\"]"));

        hub.resume();
        Screens.press(hub.get().findViewById(R.id.cv_qid_video_recording));
        Intent video = next(EmInitializeVideoRecording.class);
        // The recorder is told the KYC type was Aadhaar.
        assertEquals("AADHAAR", video.getStringExtra("kycType"));
        // Opening the recorder adds the video step after the e-sign step.
        assertTrue(server.application(id).contains("\"aadhaar e-signed\",\"video initiated\"]"));
    }

    @Test
    public void mistakesWrongOtpServerErrorsAndNoNetworkAreShown() {
        QuickIndDSCApplicantInfo applicant = filled("DKLPK7788J", "9847098765", "kavya@mail.example");
        // A two-character OTP fails the local check, so the toast is there without any wait.
        type(applicant, R.id.tie_qid_ai_email_otp, "12");
        Screens.press(applicant.findViewById(R.id.btn_qid_ai_proceed));
        assertEquals(app.getString(R.string.msg_enter_valid_email_otp), Screens.toastText());

        String emailOtp = server.lastOtp("kavya@mail.example");
        // Picks an OTP sure to differ from the one sent: 0000, or 1111 if 0000 was the one sent.
        type(applicant, R.id.tie_qid_ai_email_otp, emailOtp.equals("0000") ? "1111" : "0000");
        Screens.press(applicant.findViewById(R.id.btn_qid_ai_proceed));
        Screens.idleUntil(() -> "Invalid e-mail OTP".equals(Screens.toastText()));
        assertEquals("Invalid e-mail OTP", Screens.toastText());

        // failNext fails only the next call to that endpoint. The correct OTP now gets past both
        // OTP checks and reaches it.
        server.failNext("v1_0/createQuickAadhaarApplicant", "EMP-500", "Quick DSC is not available now");
        type(applicant, R.id.tie_qid_ai_email_otp, emailOtp);
        Screens.press(applicant.findViewById(R.id.btn_qid_ai_proceed));
        Screens.idleUntil(() -> "Quick DSC is not available now".equals(Screens.toastText()));
        assertEquals("Quick DSC is not available now", Screens.toastText());
        // After a server failure the screen stays open for another try.
        assertFalse(applicant.isFinishing());

        // The server holds no application with this ID. The e-sign screen is built with no intent
        // and shows the server's message in its error panel.
        emPartner.generatedApplicationID = "DSC999999";
        QIDAuthenticateAndESign sign = Robolectric.buildActivity(QIDAuthenticateAndESign.class).setup().get();
        Screens.idleUntil(() -> sign.findViewById(R.id.ll_qid_ans_error_msg).isShown());
        assertEquals("No such application", ((TextView) sign.findViewById(R.id.tv_qid_ans_error_msg)).getText().toString());
        // With no active network, both presses answer at once. Retry writes the no-internet text
        // into the panel, while proceed on the still-open applicant screen toasts a different
        // message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(sign.findViewById(R.id.btn_qid_ans_retry));
        assertEquals(app.getString(R.string.msg_no_internet), ((TextView) sign.findViewById(R.id.tv_qid_ans_error_msg)).getText().toString());
        Screens.press(applicant.findViewById(R.id.btn_qid_ai_proceed));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
    }
}
