/*
 * Presenter that asks the API client for guests and passes the outcome on through success and
 * error consumers built around this presenter.
 */
package com.ixtavel.user.ui.activity.guest;

import app.ui.guest.listeners.GuestsErrorConsumer;
import app.ui.guest.listeners.GuestsSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GuestsPresenter<V extends GuestsIView> extends BasePresenter<V> implements GuestsIPresenter<V> {
    @Override
    public void getGuests(final Map<String, Object> params) {
        // The call is subscribed on the computation scheduler and observed on the Android main
        // thread. The consumers therefore run where they can update views.
        APIClient.getAPIClient().getGuests(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuestsSuccessConsumer(this), new GuestsErrorConsumer(this));
    }
}
