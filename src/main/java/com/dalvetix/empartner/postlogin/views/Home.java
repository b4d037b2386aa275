/*
 * Hosts the signed-in home screen, with a single fragment container that shows a dashboard and the
 * other in-app sections, plus a navigation drawer and a bottom bar that either swap that fragment
 * or start other activities. Preference flags read in onCreate decide which drawer menu is
 * inflated, which entries are hidden and which dashboard type is shown. Drawer taps are only
 * recorded into clickedNavItem by onNavigationItemSelected; the drawer listener acts on them once
 * the drawer has closed. The shared fragment field must be set just before changeFragments,
 * changeFragmentsReverse or changeFragmentsWithData runs, because each one replaces the container
 * with it and pushes a back-stack entry. Logout sends a request and then clears saved data and
 * returns to login on every outcome.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.PaperlessDSCIssuance;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.utils.custom.BottomNavigationCirclesCustom;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.logout.request.InfoLogoutRequest;
import com.dalvetix.empartner.webapi.models.postlogin.logout.request.LogoutRequest;
import com.dalvetix.empartner.webapi.models.postlogin.logout.response.LogoutResponse;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements DrawerLocker so other code can lock the drawer and hide the bottom bar through
 * setNavigationVisibility.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, DrawerLocker {

    /**
     * Support fragment manager, assigned in onCreate and used to find the fragment currently in
     * R.id.fragment_home.
     */
    private FragmentManager manager;
    /**
     * Next fragment to show. Each handler assigns it immediately before calling one of the change
     * methods, which read it and hand it to replace.
     */
    private Fragment fragment;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    public NavigationView navigationView;
    public BottomNavigationCirclesCustom bottomNavigationView;

    private ProgressDialog pdPartnerLogin;
    /**
     * Menu id picked in the drawer and waiting for the drawer to close. 0 means nothing is
     * pending, and onDrawerClosed resets it to 0 after each close.
     */
    private int clickedNavItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Any exception during setup is caught by the outer handler, which only shows a toast.
        // Fields that are assigned after the failing step stay null.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_home);
            setSupportActionBar(toolbar);
            // "Dashboard" makes toolbarInitialize show the app title text instead of a section
            // heading.
            toolbarInitialize("Dashboard");

            // Created once here and reused by logoutUserAPI for every logout attempt.
            pdPartnerLogin = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            manager = getSupportFragmentManager();

            drawerLayout = findViewById(R.id.drawer_layout_main);
            // Links the toolbar's hamburger icon to the drawer. syncState is called after the
            // toggle is registered as a listener, so the icon matches the drawer's current open or
            // closed state.
            actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                    drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorLayoutBackground));
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle.syncState();

            navigationView = findViewById(R.id.drawer_navigation_main);
            // A null tint list keeps each menu icon's own colours instead of tinting them all
            // alike.
            navigationView.setItemIconTintList(null);
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.getMenu();

            //For Converted and Not Converted Partner Drawer
            if (PrefUtils.getDataFromPrefs(Home.this, "__ISCONVERTEDTOSTOCKMODEL__").equalsIgnoreCase("0")) {
                navigationView.inflateMenu(R.menu.menu_not_converted_partner_drawer);

                Menu menu = navigationView.getMenu();

                // Partner users get three entries hidden. findItem returns null when an id is
                // absent from the inflated menu, and setVisible would then throw.
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISPARTNERUSER__").equalsIgnoreCase("1")) {
                    MenuItem bulkPurchaseMenu = menu.findItem(R.id.nav_purchases);
                    MenuItem reportsMenu = menu.findItem(R.id.nav_my_account);
                    MenuItem bankDetailsMenu = menu.findItem(R.id.nav_reports);
                    bulkPurchaseMenu.setVisible(false);
                    reportsMenu.setVisible(false);
                    bankDetailsMenu.setVisible(false);
                }

                // Both credit entries are set explicitly in either branch, so "1" shows them and
                // any other value hides them, whatever the XML default is.
                MenuItem addCreditsItems = menu.findItem(R.id.nav_add_credits);
                MenuItem addCreditHistoryItems = menu.findItem(R.id.nav_add_credits_history);
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISADDCREDITSENABLED__").equalsIgnoreCase("1")) {
                    addCreditsItems.setVisible(true);
                    addCreditHistoryItems.setVisible(true);
                } else {
                    addCreditsItems.setVisible(false);
                    addCreditHistoryItems.setVisible(false);
                }
            } else {
                navigationView.inflateMenu(R.menu.menu_converted_partner_drawer);

                Menu menu = navigationView.getMenu();

                if (PrefUtils.getDataFromPrefs(Home.this, "__ISPARTNERUSER__").equalsIgnoreCase("1")) {
                    MenuItem bulkPurchaseMenu = menu.findItem(R.id.nav_purchases);
                    MenuItem reportsMenu = menu.findItem(R.id.nav_my_account);
                    MenuItem bankDetailsMenu = menu.findItem(R.id.nav_reports);
                    bulkPurchaseMenu.setVisible(false);
                    reportsMenu.setVisible(false);
                    bankDetailsMenu.setVisible(false);
                }

                // When direct purchase is "0", the six product-key purchase, transfer, history and
                // ledger entries are hidden together.
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISDIRECTPURCHASEENABLED__").equalsIgnoreCase("0")) {
                    MenuItem purchaseProductMenu = menu.findItem(R.id.nav_purchase_product_key);
                    MenuItem bulkPurchaseHistoryMenu = menu.findItem(R.id.nav_bulk_purchase_history);
                    MenuItem transferPKMenu = menu.findItem(R.id.nav_transfer_product_keys);
                    MenuItem pkTransferHistoryMenu = menu.findItem(R.id.nav_product_key_transfer_history);
                    MenuItem purchaseHistoryMenu = menu.findItem(R.id.nav_product_purchase_history);
                    MenuItem pkLedgerMenu = menu.findItem(R.id.nav_product_key_ledger);
                    purchaseProductMenu.setVisible(false);
                    bulkPurchaseHistoryMenu.setVisible(false);
                    transferPKMenu.setVisible(false);
                    pkTransferHistoryMenu.setVisible(false);
                    purchaseHistoryMenu.setVisible(false);
                    pkLedgerMenu.setVisible(false);
                }
            }

            // Index 0 is the first header view attached to the drawer, which holds the name and id
            // labels.
            View headerLayout = navigationView.getHeaderView(0);
            AppCompatTextView navUserName = headerLayout.findViewById(R.id.tv_nav_header_partner_name);
            AppCompatTextView navPartnerId = headerLayout.findViewById(R.id.tv_nav_header_partner_id);

            // The stored name is decrypted with the package name as the first argument.
            // requireNonNull throws if decrypt returns null, and the label keeps its layout text
            // when the decrypted name is empty.
            if (!Objects.requireNonNull(Helper.decrypt(Home.this.getPackageName(), PrefUtils.getDataFromPrefs(Home.this, "__PARTNERNAME__"))).equalsIgnoreCase("")) {
                navUserName.setText(Helper.decrypt(Home.this.getPackageName(), PrefUtils.getDataFromPrefs(Home.this, "__PARTNERNAME__")));
            }

            // The header id line is filled only when __DPID__ is non-empty. It formats the title
            // resource with the decrypted value stored under __MOBILENUMBER__.
            if (!PrefUtils.getDataFromPrefs(Home.this, "__DPID__").equals("")) {
                navPartnerId.setText(String.format(getResources().getString(R.string.title_header_partner_id),
                        Helper.decrypt(Home.this.getPackageName(), PrefUtils.getDataFromPrefs(Home.this, "__MOBILENUMBER__"))));
            }

            AppCompatTextView tvFooterVersion = navigationView.findViewById(R.id.tv_footer_version);
            String versionName;
            // Reads versionName from the package manager. If the package is not found, the footer
            // shows a fixed fallback string instead.
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                tvFooterVersion.setText(String.format("Version %s", versionName));
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "2.1.0";
                tvFooterVersion.setText(String.format("Version %s", versionName));
            }

            bottomNavigationView = findViewById(R.id.bottom_navigation);
            bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
            // Returning true from this listener marks the tapped bottom item as selected, and
            // false leaves the selection unchanged.
            bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

                final Fragment currentFragment = manager.findFragmentById(R.id.fragment_home);

                switch (item.getItemId()) {

                    case R.id.nav_bottom_dashboard:
                        // The dashboard is rebuilt only when neither dashboard type is already
                        // showing. The type follows the same converted flag used for the drawer
                        // menu.
                        if (!(currentFragment instanceof StockAndCashModelDashboard) && !(currentFragment instanceof StockOnlyModelDashboard)) {
                            if (PrefUtils.getDataFromPrefs(Home.this, "__ISCONVERTEDTOSTOCKMODEL__").equalsIgnoreCase("0")) {
                                fragment = new StockAndCashModelDashboard();
                            } else {
                                fragment = new StockOnlyModelDashboard();
                            }
                            // Coming back from video recording uses the reverse slide (enter from
                            // the right). Any other origin uses the forward slide.
                            if (currentFragment instanceof InitializeVideoRecordingFragment) {
                                changeFragmentsReverse();
                            } else {
                                changeFragments("Dashboard");
                            }
                            bottomNavigationView.getMenu().getItem(1).setChecked(true);
                            navigationView.setCheckedItem(R.id.nav_dashboard);
                        }
                        return true;
                    // The activity is started and Home is finished, so Back from
                    // ManageApplications does not return to this screen.
                    case R.id.nav_bottom_manage_applications:
                        startActivity(new Intent(Home.this, ManageApplications.class));
                        finish();
                        bottomNavigationView.getMenu().getItem(2).setChecked(true);
                        return true;
                    case R.id.nav_bottom_apply_certificate:
                        startActivity(new Intent(Home.this, PaperlessDSCIssuance.class));
                        finish();
                        bottomNavigationView.getMenu().getItem(1).setChecked(true);
                        return true;
                    case R.id.nav_bottom_video_verification:
                        // A new recording fragment is created only if one is not already in the
                        // container, but the bottom and drawer checks are updated either way.
                        if (!(currentFragment instanceof InitializeVideoRecordingFragment)) {
                            fragment = new InitializeVideoRecordingFragment();
                            changeFragments("Video Recording");
                        }
                        bottomNavigationView.getMenu().getItem(3).setChecked(true);
                        navigationView.setCheckedItem(R.id.nav_video_verification);
                        return true;

                    default:
                        return false;
                }
            });

            // Records the partner model type. Not converted with keys available saves
            // "NotConvertedStockAndCashModel", and not converted without keys saves
            // "NotConvertedCashModel". Converted with keys saves "ConvertedStockModel"; converted
            // without keys writes nothing and leaves the earlier value in place.
            if (PrefUtils.getDataFromPrefs(Home.this, "__ISCONVERTEDTOSTOCKMODEL__").equalsIgnoreCase("0")) {
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISPKAVAILABLE__").equalsIgnoreCase("1")) {
                    PrefUtils.saveDataToPrefs(Home.this, "__PARTNERMODELTYPE__", "NotConvertedStockAndCashModel");
                } else {
                    PrefUtils.saveDataToPrefs(Home.this, "__PARTNERMODELTYPE__", "NotConvertedCashModel");
                }
                // The first dashboard is added, not replaced, because the container starts empty;
                // after a recreation the restored one stays. It is also pushed on the back stack as
                // "Dashboard".
                StockAndCashModelDashboard stockAndCashDashboard = new StockAndCashModelDashboard();
                if (savedInstanceState == null) {
                    getSupportFragmentManager().beginTransaction().addToBackStack("Dashboard")
                            .add(R.id.fragment_home, stockAndCashDashboard)
                            .commit();
                }
            } else {
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISPKAVAILABLE__").equalsIgnoreCase("1")) {
                    PrefUtils.saveDataToPrefs(Home.this, "__PARTNERMODELTYPE__", "ConvertedStockModel");
                }
                StockOnlyModelDashboard stockOnlyDashboard = new StockOnlyModelDashboard();
                if (savedInstanceState == null) {
                    getSupportFragmentManager().beginTransaction().addToBackStack("Dashboard")
                            .add(R.id.fragment_home, stockOnlyDashboard)
                            .commit();
                }
            }

            // Drawer choices are acted on here, after the drawer has fully closed, rather than in
            // onNavigationItemSelected.
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    // The current fragment matters only for the dashboard case, where it picks the
                    // reverse or forward animation.
                    final Fragment currentFragment = manager.findFragmentById(R.id.fragment_home);
                    // This runs on every close, including a swipe or Back with nothing chosen.
                    // Then clickedNavItem is 0, matches no case and nothing happens.
                    switch (clickedNavItem) {
                        case R.id.nav_dashboard:
                            if (PrefUtils.getDataFromPrefs(Home.this, "__ISCONVERTEDTOSTOCKMODEL__").equalsIgnoreCase("0")) {
                                fragment = new StockAndCashModelDashboard();
                            } else {
                                fragment = new StockOnlyModelDashboard();
                            }
                            if (currentFragment instanceof InitializeVideoRecordingFragment) {
                                changeFragmentsReverse();
                            } else {
                                changeFragments("Dashboard");
                            }
                            break;
                        // Cases that call finish() replace Home entirely. Purchase product key,
                        // bulk purchase history, bank details, key transfer history and key ledger
                        // start without finish, so Back returns to Home.
                        case R.id.nav_manage_application:
                            startActivity(new Intent(Home.this, ManageApplications.class));
                            finish();
                            break;
                        case R.id.nav_apply_dsc_paperless:
                            startActivity(new Intent(Home.this, PaperlessDSCIssuance.class));
                            finish();
                            break;
                        case R.id.nav_video_verification:
                            fragment = new InitializeVideoRecordingFragment();
                            changeFragments("Video Recording");
                            break;
                        case R.id.nav_purchase_token:
                            fragment = new PurchaseTokenFragment();
                            changeFragments("Purchase Token");
                            break;
                        case R.id.nav_purchase_product_key:
                            startActivity(new Intent(Home.this, PurchaseProductKey.class));
                            break;
                        case R.id.nav_product_purchase_history:
                            fragment = new ProductKeysHistoryFragment();
                            changeFragments("Product Keys History");
                            break;
                        case R.id.nav_bulk_purchase_history:
                            startActivity(new Intent(Home.this, BulkPurchaseHistory.class));
                            break;
                        case R.id.nav_bank_account_details:
                            startActivity(new Intent(Home.this, UpdateBankDetailsActivity.class));
                            break;
                        case R.id.nav_add_credits:
                            Intent addCreditsIntent = new Intent(Home.this, AddCredits.class);
                            startActivity(addCreditsIntent);
                            finish();
                            break;
                        case R.id.nav_add_credits_history:
                            fragment = new AddCreditsHistoryFragment();
                            changeFragments("Add Credits Summary");
                            break;
                        case R.id.nav_transfer_product_keys:
                            startActivity(new Intent(Home.this, ProductKeyTransfer.class));
                            finish();
                            break;
                        case R.id.nav_product_key_transfer_history:
                            startActivity(new Intent(Home.this, ProductKeyTransferHistory.class));
                            break;
                        case R.id.nav_transaction_statement:
                            fragment = new TransactionStatementFragment();
                            changeFragments("Transaction Statement");
                            break;
                        case R.id.nav_product_key_ledger:
                            startActivity(new Intent(Home.this, ProductKeyLedger.class));
                            break;
                        case R.id.nav_view_profile:
                            fragment = new ViewProfileFragment();
                            changeFragments("View Profile");
                            break;
                        case R.id.nav_product_key_summary:
                            fragment = new ProductKeysSummaryFragment();
                            changeFragments("Product Key Summary");
                            break;
                        case R.id.nav_settings:
                            startActivity(new Intent(Home.this, Settings.class));
                            finish();
                            break;
                        // Asks for confirmation first. The dialog cannot be cancelled, so the user
                        // must pick Yes or No, and only Yes calls logoutUserAPI.
                        case R.id.nav_logout:
                            try{
                                LayoutInflater vi = LayoutInflater.from(Home.this);
                                View dialogMsgLayout = vi.inflate(R.layout.item_alert_message, null);

                                AlertDialog.Builder dialogMsgBuilder = new AlertDialog.Builder(Home.this);
                                dialogMsgBuilder.setView(dialogMsgLayout);

                                AppCompatTextView msgView = dialogMsgLayout.findViewById(R.id.tv_alert_msg);
                                msgView.setText(getResources().getString(R.string.title_logout_msg));
                                dialogMsgBuilder.setCancelable(false).setPositiveButton("Yes", (dialog, which) -> {
                                    dialog.dismiss();
                                    logoutUserAPI();
                                });
                                dialogMsgBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

                                AlertDialog alertMsg = dialogMsgBuilder.create();
                                alertMsg.show();
                            }catch (Exception e){
                                Intent loginIntent = new Intent(Home.this, LoginV2.class);
                                startActivity(loginIntent);
                                finish();
                            }

                            break;
                    }
                    // Cleared so that a later close with no new selection does not repeat this
                    // action.
                    clickedNavItem = 0;
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        } catch (Exception ex) {
            // Setup failures only produce a generic toast; the activity stays open.
            Helper.showDarkToastMsg(Home.this, getResources().getString(R.string.msg_exception));
        }

    }

    /**
     * Handles Back in this order: an open drawer is closed first; a dashboard asks for
     * confirmation; the listed sections go back to a fresh dashboard; anything else gets default
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            final Fragment currentFragment = manager.findFragmentById(R.id.fragment_home);
            if (currentFragment instanceof StockAndCashModelDashboard || currentFragment instanceof StockOnlyModelDashboard) {
                try {
                    LayoutInflater vi = LayoutInflater.from(Home.this);
                    View dialogMsgLayout = vi.inflate(R.layout.item_alert_message, null);

                    AlertDialog.Builder dialogMsgBuilder = new AlertDialog.Builder(Home.this);
                    dialogMsgBuilder.setView(dialogMsgLayout);

                    AppCompatTextView msgView = dialogMsgLayout.findViewById(R.id.tv_alert_msg);
                    msgView.setText(getResources().getString(R.string.title_logout_msg));
                    // Yes only finishes the activity; no logout request is sent and saved data is
                    // kept.
                    dialogMsgBuilder.setCancelable(false).setPositiveButton("Yes", (dialog, which) -> {
                        dialog.dismiss();
                        finish();

                    });
                    dialogMsgBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

                    AlertDialog alertMsg = dialogMsgBuilder.create();
                    alertMsg.show();
                } catch (Exception e) {
                    startActivity(new Intent(this, LoginV2.class));
                    finish();
                }
            } else if (currentFragment instanceof InitializeVideoRecordingFragment || currentFragment instanceof PurchaseTokenFragment ||
                    currentFragment instanceof AddCreditsHistoryFragment || currentFragment instanceof ProductKeysSummaryFragment ||
                    currentFragment instanceof ViewProfileFragment || currentFragment instanceof DSCProductPriceListFragment) {
                // Marks the first bottom item as checked before the dashboard is shown.
                bottomNavigationView.getMenu().getItem(0).setChecked(true);
                if (PrefUtils.getDataFromPrefs(Home.this, "__ISCONVERTEDTOSTOCKMODEL__").equalsIgnoreCase("0")) {
                    fragment = new StockAndCashModelDashboard();
                } else {
                    fragment = new StockOnlyModelDashboard();
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transactions = fragmentManager.beginTransaction();
                transactions.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                transactions.replace(R.id.fragment_home, fragment, "Dashboard");
                transactions.addToBackStack("Dashboard");
                transactions.commit();
            } else {
                // Other sections, such as Transaction Statement or Product Keys History, use
                // default handling, which pops the entry that added them.
                super.onBackPressed();
            }

        }
    }

    /**
     * Closes the drawer and only records which item was picked; the work happens in the drawer's
     * onDrawerClosed. Returning false stops the view from highlighting the item itself. Check
     * states are set by hand only for dashboard and video.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        final Fragment fragment = manager.findFragmentById(R.id.fragment_home);

        drawerLayout.closeDrawer(GravityCompat.START);

        if (id == R.id.nav_dashboard) {
            // If the chosen section is already on screen, clickedNavItem is left at 0, so closing
            // the drawer does nothing.
            if (!(fragment instanceof StockAndCashModelDashboard) && !(fragment instanceof StockOnlyModelDashboard)) {
                clickedNavItem = R.id.nav_dashboard;
            }
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
            navigationView.setCheckedItem(R.id.nav_dashboard);
        } else if (id == R.id.nav_manage_application) {
            clickedNavItem = R.id.nav_manage_application;
        } else if (id == R.id.nav_apply_dsc_paperless) {
            clickedNavItem = R.id.nav_apply_dsc_paperless;
        } else if (id == R.id.nav_video_verification) {
            if (!(fragment instanceof InitializeVideoRecordingFragment)) {
                clickedNavItem = R.id.nav_video_verification;
            }
            bottomNavigationView.getMenu().getItem(3).setChecked(true);
            navigationView.setCheckedItem(R.id.nav_video_verification);
        } else if (id == R.id.nav_purchase_token) {
            if (!(fragment instanceof PurchaseTokenFragment)) {
                clickedNavItem = R.id.nav_purchase_token;
            }
        } else if (id == R.id.nav_purchase_product_key) {
            clickedNavItem = R.id.nav_purchase_product_key;
        } else if (id == R.id.nav_product_purchase_history) {
            if (!(fragment instanceof ProductKeysHistoryFragment)) {
                clickedNavItem = R.id.nav_product_purchase_history;
            }
        } else if (id == R.id.nav_bulk_purchase_history) {
            clickedNavItem = R.id.nav_bulk_purchase_history;
        } else if (id == R.id.nav_bank_account_details) {
            clickedNavItem = R.id.nav_bank_account_details;
        } else if (id == R.id.nav_add_credits) {
            clickedNavItem = R.id.nav_add_credits;
        } else if (id == R.id.nav_transfer_product_keys) {
            clickedNavItem = R.id.nav_transfer_product_keys;
        } else if (id == R.id.nav_product_key_transfer_history) {
            clickedNavItem = R.id.nav_product_key_transfer_history;
        } else if (id == R.id.nav_view_profile || id == R.id.nav_profile) {
            if (!(fragment instanceof ViewProfileFragment)) {
                clickedNavItem = R.id.nav_view_profile;
            }
        } else if (id == R.id.nav_transaction_statement) {
            if (!(fragment instanceof TransactionStatementFragment)) {
                clickedNavItem = R.id.nav_transaction_statement;
            }
        } else if (id == R.id.nav_product_key_ledger) {
            clickedNavItem = R.id.nav_product_key_ledger;
        } else if (id == R.id.nav_add_credits_history) {
            if (!(fragment instanceof AddCreditsHistoryFragment)) {
                clickedNavItem = R.id.nav_add_credits_history;
            }
        } else if (id == R.id.nav_product_key_summary) {
            if (!(fragment instanceof ProductKeysSummaryFragment)) {
                clickedNavItem = R.id.nav_product_key_summary;
            }
        } else if (id == R.id.nav_settings) {
            clickedNavItem = R.id.nav_settings;
        } else if (id == R.id.nav_logout) {
            clickedNavItem = R.id.nav_logout;
        }
        return false;
    }

    /**
     * Shows a progress dialog and builds a request holding the decrypted __DPID__, the device
     * ANDROID_ID and the meta block. It serialises the request to JSON and posts it through
     * Retrofit to the base URL stored under __APIURL__. A response of any status, a network
     * failure or an exception before sending all end the same way: the dialog is dismissed, saved
     * data is cleared, the same toast is shown and the login screen replaces Home.
     */
    public void logoutUserAPI() {
        try {
            pdPartnerLogin.show();
            // The custom layout is set after show(). The dialog builds its own content when first
            // shown, which would replace a view set before that.
            pdPartnerLogin.setContentView(R.layout.item_progress_dialog);
            pdPartnerLogin.setCancelable(false);

            String androidID = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            InfoLogoutRequest logoutRequest = new InfoLogoutRequest(Helper.decrypt(Home.this.getPackageName(), PrefUtils.getDataFromPrefs(Home.this, "__DPID__")), androidID);

            //Add All the param. into a single request
            LogoutRequest loginPartnerRequest = new LogoutRequest(Helper.getMetaPostLoginRequest(Home.this), logoutRequest);

            String jsonRequest = Helper.generateJsonString(loginPartnerRequest);

            // The Retrofit client is built from both the JSON string and the stored base URL.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonRequest, PrefUtils.getDataFromPrefs(Home.this, "__APIURL__"));

            //ApiPostLogin send info to server and get response
            Objects.requireNonNull(retrofit);
            ApiPostLogin client = retrofit.create(ApiPostLogin.class);

            // The body is the URL-encoded form of the JSON, encoded with the platform default
            // charset, and is sent with an application/json media type.
            String encodedURL = URLEncoder.encode(jsonRequest);
            RequestBody requestBody = RequestBody.create(encodedURL, MediaType.parse("application/json"));
            Call<LogoutResponse> call = client.doLogoutUser(requestBody);

            call.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                    pdPartnerLogin.dismiss();
                    Helper.clearSavedData(Home.this);
                    Helper.showDarkToastMsg(Home.this, "You have been successfully logged out.");
                    Intent i = new Intent(Home.this, LoginV2.class);
                    startActivity(i);
                    finish();
                }

                @Override
                public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                    pdPartnerLogin.dismiss();
                    Helper.clearSavedData(Home.this);
                    Helper.showDarkToastMsg(Home.this, "You have been successfully logged out.");
                    Intent i = new Intent(Home.this, LoginV2.class);
                    startActivity(i);
                    finish();
                }
            });
        } catch (Exception ex) {
            // Failures before the call is queued, such as a missing preference or decrypt error,
            // take the same local logout path.
            pdPartnerLogin.dismiss();
            Helper.clearSavedData(Home.this);
            Helper.showDarkToastMsg(Home.this, "You have been successfully logged out.");
            Intent i = new Intent(Home.this, LoginV2.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Passing false locks the drawer closed, hides the hamburger icon and removes the bottom bar;
     * true undoes all three. The toolbar navigation listener sends taps to onBackPressed, and the
     * toggle uses it only while the drawer indicator is disabled.
     */
    @Override
    public void setNavigationVisibility(boolean isEnabled) {
        drawerLayout.setDrawerLockMode(isEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(isEnabled);
        if (isEnabled) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationView.setVisibility(View.GONE);
        }
        actionBarDrawerToggle.setToolbarNavigationClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true shows the inflated menu in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No items are handled here; every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the action bar's own title and shows the custom toolbar text view instead. "Dashboard"
     * shows the app name and any other heading is shown as given. Nothing happens if there is no
     * support action bar.
     */
    public void toolbarInitialize(String heading) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (heading.equals("Dashboard")){
                AppCompatTextView textView = findViewById(R.id.tv_toolbar_title);
                textView.setText("emPartner");
                textView.setVisibility(View.VISIBLE);
            }else {
                AppCompatTextView textView = findViewById(R.id.tv_toolbar_title);
                textView.setText(heading);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches the extra text to the fragment field under "forScreenName", then replaces the
     * container with the forward slide. It uses "Authorization Required" as both the tag and the
     * back-stack name.
     */
    private void changeFragmentsWithData(String extras) {
        Bundle arguments = new Bundle();
        arguments.putString("forScreenName", extras);

        FragmentManager fragmentManager = getSupportFragmentManager();

        fragment.setArguments(arguments);
        FragmentTransaction transactions = fragmentManager.beginTransaction();
        transactions.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
        transactions.replace(R.id.fragment_home, fragment, "Authorization Required");
        transactions.addToBackStack("Authorization Required");
        transactions.commit();
    }

    /**
     * Replaces with the reverse slide, tagged and named "Dashboard". It is used when moving from
     * video recording back to a dashboard.
     */
    private void changeFragmentsReverse() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transactions = fragmentManager.beginTransaction();
        transactions.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        transactions.replace(R.id.fragment_home, fragment, "Dashboard");
        transactions.addToBackStack("Dashboard");
        transactions.commit();
    }

    /**
     * The label becomes both the fragment tag and the back-stack name. Each call adds one
     * back-stack entry, and each default Back press pops one.
     */
    private void changeFragments(String FragmentOnForeground) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transactions = fragmentManager.beginTransaction();
        transactions.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
        transactions.replace(R.id.fragment_home, fragment, FragmentOnForeground);
        transactions.addToBackStack(FragmentOnForeground);
        transactions.commit();
    }

    /**
     * On a touch down outside the focused text field, the keyboard is hidden and focus cleared.
     * getGlobalVisibleRect gives screen coordinates, which match getRawX and getRawY.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View view = getCurrentFocus();
            if (view instanceof TextInputEditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);

                // Hide the keyboard when touching outside the focused text field
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    view.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touched view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }
}
