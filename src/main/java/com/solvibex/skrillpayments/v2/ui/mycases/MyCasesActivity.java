/*
 * Hosts a tabbed screen whose ViewPager shows a "message us" tab and a "call us" tab, linked to
 * the TabLayout in the toolbar. The presenter is handed to the layout through data binding. The
 * pager adapter's constructor builds the tab list and stores it in the activity's tabs field,
 * which the adapter then reads for the count, fragments and titles.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityMyCasesBinding;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment;
import com.fenretia.wallet.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * My cases screen
 */

public class MyCasesActivity extends BaseMvpActivity<Object, MyCasesPresenterApi> implements MvpView, ViewPager.OnPageChangeListener {

    private ActivityMyCasesBinding binding;
    /**
     * Null until MyCasesPagerAdapter is constructed in setupViewPager; that assignment must come
     * before any call to getCount, getItem or getPageTitle.
     */
    private List<TabEntry> tabs;

    public static void start(@NonNull Context from) {
        Intent intent = new Intent(from, MyCasesActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected Class<MyCasesPresenterApi> getPresenterClass() {
        return MyCasesPresenterApi.class;
    }

    @Override
    @NonNull
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_cases);
        binding.setPresenter(getPresenter());
        setupToolbar(R.id.toolbar, true);
        setupViewPager();
    }

    /**
     * The TabLayout takes its tab labels from the adapter's getPageTitle, so the tabs show the
     * string resources from createTabs.
     */
    private void setupViewPager() {
        binding.toolbarLayout.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(new MyCasesPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * The page-change callbacks are registered but do nothing.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * getItem returns fragment instances built once in createTabs. FragmentPagerAdapter asks for
     * an item only when it holds no fragment for that position, so each tab is backed by one
     * instance.
     */
    private class MyCasesPagerAdapter extends FragmentPagerAdapter {

        MyCasesPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            tabs = TabEntry.createTabs();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return tabs.get(i).getFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabs.get(position).getTitleRes());
        }
    }

    /**
     * Pairs a tab title resource with the fragment shown under it; the order of adds in createTabs
     * sets the tab order.
     */
    private static class TabEntry {
        @StringRes
        private final int titleRes;
        private final BaseMvpFragment fragmentProvider;

        private TabEntry(@StringRes int titleRes, BaseMvpFragment fragmentProvider) {
            this.titleRes = titleRes;
            this.fragmentProvider = fragmentProvider;
        }

        static List<TabEntry> createTabs() {
            List<TabEntry> tabs = new ArrayList<>();
            tabs.add(new TabEntry(R.string.my_cases_message_us, MyCasesMessageUsFragment.newInstance()));
            tabs.add(new TabEntry(R.string.my_cases_call_us, MyCasesCallUsFragment.newInstance()));
            return tabs;
        }

        BaseMvpFragment getFragment() {
            return fragmentProvider;
        }

        @StringRes
        int getTitleRes() {
            return titleRes;
        }
    }
}
