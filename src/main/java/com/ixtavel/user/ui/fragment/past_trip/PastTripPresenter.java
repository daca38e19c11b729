/*
 * Requests the user's trips filtered by status, off the main thread. The success and error
 * consumers are built around this presenter and are called back on the main thread.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import app.pasttrip.listeners.PastTripErrorConsumer;
import app.pasttrip.listeners.PastTripSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PastTripPresenter<V extends PastTripIView> extends BasePresenter<V> implements PastTripIPresenter<V> {

    @Override
    public void pastTrips() {
        // Only these two statuses are requested, so the list holds finished and cancelled rides.
        ArrayList<String> status = new ArrayList<>();
        status.add("COMPLETED");
        status.add("CANCELLED");

        // observeOn moves delivery to the main thread, which the view needs because its callbacks
        // change views directly.
        APIClient
                .getAPIClient()
                .pastTrips(status)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PastTripSuccessConsumer(this),
                        new PastTripErrorConsumer(this)
                );
    }
}
