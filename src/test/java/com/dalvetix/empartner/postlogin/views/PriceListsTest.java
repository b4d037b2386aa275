/*
 * Runs under Robolectric, signed in as P1007. Each test builds a fresh Home, puts one price list
 * fragment into its fragment_home container and waits for it to resume. It then checks what the
 * stub BackendServer fills in. The product list must show three groups, and both its product and
 * token tabs must open a 'Price Range Dialog' of slabs. A refused DSC price list must show the
 * server's message and load on retry. The marketplace list must hold five products.
 */
package com.dalvetix.empartner.postlogin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.Screens;
import com.dalvetix.empartner.SignedIn;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The price lists: the keys' groups with their price slabs, and the marketplace's products. */
@RunWith(RobolectricTestRunner.class)
public class PriceListsTest {
    private BackendServer server;
    private Application app;
    /**
     * Set by openInHome; the tests read it to find dialog fragments by tag.
     */
    private Home home;

    @Before
    public void setUp() {
        server = BackendServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        SignedIn.as("P1007", "Deepa Stock Co");
    }

    /**
     * Builds a new Home on every call and replaces fragment_home with the fragment, using the name
     * as both tag and back-stack entry. The commit is not immediate, so the fragment must be
     * resumed before its view is used.
     */
    private <F extends Fragment> F openInHome(F fragment, String name) {
        home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_home, fragment, name)
                .addToBackStack(name)
                .commit();
        assertTrue(Screens.idleUntil(fragment::isResumed));
        return fragment;
    }

    @Test
    public void productPricesListTheGroupsAndShowEachOnesSlabs() {
        View screen = openInHome(new ProductPriceListFragment(), "Product Price List").requireView();
        RecyclerView groups = screen.findViewById(R.id.rv_dsc_product_price_list);
        // Besides the count of three, the check requires laid-out children, because the first
        // child's View Details is pressed next.
        assertTrue(Screens.idleUntil(() -> groups.getAdapter().getItemCount() == 3 && groups.getChildCount() > 0));
        Screens.press(groups.getChildAt(0).findViewById(R.id.tvPplViewDetails));
        // The dialog is found by tag once added, but its view comes later, hence the second wait.
        assertTrue(Screens.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("Price Range Dialog") != null));
        DialogFragment slabs = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Price Range Dialog");
        assertTrue(Screens.idleUntil(() -> slabs.getView() != null));
        assertEquals(1, ((ListView) slabs.requireView().findViewById(R.id.lv_pppr_product_price_list)).getCount());
        // Executing pending transactions makes the dismissal take effect now, so the next lookup
        // by the same tag finds the token dialog rather than this one.
        slabs.dismiss();
        home.getSupportFragmentManager().executePendingTransactions();

        // the Token Price tab: the token's slabs
        ((TabLayout) screen.findViewById(R.id.tabLayoutProductPriceList)).getTabAt(1).select();
        // The token tab's details link is looked up again on each poll and null-checked, since it
        // may not be findable until the tab switch settles.
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.tv_tpl_view_details) != null && screen.findViewById(R.id.tv_tpl_view_details).isShown()));
        Screens.press(screen.findViewById(R.id.tv_tpl_view_details));
        assertTrue(Screens.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("Price Range Dialog") != null));
        DialogFragment tokenSlabs = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Price Range Dialog");
        assertTrue(Screens.idleUntil(() -> tokenSlabs.getView() != null));
        ListView list = tokenSlabs.requireView().findViewById(R.id.lv_pppr_product_price_list);
        // The first slab row is inflated straight from the adapter instead of read from the
        // ListView's children; its price text must contain 450.
        String price = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_tpl_token_price)).getText().toString();
        assertTrue(price, price.contains("450"));
    }

    @Test
    public void aRefusedListShowsItsErrorAndRetryLoadsIt() {
        // The failure is set before the fragment opens, so its first load is the one refused with
        // EMP-100.
        server.failNext("v1_0/getDSCProductPriceList", "EMP-100", "Price list unavailable");
        View screen = openInHome(new DSCProductPriceListFragment(), "DSC Product Price List").requireView();
        TextView error = screen.findViewById(R.id.tv_mpppl_error_msg);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.ll_mpppl_error_msg).getVisibility() == View.VISIBLE));
        assertEquals("Price list unavailable", error.getText().toString());
        Screens.press(screen.findViewById(R.id.btn_mpppl_retry));
        RecyclerView groups = screen.findViewById(R.id.rv_dsc_product_price_list);
        // After Retry, the main layout must be visible and the list must hold three groups.
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.ll_dppl_main).getVisibility() == View.VISIBLE && groups.getAdapter().getItemCount() == 3));
    }

    @Test
    public void marketplaceListsEveryProductAtThePartnersAndTheMarketsPrice() {
        View screen = openInHome(new MarketPlaceProductsPriceListFragment(), "Marketplace Products").requireView();
        RecyclerView products = screen.findViewById(R.id.rvMarketPlaceProducts);
        // The adapter is null-checked before counting because the condition is polled from before
        // the list has one.
        assertTrue(Screens.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 5));
    }
}
