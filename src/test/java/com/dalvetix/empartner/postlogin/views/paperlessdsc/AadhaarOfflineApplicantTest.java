/*
 * Tests an individual applicant whose KYC comes from an Aadhaar offline e-KYC zip. eKycZip builds
 * a zip encrypted with the share code that holds an XML whose mobile field is a repeated SHA-256
 * hash of a mobile number and the share code. aadhaarForm walks from the issuance hub to
 * ApplicantInformation, enters a PAN, picks KYC mode 1, returns the zip through the file picker's
 * result and fills the form without submitting it. setUp marks the certificate step done through
 * static emPartner fields and clears the generated ID. One test verifies the email OTP and the
 * stored applicant; the other checks the refusals for a wrong share code and for a zip hashed for
 * another mobile.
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
import android.content.Intent;
import android.net.Uri;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import stubserver.BackendServer;

/** An Aadhaar applicant by the offline e-KYC zip and its share code. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarOfflineApplicantTest {
    /**
     * Serves both as the zip password and as the text appended to the mobile before hashing.
     */
    private static final String SHARE_CODE = "4321";
    /**
     * The mobile typed into the form; the zip's hash uses the mobile passed to eKycZip, which may
     * differ from this one.
     */
    private static final String MOBILE = "9822033445";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
        emPartner.certificateDetails = new CertificateDetails("1", "2", "Class 3", "", "Individual");
        emPartner.isCertificateInfoCompleted = 1;
        emPartner.generatedApplicationID = "";
    }

    /** A share-code protected zip holding an offline e-KYC XML whose mobile hash is for mobile. */
    private static File eKycZip(String mobile) throws Exception {
        // The nanoTime suffix gives each call a distinct reference and so a distinct XML file
        // name.
        String reference = "2345" + System.nanoTime();
        String hash = mobile + SHARE_CODE;
        // Five SHA-256 rounds, each hashing the lowercase hex of the previous digest: round one
        // hashes "98220334454321", and each later round hashes a 64-character hex string.
        for (int i = 0; i < 5; i++) {
            StringBuilder hex = new StringBuilder();
            // getInstance returns a new digest each round, so no state carries over between
            // rounds.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(hash.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each 32-byte digest gives exactly 64 hex
                // characters.
                hex.append(String.format("%02x", b));
            }
            hash = hex.toString();
        }
        File dir = Files.createTempDirectory("ekyc").toFile();
        File xml = new File(dir, "offlineaadhaar" + reference + ".xml");
        // One Poi holding the hashed mobile in m and dob 12-03-1988, and one Poa address; the
        // success test expects dob 1988-03-12 and city Pune in the stored applicant.
        Files.writeString(xml.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OfflinePaperlessKyc referenceId=\"" + reference + "\"><UidData>"
                + "<Poi dob=\"12-03-1988\" e=\"\" gender=\"M\" m=\"" + hash + "\" name=\"Rahul Sharma\"/>"
                + "<Poa country=\"India\" dist=\"Pune\" house=\"4\" loc=\"Shivajinagar\" pc=\"411005\" state=\"Maharashtra\" street=\"FC Road\" vtc=\"Pune\"/>"
                + "</UidData></OfflinePaperlessKyc>");
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        // ZIP_STANDARD encryption with the share code as password, so the screen can read the XML
        // only with the right share code.
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        File zip = new File(dir, "offlineaadhaar.zip");
        new ZipFile(zip, SHARE_CODE.toCharArray()).addFile(xml, params);
        // The plain XML is deleted, leaving only the encrypted zip in the temp directory.
        xml.delete();
        return zip;
    }

    private ApplicantInformation aadhaarForm(String pan, String mobile) throws Exception {
        // A fresh hub is built for every form, and its applicant card starts ApplicantInformation,
        // which is then built from that intent.
        Screens.press(Robolectric.buildActivity(PaperlessDSCIssuanceIndividual.class).setup().get()
                .findViewById(R.id.cv_pid_ind_applicant_info));
        ApplicantInformation screen = Robolectric.buildActivity(ApplicantInformation.class, next(app, ApplicantInformation.class)).setup().get();
        type(screen, R.id.tie_pdi_ai_pan, pan);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_pan_proceed));
        // The KYC mode control appears only after the PAN step completes, hence the wait.
        Screens.idleUntil(() -> screen.findViewById(R.id.sc_pdi_ai_kyc_mode).isShown());
        // Index 1 of the control must show the offline Aadhaar view, as asserted next.
        Screens.press(((SegmentedControl<?>) screen.findViewById(R.id.sc_pdi_ai_kyc_mode)).getChildAt(1));
        assertTrue(screen.findViewById(R.id.vw_pdi_ai_aadhaar_offline).isShown());

        Screens.press(screen.findViewById(R.id.btn_pdi_ai_aof_browse_file));
        // The browse button starts an activity for a result; the test answers it with a file URI
        // to the generated zip.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(eKycZip(mobile))));
        type(screen, R.id.tie_pdi_ai_aof_aadhaar_share_code, SHARE_CODE);
        type(screen, R.id.tie_pdi_ai_aof_mobile_no, MOBILE);
        type(screen, R.id.tie_pdi_ai_aof_email_id, "rahul@mail.example");
        type(screen, R.id.tie_pdi_ai_credentials_username, "rahul88");
        type(screen, R.id.tie_pdi_ai_credentials_pin, "135790");
        type(screen, R.id.tie_pdi_ai_credentials_confirm_pin, "135790");
        return screen;
    }

    @Test
    public void offlineEKycZipWithShareCodeAndEmailOtpCreatesTheApplicant() throws Exception {
        ApplicantInformation screen = aadhaarForm("CQRPS4410H", MOBILE);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        // The first submit only sends an email OTP and reveals the OTP field; the applicant is not
        // created yet.
        Screens.idleUntil(() -> Screens.toastText() != null);
        assertTrue(screen.findViewById(R.id.ll_pdi_ai_aof_email_otp).isShown());
        assertEquals("An OTP is sent to your Email ID. Please enter and verify.", Screens.toastText());

        // The OTP is read back from the stub server for the email typed in the form.
        type(screen, R.id.tie_pdi_ai_aof_email_otp, server.lastOtp("rahul@mail.example"));
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        // The second submit, now with the OTP, is expected to finish the screen.
        Screens.idleUntil(screen::isFinishing);

        assertEquals(1, emPartner.isAadhaarUserApplicant);
        String id = emPartner.generatedApplicationID;
        // __DSCID__ holds the application ID encrypted with the package name, decrypted here to
        // compare.
        assertEquals(id, Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, "__DSCID__")));
        String held = server.application(id);
        // held is the assertion message, so a failure prints the stored JSON.
        assertTrue(held, held.contains("\"kycType\":\"AADHAAR\"") && held.contains("\"name\":\"Rahul Sharma\"")
                && held.contains("\"dob\":\"1988-03-12\"") && held.contains("\"city\":\"Pune\""));
    }

    @Test
    public void wrongShareCodeAndMismatchedMobileAreRefused() throws Exception {
        // The zip is hashed for 9000000001 while the form types MOBILE, so once the share code is
        // fixed the mobile still doesn't match.
        ApplicantInformation screen = aadhaarForm("DKLPK7788J", "9000000001");
        // Overwrites the correct share code so the first submit fails on the code alone.
        type(screen, R.id.tie_pdi_ai_aof_aadhaar_share_code, "9999");
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        Screens.idleUntil(() -> app.getString(R.string.msg_enter_valid_aadhaar_xml_share_code).equals(Screens.toastText()));
        assertEquals(app.getString(R.string.msg_enter_valid_aadhaar_xml_share_code), Screens.toastText());

        // With the right code the zip opens, but the hash was built for another mobile, so the
        // mismatch message shows and the screen stays open.
        type(screen, R.id.tie_pdi_ai_aof_aadhaar_share_code, SHARE_CODE);
        Screens.press(screen.findViewById(R.id.btn_pdi_ai_submit));
        Screens.idleUntil(() -> "The mobile number or share code does not match the e-KYC".equals(Screens.toastText()));
        assertEquals("The mobile number or share code does not match the e-KYC", Screens.toastText());
        assertFalse(screen.isFinishing());
    }
}
