package com.dalvetix.empartner.postlogin.views.partnerkyc;

import com.dalvetix.empartner.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackAndExpediteDialogTest {

    @Test
    public void tracksTheOrganisationsPendingKyc() throws Exception {
        PartnerKycLinkKycActivity screen = KycSteps.kycScreen(KycSteps.BHARAT, "Bharat Digital Services");
        TrackAndExpediteDialog dialog = KycSteps.continueWith(screen, "AACCB7654E", "BCDPB2345L", TrackAndExpediteDialog.class);

        Screens.press(dialog.binding.btnPkteTrackAndExpedite);

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://resources.service.example/kyc/status/AACCB7654E", view.getDataString());
    }
}
