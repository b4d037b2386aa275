/*
 * Runs under Robolectric against the stub BackendServer, signed in as P1001, and reaches
 * ManageApplications the way a user does: it selects the bottom-bar item on Home, then builds the
 * activity from the intent that selection started. The static helpers form a chain. next finds
 * that intent, rows reads IDs straight from the pagination adapter, listed pages a list down until
 * an ID appears, and row scrolls to that ID and returns its item view. The tests cover the three
 * status tabs, a row opening ApplicationDetails, search by number, and the error and retry paths.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.webapi.adapters.ManageApplicationPaginationAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response.ManageApplicationItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** Managing applications: the lists by status, opened from Home, and one application's details. */
@RunWith(RobolectricTestRunner.class)
public class ManageApplicationsTest {
    /**
     * Started in setUp; only the last test uses it, to make the next getApplicationList call fail.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // startOnce is called before every test, and P1001 is signed in each time, because every
        // expectation here (DSC100001 pending, DSC100003 approved, DSC100004 rejected) is that
        // partner's data.
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    /**
     * Returns the next started intent whose component is the given screen. The one-element array
     * lets the lambda keep what it polled, and each poll takes one intent off the shadow's queue.
     * Intents for other screens started meanwhile are therefore passed over and dropped. An intent
     * without a component compares as null, which never equals a class name, so it is passed over
     * too.
     */
    static Intent next(Application app, Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    /** Home's bottom bar, "Manage applications". */
    static ManageApplications open(Application app) {
        // Selecting the bottom item only starts an intent, so the activity is built here from that
        // intent; setup takes it through create, start and resume.
        Home home = HomeTest.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_manage_applications);
        return Robolectric.buildActivity(ManageApplications.class, next(app, ManageApplications.class)).setup().get();
    }

    /** The application IDs the list holds, in its order. */
    static List<String> rows(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // With any other adapter, or none yet, this yields an empty list, so polling callers
        // simply see the ID as absent. Items whose ID is null are left out.
        if (list.getAdapter() instanceof ManageApplicationPaginationAdapter) {
            for (ManageApplicationItem item : ((ManageApplicationPaginationAdapter) list.getAdapter()).getApplications()) {
                if (item.getDscApplicationID() != null) {
                    ids.add(item.getDscApplicationID());
                }
            }
        }
        return ids;
    }

