/*
 * Robolectric tests that drive the certificate issuance entry screens against a stub backend. Each
 * test starts the shared server, signs in a partner, builds the activity it needs and presses its
 * views through the Screens helper. Because Robolectric does not launch started activities itself,
 * the tests take each started intent from the application's shadow and either check it or build
 * the next screen from it. The tests cover the home navigation to the choices screen, the browser
 * links, the three KYC mode segments, the consent loaded on a paused executor, and the error
 * toasts for a failed link call and for no network.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.Home;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import stubserver.BackendServer;

/** Starting an issuance: the choices, the KYC mode and the Aadhaar consent. */
@RunWith(RobolectricTestRunner.class)
public class PaperlessDSCIssuanceTest {
    /**
     * Kept so that a test can queue a failing answer with failNext before it presses the view that
     * calls the backend.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // Signing in before every test supplies partner ID P1001, which the link assertions expect
        // to find in the query string.
        SignedIn.as("P1001", "Asha Traders");
    }

    private Intent next(Class<?> screen) {
        // The intent is held in a one-element array because the lambda can only capture
        // effectively final locals, yet it must store the intent it polled.
        Intent[] found = new Intent[1];
        // Each poll takes the next started activity off the shadow's queue, so any intent that
        // does not match is consumed and lost. A null screen accepts any intent, including an
        // implicit one with no component, such as a browser view.
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && (screen == null || screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName())));
        return found[0];
    }

    @Test
    public void homeOpensTheChoicesAndTheQuickOrganisationLinkOpensInTheBrowser() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_apply_certificate);
        Intent choices = next(PaperlessDSCIssuance.class);

        PaperlessDSCIssuance screen = Robolectric.buildActivity(PaperlessDSCIssuance.class, choices).setup().get();
        Screens.press(screen.findViewById(R.id.cv_pdi_quick_org_dsc));
        // The browser intent is implicit and has no component, so the helper is called without a
        // class.
        Intent browser = next(null);

        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Passing the data string as the message shows the real URL when the check fails. Only the
        // prefix up to the partner ID is checked.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://ces.service.example/quickdsc?partnerID=P1001&"));
        Screens.press(screen.findViewById(R.id.cv_pdi_enrol_n_apply));
        assertEquals(PaperlessDSCKycMode.class.getName(), next(null).getComponent().getClassName());
    }

    @Test
    public void kycModeSegmentsLeadToIndividualOrganisationLinkAndForeign() {
        PaperlessDSCKycMode screen = Robolectric.buildActivity(PaperlessDSCKycMode.class).setup().get();
        SegmentedControl<?> modes = screen.findViewById(R.id.sc_paperless_dsc_kyc_mode);
        // Segment index 1 is the organisation one, which both the label check and the press below
        // rely on.
        assertEquals(3, modes.getChildCount());
        assertEquals("Organization", ((TextView) modes.getChildAt(1)).getText().toString());

        Screens.press(modes.getChildAt(1));
        assertTrue(screen.findViewById(R.id.ll_pd_kyc_mode_org).isShown());
        Screens.press(screen.findViewById(R.id.btn_pdkm_continue));
        Intent browser = next(null);
        assertTrue(browser.getDataString().startsWith("https://ces.service.example/enrol?partnerID=P1001&"));

        // Segment 2 is pressed on the same screen after segment 1, so Continue follows the latest
        // choice.
        Screens.press(modes.getChildAt(2));
        Screens.press(screen.findViewById(R.id.btn_pdkm_continue));
        assertEquals(PaperlessDscIssuanceForeignIndividual.class.getName(), next(null).getComponent().getClassName());

        // A fresh screen with no segment pressed goes to the individual screen and sets
        // userSelectedKYCType to 1.
        PaperlessDSCKycMode again = Robolectric.buildActivity(PaperlessDSCKycMode.class).setup().get();
        Screens.press(again.findViewById(R.id.btn_pdkm_continue));
        assertEquals(PaperlessDSCIssuanceIndividual.class.getName(), next(null).getComponent().getClassName());
        assertEquals(1, emPartner.userSelectedKYCType);
    }

    @Test
    public void consentLoadsItsTextsFromTheResourceServerAndIsAccepted() {
        // The paused executor holds the consent's AsyncTask work, so the screen can be checked
        // before anything has loaded. runAll then releases the work.
        PausedExecutorService loading = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loading);
        AadhaarConsent consent = Robolectric.buildActivity(AadhaarConsent.class).setup().get();
        assertFalse(consent.findViewById(R.id.nsv_aadhaar_consent).isShown());   // nothing to accept before the consent has loaded
        loading.runAll();
        Spinner languages = consent.findViewById(R.id.spinner_cac_consent_language);
        // The test waits until the spinner holds more than one entry, which happens only after the
        // fetched language list has been bound.
        Screens.idleUntil(() -> languages.getAdapter() != null && languages.getAdapter().getCount() > 1);
        assertTrue(consent.findViewById(R.id.nsv_aadhaar_consent).isShown());
        int english = -1;
        // The loop keeps the index of the last item whose text is "English".
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            if ("English".equals(languages.getAdapter().getItem(i).toString())) {
                english = i;
            }
        }
        languages.setSelection(english);
        // Choosing a language loads its text asynchronously. The test waits for a word from the
        // loaded text before it checks how the text starts.
        Screens.idleUntil(() -> ((TextView) consent.findViewById(R.id.tv_cac_consent_text)).getText().toString().contains("e-Sign"));
        assertTrue(((TextView) consent.findViewById(R.id.tv_cac_consent_text)).getText().toString().startsWith("I hereby state"));

        Screens.press(consent.findViewById(R.id.btn_cac_accept_consent));
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        // The result carries the chosen language under "key". Only the presence of the encoded
        // consent under "consentBase64" is checked.
        assertEquals("English", shadowOf(consent).getResultIntent().getStringExtra("key"));
        assertNotNull(shadowOf(consent).getResultIntent().getStringExtra("consentBase64"));
    }

    @Test
    public void linkErrorsAndNoNetworkAreShown() {
        PaperlessDSCIssuance screen = Robolectric.buildActivity(PaperlessDSCIssuance.class).setup().get();
        // The next call to this endpoint answers with the given code and message, and the screen
        // shows that message as a toast.
        server.failNext("v1_0/getOrganizationQuickDSCLink", "EMP-500", "Link service unavailable");
        Screens.press(screen.findViewById(R.id.cv_pdi_quick_org_dsc));
        Screens.idleUntil(() -> "Link service unavailable".equals(Screens.toastText()));
        assertEquals("Link service unavailable", Screens.toastText());

        // With no active network, the press shows the connect message at once, without any idling,
        // and starts no activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(screen.findViewById(R.id.cv_pdi_quick_org_dsc));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
