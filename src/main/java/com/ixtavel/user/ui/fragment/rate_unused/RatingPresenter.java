/*
 * Sends a rating map through the API client's rate call and passes the outcome to two consumer
 * objects built around this presenter, one for the result and one for any error. The presenter
 * keeps no state of its own.
 */
package com.ixtavel.user.ui.fragment.rate_unused;

import app.ratingdialog.listeners.UnusedRatingErrorConsumer;
import app.ratingdialog.listeners.UnusedRatingSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Sends a rating to the legacy php endpoint as form fields.
 */
public class RatingPresenter<V extends RatingIView> extends BasePresenter<V> implements RatingIPresenter<V> {

    @Override
    public void rate(HashMap<String, Object> object) {
        // Subscribing starts the request. The work runs on the computation scheduler, and both
        // consumers are called on the main thread.
        APIClient.getAPIClient().rate(object)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnusedRatingSuccessConsumer(this), new UnusedRatingErrorConsumer(this));
    }
}