    /** The list once it shows the application, scrolled down page by page as a user does. */
    static RecyclerView listed(View root, int listId, String id) {
        RecyclerView list = root.findViewById(listId);
        // Each poll scrolls to the current last item, so the list is paged down as far as needed.
        // It stops once the list is on screen and holds the ID; for example, an ID on the second
        // page appears after the first page's end is reached.
        Screens.idleUntil(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return list.isShown() && rows(list).contains(id);
        });
        return list;
    }

    /** The application's row, scrolled into view. */
    static View row(RecyclerView list, String id) {
        // The ID's index in rows is used as the adapter position, so the ID must already be listed
        // (see listed). The holder exists only after layout, hence the wait before itemView is
        // read.
        int at = rows(list).indexOf(id);
        list.scrollToPosition(at);
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    @Test
    public void listsShowThePartnersApplicationsByStatus() {
        ManageApplications screen = open(app);
        // The pending list is looked up inside the pager's view with no setCurrentItem, while
        // approved and rejected need pages 1 and 2.
        RecyclerView pending = listed(screen.findViewById(R.id.viewpager_manage_applications), R.id.rv_pending_applications, "DSC100001");
        assertTrue(rows(pending).contains("DSC100001"));
        assertTrue(rows(pending).contains("DSC100002"));

        ViewPager pager = screen.findViewById(R.id.viewpager_manage_applications);
        // Page 1 is the approved list, which must hold exactly DSC100003. Page 2 is the rejected
        // one, whose list ID is rv_sr_applications.
        pager.setCurrentItem(1);
        RecyclerView approved = listed(pager, R.id.rv_approved_applications, "DSC100003");
        assertEquals(List.of("DSC100003"), rows(approved));
        assertEquals("VIKRAM RAO", ((TextView) row(approved, "DSC100003").findViewById(R.id.tv_ma_applicant_name)).getText().toString());

        pager.setCurrentItem(2);
        RecyclerView rejected = listed(pager, R.id.rv_sr_applications, "DSC100004");
        assertTrue(rows(rejected).contains("DSC100004"));
    }

    @Test
    public void aRowOpensItsDetails() {
        ManageApplications screen = open(app);
        RecyclerView pending = listed(screen.findViewById(R.id.viewpager_manage_applications), R.id.rv_pending_applications, "DSC100001");
        // Screens.tap gets both the list and the row. The details screen is then built from the
        // intent the tap started.
        Screens.tap(pending, row(pending, "DSC100001"));
        ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class, next(app, ApplicationDetails.class)).setup().get();
        TextView name = details.findViewById(R.id.tv_ad_applicant_name_result);
        // The fields are checked only once the details scroll view is shown.
        Screens.idleUntil(() -> details.findViewById(R.id.nsv_application_details).isShown());
        assertEquals("ANJALI MENON", name.getText().toString());
        assertEquals("EMP2612011001", ((TextView) details.findViewById(R.id.tv_ad_cert_application_id_result)).getText().toString());
        // The title is '#' plus the row's DSC ID. tv_ad_cert_application_id_result holds a
        // separate EMP number.
        assertEquals("#DSC100001", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Female", ((TextView) details.findViewById(R.id.tv_ad_applicant_gender_result)).getText().toString());
        assertTrue(details.findViewById(R.id.btn_ad_approve).isShown());
    }

    /**
     * The search box is the action view of action_file_search in the options menu the shadow
     * recorded, so it is available only after setup has built that menu.
     */
    private static SearchView search(ManageApplications screen) {
        return (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_file_search).getActionView();
    }

    @Test
    public void searchingAnApplicationNumberOpensIt() {
        ManageApplications screen = open(app);
        // Submitting (second argument true) '100003' should open ApplicationDetails directly,
        // passing the raw query as the applicationId extra. The opened title shows the
        // application's EMP number, not the query.
        search(screen).setQuery("100003", true);
        Intent found = next(app, ApplicationDetails.class);
        assertEquals("100003", found.getStringExtra("applicationId"));
        ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class, found).setup().get();
        Screens.idleUntil(() -> details.findViewById(R.id.nsv_application_details).isShown());
        assertEquals("#EMP2611201003", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("VIKRAM RAO", ((TextView) details.findViewById(R.id.tv_ad_applicant_name_result)).getText().toString());
    }

    @Test
    public void unknownNumbersServerErrorsAndNoNetworkAreShown() {
        ManageApplications screen = open(app);
        // Waits for the pending list before searching. An unknown number must then toast 'No such
        // application' and leave the query empty.
        listed(screen.findViewById(R.id.viewpager_manage_applications), R.id.rv_pending_applications, "DSC100001");
        search(screen).setQuery("999999", true);
        Screens.idleUntil(() -> "No such application".equals(Screens.toastText()));
        assertEquals("", search(screen).getQuery().toString());

        // The current NetworkInfo is kept for restoring later. Setting null makes the shadow
        // report no active network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A fresh ManageApplications built with no intent while offline must show msg_no_internet
        // and a visible Retry on its pending page.
        View pending = Robolectric.buildActivity(ManageApplications.class).setup().get().findViewById(R.id.viewpager_manage_applications);
        TextView error = pending.findViewById(R.id.tv_pending_applications_error_msg);
        assertEquals(app.getString(R.string.msg_no_internet), error.getText().toString());
        assertTrue(pending.findViewById(R.id.btn_pending_applications_retry).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the next getApplicationList is set to fail with EMP-500. After
        // Retry, the server's message must replace the no-internet text in the same error view.
        server.failNext("v1_0/getApplicationList", "EMP-500", "Applications are not available now");
        Screens.press(pending.findViewById(R.id.btn_pending_applications_retry));
        Screens.idleUntil(() -> "Applications are not available now".equals(error.getText().toString()));
        assertEquals("Applications are not available now", error.getText().toString());
    }
}
