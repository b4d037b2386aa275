package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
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
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1001", "Asha Traders");
    }

    static Intent next(Application app, Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    /** Home's bottom bar, "Manage applications". */
    static ManageApplications open(Application app) {
        Home home = HomeTest.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_manage_applications);
        return Robolectric.buildActivity(ManageApplications.class, next(app, ManageApplications.class)).setup().get();
    }

    static List<String> rows(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.tv_ma_application_id);
            if (id != null) {
                ids.add(id.getText().toString());
            }
        }
        return ids;
    }

    static RecyclerView listed(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        Screens.idleUntil(() -> list.isShown() && rows(list).size() >= count);
        return list;
    }

    /** A tap on the row at index, as a finger does. */
    static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsShowThePartnersApplicationsByStatus() {
        ManageApplications screen = open(app);
        RecyclerView pending = listed(screen.findViewById(R.id.viewpager_manage_applications), R.id.rv_pending_applications, 2);
        assertTrue(rows(pending).contains("DSC100001"));
        assertTrue(rows(pending).contains("DSC100002"));

        ViewPager pager = screen.findViewById(R.id.viewpager_manage_applications);
        pager.setCurrentItem(1);
        RecyclerView approved = listed(pager, R.id.rv_approved_applications, 1);
        assertEquals(List.of("DSC100003"), rows(approved));
        assertEquals("VIKRAM RAO", ((TextView) approved.getChildAt(0).findViewById(R.id.tv_ma_applicant_name)).getText().toString());

        pager.setCurrentItem(2);
        RecyclerView rejected = listed(pager, R.id.rv_sr_applications, 1);
        assertTrue(rows(rejected).contains("DSC100004"));
    }

    @Test
    public void aRowOpensItsDetails() {
        ManageApplications screen = open(app);
        RecyclerView pending = listed(screen.findViewById(R.id.viewpager_manage_applications), R.id.rv_pending_applications, 2);
        int at = rows(pending).indexOf("DSC100001");
        tap(pending, at);
        ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class, next(app, ApplicationDetails.class)).setup().get();
        TextView name = details.findViewById(R.id.tv_ad_applicant_name_result);
        Screens.idleUntil(() -> details.findViewById(R.id.nsv_application_details).isShown());
        assertEquals("ANJALI MENON", name.getText().toString());
        assertEquals("EMP2612011001", ((TextView) details.findViewById(R.id.tv_ad_cert_application_id_result)).getText().toString());
        assertEquals("#DSC100001", ((TextView) details.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Female", ((TextView) details.findViewById(R.id.tv_ad_applicant_gender_result)).getText().toString());
        assertTrue(details.findViewById(R.id.btn_ad_approve).isShown());
    }
}
