/*
 * Checks that the track-and-expedite dialog opens a status link built for the pending organisation
 * PAN, both when first shown and after the activity is recreated. The ActivityController is kept
 * so the test can call recreate and look up the rebuilt dialog by its fragment tag.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import com.dalvetix.empartner.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrackAndExpediteDialogTest {

    @Test
    public void tracksTheOrganisationsPendingKycAlsoAfterTheScreenIsRebuilt() throws Exception {
        ActivityController<PartnerKycLinkKycActivity> screen = Robolectric.buildActivity(PartnerKycLinkKycActivity.class,
                KycSteps.splashFor(KycSteps.BHARAT, "Bharat Digital Services")).setup();
        TrackAndExpediteDialog dialog = KycSteps.continueWith(screen.get(), "AACCB7654E", "BCDPB2345L", TrackAndExpediteDialog.class);

        Screens.press(dialog.binding.btnPkteTrackAndExpedite);
        assertEquals("https://resources.service.example/kyc/status/AACCB7654E", tracked());

        // a rotation: the framework rebuilds the dialog, which keeps its link
        screen.recreate();
        // Recreation replaces the dialog instance, so the one restored under the tag "dialog" is
        // fetched instead of reusing the first reference.
        TrackAndExpediteDialog rebuilt = (TrackAndExpediteDialog) screen.get().getSupportFragmentManager().findFragmentByTag("dialog");
        Screens.press(rebuilt.binding.btnPkteTrackAndExpedite);
        assertEquals("https://resources.service.example/kyc/status/AACCB7654E", tracked());
    }

    /**
     * Takes the next started activity off Robolectric's queue, so each call must follow exactly
     * one press.
     */
    private static String tracked() {
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
