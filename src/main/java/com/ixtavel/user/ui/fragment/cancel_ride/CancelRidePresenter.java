package com.ixtavel.user.ui.fragment.cancel_ride;

import app.cancelride.callbacks.CancelRideErrorConsumer;
import app.cancelride.callbacks.CancelRideSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Cancels the given request. The reason travels in the body as the caller built it; the result
 * reaches the view's onSuccess or onError on the main thread.
 */
public class CancelRidePresenter<V extends CancelRideIView> extends BasePresenter<V> {

    public void cancelRequest(String requestId, HashMap<String, Object> reason) {
        APIClient.getAPIClient().cancelRequest(requestId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelRideSuccessConsumer(this), new CancelRideErrorConsumer(this));
    }
}
