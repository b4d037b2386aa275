/*
 * Walks the three-page partner registration pager as a user would: personal details, then address,
 * then bank details. It checks what BackendServer keeps, where the screen goes, and which entries
 * are refused. fillPersonalDetails requests the e-mail and mobile OTPs and reads them back from
 * the server. fillAddress picks a state and then a city through spinners. click and settle idle
 * the main looper and let the ViewPager finish sliding, so page() reads a settled index. The
 * screen field holds the activity under test, and emPartner's static personalDetails and
 * addressDetails hold what earlier pages entered.
 */
package com.dalvetix.empartner.prelogin.views.partnerregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerRegistrationTest {
    private BackendServer server;
    private Application app;
    /**
     * Each test assigns this before any helper runs, because every helper looks up its views
     * through it.
     */
    private PartnerRegistration screen;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        Helper.enableProductionEnv(app);
    }

    @Test
    public void registersANewPartnerFromLoginsBecomeAPartnerLink() {
        LoginV2 login = Robolectric.buildActivity(LoginV2.class).setup().get();
        Screens.press(login.findViewById(R.id.tv_lv2_become_partner));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PartnerRegistration.class.getName(), next.getComponent().getClassName());
        // Built from the intent the login screen started, so the activity receives whatever extras
        // that intent carries.
        screen = Robolectric.buildActivity(PartnerRegistration.class, next).setup().get();

        // true means the mobile OTP is typed as the server sent it.
        fillPersonalDetails("9123456780", "meera@stores.example", true);
        // a GSTIN typed and then taken back with "No" is not registered
        ((RadioButton) screen.findViewById(R.id.rb_pr_pi_gstin_yes)).setChecked(true);
        type(R.id.tie_pr_pi_gstin, "29ABCFM1234R1Z5");
        ((RadioButton) screen.findViewById(R.id.rb_pr_pi_gstin_no)).setChecked(true);
        click(R.id.btn_pr_pi_next);
        // Page index 1 is the address page and 2 the bank page.
        assertEquals(1, page());
        fillAddress();
        click(R.id.btn_pr_ai_next);
        assertEquals(2, page());
        type(R.id.tie_pr_bi_ifsccode, "SBIN0004567");
        // Typing the IFSC code should fill the bank name later on, so the test waits for it
        // instead of reading it straight away.
        assertTrue(Screens.idleUntil(() -> "State Bank of India".equals(text(R.id.tie_pr_bi_bank_name))));
        fillBankDetailsAndSubmit();

        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        JsonObject kept = server.partnerByMobile("9123456780");
        assertNotNull(kept);
        String message = ((TextView) done.findViewById(R.id.tv_alert_msg)).getText().toString();
        // Passing the message as the assertion text shows the dialog's wording whenever the check
        // fails.
        assertTrue(message, message.contains(kept.get("partnerID").getAsString()) && message.contains("meera.stores"));
        assertEquals("Meera Stores", kept.get("name").getAsString());
        assertEquals("meera.stores", kept.get("loginID").getAsString());
        assertEquals("meera@stores.example", kept.get("email").getAsString());
        // The date picked as 20 May 1990 is kept as 20051990 in the partner record and as
        // 1990-05-20 in the profile.
        assertEquals("20051990", kept.get("dob").getAsString());
        // The PAN typed in lower case, abcpm1234q, is kept in upper case.
        assertEquals("ABCPM1234Q", kept.get("PAN").getAsString());
        JsonObject profile = server.held("profile", kept.get("partnerID").getAsString());
        assertEquals("Female", profile.get("gender").getAsString());
        assertEquals("1990-05-20", profile.get("dob").getAsString());
        assertEquals("12 MG Road", profile.get("address").getAsString());
        assertEquals("Bengaluru", profile.get("city").getAsString());
        // stateCode holds a code for the picked state, not its name.
        assertEquals("29", profile.get("stateCode").getAsString());
        assertEquals("Owner", profile.get("orgdesignation").getAsString());
        // The GSTIN is empty because No was chosen after it was typed.
        assertEquals("", profile.get("gstin").getAsString());
        JsonObject account = server.held("bankAccount", kept.get("partnerID").getAsString());
        assertEquals("State Bank of India", account.get("bankName").getAsString());
        assertEquals("001122334455", account.get("accountNo").getAsString());
        assertEquals("CA", account.get("accountType").getAsString());

        Screens.press(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the dialog's click handler run, so the next started activity is on record.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goingBackAStepKeepsWhatWasEntered() {
        screen = Robolectric.buildActivity(PartnerRegistration.class).setup().get();
        fillPersonalDetails("9123456781", "back@stores.example", true);
        click(R.id.btn_pr_pi_next);
        fillAddress();
        click(R.id.btn_pr_ai_next);
        assertEquals(2, page());

        // The previous button goes back one page without clearing anything.
        click(R.id.btn_pr_bi_previous);
        assertEquals(1, page());
        assertEquals("12 MG Road", text(R.id.tie_pr_ai_address));
        assertEquals("Bengaluru", ((Spinner) screen.findViewById(R.id.spinner_pr_ai_city)).getSelectedItem());
        // The address is also kept in emPartner.addressDetails; serialising it with Gson checks
        // the city key is there.
        assertTrue(new Gson().toJson(emPartner.addressDetails).contains("\"city\":\"Bengaluru\""));

        // System back from the address page returns to personal details instead of leaving the
        // activity.
        screen.onBackPressed();
        settle();
        assertEquals(0, page());
        assertEquals("9123456781", text(R.id.tie_pr_pi_mobile_no));
        assertEquals("Meera Iyer", text(R.id.tie_pr_pi_name));
        // The mobile OTP field stays visible after coming back, because the OTP was already
        // requested.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility());
        assertEquals("9123456781", emPartner.personalDetails.getMobileNumber());

        // Pressing Next again with nothing retyped passes both pages, so the kept values are
        // enough.
        click(R.id.btn_pr_pi_next);
        assertEquals(1, page());
        click(R.id.btn_pr_ai_next);
        assertEquals(2, page());
    }

    @Test
    public void refusesAMissingFieldAndAWrongOtp() {
        screen = Robolectric.buildActivity(PartnerRegistration.class).setup().get();
        // With an empty form, the first field reported missing is the name.
        click(R.id.btn_pr_pi_next);
        assertEquals(app.getString(R.string.msg_enter_name), Screens.toastText());
        assertEquals(0, page());

        fillPersonalDetails("9123456782", "wrong@stores.example", false);
        // Picks a code sure to differ from the one sent: 000000, unless that is what the server
        // issued, then 111111.
        type(R.id.tie_pr_pi_mobile_otp, "000000".equals(server.lastOtp("9123456782")) ? "111111" : "000000");
        click(R.id.btn_pr_pi_next);
        // A wrong mobile OTP still lets the user leave page one; it is refused only at submit.
        assertEquals(1, page());
        fillAddress();
        click(R.id.btn_pr_ai_next);
        assertEquals(2, page());
        type(R.id.tie_pr_bi_ifsccode, "HDFC0001234");
        assertTrue(Screens.idleUntil(() -> "HDFC Bank".equals(text(R.id.tie_pr_bi_bank_name))));
        fillBankDetailsAndSubmit();

        assertTrue(Screens.idleUntil(() -> "Invalid OTP".equals(Screens.toastText())));
        assertNull(server.partnerByMobile("9123456782"));
        // No partner is created and the pager stays on the bank page.
        assertEquals(2, page());
    }

    @Test
    public void refusesAMobileOrEmailAlreadyRegistered() {
        screen = Robolectric.buildActivity(PartnerRegistration.class).setup().get();
        // A number the server already knows, the same one the login tests sign in with.
        type(R.id.tie_pr_pi_mobile_no, "9876543210");
        click(R.id.btn_pr_pi_get_mobile_otp);
        assertTrue(Screens.idleUntil(() -> "Mobile number 9876543210 is already registered".equals(Screens.toastText())));
        assertEquals(View.GONE, screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility());

        type(R.id.tie_pr_pi_email_id, "asha@traders.example");
        click(R.id.btn_pr_pi_get_email_otp);
        assertTrue(Screens.idleUntil(() -> "Email ID asha@traders.example is already registered".equals(Screens.toastText())));
        assertEquals(View.GONE, screen.findViewById(R.id.til_pr_pi_email_otp).getVisibility());
    }

    @Test
    public void anOtpFieldStaysAfterLeavingTheAppToReadTheOtpAndALateOtpReplyIsHarmless() {
        // Clears the kept personal details, so this test starts with no earlier entries.
        emPartner.personalDetails = null;
        ActivityController<PartnerRegistration> controller = Robolectric.buildActivity(PartnerRegistration.class).setup();
        screen = controller.get();
        type(R.id.tie_pr_pi_mobile_no, "9123456784");
        click(R.id.btn_pr_pi_get_mobile_otp);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility() == View.VISIBLE));
        // Stands for leaving the app to read the OTP and coming back; the OTP field must still be
        // visible afterwards.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility());

        // the screen is closed while the e-mail OTP is on its way
        type(R.id.tie_pr_pi_email_id, "late@stores.example");
        // Cleared so the wait below can only end on a toast for this e-mail request.
        ShadowToast.reset();
        Screens.press(screen.findViewById(R.id.btn_pr_pi_get_email_otp));
        // The activity is destroyed before the reply arrives. The test passes if the late reply
        // still produces a toast without throwing.
        controller.destroy();
        assertTrue(Screens.idleUntil(() -> ShadowToast.getLatestToast() != null));
    }

    @Test
    public void asksForTheInternetWhenOffline() {
        screen = Robolectric.buildActivity(PartnerRegistration.class).setup().get();
        // The device goes offline only after setup, so the screen loads normally first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(R.id.tie_pr_pi_mobile_no, "9123456783");
        click(R.id.btn_pr_pi_get_mobile_otp);

        // The toast is checked right after the click, with no wait, so the offline check happens
        // before any request.
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        // The server never issued an OTP for this number, so no request reached it.
        assertNull(server.lastOtp("9123456783"));
        assertEquals(View.GONE, screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility());
    }

    // ---------------------------------------------------------------- as a user fills the steps

    /** Step one; the OTPs are requested and, when asked, typed as the stand-in sent them. */
    private void fillPersonalDetails(String mobile, String email, boolean typeMobileOtp) {
        type(R.id.tie_pr_pi_name, "Meera Iyer");
        click(R.id.tie_pr_pi_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, which gives the 20-May-1990 checked below.
        picker.updateDate(1990, 4, 20);
        Screens.press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the date-set listener write into the field before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20-May-1990", text(R.id.tie_pr_pi_dob));
        ((RadioButton) screen.findViewById(R.id.rb_pr_pi_gender_female)).setChecked(true);

        type(R.id.tie_pr_pi_email_id, email);
        click(R.id.btn_pr_pi_get_email_otp);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.til_pr_pi_email_otp).getVisibility() == View.VISIBLE));
        type(R.id.tie_pr_pi_email_otp, server.lastOtp(email));
        type(R.id.tie_pr_pi_mobile_no, mobile);
        click(R.id.btn_pr_pi_get_mobile_otp);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.til_pr_pi_mobile_otp).getVisibility() == View.VISIBLE));
        if (typeMobileOtp) {
            type(R.id.tie_pr_pi_mobile_otp, server.lastOtp(mobile));
        }

        type(R.id.edt_pi_profession, "Retailer");
        type(R.id.tie_pr_pi_org_name, "Meera Stores");
        type(R.id.tie_pr_pi_org_pan, "ABCFM1234R");
        type(R.id.tie_pr_pi_contact_person, "Meera Iyer");
        type(R.id.tie_pr_pi_designation, "Owner");
        type(R.id.tie_pr_pi_pan_no, "abcpm1234q");
        type(R.id.edt_pi_desired_loginId, email.substring(0, email.indexOf('@')) + ".stores");
    }

    /** Step two: the states come on opening; picking one brings its cities. */
    private void fillAddress() {
        type(R.id.tie_pr_ai_address, "12 MG Road");
        type(R.id.tie_pr_ai_locality, "Shivajinagar");
        type(R.id.tie_pr_ai_pincode, "560001");
        // The state is picked first because its cities are loaded only once a state is chosen.
        pick(R.id.spinner_pr_ai_state, "Karnataka");
        pick(R.id.spinner_pr_ai_city, "Bengaluru");
    }

    private void fillBankDetailsAndSubmit() {
        type(R.id.edt_bi_branch_name, "MG Road");
        type(R.id.tie_pr_bi_beneficiary_name, "Meera Stores");
        type(R.id.tie_pr_bi_account_no, "001122334455");
        type(R.id.tie_pr_bi_confirm_account_no, "001122334455");
        ((CheckBox) screen.findViewById(R.id.chkbox_bi_agreement_latest)).setChecked(true);
        // Cleared so callers that wait for a toast see only the reply to this submit.
        ShadowToast.reset();
        click(R.id.btn_pr_bi_submit);
    }

    private void pick(int spinnerId, String item) {
        Screens.pick(screen.findViewById(spinnerId), item);
    }

    private int page() {
        return ((ViewPager) screen.findViewById(R.id.viewpager_partner_registration)).getCurrentItem();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        Screens.press(screen.findViewById(id));
        settle();
    }

    /** A page the pager moves to has slid in. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Screens.settle lets the pager finish its scroll, so page() and view lookups see the page
        // that slid in.
        Screens.settle(screen.findViewById(R.id.viewpager_partner_registration));
    }
}
