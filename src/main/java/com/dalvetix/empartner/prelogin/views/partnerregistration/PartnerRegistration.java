package com.dalvetix.empartner.prelogin.views.partnerregistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityPartnerRegistrationBinding;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;

/**
 * Partner registration in three steps (personal, address, bank details) on a pager that does not
 * swipe; the fragments move between steps through switchToFragmentOne/Two/Three once their own
 * checks pass, and the stepper follows the page.
 */
public class PartnerRegistration extends AppCompatActivity {

    private ActivityPartnerRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartnerRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setSupportActionBar(binding.toolbarPartnerRegistration.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarPartnerRegistration.tvToolbarTitle.setText(getResources().getString(R.string.title_partner_registration));
            }

            // A new registration starts without the details of an earlier one.
            emPartner.personalDetails = null;
            emPartner.addressDetails = null;

            binding.viewpagerPartnerRegistration.setAdapter(new RegistrationPagerAdapter(getSupportFragmentManager()));
            binding.viewpagerPartnerRegistration.setOffscreenPageLimit(2);
            switchTo(0);
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    public void switchToFragmentOne() {
        switchTo(0);
    }

    public void switchToFragmentTwo() {
        switchTo(1);
    }

    public void switchToFragmentThree() {
        switchTo(2);
    }

    private void switchTo(int page) {
        binding.viewpagerPartnerRegistration.setCurrentItem(page);
        binding.stepperIndicatorPartnerRegistration.setCurrentStep(page);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back goes one step back; from the first step it returns to login, which finished itself
     * when it opened this screen.
     */
    @Override
    public void onBackPressed() {
        int page = binding.viewpagerPartnerRegistration.getCurrentItem();
        if (page > 0) {
            switchTo(page - 1);
        } else {
            startActivity(new Intent(this, LoginV2.class));
            finish();
        }
    }

    /**
     * The default behaviour keeps setUserVisibleHint calls, which PersonalInfoFragment reads.
     */
    static class RegistrationPagerAdapter extends FragmentPagerAdapter {

        RegistrationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new PersonalInfoFragment();
            } else if (position == 1) {
                return new AddressInfoFragment();
            }
            return new BankInfoFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
