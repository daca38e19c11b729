/*
 * View callbacks for upcoming-trip results: a trip list, any other success object, or an error.
 */
package com.ixtavel.user.ui.fragment.upcoming_trip;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.Datum;

import java.util.List;

public interface UpcomingTripIView extends MvpView {
  void onSuccess(List<Datum> trip);

  @Override
  void onError(Throwable e);

  void onSuccess(Object object);
}
