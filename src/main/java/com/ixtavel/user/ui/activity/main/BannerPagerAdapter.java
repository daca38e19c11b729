/*
 * Supplies four fixed banner fragments to a fragment pager and lets each fragment ask to be
 * removed. The constructor calls setmList, which creates the fragments, registers this adapter as
 * each one's listener and fixes their page order. A removal callback takes the fragment out of the
 * list and notifies the pager. The pager then calls getItemPosition, which returns POSITION_NONE
 * for the removed fragment and the new index for the rest, and getItemId, which keeps each
 * remaining fragment tied to its own id.
 */
package com.ixtavel.user.ui.activity.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.TextBuilderUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerPagerAdapter extends FragmentPagerAdapter implements OpinionFragmentListener, EstimatedPricesFragmentListener,
		Referral1FragmentListener, Referral2FragmentListener {

	public BannerOpinionFragment opinionFragment;
	public BannerEstimatedPricesFragment estimatedPricesFragment;
	public BannerReferral1Fragment referral1Fragment;
	public BannerReferral2Fragment referral2Fragment;

	/**
	 * The live page list: its order is the page order, and the removal callbacks shrink it.
	 */
	public ArrayList<Fragment> fragments = null;

	public BannerPagerAdapter(@NonNull FragmentManager fm, int behavior) {
		super(fm, behavior);
		setmList();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

//   Kod do wyświetlania tytułów zakładek
	@Override
	public CharSequence getPageTitle(int position) {
		return TextBuilderUtils.concatTextInt("Page ", position);
	}

	@Override
	public float getPageWidth(int position) {
		// Each page takes 94% of the pager width, so part of the next page shows beside it.
		return 0.94f;
	}

	// Each removal below drops the page and refreshes the pager.
	@Override
	public void removeOpinionFragment() {
		// Removing a fragment that is already gone leaves the list unchanged but still refreshes
		// the pager.
		fragments.remove(opinionFragment);
		notifyDataSetChanged();
	}

	@Override
	public void removeEstimatedPricesFragment() {
		fragments.remove(estimatedPricesFragment);
		notifyDataSetChanged();
	}

	@Override
	public void removeReferral1Frament() {
		fragments.remove(referral1Fragment);
		notifyDataSetChanged();
	}

	@Override
	public void removeReferral2Frament() {
		fragments.remove(referral2Fragment);
		notifyDataSetChanged();
	}

	/**
	 * Calling this again replaces all four fragments and the list, but it does not notify the
	 * pager itself.
	 */
	public void setmList() {
		fragments = new ArrayList<>();
		opinionFragment = new BannerOpinionFragment();
		estimatedPricesFragment = new BannerEstimatedPricesFragment();
		referral1Fragment = new BannerReferral1Fragment();
		referral2Fragment = new BannerReferral2Fragment();
		opinionFragment.listener = this;
		estimatedPricesFragment.listener = this;
		referral1Fragment.listener = this;
		referral2Fragment.listener = this;
		fragments.add(opinionFragment);
		fragments.add(estimatedPricesFragment);
		fragments.add(referral1Fragment);
		fragments.add(referral2Fragment);
	}

	@Override
	public long getItemId(int position) {
		// A stable id per banner, so a page tag does not move to another banner after a removal.
		return Arrays.asList(opinionFragment, estimatedPricesFragment, referral1Fragment, referral2Fragment)
				.indexOf(fragments.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		int index = fragments.indexOf(object);
		if (index == -1)
			return POSITION_NONE;
		else
			return index;
	}
}
