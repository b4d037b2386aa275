/*
 * Hosts two pages, DSC product prices and token prices, in a ViewPager2 with a synced TabLayout.
 * The view binding is inflated in onCreateView, the pager and tabs are wired in onViewCreated, and
 * the binding is dropped in onDestroyView, so it is only valid between those two calls.
 */
package com.dalvetix.empartner.postlogin.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvetix.empartner.databinding.FragmentProductPriceListBinding;
import com.google.android.material.tabs.TabLayoutMediator;

public class ProductPriceListFragment extends Fragment {
    private FragmentProductPriceListBinding binding = null;
    /**
     * Tab titles are looked up by pager position, so this order must match createFragment: 0 is
     * DSC products and 1 is tokens.
     */
    private final String[] tabs = new String[]{"DSC Product", "Token Price"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductPriceListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Tying the adapter to this fragment makes the pages child fragments that follow this
            // fragment's lifecycle.
            ProductPriceViewPagerAdapter adapter = new ProductPriceViewPagerAdapter(this);
            binding.viewPagerProductPriceList.setAdapter(adapter);
            // The label callback runs once per page position, so tabs needs at least NUM_PAGE
            // entries or indexing throws.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayoutProductPriceList, binding.viewPagerProductPriceList, (tab, position) -> tab.setText(tabs[position]));
            tabLayoutMediator.attach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed while the fragment instance may live on, so the binding is cleared
        // to stop it holding the old view tree.
        binding = null;
    }

    class ProductPriceViewPagerAdapter extends FragmentStateAdapter {
        public static final int NUM_PAGE = 2;

        public ProductPriceViewPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives the DSC product list; every other position, here only 1, gives the
            // token list.
            if (position == 0) {
                return new DSCProductPriceListFragment();
            }
            return new TokenListFragment();
        }

        @Override
        public int getItemCount() {
            // Must not exceed the length of tabs, which supplies one title per page.
            return NUM_PAGE;
        }
    }
}
