/*
 * Tests Aadhaar online KYC on ApplicantInformation. aadhaarOnline walks from the issuance hub
 * through PAN entry to KYC mode 1 with the online radio, where submit is still hidden. A
 * twelve-digit Aadhaar number requests an OTP that the stub server records against the Aadhaar
 * mobile, and consent answers the consent activity. Save-and-continue then authenticates and
 * reveals an additional-info panel and the submit button. The happy path adds contact, PAN-name
 * and credential fields and an email OTP, then expects the screen to finish with the e-KYC data
 * stored; the other test drives a bad number, a wrong OTP, a forced server failure and a lost
 * network.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static com.dalvetix.empartner.postlogin.views.paperlessdsc.ApplicantInformationTest.next;
import static com.dalvetix.empartner.postlogin.views.paperlessdsc.ApplicantInformationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import stubserver.BackendServer;

/** An Aadhaar applicant by online OTP: the OTP to the Aadhaar mobile, the encrypted authentication, the applicant. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarOnlineApplicantTest {
    /**
     * The mobile the stub server records Aadhaar OTPs for; the toast masks all but its last four
     * digits, ******1223.
     */
    private static final String AADHAAR_MOBILE = "9830011223";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", "Individual");
        emPartner.isCertificateInfoCompleted = 1;
        // Cleared so the assertions read the ID this run generates.
        emPartner.generatedApplicationID = "";
    }

    /** The applicant screen at Aadhaar online for a new applicant with this PAN. */
    private ApplicantInformation aadhaarOnline(String pan) {
        Screens.press(Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup().get()
                .findViewById(R.id.cv_pid_ind_applicant_info));
        ApplicantInformation screen = Robolectric.buildActivity(ApplicantInformation.class, next(app, ApplicantInformation.class)).setup().get();
        type(screen, R.id.tie_pdi_ai_pan, pan);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        Screens.idleUntil(() -> screen.findViewById(R.id.sc_pdi_ai_kyc_mode).isShown());
        // Index 1 selects Aadhaar, and the radio then switches it to the online view.
        Screens.press(((SegmentedControl<?>) screen.findViewById(R.id.sc_pdi_ai_kyc_mode)).getChildAt(1));
        Screens.press(screen.findViewById(R.id.rb_pdi_ai_aadhaar_at_online));
        assertTrue(screen.findViewById(R.id.vw_pdi_ai_aadhaar_online).isShown());
        // Submit stays hidden until Aadhaar authentication succeeds.
        assertFalse(screen.findViewById(R.id.btn_pdi_ai_submit).isShown());
        return screen;
    }

    /**
     * Ticking the agreement starts AadhaarConsent for a result; the test answers RESULT_OK with
     * key and consentBase64 extras, the consent text passed as a base64 string.
     */
    private void consent(ApplicantInformation screen) {
        Screens.press(screen.findViewById(R.id.chkbox_pdi_ai_ao_aadhaar_agreement));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AadhaarConsent.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("key", "English").putExtra("consentBase64", "SSBoZXJlYnkgc3RhdGU="));
    }

    @Test
    public void aadhaarOtpAuthenticatesAndTheApplicantIsCreatedFromTheEKyc() {
        ApplicantInformation screen = aadhaarOnline("EHJPD6621K");
        type(screen, R.id.tie_pdi_ai_ao_aadhaar_no, "234567890123");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_at_get_otp));
        // Waits for both the recorded OTP and the toast, because either one may be seen before the
        // other.
        Screens.idleUntil(() -> server.lastOtp(AADHAAR_MOBILE) != null && Screens.toastText() != null);
        assertEquals("OTP sent to the mobile number registered with Aadhaar, ******1223", Screens.toastText());
        type(screen, R.id.tie_pdi_ai_ao_at_otp, server.lastOtp(AADHAAR_MOBILE));
        consent(screen);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_save_continue));
        // The additional-info panel appearing marks a successful authentication.
        Screens.idleUntil(() -> screen.findViewById(R.id.ll_pdi_ai_ao_additional_info).isShown());

        assertEquals(app.getString(R.string.msg_authenticated_with_aadhaar_otp_successfully), Screens.toastText());
        assertEquals("Anita Desai", ((TextView) screen.findViewById(R.id.tie_pdi_ai_ao_name)).getText().toString());
        // Only the last four digits stay visible, so 234567890123 shows as **** **** 0123.
        assertEquals("**** **** 0123", ((TextView) screen.findViewById(R.id.tie_pdi_ai_ao_aadhaar_number_disabled)).getText().toString());
        assertTrue(screen.findViewById(R.id.btn_pdi_ai_submit).isShown());

        type(screen, R.id.tie_pdi_ai_ao_aadhaar_mobile_number, "9830044556");
        type(screen, R.id.tie_pdi_ai_ao_aadhaar_email_id, "anita@mail.example");
        // Choosing the as-PAN option is followed by the name on PAN, typed next.
        Screens.press(screen.findViewById(R.id.rb_pdi_ai_ao_as_pan));
        type(screen, R.id.tie_pdi_ai_ao_name_on_pan, "ANITA DESAI");
        type(screen, R.id.tie_pdi_ai_credentials_username, "anita85");
        type(screen, R.id.tie_pdi_ai_credentials_pin, "112233");
        type(screen, R.id.tie_pdi_ai_credentials_confirm_pin, "112233");
        // Here the email OTP has its own button, whereas in the offline flow the first submit
        // sends it.
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_credentials_get_email_otp));
        Screens.idleUntil(() -> server.lastOtp("anita@mail.example") != null);
        type(screen, R.id.tie_pdi_ai_credentials_email_otp, server.lastOtp("anita@mail.example"));
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        // The screen is expected to finish once the applicant is created.
        Screens.idleUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(1, emPartner.isAadhaarUserApplicant);
        String held = server.application(emPartner.generatedApplicationID);
        // Name, dob and city come from the e-KYC returned by authentication, while PAN and
        // userName come from what was typed.
        assertTrue(held, held.contains("\"kycType\":\"AADHAAR\"") && held.contains("\"name\":\"Anita Desai\"")
                && held.contains("\"dob\":\"1985-08-15\"") && held.contains("\"city\":\"Kolkata\"")
                && held.contains("\"PAN\":\"EHJPD6621K\"") && held.contains("\"userName\":\"anita85\""));
    }

    @Test
    public void mistakesWrongOtpServerErrorsAndNoNetworkAreShown() {
        ApplicantInformation screen = aadhaarOnline("DKLPK7788J");
        // Ten digits are refused locally, so the toast is checked at once without waiting on the
        // server.
        type(screen, R.id.tie_pdi_ai_ao_aadhaar_no, "2345678901");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_at_get_otp));
        assertEquals(app.getString(R.string.msg_enter_valid_aadhaar_number), Screens.toastText());

        // Twelve digits pass the local check, but the stub server refuses this number with its own
        // message.
        type(screen, R.id.tie_pdi_ai_ao_aadhaar_no, "234567890999");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_at_get_otp));
        Screens.idleUntil(() -> "Invalid Aadhaar number".equals(Screens.toastText()));
        assertEquals("Invalid Aadhaar number", Screens.toastText());

        type(screen, R.id.tie_pdi_ai_ao_aadhaar_no, "234567890123");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_at_get_otp));
        Screens.idleUntil(() -> Screens.toastText().startsWith("OTP sent"));
        String otp = server.lastOtp(AADHAAR_MOBILE);
        // Picks an OTP that can never equal the real one: 111111 if the real OTP is 000000,
        // otherwise 000000.
        type(screen, R.id.tie_pdi_ai_ao_at_otp, otp.equals("000000") ? "111111" : "000000");
        consent(screen);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_save_continue));
        Screens.idleUntil(() -> "Invalid OTP".equals(Screens.toastText()));
        assertEquals("Invalid OTP", Screens.toastText());

        // Forces the next authentication call to fail, so its message shows and the
        // additional-info panel stays hidden.
        server.failNext("v1_0/authenticateForOnlineAadhar", "EMP-500", "UIDAI is not reachable");
        // The real OTP is restored so that only the forced failure stops this attempt.
        type(screen, R.id.tie_pdi_ai_ao_at_otp, otp);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_save_continue));
        Screens.idleUntil(() -> "UIDAI is not reachable".equals(Screens.toastText()));
        assertEquals("UIDAI is not reachable", Screens.toastText());
        assertFalse(screen.findViewById(R.id.ll_pdi_ai_ao_additional_info).isShown());

        // With no active network the save is refused at once, so the toast is asserted without
        // waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_ao_save_continue));
        assertEquals(app.getString(R.string.msg_no_internet), Screens.toastText());
    }
}
