/*
 * Tests foreign applicants on ApplicantInformationForeign. searched() opens the foreign hub,
 * presses its applicant card, waits for the country list, picks an ISD code through the
 * CountryISDCodes result and searches a mobile number. What follows depends on the stub server's
 * answer. An unknown number opens the main form, which fill() completes before a mobile OTP and a
 * submit create the applicant. An approved existing applicant gets a dialog whose confirmation
 * starts a new application. setUp sets static emPartner fields as the certificate step would, and
 * the hub controller is kept so a test can resume it and check the displayed application ID.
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
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.CountryISDCodes;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** A foreign applicant: found or not by ISD code and mobile number, created with a mobile OTP. */
@RunWith(RobolectricTestRunner.class)
public class ApplicantInformationForeignTest {
    private BackendServer server;
    private Application app;
    /**
     * Set by searched() and kept for the test, so the hub can be resumed after the applicant
     * screen finishes.
     */
    private ActivityController<PaperlessDscIssuanceForeignIndividual> hub;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        // what the certificate step (CertificateInformation) leaves behind for a foreign applicant
        emPartner.userType = "6";
        // The same userType value goes into the certificate details.
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", emPartner.userType);
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.isApplicantInfoCompleted = 0;
        // Cleared so the assertions read the ID this run generates.
        emPartner.generatedApplicationID = "";
    }

    /** The foreign applicant screen with its countries loaded, the ISD code picked and the mobile number searched. */
    private ApplicantInformationForeign searched(String isdCode, String mobile) {
        hub = Robolectric.buildActivity(PaperlessDscIssuanceForeignIndividual.class).setup();
        Screens.press(hub.get().findViewById(R.id.cv_pdi_fi_applicant_info));
        ApplicantInformationForeign screen = Robolectric.buildActivity(ApplicantInformationForeign.class, next(app, ApplicantInformationForeign.class)).setup().get();
        Spinner countries = screen.findViewById(R.id.spinner_pdi_fi_ai_country);
        // The country list arrives later, so this waits until its adapter holds more than one
        // item.
        Screens.idleUntil(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 1);

        Screens.press(screen.findViewById(R.id.tie_pdi_fi_ai_isd_code));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CountryISDCodes.class.getName(), picker.intent.getComponent().getClassName());
        // The picker answers with only an isdCode extra; the field then shows it as a plus, a
        // space and the code.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("isdCode", isdCode));
        assertEquals("+ " + isdCode, ((TextView) screen.findViewById(R.id.tie_pdi_fi_ai_isd_code)).getText().toString());
        type(screen, R.id.tie_pdi_fi_ai_mobile_no, mobile);
        // Proceed is pressed but not waited on; each test waits for the branch it expects.
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_mobile_no_proceed));
        return screen;
    }

    private void pickCountry(ApplicantInformationForeign screen, String name) {
        Spinner countries = screen.findViewById(R.id.spinner_pdi_fi_ai_country);
        // No break, so the last item equal to name is selected; if none matches, the selection
        // stays unchanged.
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if (name.equals(countries.getAdapter().getItem(i))) {
                countries.setSelection(i);
            }
        }
        // Idling the main looper delivers the spinner's selection before the next field is typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void fill(ApplicantInformationForeign screen, String userName) {
        type(screen, R.id.tie_pdi_fi_ai_pan_name, "Bikash Thapa");
        Screens.press(screen.findViewById(R.id.tie_pdi_fi_ai_dob));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 6 means July and the stored dob is 1987-07-09.
        dob.updateDate(1987, 6, 9);
        Screens.press(dob.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.press(screen.findViewById(R.id.rb_pdi_fi_ai_gender_male));
        type(screen, R.id.tie_pdi_fi_ai_address, "Thamel Marg 3");
        type(screen, R.id.tie_pdi_fi_ai_pincode, "44600");
        type(screen, R.id.tie_pdi_fi_ai_state, "Bagmati");
        type(screen, R.id.tie_pdi_fi_ai_city, "Kathmandu");
        pickCountry(screen, "Nepal");
        type(screen, R.id.tie_pdi_fi_ai_email_id, "bikash@mail.example");
        type(screen, R.id.tie_pdi_fi_ai_credentials_username, userName);
        type(screen, R.id.tie_pdi_fi_ai_credentials_pin, "864213");
        type(screen, R.id.tie_pdi_fi_ai_credentials_confirm_pin, "864213");
    }

    @Test
    public void newForeignApplicantIsCreatedWithAMobileOtp() {
        // This ISD code and number are not on the server, so the new-applicant form is expected.
        ApplicantInformationForeign screen = searched("977", "9841234567");
        Screens.idleUntil(() -> screen.findViewById(R.id.ll_pdi_fi_ai_main).isShown());
        assertTrue(screen.findViewById(R.id.btn_pdi_fi_ai_submit).isShown());
        // The mobile field is locked once the search opens the form.
        assertFalse(screen.findViewById(R.id.tie_pdi_fi_ai_mobile_no).isEnabled());

        fill(screen, "bikash87");
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_credentials_get_mobile_otp));
        // OTPs are recorded under the ISD code followed by the number, so 977 and 9841234567
        // become 9779841234567.
        Screens.idleUntil(() -> server.lastOtp("9779841234567") != null && Screens.toastText() != null);
        assertEquals(app.getString(R.string.msg_mobile_otp_sent_successfully), Screens.toastText());
        type(screen, R.id.tie_pdi_fi_ai_credentials_mobile_otp, server.lastOtp("9779841234567"));
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_submit));
        Screens.idleUntil(screen::isFinishing);

        // The toast text is the assertion message, so a failure shows why the screen did not
        // finish.
        assertTrue(Screens.toastText(), screen.isFinishing());
        String held = server.application(emPartner.generatedApplicationID);
        assertTrue(held, held.contains("\"kycType\":\"FOREIGN\"") && held.contains("\"country\":\"Nepal\"")
                && held.contains("\"isdCode\":\"977\"") && held.contains("\"dob\":\"1987-07-09\"") && held.contains("\"userName\":\"bikash87\""));
        // After resuming, the hub's application ID label must contain
        // emPartner.displayApplicationID.
        hub.resume();
        assertTrue(((TextView) hub.get().findViewById(R.id.tv_pid_fi_ad_application_id)).getText().toString().contains(emPartner.displayApplicationID));
    }

    @Test
    public void approvedForeignApplicantGetsANewApplication() {
        ApplicantInformationForeign screen = searched("971", "501234567");
        // This number belongs to an approved applicant, so a confirmation dialog appears instead
        // of the form.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(screen::isFinishing);

        // The applicant's username comes back into emPartner, and the toast ends with the new
        // application ID and a period.
        assertEquals("omar1975", emPartner.username);
        assertTrue(Screens.toastText(), Screens.toastText().endsWith(emPartner.generatedApplicationID + "."));
        String held = server.application(emPartner.generatedApplicationID);
        // The new application lists only the existing-applicant step and keeps the applicant's
        // stored name.
        assertTrue(held, held.contains("\"steps\":[\"existing applicant\"]") && held.contains("\"name\":\"OMAR HASSAN\""));
    }

    @Test
    public void mistakesWrongOtpServerErrorsAndNoNetworkAreShown() {
        // A five-digit number is refused at once with the valid-mobile toast, before any server
        // call.
        ApplicantInformationForeign screen = searched("977", "98412");
        assertEquals(app.getString(R.string.msg_enter_valid_mobile_no), Screens.toastText());
        type(screen, R.id.tie_pdi_fi_ai_mobile_no, "9841765432");
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_mobile_no_proceed));
        Screens.idleUntil(() -> screen.findViewById(R.id.ll_pdi_fi_ai_main).isShown());

        fill(screen, "bthapa87");
        // Only the next mobile OTP call fails; the second press below reaches the server normally.
        server.failNext("v1_0/getMobileOTP", "EMP-500", "SMS gateway down");
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_credentials_get_mobile_otp));
        Screens.idleUntil(() -> "SMS gateway down".equals(Screens.toastText()));
        assertEquals("SMS gateway down", Screens.toastText());

        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_credentials_get_mobile_otp));
        Screens.idleUntil(() -> server.lastOtp("9779841765432") != null);
        // Picks an OTP that can never equal the real one: 1111 if the real OTP is 0000, otherwise
        // 0000.
        type(screen, R.id.tie_pdi_fi_ai_credentials_mobile_otp, server.lastOtp("9779841765432").equals("0000") ? "1111" : "0000");
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_submit));
        Screens.idleUntil(() -> "Invalid OTP".equals(Screens.toastText()));
        assertEquals("Invalid OTP", Screens.toastText());

        // Offline, submit is refused at once with a toast and the screen stays open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(screen.findViewById(R.id.btn_pdi_fi_ai_submit));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        assertFalse(screen.isFinishing());
        // A screen built while offline shows the no-internet message in its error panel.
        ApplicantInformationForeign offline = Robolectric.buildActivity(ApplicantInformationForeign.class).setup().get();
        assertTrue(offline.findViewById(R.id.ll_pdi_fi_ai_error_msg).isShown());
        assertEquals(app.getString(R.string.msg_connect_to_internet), ((TextView) offline.findViewById(R.id.tv_pdi_fi_ai_error_msg)).getText().toString());
    }
}
