/*
 * Robolectric tests for the authentication and e-sign step. Each test builds a fresh PAN
 * application through IssuanceSteps.panApplication and opens AuthenticateAndEsign from the resumed
 * hub. It requests a mobile OTP with the auth PIN, then signs with the OTP the stub backend
 * recorded. The successful test checks the completion flag, the stored record, the hub refusing a
 * second attempt, and the details screen still offering approval. The failure test walks through a
 * short PIN, lost connectivity, a server refusal, a missing agreement tick and a wrong OTP, and
 * checks that nothing was signed.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.ApplicationDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendServer;

/** The applicant authenticates with the auth PIN and a mobile OTP, and the application is signed. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticateAndEsignTest {
    /**
     * The key under which the stub server keeps this mobile's OTP: 91 followed by the number
     * 9845012345 that fillPanApplicant types, giving 919845012345.
     */
    private static final String MOBILE = "919845012345";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    /**
     * Opens the step from the hub card and builds the screen from the intent the hub started.
     */
    private AuthenticateAndEsign open(ActivityController<PaperlessDSCIssuanceIndividual> hub) {
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_auth_n_esign));
        return Robolectric.buildActivity(AuthenticateAndEsign.class, ApplicantInformationTest.next(app, AuthenticateAndEsign.class)).setup().get();
    }

    /**
     * Remembers the OTP already held for this mobile, since an earlier request may have left one.
     * It then waits for a different value, so the returned OTP belongs to this press.
     */
    private String otpFor(AuthenticateAndEsign screen, String pin) {
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ind_sui_pin, pin);
        String before = server.lastOtp(MOBILE);
        Screens.press(screen.findViewById(R.id.btn_pdi_sas_get_mobile_otp));
        Screens.idleUntil(() -> server.lastOtp(MOBILE) != null && !server.lastOtp(MOBILE).equals(before));
        return server.lastOtp(MOBILE);
    }

    private static void sign(AuthenticateAndEsign screen, String otp) {
        ApplicantInformationTest.type(screen, R.id.tie_pdi_sas_mobile_otp, otp);
        Screens.press(screen.findViewById(R.id.btn_pdi_sas_next));
    }

    @Test
    public void pinAndMobileOtpSignTheApplication() {
        ActivityController<PaperlessDSCIssuanceIndividual> hub = IssuanceSteps.panApplication(server, "GKLPT7788M", "TARA SHETTY", "tara@mail.example", "taras90");
        String id = emPartner.generatedApplicationID;
        AuthenticateAndEsign screen = open(hub);
        // For this PAN applicant, the Aadhaar agreement box is hidden; only the e-sign agreement
        // needs ticking.
        assertFalse(screen.findViewById(R.id.chkbox_pdi_sas_aadhaar_agreement).isShown());
        String otp = otpFor(screen, "246810");
        Screens.idleUntil(() -> app.getString(R.string.msg_otp_sent_successfully).equals(Screens.toastText()));
        assertEquals(app.getString(R.string.msg_otp_sent_successfully), Screens.toastText());
        // After a successful send, the get-OTP button is disabled.
        assertFalse(screen.findViewById(R.id.btn_pdi_sas_get_mobile_otp).isEnabled());
        ((CheckBox) screen.findViewById(R.id.chkbox_pdi_sas_esign_agreement)).setChecked(true);
        sign(screen, otp);
        Screens.idleUntil(screen::isFinishing);

        assertEquals(app.getString(R.string.msg_esign_auth_completed_successfully), Screens.toastText());
        assertEquals(1, emPartner.isAuthAndESignCompleted);
        String held = server.application(id);
        assertTrue(held, held.contains("\"e-signed\""));
        // Once the application is signed, the hub refuses to open the step again.
        hub.resume();
        Screens.press(hub.get().findViewById(R.id.cv_pdi_ind_auth_n_esign));
        assertEquals(app.getString(R.string.msg_auth_n_esign_already_completed_for_this_application), Screens.toastText());

        // signed, it waits for approval and payment: its details still offer Approve
        ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class,
                new Intent().putExtra("applicationId", id).putExtra("displayApplicationID", id)).setup().get();
        // ApplicationDetails loads asynchronously; the content view being shown means the record
        // has arrived.
        assertTrue(Screens.idleUntil(() -> details.findViewById(R.id.nsv_application_details).isShown()));
        assertTrue(details.findViewById(R.id.btn_ad_approve).isShown());
    }

    @Test
    public void mistakesWrongOtpRefusalAndNoNetworkLeaveItUnsigned() {
        ActivityController<PaperlessDSCIssuanceIndividual> hub = IssuanceSteps.panApplication(server, "HMNPU9900N", "UMA RAO", "uma@mail.example", "umarao85");
        String id = emPartner.generatedApplicationID;
        AuthenticateAndEsign screen = open(hub);
        // A four-digit PIN fails the local check before any request is made.
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ind_sui_pin, "2468");
        Screens.press(screen.findViewById(R.id.btn_pdi_sas_get_mobile_otp));
        assertEquals(app.getString(R.string.msg_enter_valid_auth_pin), Screens.toastText());

        // With no active network, the screen reports no internet without a backend call. The saved
        // network is then restored so the later steps can reach the stub server.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ApplicantInformationTest.type(screen, R.id.tie_pdi_ind_sui_pin, "246810");
        Screens.press(screen.findViewById(R.id.btn_pdi_sas_get_mobile_otp));
        assertEquals(app.getString(R.string.msg_no_internet), Screens.toastText());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // Only this next OTP request fails, and the server's message is shown as a toast.
        server.failNext("v1_0/getOTPforAuthenticateAndeSign", "EMP-500", "SMS gateway down");
        Screens.press(screen.findViewById(R.id.btn_pdi_sas_get_mobile_otp));
        Screens.idleUntil(() -> "SMS gateway down".equals(Screens.toastText()));
        assertEquals("SMS gateway down", Screens.toastText());

        String otp = otpFor(screen, "246810");
        sign(screen, otp);
        // Signing without ticking the e-sign agreement is refused on the screen.
        assertEquals(app.getString(R.string.msg_agree_to_subscriber_agreement), Screens.toastText());
        ((CheckBox) screen.findViewById(R.id.chkbox_pdi_sas_esign_agreement)).setChecked(true);
        // Picks an OTP that surely differs from the real one: 1111 if the sent OTP is 0000,
        // otherwise 0000.
        String wrong = otp.equals("0000") ? "1111" : "0000";
        sign(screen, wrong);
        Screens.idleUntil(() -> "Invalid OTP".equals(Screens.toastText()));
        assertEquals("Invalid OTP", Screens.toastText());
        // After the wrong OTP, the screen stays open, the flag stays 0, and the stored record has
        // no e-signed step.
        assertFalse(screen.isFinishing());
        assertEquals(0, emPartner.isAuthAndESignCompleted);
        assertFalse(server.application(id).contains("e-signed"));
    }
}
