/*
 * Callback through which the estimated-prices page is removed; BannerPagerAdapter implements it by
 * dropping that page and refreshing the pager.
 */
package com.ixtavel.user.ui.activity.main;

public interface EstimatedPricesFragmentListener
{
	void removeEstimatedPricesFragment();
}
