/*
 * Tests the partner KYC e-sign screen, reached through the KycSteps helpers from the splash, the
 * KYC link screen and the profile screen, under Robolectric against the shared BackendServer. The
 * first two tests sign once with the certificate PIN and a mobile OTP, and once with an Aadhaar
 * number, an Aadhaar OTP and consent. Each then checks that a fresh splash for the same partner
 * opens Home. The third walks through the local checks, server refusals, a queued server failure
 * and lost connectivity, checking where it matters that no activity was started. Calling
 * ShadowToast.reset before a server call makes awaitToast wait for the new toast, not an old one.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import static com.dalvetix.empartner.postlogin.views.partnerkyc.KycSteps.BHARAT;
import static com.dalvetix.empartner.postlogin.views.partnerkyc.KycSteps.BHARAT_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.AadhaarConsent;
import com.dalvetix.empartner.postlogin.views.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerKycAuthNeSignActivityTest {
    private static final String DECCAN = "P1005";
    private static final String DECCAN_MOBILE = "9876543215";
    private static final String HARI = "P1011";
    /**
     * The Robolectric application. Its shadow holds the queue of started activities that the
     * assertions pop.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** From the KYC screen to the e-sign screen, with the agreement accepted on the profile screen. */
    private PartnerKycAuthNeSignActivity eSignScreen(PartnerKycLinkKycActivity screen, String orgPan, String indPan, String mobile) {
        PartnerKycVerifyProfileInfoActivity profile = KycSteps.verifiedProfile(screen, orgPan, indPan, mobile);
        // The agreement box must be ticked here. Without it the e-sign button only toasts, as the
        // third test shows.
        profile.binding.chkboxPdiSasEsignAgreement.setChecked(true);
        Screens.press(profile.binding.btnPkvpiESignNSubmit);
        Intent next = KycSteps.nextActivity();
        assertEquals(PartnerKycAuthNeSignActivity.class.getName(), next.getComponent().getClassName());
        return KycSteps.open(PartnerKycAuthNeSignActivity.class, next);
    }

    private static void type(PartnerKycAuthNeSignActivity s, int id, String text) {
        ((TextView) s.findViewById(id)).setText(text);
    }

    private static void click(PartnerKycAuthNeSignActivity s, int id) {
        Screens.press(s.findViewById(id));
    }

    /** Ticks the Aadhaar consent box and gives the consent screen's answer back. */
    private void consent(PartnerKycAuthNeSignActivity s) {
        // The consent start shows up both as a for-result start on the screen and in the
        // application's queue. Popping it from the queue keeps it out of later nextActivity calls
        // and null checks.
        click(s, R.id.chkbox_pkane_aadhar_consent);
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(AadhaarConsent.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(AadhaarConsent.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The OK answer carries a language key and a Base64 consent text, as the consent screen
        // would return.
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("key", "English").putExtra("consentBase64", "SSBoZXJlYnkgc3RhdGU="));
    }

    /**
     * Sets both e-sign check boxes together. The e-sign button refuses unless both are ticked.
     */
    private static void agree(PartnerKycAuthNeSignActivity s, boolean agreed) {
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_agreement)).setChecked(agreed);
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_auth_n_esign)).setChecked(agreed);
    }

    /**
     * Waits for any toast. It means something only after ShadowToast.reset, since otherwise an
     * older toast satisfies it at once.
     */
    private static String awaitToast() {
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return Screens.toastText();
    }

    @Test
    public void signsTheAgreementWithTheCertificatePinAndTheNextSignInOpensHome() throws Exception {
        PartnerKycLinkKycActivity kyc = KycSteps.kycScreen(DECCAN, "Deccan eSign Solutions");
        // For this partner the link screen offers no skip.
        assertEquals(View.GONE, kyc.binding.btnPkycSkip.getVisibility());
        PartnerKycAuthNeSignActivity s = eSignScreen(kyc, "AADCD4321F", "DEFPD5678R", DECCAN_MOBILE);
        assertEquals("Deccan eSign Solutions", ((TextView) s.findViewById(R.id.tv_pkane_user_name)).getText().toString());

        ((RadioButton) s.findViewById(R.id.rb_pkane_dalveTixEsign)).setChecked(true);
        // Choosing the certificate e-sign option reveals the PIN field.
        assertTrue(s.findViewById(R.id.tie_pkane_pin).isShown());
        type(s, R.id.tie_pkane_pin, "135790");
        click(s, R.id.btnPkaneMobileOTP);
        assertEquals(app.getString(R.string.msg_mobile_otp_sent_successfully), awaitToast());
        // The message keeps only the last four digits of the mobile: 9876543215 becomes
        // XXXXXX3215.
        assertEquals("OTP has been sent to XXXXXX3215", ((TextView) s.findViewById(R.id.tv_pkane_otp_msg)).getText().toString());
        assertTrue(s.findViewById(R.id.tiePkaneMobileOTP).isShown());

        type(s, R.id.tiePkaneMobileOTP, BackendServer.startOnce().lastOtp(DECCAN_MOBILE));
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_agreement)).setChecked(true);
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_auth_n_esign)).setChecked(true);
        // Clears old toasts, so the success toast read after Home starts is this call's.
        ShadowToast.reset();
        click(s, R.id.btn_pkane_perform_esign);

        Intent home = KycSteps.nextActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals(app.getString(R.string.msg_esign_auth_completed_successfully), Screens.toastText());
        // The stand-in holds the KYC as done: the splash's validateAccessTokenV2 now leads to Home.
        assertEquals(Home.class.getName(), KycSteps.splashFor(DECCAN, "Deccan eSign Solutions").getComponent().getClassName());
    }

    @Test
    public void signsTheAgreementWithAnAadhaarOtpAndTheNextSignInOpensHome() throws Exception {
        PartnerKycAuthNeSignActivity s = eSignScreen(KycSteps.kycScreen(HARI, "Hari Sign Services"), "AAHCH5432G", "HIJPH8901T", "9876543221");
        // The Aadhaar option starts out selected, so the Aadhaar fields are used without choosing
        // them.
        assertTrue(((RadioButton) s.findViewById(R.id.rb_pkane_aadhaarEsign)).isChecked());
        type(s, R.id.tie_pkane_aadhaar_number, "345678901234");
        click(s, R.id.btnPkaneAadhaarOTP);
        assertEquals(app.getString(R.string.msg_aadhaar_otp_sent_successfully), awaitToast());

        // Here the Aadhaar OTP is looked up by the Aadhaar number itself.
        type(s, R.id.tiePkaneAadhaarOTP, BackendServer.startOnce().lastOtp("345678901234"));
        consent(s);
        agree(s, true);
        ShadowToast.reset();
        click(s, R.id.btn_pkane_perform_esign);

        Intent home = KycSteps.nextActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals(app.getString(R.string.msg_esign_auth_completed_successfully), Screens.toastText());
        // The completed KYC is kept on the server, so a new splash for this partner goes straight
        // to Home.
        assertEquals(Home.class.getName(), KycSteps.splashFor(HARI, "Hari Sign Services").getComponent().getClassName());
    }

    @Test
    public void refusesWhatTheChecksAndTheServerRefuse() throws Exception {
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(BHARAT, "Bharat Digital Services");
        PartnerKycVerifyProfileInfoActivity profile = KycSteps.verifiedProfile(screen, "AABCB1234D", "BCDPB2345L", BHARAT_MOBILE);
        // Without the agreement the profile screen only toasts and starts nothing.
        Screens.press(profile.binding.btnPkvpiESignNSubmit);
        assertEquals(app.getString(R.string.msg_agree_to_tc_of_partner_agreement), Screens.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
        profile.binding.chkboxPdiSasEsignAgreement.setChecked(true);
        Screens.press(profile.binding.btnPkvpiESignNSubmit);
        PartnerKycAuthNeSignActivity s = KycSteps.open(PartnerKycAuthNeSignActivity.class, KycSteps.nextActivity());

        // Aadhaar: the number is checked here, the OTP request by the stand-in.
        type(s, R.id.tie_pkane_aadhaar_number, "12345");
        // 12345 fails the local check, so the toast is there with no wait.
        click(s, R.id.btnPkaneAadhaarOTP);
        assertEquals(app.getString(R.string.msg_enter_valid_aadhaar_number), Screens.toastText());
        type(s, R.id.tie_pkane_aadhaar_number, "123456789012");
        ShadowToast.reset();
        click(s, R.id.btnPkaneAadhaarOTP);
        // This twelve-digit number passes locally, but the server refuses it.
        assertEquals("Invalid Aadhaar number", awaitToast());
        type(s, R.id.tie_pkane_aadhaar_number, "234567890123");
        ShadowToast.reset();
        click(s, R.id.btnPkaneAadhaarOTP);
        assertEquals(app.getString(R.string.msg_aadhaar_otp_sent_successfully), awaitToast());
        assertTrue(s.findViewById(R.id.tiePkaneAadhaarOTP).isShown());
        // After a sent OTP the button offers a resend.
        assertEquals(app.getString(R.string.title_resend_otp), ((Button) s.findViewById(R.id.btnPkaneAadhaarOTP)).getText().toString());
        // A wrong OTP, sealed in the PID block, is opened and refused by the UIDAI stand-in.
        String aadhaarOtp = BackendServer.startOnce().lastOtp("234567890123");
        // An OTP sure to differ from the one sent: 000000, or 111111 if that was sent.
        type(s, R.id.tiePkaneAadhaarOTP, aadhaarOtp.equals("000000") ? "111111" : "000000");
        consent(s);
        agree(s, true);
        ShadowToast.reset();
        click(s, R.id.btn_pkane_perform_esign);
        assertEquals("Invalid OTP", awaitToast());
        // A refused e-sign starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Unticks both boxes, so the agreement check can be shown firing in the PIN case below.
        agree(s, false);

        // Certificate PIN: a short PIN here, a wrong one at the stand-in, then a wrong OTP.
        ((RadioButton) s.findViewById(R.id.rb_pkane_dalveTixEsign)).setChecked(true);
        // A four-digit PIN fails locally, before any OTP request.
        type(s, R.id.tie_pkane_pin, "2468");
        click(s, R.id.btnPkaneMobileOTP);
        assertEquals(app.getString(R.string.msg_enter_valid_auth_pin), Screens.toastText());
        type(s, R.id.tie_pkane_pin, "111111");
        ShadowToast.reset();
        click(s, R.id.btnPkaneMobileOTP);
        // A six-digit PIN the server does not accept is refused there.
        assertEquals("Invalid PIN", awaitToast());
        type(s, R.id.tie_pkane_pin, "246810");
        ShadowToast.reset();
        click(s, R.id.btnPkaneMobileOTP);
        // The toast is awaited only to know the OTP request finished, not checked.
        awaitToast();
        String sent = BackendServer.startOnce().lastOtp(BHARAT_MOBILE);
        type(s, R.id.tiePkaneMobileOTP, sent.equals("000000") ? "111111" : "000000");
        // The boxes are unticked, so the agreement check fires first and toasts at once, without a
        // reset.
        click(s, R.id.btn_pkane_perform_esign);
        assertEquals(app.getString(R.string.msg_agree_to_tc_of_partner_agreement), Screens.toastText());
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_agreement)).setChecked(true);
        ((CheckBox) s.findViewById(R.id.chkbox_pkane_auth_n_esign)).setChecked(true);
        ShadowToast.reset();
        click(s, R.id.btn_pkane_perform_esign);
        // With both boxes ticked, the wrong OTP reaches the server and is refused.
        assertEquals("Invalid OTP", awaitToast());

        // Queues one failure for the next e-sign call, which now carries the correct OTP.
        BackendServer.startOnce().failNext("v1_0/signPartnerAgreementForCompleteKYC", "EMP-500", "Service under maintenance");
        type(s, R.id.tiePkaneMobileOTP, sent);
        ShadowToast.reset();
        click(s, R.id.btn_pkane_perform_esign);
        assertEquals("Service under maintenance", awaitToast());

        // With no network, the OTP press toasts at once and starts no activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(s, R.id.btnPkaneMobileOTP);
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
