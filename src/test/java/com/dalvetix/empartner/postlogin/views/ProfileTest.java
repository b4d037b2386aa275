/*
 * Robolectric tests for the partner profile shown in Home, its EditProfile activity and the
 * CountryISDCodes picker, against the BackendServer stub. profile() opens a drawer item through
 * HomeTest's helpers and waits for the profile view; edit() presses the edit menu item and builds
 * EditProfile from the intent Robolectric recorded. Updates are checked both on screen and in the
 * server's held records, and server.failNext and a null active network drive the failure cases.
 * The picker test installs PhoneSearchManager as a shadow.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** The partner's profile from the stand-in, its edit, and the country ISD code picker. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Both fields are set whenever JUnit creates the test instance, which it does once for each
     * test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = BackendServer.startOnce();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Profile from the drawer: nav_profile for partners converted to the stock model, nav_view_profile for the others. */
    private static Home profile(int item) {
        // Shows the dashboard Home through HomeTest, then picks the given drawer item on it.
        Home home = HomeTest.home();
        HomeTest.pick(home, item);
        // The profile loads asynchronously, so this waits for its scroll view to exist and be
        // visible.
        assertTrue(Screens.idleUntil(() -> home.findViewById(R.id.nsv_view_profile) != null
                && home.findViewById(R.id.nsv_view_profile).getVisibility() == View.VISIBLE));
        return home;
    }

    private EditProfile edit(Home home) {
        // Robolectric records the activity the menu item starts instead of launching it, so the
        // test takes that intent and builds EditProfile itself.
        shadowOf(home).clickMenuItem(R.id.action_edit_profile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EditProfile.class.getName(), intent.getComponent().getClassName());
        EditProfile edit = Robolectric.buildActivity(EditProfile.class, intent).setup().get();
        // Waits until the form is visible, meaning the current profile has loaded.
        assertTrue(Screens.idleUntil(() -> edit.findViewById(R.id.nsv_edit_profile).getVisibility() == View.VISIBLE));
        // Drains the main looper so work posted while the form was filled finishes before the test
        // types over the fields.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return edit;
    }

    /**
     * Sets the text directly, with no key or focus events.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    @Test
    public void profileShowsThePartnerAndAnEditShowsOnItAfterwards() {
        SignedIn.as("P1008", "Eshan Cash Services");
        Home home = profile(R.id.nav_view_profile);
        assertEquals("Welcome, Eshan Cash Services", text(home, R.id.tv_vp_name));
        // The controller is shown as full name followed by the user name in parentheses.
        assertEquals("Sunil Rao (sunil.rao)", text(home, R.id.tv_vp_controller_id));
        assertEquals("21-Nov-1992", text(home, R.id.tv_vp_dob));
        assertEquals("India", text(home, R.id.tv_vp_country));
        assertEquals("27EFGPE5678N1ZQ", text(home, R.id.tv_vp_gstin));
        assertEquals("Pending", text(home, R.id.tv_vp_kyc_status));

        // The edit form is prefilled with the address the server holds for this partner.
        EditProfile edit = edit(home);
        assertEquals("12 Marine Lines", text(edit, R.id.tie_ep_address));
        type(edit, R.id.tie_ep_address, "21 Hill Road");
        type(edit, R.id.tie_ep_alternate_no, "9123456780");
        Screens.press(edit.findViewById(R.id.btn_ep_update_details));
        // A successful update finishes EditProfile, then shows the success toast.
        assertTrue(Screens.idleUntil(edit::isFinishing));
        assertEquals("Partner Profile updated successfully.", Screens.toastText());
        // The server's stored profile now has the typed address, while countryId stays 101
        // although no country was chosen on the form.
        assertEquals("21 Hill Road", server.held("profile", "P1008").get("address").getAsString());
        assertEquals("101", server.held("profile", "P1008").get("countryId").getAsString());

        // Opening the profile again fetches it anew, so the edit shows in the view.
        home = profile(R.id.nav_view_profile);
        assertEquals("21 Hill Road", text(home, R.id.tv_vp_address));
        assertEquals("9123456780", text(home, R.id.tv_vp_alternate_contact_no));
    }

    @Test
    public void anIndividualPartnersProfileAndEditLeaveOutTheOrganization() {
        SignedIn.as("P1010", "Gopal Signatures");
        // This partner is an individual, so the organization and GSTIN parts are hidden.
        Home home = profile(R.id.nav_profile);
        assertEquals("Individual", text(home, R.id.tv_vp_partner_type));
        assertEquals(View.GONE, home.findViewById(R.id.tv_vp_organization_name_header).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_vp_gstin_header).getVisibility());

        // The edit form hides its GSTIN field for the same partner type.
        assertEquals(View.GONE, edit(home).findViewById(R.id.til_ep_gstin).getVisibility());
    }

    @Test
    public void editChecksTheFormAndShowsTheServersRefusal() {
        SignedIn.as("P1007", "Deepa Stock Co");
        // Captured before any edit, so the final check shows the refused update changed nothing on
        // the server.
        String address = server.held("profile", "P1007").get("address").getAsString();
        EditProfile edit = edit(profile(R.id.nav_profile));
        type(edit, R.id.tie_ep_address, "");
        Screens.press(edit.findViewById(R.id.btn_ep_update_details));
        // The empty address is refused at once, with no wait, so the check happens before any
        // request is made.
        assertEquals("Please enter the Address.", Screens.toastText());
        type(edit, R.id.tie_ep_address, "8 Link Road");
        // A five-digit alternate number is refused as invalid.
        type(edit, R.id.tie_ep_alternate_no, "12345");
        Screens.press(edit.findViewById(R.id.btn_ep_update_details));
        assertEquals("Please enter a valid Alternate Contact Number.", Screens.toastText());
        // An empty alternate number passes the check, so the next press reaches the server.
        type(edit, R.id.tie_ep_alternate_no, "");
        // The next call to this endpoint fails with the given code and message, which the app
        // shows as a toast.
        server.failNext("v1_0/updatePartnerProfile", "EMP-300", "Profile updates are paused");
        Screens.press(edit.findViewById(R.id.btn_ep_update_details));
        assertTrue(Screens.idleUntil(() -> "Profile updates are paused".equals(Screens.toastText())));
        assertEquals(address, server.held("profile", "P1007").get("address").getAsString());
    }

    @Test
    public void profileWithoutNetworkOffersRetry() {
        SignedIn.as("P1007", "Deepa Stock Co");
        // With no active network, the profile screen shows its no-internet message and a retry
        // button instead of loading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Home home = HomeTest.home();
        HomeTest.pick(home, R.id.nav_profile);
        assertEquals(app.getString(R.string.msg_no_internet), text(home, R.id.tv_vp_error_msg));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_vp_retry).getVisibility());
    }

    /** A phone's search service, which lists its global searchables (here none) where Robolectric's answers null. */
    @Implements(SearchManager.class)
    public static class PhoneSearchManager extends ShadowSearchManager {
        @Implementation
        protected List<SearchableInfo> getSearchablesInGlobalSearch() {
            // Returns a new empty list on each call.
            return new ArrayList<>();
        }
    }

    /**
     * The shadow applies to this test alone.
     */
    @Test
    @Config(shadows = PhoneSearchManager.class)
    public void isdCodePickerListsTheCountriesAndReturnsTheChosenCode() {
        SignedIn.as("P1007", "Deepa Stock Co");
        CountryISDCodes picker = Robolectric.buildActivity(CountryISDCodes.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_pdi_fi_country_isd_codes);
        // The picker lists four countries once they load.
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 4));
        // The filter is applied at once, so the count is checked straight after with no wait.
        picker.onQueryTextChange("nep");
        assertEquals(1, list.getAdapter().getItemCount());
        // The filtered row still has to be laid out before it can be pressed.
        assertTrue(Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        Screens.press(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_cic_item_main));
        assertTrue(picker.isFinishing());
        // Pressing the row finishes the picker and returns the chosen country's code in the
        // isdCode extra, "977" for the match to "nep".
        assertEquals("977", shadowOf(picker).getResultIntent().getStringExtra("isdCode"));
    }
}
