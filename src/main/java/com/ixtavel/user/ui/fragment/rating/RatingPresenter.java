package com.ixtavel.user.ui.fragment.rating;

import app.rating.listeners.RatingErrorConsumer;
import app.rating.listeners.RatingSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Sends the rating of a ride. The request runs on the computation scheduler; the view hears back
 * on the main thread.
 */
public class RatingPresenter<V extends RatingIView> extends BasePresenter<V> {

    public void rate(HashMap<String, Object> rating) {
        APIClient.getAPIClient().rateTrip(rating)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatingSuccessConsumer(this), new RatingErrorConsumer(this));
    }
}
