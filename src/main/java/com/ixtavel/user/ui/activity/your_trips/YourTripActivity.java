/*
 * Shows the user's trips in two tabs, past and then upcoming, each backed by its own page in a
 * ViewPager. initView binds the views, adds the two tabs and builds an adapter whose page count is
 * taken from the tab count, so tabs and pages line up. Two listeners keep the selected tab and the
 * pager position in sync in both directions. The adapter creates a PastTripFragment at position 0
 * and an UpcomingTripFragment at position 1. The back button finishes the activity.
 */
package com.ixtavel.user.ui.activity.your_trips;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.fragment.past_trip.PastTripFragment;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripFragment;
import com.google.android.material.tabs.TabLayout;

public class YourTripActivity extends BaseActivity {
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.container)
    public ViewPager container;
    public TabPagerAdapter tabPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_your_trip;
    }

    @Override
    public void initView() {
        // Binding must happen first, because tabs and container stay null until it runs.
        ButterKnife.bind(this);
        tabs.addTab(tabs.newTab().setText(getString(R.string.past)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.upcoming)));
        // The count is read after both tabs are added, so the adapter reports 2 pages.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                tabs.getTabCount());
        container.setAdapter(tabPagerAdapter);
        container.canScrollHorizontally(0);
        // Swiping the pager selects the matching tab.
        container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Picking a tab moves the pager to the same index; for example, tab 1 shows the
                // upcoming page.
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

    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and the id check lets it close the
        // screen.
        if (view.getId() == R.id.back_button) finish();
    }

    /**
     * An inner class, so each adapter holds a reference to the enclosing activity.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public int pageCount;

        public TabPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 have a fragment, matching the two tabs added in initView; a
            // new tab needs a new case here as well.
            switch (position) {
                case 0:
                    return new PastTripFragment();
                case 1:
                    return new UpcomingTripFragment();
                default:
                    return null;

            }
        }
    }
}
