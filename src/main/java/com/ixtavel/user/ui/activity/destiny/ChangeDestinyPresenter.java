/*
 * Implements the destination update by calling the shared API client for the given trip. The
 * request runs on the computation scheduler, and its outcome is delivered on the Android main
 * thread. Success and failure each go to a consumer object constructed with this presenter.
 */
package com.ixtavel.user.ui.activity.destiny;

import app.destiny.callbacks.DestinyErrorConsumer;
import app.destiny.callbacks.DestinySuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangeDestinyPresenter<V extends ChangeDestinyIView> extends BasePresenter<V> implements ChangeDestinyIPresenter<V> {
    @Override
    public void updateDestiny(String tripId, HashMap<String, Object> destinyUpdate) {
        // subscribeOn keeps the network call off the UI thread, and observeOn lets the consumers
        // touch views.
        APIClient.getAPIClient().updateDestiny(tripId, destinyUpdate)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DestinySuccessConsumer(this), new DestinyErrorConsumer(this));
    }
}
