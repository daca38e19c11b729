/*
 * Shows a screen with two tabs, wallet history and coupon history, each backed by a fragment in a
 * swipeable pager. initView binds the views, adds both tabs, then sizes the pager adapter from the
 * tab count so pages and tabs match one to one. Two listeners keep the selected tab and the
 * visible page in sync in both directions.
 */
package com.ixtavel.user.ui.activity.passbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryFragment;
import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryFragment;
import com.google.android.material.tabs.TabLayout;

public class PassbookActivity extends BaseActivity {

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.container)
    public ViewPager container;

    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passbook;
    }

    @Override
    public void initView() {
        // Binding must run first, because tabs and container stay null until it does.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabs.addTab(tabs.newTab().setText(getString(R.string.wallet_history)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.coupon_history)));
        // The adapter is built after both tabs are added, so tabCount is 2; building it earlier
        // would give the pager zero pages.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs.getTabCount());
        container.setAdapter(pagerAdapter);
        container.canScrollHorizontally(0);
        // Swiping the pager moves the tab selection, and the tab listener below covers the other
        // direction.
        container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping the tab at position 1 shows page 1, the coupon history fragment.
                container.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page positions map to fragments by index, so they must stay in the same order as the tabs
     * added in initView.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is wallet history and 1 is coupon history, matching the order in which
            // the tabs were added.
            switch (position) {
                case 0:
                    return new WalletHistoryFragment();
                case 1:
                    return new CouponHistoryFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
