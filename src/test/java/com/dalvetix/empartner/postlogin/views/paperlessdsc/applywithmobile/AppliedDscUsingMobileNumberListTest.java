/*
 * Robolectric tests of applying with an applicant's mobile number and of the list of those
 * applications, all run against the stub backend. The list controller field is set by openList,
 * and the helpers for rows, messages, opening the apply screen, applying and filtering all read
 * it, so openList must run first. apply restarts the list controller so that it reloads. filter
 * fills the bottom sheet opened from the menu and submits it. Each test signs in a different
 * partner and first expects an empty list, then checks both the shown rows and the server's stored
 * records.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.applywithmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.BackendServer;

/** Applying with the applicant's mobile number, and the list of those applications: filter and cancel. */
@RunWith(RobolectricTestRunner.class)
public class AppliedDscUsingMobileNumberListTest {
    private BackendServer server;
    private Application app;
    /**
     * Null until openList has run.
     */
    private ActivityController<AppliedDscUsingMobileNumberList> list;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    private Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        // Unlike a null-accepting variant, screen must not be null here. Intents for other screens
        // are consumed while polling.
        Screens.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(found[0].getComponent() == null ? null : found[0].getComponent().getClassName()));
        return found[0];
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private RecyclerView rows() {
        return list.get().findViewById(R.id.rv_adwml_recycler_view);
    }

    private TextView message() {
        return list.get().findViewById(R.id.tv_adwml_error_msg);
    }

    /** The list has loaded: as many rows as expected, or the "no records" message for none. */
    private void showsRows(int count) {
        // For zero rows the wait is for the "no records" message. Otherwise it waits until the
        // adapter holds exactly count items and the message is hidden.
        Screens.idleUntil(() -> count == 0 ? message().isShown() : rows().getAdapter().getItemCount() == count && !message().isShown());
        assertEquals(count, rows().getAdapter().getItemCount());
    }

    private View row(int position) {
        RecyclerView rv = rows();
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind holders, since
        // without a layout findViewHolderForAdapterPosition can return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void openList(String partnerID, String name) {
        SignedIn.as(partnerID, name);
        PaperlessDSCIssuance issuance = Robolectric.buildActivity(PaperlessDSCIssuance.class).setup().get();
        Screens.press(issuance.findViewById(R.id.cv_pdi_apply_using_mobile_dsc));
        // The controller returned by setup() is kept, so apply can run the list's lifecycle again.
        list = Robolectric.buildActivity(AppliedDscUsingMobileNumberList.class, next(AppliedDscUsingMobileNumberList.class)).setup();
    }

    private ApplyWithMobileNumber openApply() {
        Screens.press(list.get().findViewById(R.id.fab_adwml_initiate_new_application));
        return Robolectric.buildActivity(ApplyWithMobileNumber.class, next(ApplyWithMobileNumber.class)).setup().get();
    }

    /** Applies and comes back to the list, which reloads as it does on coming back. */
    private void apply(ApplyWithMobileNumber screen, String mobile) {
        type(screen, R.id.tie_awmn_mobile_number, mobile);
        Screens.press(screen.findViewById(R.id.btn_awmn_proceed));
        Screens.idleUntil(screen::isFinishing);
        // The toast text is the assertion message, so a failure shows what the screen actually
        // said.
        assertTrue(Screens.toastText(), screen.isFinishing() && Screens.toastText().contains("A link has been sent"));
        list.pause().stop().restart().resume();
    }

    private Dialog filter(int mode, String value, String from, String to) {
        shadowOf(list.get()).clickMenuItem(R.id.action_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.press(sheet.findViewById(mode));
        ((TextView) sheet.findViewById(R.id.tie_camf_applicant_id_or_mobile)).setText(value);
        // The to date is set only together with a from date.
        if (from != null) {
            ((TextView) sheet.findViewById(R.id.tie_camf_from_date)).setText(from);
            ((TextView) sheet.findViewById(R.id.tie_camf_to_date)).setText(to);
        }
        Screens.press(sheet.findViewById(R.id.btn_cmaf_submit));
        return sheet;
    }

    @Test
    public void applicationsMadeWithMobileNumbersAreListedFilteredAndCancelled() {
        openList("P1005", "Deccan eSign Solutions");
        showsRows(0);
        assertEquals(app.getString(R.string.title_adum_no_records_found), message().getText().toString());

        ApplyWithMobileNumber screen = openApply();
        Screens.press(screen.findViewById(R.id.chkbox_awmn_certificate_details));
        // Ticking certificate details reveals the validity choices.
        assertTrue(screen.findViewById(R.id.rg_awmn_certificate_validity).isShown());
        Screens.press(screen.findViewById(R.id.rb_awmn_encryption));
        Screens.press(screen.findViewById(R.id.rb_awmn_2yrs));
        apply(screen, "9845011111");
        showsRows(1);
        apply(openApply(), "9845022222");
        showsRows(2);
        // Row 0 holds the second application, so the newer one is listed first.
        assertEquals("9845022222", text(row(0), R.id.tv_adum_applicant_mobile));
        // Without certificate details, the row shows this text and the server stores
        // certificateType "0".
        assertEquals("Chosen by the applicant", text(row(0), R.id.tv_adum_certificate_detail));

        filter(R.id.rb_camf_applicant_mobile, "9845011111", null, null);
        showsRows(1);
        View first = row(0);
        assertEquals("Class 3 Encryption, 2 years", text(first, R.id.tv_adum_certificate_detail));
        assertEquals(app.getString(R.string.sub_title_application_status) + " Pending with applicant", text(first, R.id.tv_adum_application_status_label));
        assertTrue(first.findViewById(R.id.btn_adum_cancel).isShown());
        String held = server.mobileApplications("P1005");
        // The first application is stored with certificateType "2", certificateValidity "2" and
        // isEditable "0".
        assertTrue(held, held.contains("\"mobile\":\"9845011111\",\"certificateType\":\"2\",\"certificateValidity\":\"2\",\"isEditable\":\"0\"")
                && held.contains("\"mobile\":\"9845022222\",\"certificateType\":\"0\""));

        Screens.press(first.findViewById(R.id.btn_adum_cancel));
        // Confirming the dialog's positive button sends the cancellation. The toast ending in
        // "cancelled" marks its completion.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idleUntil(() -> Screens.toastText() != null && Screens.toastText().endsWith("cancelled"));
        // The cancelled row stays in the filtered list. Its status changes and its cancel button
        // is hidden.
        showsRows(1);
        assertEquals(app.getString(R.string.sub_title_application_status) + " Cancelled", text(row(0), R.id.tv_adum_application_status_label));
        assertFalse(row(0).findViewById(R.id.btn_adum_cancel).isShown());
        held = server.mobileApplications("P1005");
        assertTrue(held, held.contains("\"mobile\":\"9845011111\",\"certificateType\":\"2\",\"certificateValidity\":\"2\",\"isEditable\":\"0\",\"dateAndTime\":\"")
                && held.contains("\"status\":\"Cancelled\"") && held.contains("\"status\":\"Pending with applicant\""));
    }

    @Test
    public void mistakesServerRefusalsOtherDatesAndNoNetworkAreShown() {
        openList("P1006", "Eastern Certifications");
        showsRows(0);
        ApplyWithMobileNumber screen = openApply();
        Screens.press(screen.findViewById(R.id.btn_awmn_proceed));
        assertEquals(app.getString(R.string.msg_enter_mobile_no), Screens.toastText());
        // Five digits fail the local check with the same message that the filter sheet uses below.
        type(screen, R.id.tie_awmn_mobile_number, "98450");
        Screens.press(screen.findViewById(R.id.btn_awmn_proceed));
        assertEquals(app.getString(R.string.msg_enter_valid_mobile_no), Screens.toastText());
        // This number passes the local check but is refused by the server, so the toast only
        // appears after idling.
        type(screen, R.id.tie_awmn_mobile_number, "1234567890");
        Screens.press(screen.findViewById(R.id.btn_awmn_proceed));
        Screens.idleUntil(() -> "Invalid mobile number".equals(Screens.toastText()));
        assertEquals("Invalid mobile number", Screens.toastText());
        apply(screen, "9845033333");
        showsRows(1);
        ApplyWithMobileNumber again = openApply();
        type(again, R.id.tie_awmn_mobile_number, "9845033333");
        Screens.press(again.findViewById(R.id.btn_awmn_proceed));
        // A second application for a mobile number with a pending one is refused by the server,
        // and the screen stays open.
        Screens.idleUntil(() -> "An application for this mobile number is already pending".equals(Screens.toastText()));
        assertEquals("An application for this mobile number is already pending", Screens.toastText());
        assertFalse(again.isFinishing());

        Dialog sheet = filter(R.id.rb_camf_applicant_mobile, "98450", null, null);
        assertEquals(app.getString(R.string.msg_enter_valid_mobile_no), Screens.toastText());
        sheet.dismiss();
        // Yesterday is now minus 86,400,000 ms, formatted as dd-MMM-yyyy in English. The only
        // application was made today, so a range of yesterday to yesterday lists no rows.
        String yesterday = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        filter(R.id.rb_camf_all, "", yesterday, yesterday);
        showsRows(0);

        // The failing report call shows the server's message and leaves the list empty.
        server.failNext("v2_0/getDSCListApplyiedUsingMobile", "EMP-500", "Report service unavailable");
        filter(R.id.rb_camf_all, "", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()), new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()));
        Screens.idleUntil(() -> "Report service unavailable".equals(Screens.toastText()));
        assertEquals("Report service unavailable", Screens.toastText());
        showsRows(0);

        // With no network, applying shows the connect message, keeps the screen open and stores
        // nothing on the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ApplyWithMobileNumber offline = openApply();
        type(offline, R.id.tie_awmn_mobile_number, "9845044444");
        Screens.press(offline.findViewById(R.id.btn_awmn_proceed));
        Screens.idleUntil(() -> app.getString(R.string.msg_connect_to_internet).equals(Screens.toastText()));
        assertEquals(app.getString(R.string.msg_connect_to_internet), Screens.toastText());
        assertFalse(offline.isFinishing());
        assertFalse(server.mobileApplications("P1006").contains("9845044444"));
    }
}
