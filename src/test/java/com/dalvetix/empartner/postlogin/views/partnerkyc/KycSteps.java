package com.dalvetix.empartner.postlogin.views.partnerkyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.prelogin.views.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The partner KYC tests' shared steps: the screens opened as the splash and a user open them. */
final class KycSteps {
    static final String BHARAT = "P1002";
    static final String BHARAT_MOBILE = "9876543211";

    private KycSteps() {
    }

    /** Signs the partner in, starts the splash and returns the intent it starts (after validateAccessTokenV2). */
    static Intent splashFor(String partnerID, String name) throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        SignedIn.as(partnerID, name);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The KYC screen with the intent and extras the splash gives it. */
    static PartnerKycLinkKycActivity kycScreen(String partnerID, String name) throws Exception {
        Intent intent = splashFor(partnerID, name);
        assertEquals(PartnerKycLinkKycActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PartnerKycLinkKycActivity.class, intent).setup().get();
    }

    /** Types both PANs, presses Continue and waits for the dialog the answer opens. */
    static <T extends Fragment> T continueWith(PartnerKycLinkKycActivity screen, String orgPan, String indPan, Class<T> dialog) {
        screen.binding.tiePkycOrganizationPan.setText(orgPan);
        screen.binding.tiePkycIndividualPan.setText(indPan);
        Screens.press(screen.binding.btnPkycContinue);
        Screens.idleUntil(() -> dialog.isInstance(screen.getSupportFragmentManager().findFragmentByTag("dialog")));
        return dialog.cast(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** Links the organisation's valid KYC with the OTP sent and opens the profile screen it leads to. */
    static PartnerKycVerifyProfileInfoActivity verifiedProfile(PartnerKycLinkKycActivity screen, String orgPan, String indPan, String mobile) {
        LinkPartnerKycOtpDialog otp = continueWith(screen, orgPan, indPan, LinkPartnerKycOtpDialog.class);
        otp.binding.tiePkuaOtp.setText(BackendServer.startOnce().lastOtp(mobile));
        Screens.press(otp.binding.btnPkuaVerify);
        Intent next = nextActivity();
        assertEquals(PartnerKycVerifyProfileInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PartnerKycVerifyProfileInfoActivity.class, next).setup().get();
    }

    static Intent nextActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
