/*
 * Exercises the login activity's two tabs against BackendServer and checks both the screen that
 * opens next and what was saved in preferences. One tab takes a mobile number with an OTP and a
 * date of birth; the other takes a login ID and password plus either an OTP or a date of birth.
 * Static helpers model a user's steps: open a tab, type into a tab's field, request an OTP, tick
 * the agreement and go on. nextStarted and pref read the outcome. The server is asked afterwards
 * for the OTP it issued, the partner bound to the saved access token, and the environment of the
 * last request. The last test walks the hidden environment switch.
 */
package com.dalvetix.empartner.prelogin.views.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvetix.empartner.BuildConfig;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.prelogin.views.PassphraseAuthenticationFragment;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.PartnerDetails;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginV2Test {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // As the splash leaves it before opening the login screen.
        Helper.enableProductionEnv(app);
    }

    /** A view inside one of the two tab layouts (their OTP rows share ids). */
    static <T extends View> T in(LoginV2 login, int tab, int id) {
        // Looks inside the tab's container first, because a lookup from the activity alone would
        // return whichever view with that id comes first, possibly in the other tab.
        return login.findViewById(tab).findViewById(id);
    }

    static void type(LoginV2 login, int tab, int id, String text) {
        // The explicit type witness is needed: with no target type, T would be inferred as View,
        // and View has no setText.
        LoginV2Test.<EditText>in(login, tab, id).setText(text);
    }

    /** Presses the tab's Get OTP and waits for the stand-in's answer. */
    static void getOtp(LoginV2 login, int tab) {
        // Clears earlier toasts, so the wait below ends on the answer to this press and not on a
        // leftover toast.
        ShadowToast.reset();
        Screens.press(in(login, tab, R.id.btn_get_otp));
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
    }

    static void agreeAndNext(LoginV2 login) {
        ((CheckBox) login.findViewById(R.id.chkbox_lv2_agreement_latest)).setChecked(true);
        Screens.press(login.findViewById(R.id.btn_lv2_next));
    }

    static LoginV2 openTab(int index) {
        LoginV2 login = Robolectric.buildActivity(LoginV2.class).setup().get();
        // Tab 0 holds the mobile-number form and tab 1 the login-ID form, as the visibility checks
        // in the tests confirm.
        Screens.press(((TabLayout) login.findViewById(R.id.tabs_lv2_login_type)).getTabAt(index).view);
        return login;
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Same array trick as in the splash tests. assertNotNull turns a wait that returns without
        // an intent into a plain failure.
        Screens.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    private String pref(String key) {
        // Stored values are decrypted with the package name passed to Helper.decrypt, so the
        // assertions compare plain text.
        return Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, key));
    }

    @Test
    public void signsInWithLoginIdPasswordAndOtp() {
        LoginV2 login = openTab(1);
        assertEquals(View.GONE, login.findViewById(R.id.cl_login_with_mobile_no).getVisibility());
        assertTrue(login.findViewById(R.id.tie_lwu_username).isShown());

        type(login, R.id.cl_login_with_username, R.id.tie_lwu_username, "asha.traders");
        type(login, R.id.cl_login_with_username, R.id.tie_lwu_password, "Asha@123");
        getOtp(login, R.id.cl_login_with_username);
        // The mobile number is masked to its last four digits, and the e-mail's local part is
        // shortened.
        assertEquals("OTP has been sent to XXXXXX3210 and a***@traders.example", Screens.toastText());
        Button getOtp = in(login, R.id.cl_login_with_username, R.id.btn_get_otp);
        assertFalse(getOtp.isEnabled());
        // The button is disabled and counts down. The prefix 00:5 matches any second from 00:50 to
        // 00:59, so the exact tick at assertion time does not matter.
        assertTrue(getOtp.getText().toString().startsWith("Resend OTP in 00:5"));

        // The OTP is read back from what the server generated for this number, so no fixed code is
        // needed.
        type(login, R.id.cl_login_with_username, R.id.tie_otp, server.lastOtp("9876543210"));
        agreeAndNext(login);

        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("loginv2", home.getStringExtra("forScreen"));
        assertTrue(login.isFinishing());
        // The login flag and the stock-model flag are compared raw. The partner fields below go
        // through pref.
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISUSERLOGGEDIN__"));
        assertEquals("P1001", pref("__DPID__"));
        assertEquals("Asha Traders", pref("__PARTNERNAME__"));
        assertEquals("9876543210", pref("__MOBILENUMBER__"));
        assertEquals("1", PrefUtils.getDataFromPrefs(app, "__ISCONVERTEDTOSTOCKMODEL__"));
        // The server must map the saved access token to the same partner id that was saved
        // locally.
        assertEquals("P1001", server.sessionPartner(pref("__ACCESSTOKEN__")));
    }

    @Test
    public void dateOfBirthInsteadOfOtpAndPendingKycOpensPartnerKyc() {
        LoginV2 login = openTab(1);
        TextView toggle = in(login, R.id.cl_login_with_username, R.id.tv_switch_otp_dob);
        // The toggle swaps the OTP row for a date field, and its label then offers the way back to
        // SMS OTP.
        Screens.press(toggle);
        assertEquals(app.getString(R.string.title_use_sms_otp), toggle.getText().toString());
        assertFalse(login.findViewById(R.id.cl_lwu_otp_layout).isShown());
        assertTrue(login.findViewById(R.id.tie_lwu_dob).isShown());

        type(login, R.id.cl_login_with_username, R.id.tie_lwu_username, "bharat.ds");
        type(login, R.id.cl_login_with_username, R.id.tie_lwu_password, "Bharat@123");
        type(login, R.id.cl_login_with_username, R.id.tie_lwu_dob, "02031990");
        agreeAndNext(login);

        Intent kyc = nextStarted();
        assertEquals(PartnerKycLinkKycActivity.class.getName(), kyc.getComponent().getClassName());
        // The partner's details travel as a Serializable extra and are cast back to PartnerDetails
        // here.
        PartnerDetails partner = (PartnerDetails) kyc.getSerializableExtra("PARTNER_DETAILS");
        assertEquals("Bharat Digital Services", partner.getPartnerName());
        assertEquals("bharat.ds", partner.getPartnerLoginID());
        assertNotNull(kyc.getSerializableExtra("ACCOUNT_MANAGER_DETAILS"));
        assertEquals("1", kyc.getStringExtra("IS_SKIP_AVAILABLE"));
        assertEquals("https://resources.service.example/agreements/P1002.pdf", kyc.getStringExtra("PARTNER_AGREEMENT_LINK"));
        // A date-of-birth login still stores an access token, and the server binds it to this
        // partner.
        assertEquals("P1002", server.sessionPartner(pref("__ACCESSTOKEN__")));
    }

    @Test
    public void signsInWithMobileNumberOtpAndDateOfBirth() {
        LoginV2 login = openTab(0);
        assertTrue(login.findViewById(R.id.tie_lwm_mobile_no).isShown());
        assertFalse(login.findViewById(R.id.cl_login_with_username).isShown());

        type(login, R.id.cl_login_with_mobile_no, R.id.tie_lwm_mobile_no, "9876543210");
        getOtp(login, R.id.cl_login_with_mobile_no);
        assertEquals("OTP has been sent to XXXXXX3210", Screens.toastText());
        type(login, R.id.cl_login_with_mobile_no, R.id.tie_otp, server.lastOtp("9876543210"));
        type(login, R.id.cl_login_with_mobile_no, R.id.tie_lwm_dob, "15081985");
        agreeAndNext(login);

        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("P1001", pref("__DPID__"));
        assertEquals("P1001", server.sessionPartner(pref("__ACCESSTOKEN__")));
    }

    /** Ten taps on the logo, the passphrase, then the environment's row. */
    private void switchEnvironment(LoginV2 login, int row) {
        // Ten presses on the logo should bring up the passphrase sheet.
        for (int i = 0; i < 10; i++) {
            Screens.press(login.findViewById(R.id.iv_lv2_logo));
        }
        PassphraseAuthenticationFragment[] sheet = new PassphraseAuthenticationFragment[1];
        // Finding the fragment is not enough: getView() is null until its view is created, and the
        // field lookup below needs that view.
        Screens.idleUntil(() -> (sheet[0] = (PassphraseAuthenticationFragment) login.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PassphraseAuthenticationFragment).findFirst().orElse(null)) != null
                && sheet[0].getView() != null);
        ((EditText) sheet[0].getView().findViewById(R.id.tie_paf_passphrase)).setText(BuildConfig.PASS_PHRASE);
        Screens.press(sheet[0].getView().findViewById(R.id.btn_paf_submit));
        // The dialog must contain the wanted row, so an earlier, unrelated dialog cannot end the
        // wait.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(row) != null);
        Dialog environments = ShadowDialog.getLatestDialog();
        Screens.press(environments.findViewById(row));
        // Choosing a row is expected to close the environment dialog at once.
        assertFalse(environments.isShowing());
    }

    @Test
    public void hiddenDialogSwitchesTheEnvironmentOfTheNextCall() {
        LoginV2 login = openTab(0);
        type(login, R.id.cl_login_with_mobile_no, R.id.tie_lwm_mobile_no, "9876543210");
        TextView current = login.findViewById(R.id.tv_lv2_current_env);
        // The environment label is hidden in production and shown for other environments, as the
        // checks further down show.
        assertFalse(current.isShown());

        switchEnvironment(login, R.id.tv_ce_env_uat);
        // The UAT choice is persisted as "2" under __APIURLTYPE__.
        assertEquals("2", PrefUtils.getDataFromPrefs(app, "__APIURLTYPE__"));
        assertEquals(app.getString(R.string.title_evn_connected_uat), current.getText().toString());
        assertTrue(current.isShown());
        getOtp(login, R.id.cl_login_with_mobile_no);
        // lastEnv shows which environment received the OTP request sent after the switch.
        assertEquals("uat", server.lastEnv());

        switchEnvironment(login, R.id.tv_ce_env_staging);
        getOtp(login, R.id.cl_login_with_mobile_no);
        assertEquals("qa", server.lastEnv());
        // A login screen opened later shows the environment chosen.
        LoginV2 reopened = Robolectric.buildActivity(LoginV2.class).setup().get();
        // A second activity shows the choice is read back from storage, not kept only in the first
        // activity.
        assertEquals(app.getString(R.string.title_evn_connected_qa),
                ((TextView) reopened.findViewById(R.id.tv_lv2_current_env)).getText().toString());

        switchEnvironment(login, R.id.tv_ce_env_production);
        // Going back to production hides the label again.
        assertFalse(current.isShown());
        getOtp(login, R.id.cl_login_with_mobile_no);
        assertEquals("prod", server.lastEnv());
    }
}
