/*
 * Hosts a two-page tab layout for adding wallet credits. The pager adapter builds the online
 * fragment for page 0 and the offline fragment for every other page, and the tab strip takes its
 * labels from the same titles array. The toolbar's Up button and the system Back both go through
 * onBackPressed. It starts Home with "forScreen" set to "Dashboard" and finishes this activity
 * instead of popping the back stack.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityAddCreditsBinding;
import com.dalvetix.empartner.utils.Helper;

/**
 * Adds credits to the wallet: one tab pays online, the other submits an offline payment. Home,
 * the dashboards and AddCreditsStatus finish themselves when they open it, so Back returns to
 * Home's dashboard.
 */
public class AddCredits extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddCreditsBinding binding = ActivityAddCreditsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception during setup ends in a toast only: views configured before the failure
        // stay as they are and the rest stay unset.
        try {
            setSupportActionBar(binding.toolbarAddCredits.mainToolbar);
            if (getSupportActionBar() != null) {
                // The built-in title is blanked because the toolbar layout's own text view shows
                // the title.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarAddCredits.tvToolbarTitle.setText(getResources().getString(R.string.title_add_credits));
            }

            // The titles array sets the page count through getCount, so its order must match
            // getItem, with index 0 online and index 1 offline.
            binding.viewpagerAddCredits.setAdapter(new AddCreditsPagerAdapter(getSupportFragmentManager(),
                    new String[]{getResources().getString(R.string.title_online), getResources().getString(R.string.title_offline)}));
            // setupWithViewPager creates one tab per page and reads each label from getPageTitle.
            binding.tabsAddCredits.setupWithViewPager(binding.viewpagerAddCredits);
            // Unselected tabs use black text and the selected tab uses orange.
            binding.tabsAddCredits.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.colorOrange));
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_credits, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow is handled exactly like Back, so both leave through the same Home redirect.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AddCredits.this, Home.class);
        intent.putExtra("forScreen", "Dashboard");
        startActivity(intent);
        finish();
    }

    static class AddCreditsPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        AddCreditsPagerAdapter(FragmentManager fm, String[] titles) {
            // With this behaviour only the visible page's fragment reaches the resumed state;
            // offscreen pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the offline fragment. FragmentPagerAdapter calls
            // this only when the manager holds no fragment for that position yet.
            return position == 0 ? new AddCreditsOnlineFragment() : new AddCreditsOfflineFragment();
        }

        @Override
        public int getCount() {
            // Two titles give two pages; each extra title would add another offline page.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
