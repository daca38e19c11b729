/*
 * Contract for asking that one trip, given by id, be loaded for a PastTripDetailIView.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import com.ixtavel.user.base.MvpPresenter;

public interface PastTripDetailIPresenter<V extends PastTripDetailIView> extends MvpPresenter<V> {
	void getTripDetails(Integer datum);
}
