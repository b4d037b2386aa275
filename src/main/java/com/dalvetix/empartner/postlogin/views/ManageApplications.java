/*
 * Hosts three tabs of application lists (Pending, Approved, Rejected) and a numeric toolbar search
 * that looks up one application by number. Submitting a non-empty query while online shows a
 * progress dialog and calls doCallGetApplicationDetails. Its callback does one of three things:
 * opens ApplicationDetails and finishes this screen, logs the user out on an "Unauthorized access"
 * message, or clears the query and shows an error. searchView is set only once onCreateOptionsMenu
 * runs, and is shared by the page listener and every error path. Back, from the key or the toolbar
 * arrow, goes to Home with the Dashboard screen requested.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request.ApplicationDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request.InfoApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicationDetailsResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageApplications extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreateOptionsMenu and null until the menu is built, hence the null check in
     * the page listener.
     */
    private SearchView searchView = null;
    private ProgressDialog pdManageApplicationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_applications);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_manage_applications);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
                actionBar.setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_manage_application));
            }
            // Reused for every search. It is shown in onQueryTextSubmit and dismissed in both
            // callbacks.
            pdManageApplicationList = new ProgressDialog(ManageApplications.this, R.style.dalveTixProgressDialogStyle);
            ViewPager viewPager = findViewById(R.id.viewpager_manage_applications);
            viewPager.animate().translationX(0).setDuration(500);
            setupViewPager(viewPager);
            TabLayout tabLayout = findViewById(R.id.tabs_manage_applications);
            // Tabs take their labels from the adapter's getPageTitle, so setupViewPager must run
            // before this call.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.colorOrange));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Runs repeatedly during a swipe. It rebuilds the options menu and collapses
                    // an expanded search box, so an open query does not stay open while switching
                    // tabs.
                    invalidateOptionsMenu();
                    if (searchView != null && !searchView.isIconified())
                        searchView.setIconified(true);
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Empty submissions are ignored. Returning false leaves the SearchView's own submit
        // handling in place.
        if (!s.equals("")) {
            if (NetworkUtil.isOnline(ManageApplications.this)) {
                pdManageApplicationList.show();
                pdManageApplicationList.setContentView(R.layout.item_progress_dialog);
                pdManageApplicationList.setCancelable(false);
                doCallGetApplicationDetails(s);
            } else
                Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_connect_to_internet));
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manage_application_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_file_search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        // Numeric keyboard, because the lookup key is the application number.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchView.setQueryHint("Search by Application No.");
        setupSearchView(searchItem);
        // The listener is attached in setupSearchView only once this menu exists. A query cannot
        // be submitted before then.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Opens Home with forScreen "Dashboard" instead of returning to the previous back-stack
        // entry, then finishes this activity.
        Intent intent = new Intent(ManageApplications.this, Home.class);
        intent.putExtra("forScreen", "Dashboard");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow follows the same path as the back key.
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void setupSearchView(MenuItem searchItem) {
        // isAlwaysExpanded returns false here, so the else branch always runs: the item collapses
        // to an icon and expands when tapped. Because the method is protected, a subclass
        // returning true would keep the box expanded.
        if (isAlwaysExpanded()) {
            searchView.setIconifiedByDefault(false);
        } else {
            searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
        searchView.setOnQueryTextListener(this);
    }

    protected boolean isAlwaysExpanded() {
        return false;
    }

    private void setupViewPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED. The order of the addFragment calls fixes tab positions 0, 1 and 2.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new PendingApplications(), "Pending");
        adapter.addFragment(new ApprovedApplications(), "Approved");
        adapter.addFragment(new SRApplications(), "Rejected");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two lists indexed by tab position. addFragment appends to both at once, so getItem and
     * getPageTitle agree for each position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Sends the request object itself to Retrofit rather than a pre-built body. jsonParams is
     * handed only to the client factory. The same "__DPID__" and "__APIURL__" preferences as the
     * recording request supply the id and the base URL.
     */
    private void doCallGetApplicationDetails(String applicationId) {
        try {
            String dpid = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(ManageApplications.this, "__DPID__"));
            InfoApplicationDetails infoApplicationDetails = new InfoApplicationDetails(applicationId, dpid);
            ApplicationDetailsRequest application_pendingRequest = new ApplicationDetailsRequest(Helper.getMetaPostLoginRequest(ManageApplications.this), infoApplicationDetails);

            String jsonParams = Helper.generateJsonString(application_pendingRequest);
            String postLoginURL = PrefUtils.getDataFromPrefs(ManageApplications.this, "__APIURL__");
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(jsonParams, postLoginURL))
                    .create(ApiPostLogin.class)
                    .getApplicationDetails(application_pendingRequest)
                    .enqueue(new Callback<ApplicationDetailsResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ApplicationDetailsResponse> call, @NonNull Response<ApplicationDetailsResponse> response) {
                            // Dismissed first, so every branch below, including the exception
                            // path, leaves no dialog showing.
                            pdManageApplicationList.dismiss();
                            try {
                                if (response.body() != null) {
                                    ApplicationDetailsResponse applicationDetailsResponse = response.body();
                                    if (applicationDetailsResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                        Intent applicationDetails = new Intent(ManageApplications.this, ApplicationDetails.class);
                                        applicationDetails.putExtra("applicationId", applicationId);
                                        // Passes both the number as typed and the display form
                                        // returned by the server.
                                        applicationDetails.putExtra("displayApplicationID", applicationDetailsResponse.getCertificateDetails().getDisplayApplicationID());
                                        startActivity(applicationDetails);
                                        // ApplicationDetails replaces this screen instead of
                                        // stacking on top of it.
                                        finish();
                                    } else {
                                        // Clears the text without submitting it (false), so no new
                                        // search is triggered.
                                        searchView.setQuery("", false);
                                        // Only this exact message, compared ignoring case, logs
                                        // the user out. Any other error text is just shown as a
                                        // toast.
                                        if (applicationDetailsResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access"))
                                            Helper.logoutUser(ManageApplications.this, getApplicationContext(), true);
                                        else
                                            Helper.showDarkToastMsg(ManageApplications.this, applicationDetailsResponse.getMeta().getErrorMessage());
                                    }
                                } else {
                                    searchView.setQuery("", false);
                                    Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                searchView.setQuery("", false);
                                Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ApplicationDetailsResponse> call, @NonNull Throwable t) {
                            pdManageApplicationList.dismiss();
                            searchView.setQuery("", false);
                            // Same split as in the recording request, but this screen shows the
                            // no-internet message rather than the connect-to-internet one.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_no_internet));
                            } else
                                Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_exception_or_error));

                        }
                    });
        } catch (Exception e) {
            // Reached when building or enqueuing the request throws, so no callback will run. The
            // dialog stays up here, and the query is still cleared.
            searchView.setQuery("", false);
            Helper.showDarkToastMsg(ManageApplications.this, getResources().getString(R.string.msg_exception));
        }
    }
}
