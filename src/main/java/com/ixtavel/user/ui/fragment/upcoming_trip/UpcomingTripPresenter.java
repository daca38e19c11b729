/*
 * Starts upcoming-trip network calls and hands their results to callback objects. Both methods
 * subscribe on the computation scheduler and deliver on the Android main thread, so the callbacks
 * may touch views. Each callback is built with this presenter.
 */
package com.ixtavel.user.ui.fragment.upcoming_trip;

import app.ui.upcomingtrip.callbacks.UpcomingTripErrorConsumer;
import app.ui.upcomingtrip.callbacks.UpcomingTripErrorHandler;
import app.ui.upcomingtrip.callbacks.UpcomingTripListConsumer;
import app.ui.upcomingtrip.callbacks.UpcomingTripSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public class UpcomingTripPresenter<V extends UpcomingTripIView> extends BasePresenter<V>
    implements UpcomingTripIPresenter<V> {
  @Override
  public void cancelRequest(@FieldMap HashMap<String, Object> map) {
    // The map goes unchanged to the client's dispute call, and its success and failure reach
    // separate consumers.
    APIClient.getAPIClient().dispute(map)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UpcomingTripSuccessConsumer(this), new UpcomingTripErrorConsumer(this));
  }

  @Override
  public void upcomingTrip() {
    APIClient.getAPIClient().upcomingTrip()
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UpcomingTripListConsumer(this), new UpcomingTripErrorHandler(this));
  }
}
