package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;
import com.payu.payuui.Activity.PayUBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddCreditsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PayUBaseActivity.answerPaidForTests = false;
    }

    /** AddCredits as Home opens it, with its online tab's list loaded. */
    private AddCredits openAddCredits() {
        AddCredits screen = Robolectric.buildActivity(AddCredits.class, new Intent(app, AddCredits.class)).setup().get();
        View list = screen.findViewById(R.id.nsv_add_credits_online);
        assertTrue(Screens.idleUntil(() -> list.getVisibility() == View.VISIBLE));
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the amount, pays, and hands the gateway stand-in's answer back to the screen. */
    private void pay(AddCredits screen, String amount) {
        ((TextView) screen.findViewById(R.id.tie_ac_online_amount)).setText(amount);
        screen.findViewById(R.id.btn_ac_online_pay).performClick();
        Intent[] gateway = new Intent[1];
        assertTrue(Screens.idleUntil(() -> (gateway[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(PayUBaseActivity.class.getName(), gateway[0].getComponent().getClassName());
        PayUBaseActivity payu = Robolectric.buildActivity(PayUBaseActivity.class, gateway[0]).setup().get();
        assertTrue(Screens.idleUntil(payu::isFinishing));
        ShadowActivity shadow = shadowOf(payu);
        shadowOf(screen).receiveResult(gateway[0], shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void paysOnlineAndTheStatusScreenShowsTheCreditedPayment() {
        SignedIn.as("P1002", "Bharat Digital Services");
        double before = server.walletBalance("P1002");
        AddCredits screen = openAddCredits();
        PayUBaseActivity.answerPaidForTests = true;
        pay(screen, "500");

        Intent status = shadowOf(app).getNextStartedActivity();
        assertNotNull(status);
        assertEquals(AddCreditsStatus.class.getName(), status.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(before + 500, server.walletBalance("P1002"), 0.001);

        AddCreditsStatus statusScreen = Robolectric.buildActivity(AddCreditsStatus.class, status).setup().get();
        assertTrue(Screens.idleUntil(() -> statusScreen.findViewById(R.id.nsv_ps_payment_details).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, statusScreen.findViewById(R.id.pb_payment_status).getVisibility());
        assertEquals(app.getString(R.string.title_payment_successful), text(statusScreen, R.id.tv_ps_payment_status));
        assertEquals(status.getStringExtra("paymentID"), text(statusScreen, R.id.tv_ps_txnid));
        assertEquals("bharat@digital.example", text(statusScreen, R.id.tv_ps_email));
    }
}
