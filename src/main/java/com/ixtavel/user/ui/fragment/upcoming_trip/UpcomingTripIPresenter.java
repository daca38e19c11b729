/*
 * Presenter contract: cancel a request from a key-value map, and load upcoming trips.
 */
package com.ixtavel.user.ui.fragment.upcoming_trip;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface UpcomingTripIPresenter<V extends UpcomingTripIView> extends MvpPresenter<V> {
  void cancelRequest(HashMap<String, Object> map);

  void upcomingTrip();
}
