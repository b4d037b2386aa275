/*
 * Drives the partner KYC linking screen under Robolectric against BackendServer. The flows covered
 * are: linking with an OTP through to the profile screen, skipping to Home, replacing the
 * registered individual PAN, offering registration when the organisation has no KYC, and the
 * refusals from local checks, a wrong OTP and a failing server call. Each test builds the screen
 * with KycSteps.kycScreen and continues through KycSteps.continueWith, given the organisation PAN,
 * the individual PAN and the dialog class expected next. OTPs are read back with
 * BackendServer.lastOtp for the partner's mobile. Toasts that follow server answers are awaited
 * with Screens.idleUntil.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import static com.dalvetix.empartner.postlogin.views.partnerkyc.KycSteps.BHARAT;
import static com.dalvetix.empartner.postlogin.views.partnerkyc.KycSteps.BHARAT_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.PartnerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerKycLinkKycActivityTest {
    /**
     * Application from Robolectric; its shadow records started activities, which the tests read
     * with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linksTheOrganisationsKycWithTheOtpAndShowsTheProfile() throws Exception {
        // The screen opens for partner BHARAT with its header filled from the partner's details:
        // the name, the individual PAN and a further name field, checked below.
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(BHARAT, "Bharat Digital Services");
        // Checked with startsWith, so the header may show more text after the partner name.
        assertTrue(screen.binding.tvPkycPartnerName.getText().toString().startsWith("Bharat Digital Services"));
        assertEquals("BCDPB2345L", screen.binding.tvPkycDspPan.getText().toString());
        assertEquals("Meera Shah", screen.binding.tvPkycAmName.getText().toString());

        // The organisation PAN is given in lowercase here and still reaches the OTP dialog, whose
        // message names the organisation's full registered name.
        LinkPartnerKycOtpDialog otp = KycSteps.continueWith(screen, "aabcb1234d", "BCDPB2345L", LinkPartnerKycOtpDialog.class);
        assertTrue(otp.binding.tvPkuaMessageInfo.getText().toString().contains("Bharat Digital Services Private Limited"));
        // The OTP issued when the dialog opened is kept, so the resend can be shown to produce a
        // different one.
        String first = BackendServer.startOnce().lastOtp(BHARAT_MOBILE);
        // Resend opens after the minute's countdown and sends a new OTP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds is one past the 60-second countdown, so by now the resend button must be
        // enabled.
        assertTrue(otp.binding.btnPkuaOtp.isEnabled());
        Screens.press(otp.binding.btnPkuaOtp);
        // The resend toast follows the server's answer, so the main looper is idled until a toast
        // exists instead of reading it at once.
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(Screens.toastText().startsWith("OTP has been resent"));
        assertNotEquals(first, BackendServer.startOnce().lastOtp(BHARAT_MOBILE));
        // Types the most recent OTP; after the resend, the first one is no longer the last issued.
        otp.binding.tiePkuaOtp.setText(BackendServer.startOnce().lastOtp(BHARAT_MOBILE));
        Screens.press(otp.binding.btnPkuaVerify);

        // A successful verification starts the profile screen; the test builds that screen itself
        // from the returned intent, so it gets the same extras.
        Intent next = KycSteps.nextActivity();
        assertEquals(PartnerKycVerifyProfileInfoActivity.class.getName(), next.getComponent().getClassName());
        PartnerKycVerifyProfileInfoActivity profile = KycSteps.open(PartnerKycVerifyProfileInfoActivity.class, next);
        // "Partner Agreement" in the checkbox's label opens the agreement the splash was given.
        Spanned label = (Spanned) profile.binding.chkboxPdiSasEsignAgreement.getText();
        // Takes the first ClickableSpan in the label; the next assertion checks that it covers
        // exactly the agreement words.
        ClickableSpan agreement = label.getSpans(0, label.length(), ClickableSpan.class)[0];
        assertEquals("Partner Agreement", label.subSequence(label.getSpanStart(agreement), label.getSpanEnd(agreement)).toString());
        // Clicking the span starts a view of this partner's agreement document, which is read back
        // as the next started activity's data.
        agreement.onClick(profile.binding.chkboxPdiSasEsignAgreement);
        assertEquals("https://resources.service.example/agreements/P1002.pdf", shadowOf(app).getNextStartedActivity().getDataString());
        // Partner and controller are each shown as a display name followed by the login ID in
        // parentheses.
        assertEquals("Bharat Digital Services (bharat.ds)", profile.binding.tvPkvpiPartnerID.getText().toString());
        assertEquals("Sunil Rao (sunil.rao)", profile.binding.tvPkvpiControllerID.getText().toString());
        assertEquals("Bharat Digital Services Private Limited", profile.binding.tvPkvpiOrganizationName.getText().toString());
        // For an organisation, the partner type shows the title_organization string resource.
        assertEquals(app.getString(R.string.title_organization), profile.binding.tvPkvpiPartnerType.getText().toString());
    }

    @Test
    public void skipsToHomeWhereTheServerAllowsIt() throws Exception {
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(BHARAT, "Bharat Digital Services");
        // The test relies on BHARAT's details allowing a skip, so the skip button must be visible.
        assertEquals(View.VISIBLE, screen.binding.btnPkycSkip.getVisibility());

        Screens.press(screen.binding.btnPkycSkip);

        // Skipping starts Home, and the KYC screen finishes.
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void replacesTheRegisteredPanBeforeValidating() throws Exception {
        // P1006's registered individual PAN differs from the one typed below, so continuing asks
        // whether to replace it.
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen("P1006", "Eastern Certifications");
        screen.binding.tiePkycOrganizationPan.setText("AAECE2468K");
        screen.binding.tiePkycIndividualPan.setText("EFGPE1357T");
        Screens.press(screen.binding.btnPkycContinue);

        // The replacement prompt is the latest dialog; its positive button accepts the new PAN.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.press(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the toast that follows the server's answer to the update.
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Your PAN has been updated to EFGPE1357T", Screens.toastText());
        // The header shows the new PAN once the update is accepted.
        assertEquals("EFGPE1357T", screen.binding.tvPkycDspPan.getText().toString());
        // The stand-in keeps it: the next sign-in brings the new PAN.
        PartnerDetails details = (PartnerDetails) KycSteps.splashFor("P1006", "Eastern Certifications").getSerializableExtra("PARTNER_DETAILS");
        assertEquals("EFGPE1357T", details.getPAN());
    }

    @Test
    public void offersRegistrationWhenTheOrganisationHasNoKyc() throws Exception {
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(BHARAT, "Bharat Digital Services");
        PartnerKycCreateNewKycDialog dialog = KycSteps.continueWith(screen, "AAZCZ9999Z", "BCDPB2345L", PartnerKycCreateNewKycDialog.class);

        Screens.press(dialog.binding.btnPregProceed);

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://resources.service.example/kyc/quick-organisation", view.getDataString());
    }

    @Test
    public void refusesWhatTheChecksAndTheServerRefuse() throws Exception {
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(BHARAT, "Bharat Digital Services");
        Screens.press(screen.binding.btnPkycContinue);
        // With both fields empty, the organisation PAN check refuses first; the toast is read
        // straight after the press, with no idling, so no request is waited on.
        assertEquals(app.getString(R.string.msg_org_pan_cannot_be_empty), Screens.toastText());
        screen.binding.tiePkycOrganizationPan.setText("AABCB1234D");
        // Nine characters, one short of the ten-character PAN form, so the individual PAN check
        // refuses it.
        screen.binding.tiePkycIndividualPan.setText("BCDPB2345");
        Screens.press(screen.binding.btnPkycContinue);
        assertEquals(app.getString(R.string.msg_enter_valid_ind_pan), Screens.toastText());

        // A signatory that is not the organisation's.
        screen.binding.tiePkycOrganizationPan.setText("AADCD4321F");
        screen.binding.tiePkycIndividualPan.setText("BCDPB2345L");
        // Cleared so that the wait below ends on the server's toast, not on the validation toast
        // still recorded.
        ShadowToast.reset();
        Screens.press(screen.binding.btnPkycContinue);
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The individual PAN is not a signatory of this organisation's KYC", Screens.toastText());

        // A wrong OTP leaves the dialog open.
        LinkPartnerKycOtpDialog otp = KycSteps.continueWith(screen, "AABCB1234D", "BCDPB2345L", LinkPartnerKycOtpDialog.class);
        String sent = BackendServer.startOnce().lastOtp(BHARAT_MOBILE);
        // Picks a six-digit code that is sure to differ from the one sent: if the sent OTP happens
        // to be 000000, the test types 111111 instead.
        otp.binding.tiePkuaOtp.setText(sent.equals("000000") ? "111111" : "000000");
        ShadowToast.reset();
        Screens.press(otp.binding.btnPkuaVerify);
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", Screens.toastText());
        // After the refusal, the dialog is still attached and no activity has started.
        assertTrue(otp.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Closed by hand, so the last case presses Continue on the screen itself.
        otp.dismiss();

        // Makes the next call to this endpoint answer with code EMP-500 and the given message,
        // which the screen shows verbatim as its toast.
        BackendServer.startOnce().failNext("v1_0/validateDetailsForPartnerKYC", "EMP-500", "Service under maintenance");
        ShadowToast.reset();
        Screens.press(screen.binding.btnPkycContinue);
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Service under maintenance", Screens.toastText());
    }
}
