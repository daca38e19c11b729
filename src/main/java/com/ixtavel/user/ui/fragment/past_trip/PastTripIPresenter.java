/*
 * Presenter contract for the past-trips view; pastTrips returns nothing, so any result must reach
 * the bound view.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import com.ixtavel.user.base.MvpPresenter;

public interface PastTripIPresenter<V extends PastTripIView> extends MvpPresenter<V> {

    void pastTrips();
}
