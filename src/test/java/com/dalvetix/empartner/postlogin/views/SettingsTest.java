/*
 * Robolectric tests for the Settings screen, reached from Home's drawer: the high-security switch,
 * the app PIN flow on CreateAppPIN, and the fingerprint switch. The state lives in shared
 * preferences as strings. The PIN is stored encrypted with Helper, keyed by the package name, and
 * the flags are stored as "true" or "false". The tests both read these entries and seed them
 * directly. openFromHome and enterPins each pop the next started intent, so they must run in
 * screen order. The fingerprint test fakes a sensor, an enrolled print, a secure keyguard and the
 * permission before Settings opens, while the last test fakes none of these and expects the switch
 * to be refused.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    /**
     * Checks that Home finishes and that the next intent targets Settings, then builds Settings
     * from that same intent so any extras Home put on it reach the screen.
     */
    private ActivityController<Settings> openFromHome() {
        Home home = SignOutTest.startHome();
        SignOutTest.pickFromDrawer(home, R.id.nav_settings);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // setup takes the activity through create, start and resume, so its views are ready to
        // read.
        return Robolectric.buildActivity(Settings.class, next).setup();
    }

    /** Taps the PIN row, enters the two PINs on CreateAppPIN and saves; the PIN screen. */
    private CreateAppPIN enterPins(Settings settings, String first, String second) {
        Screens.press(settings.findViewById(R.id.ll_settings_create_pin));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateAppPIN.class.getName(), next.getComponent().getClassName());
        // Built from the popped intent, so whatever Settings passed along reaches the PIN screen.
        CreateAppPIN pin = Robolectric.buildActivity(CreateAppPIN.class, next).setup().get();
        ((TextView) pin.findViewById(R.id.otpview_cap_create_pin)).setText(first);
        ((TextView) pin.findViewById(R.id.otpview_cap_reenter_pin)).setText(second);
        // The PIN screen is returned so callers can tell a save, where it finishes, from a
        // refusal, where it stays open.
        Screens.press(pin.findViewById(R.id.btn_create_app_pin));
        return pin;
    }

    /**
     * Reads "Create App PIN" when no PIN is stored and "Change App PIN" once one is, as the first
     * test checks.
     */
    private String label(Settings settings) {
        return ((TextView) settings.findViewById(R.id.tv_cap_create_or_change_pin)).getText().toString();
    }

    /**
     * Reverses Helper.encrypt with the package name as key, so tests compare plain four-digit
     * PINs.
     */
    private String storedPin() {
        return Helper.decrypt(app.getPackageName(), PrefUtils.getDataFromPrefs(app, "__PIN__"));
    }

    @Test
    public void turnsHighSecurityOnWithANewAppPinThenChangesIt() {
        ActivityController<Settings> controller = openFromHome();
        Settings settings = controller.get();
        // High security starts off, and the PIN row is hidden until the switch is pressed.
        assertFalse(settings.findViewById(R.id.ll_settings_create_pin).isShown());

        Screens.press(settings.findViewById(R.id.sc_settings_enable_security));
        assertTrue(settings.findViewById(R.id.ll_settings_create_pin).isShown());
        assertEquals("Create App PIN", label(settings));

        // Matching four-digit PINs finish the screen, set the high-security flag to "true" and
        // store "1234".
        CreateAppPIN create = enterPins(settings, "1234", "1234");
        assertTrue(create.isFinishing());
        assertEquals("App PIN configured successfully. Now you can login using App PIN.", Screens.toastText());
        assertEquals("true", PrefUtils.getDataFromPrefs(app, "__ISHIGHSECURITYENABLED__"));
        assertEquals("1234", storedPin());

        // The label is only expected to change after this pause and resume cycle; without it the
        // old "Create" text would still be showing.
        controller.pause().resume();
        assertEquals("Change App PIN", label(settings));
        // In change mode the first field is read as the old PIN: "1234" matches the stored one, so
        // "5678" replaces it.
        CreateAppPIN change = enterPins(settings, "1234", "5678");
        assertEquals(app.getString(R.string.title_enter_old_pin), ((TextView) change.findViewById(R.id.tv_cap_create_or_change_pin)).getText().toString());
        assertTrue(change.isFinishing());
        assertEquals("5678", storedPin());
    }

    @Test
    public void turnsFingerprintLoginOnAndOff() {
        // Each of the next lines fakes one part of a working fingerprint setup: the feature flag,
        // the hardware, one enrolled print, a secure lock screen and the permission.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Seeds high security and a PIN directly, skipping CreateAppPIN, so the fingerprint row is
        // visible when Settings opens.
        PrefUtils.saveDataToPrefs(app, "__ISHIGHSECURITYENABLED__", "true");
        PrefUtils.saveDataToPrefs(app, "__PIN__", Helper.encrypt(app.getPackageName(), "1234"));
        Settings settings = openFromHome().get();
        SwitchCompat fingerprint = settings.findViewById(R.id.sc_settings_enable_biometric);
        assertTrue(fingerprint.isShown());

        // Each press toggles the switch, and the flag follows it as "true" and then "false".
        Screens.press(fingerprint);
        assertTrue(fingerprint.isChecked());
        assertEquals("true", PrefUtils.getDataFromPrefs(app, "__FINGERPRINTENABLED__"));
        assertEquals("Fingerprint based login is now enabled for your account.", Screens.toastText());

        Screens.press(fingerprint);
        assertFalse(fingerprint.isChecked());
        assertEquals("false", PrefUtils.getDataFromPrefs(app, "__FINGERPRINTENABLED__"));
    }

    @Test
    public void refusesPinsThatDoNotMatchAndFingerprintWithoutASensor() {
        Settings settings = openFromHome().get();
        Screens.press(settings.findViewById(R.id.sc_settings_enable_security));
        // "1234" and "4321" do not match, so the screen stays open and no PIN is written.
        CreateAppPIN pin = enterPins(settings, "1234", "4321");
        assertFalse(pin.isFinishing());
        assertEquals("New App PIN and Confirm App PIN doesn't match.", Screens.toastText());
        ((TextView) pin.findViewById(R.id.otpview_cap_reenter_pin)).setText("12");
        Screens.press(pin.findViewById(R.id.btn_create_app_pin));
        assertEquals("Please enter a valid Confirm App PIN. Confirm App PIN should be of 4 digits.", Screens.toastText());
        // Null shows that neither refusal wrote a PIN.
        assertNull(PrefUtils.getDataFromPrefs(app, "__PIN__"));

        PrefUtils.saveDataToPrefs(app, "__ISHIGHSECURITYENABLED__", "true");
        // Seeded so this second Settings opens in change mode with "1234" as the old PIN.
        PrefUtils.saveDataToPrefs(app, "__PIN__", Helper.encrypt(app.getPackageName(), "1234"));
        Settings again = openFromHome().get();
        // "9999" is not the stored "1234", so the old-PIN check refuses and the screen stays open.
        CreateAppPIN change = enterPins(again, "9999", "5678");
        assertFalse(change.isFinishing());
        assertEquals("Please enter correct old PIN", Screens.toastText());
        SwitchCompat fingerprint = again.findViewById(R.id.sc_settings_enable_biometric);
        // No sensor is faked in this test, so the press is refused: the switch ends unchecked and
        // the flag never becomes "true".
        Screens.press(fingerprint);
        assertFalse(fingerprint.isChecked());
        assertEquals(app.getString(R.string.title_fingerprint_error_six), Screens.toastText());
        assertFalse("true".equals(PrefUtils.getDataFromPrefs(app, "__FINGERPRINTENABLED__")));

        // Turning high security off wipes the PIN and both flags.
        Screens.press(again.findViewById(R.id.sc_settings_enable_security));
        // The PIN is emptied to "" rather than removed, so an assertNull check would fail here.
        assertEquals("", PrefUtils.getDataFromPrefs(app, "__PIN__"));
        assertEquals("false", PrefUtils.getDataFromPrefs(app, "__ISHIGHSECURITYENABLED__"));
        assertFalse(again.findViewById(R.id.ll_settings_create_pin).isShown());
    }
}
