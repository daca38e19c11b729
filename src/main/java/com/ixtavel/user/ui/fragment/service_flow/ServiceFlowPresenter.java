/*
 * Sends the three service-flow requests through the shared APIClient and hands each result to a
 * consumer object built around this presenter. Every call subscribes on a background scheduler and
 * observes on the Android main thread, so both the success and the error consumers run on the UI
 * thread.
 */
package com.ixtavel.user.ui.fragment.service_flow;

import app.serviceflow.listeners.PaymentSuccessConsumer;
import app.serviceflow.listeners.PresenterErrorConsumer;
import app.serviceflow.listeners.PresenterErrorConsumerAlt;
import app.serviceflow.listeners.PresenterErrorConsumerSecond;
import app.serviceflow.listeners.PresenterSuccessConsumer;
import app.serviceflow.listeners.ResponseSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public class ServiceFlowPresenter<V extends ServiceFlowIView> extends BasePresenter<V> implements ServiceFlowIPresenter<V> {
    @Override
    public void getPaymentMethods(HashMap<String, Object> meta) {
        // meta is passed to the API call exactly as received; nothing here checks or copies it.
        APIClient.getAPIClient().getPaymentMethods(meta)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentSuccessConsumer(this),
                        new PresenterErrorConsumerAlt(this));
    }

    @Override
    public void checkStatus() {
        APIClient.getAPIClient().checkStatus()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSuccessConsumer(this),
                        new PresenterErrorConsumerSecond(this));
    }

    @Override
    public void cancelRequest(String cancelReason, @FieldMap HashMap<String, Object> meta) {
        // Unlike the other two calls, this one subscribes on the io scheduler; cancelReason and
        // meta pass through unchanged.
        APIClient.getAPIClient().cancelRequest(cancelReason, meta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSuccessConsumer(this),
                        new PresenterErrorConsumer(this));
    }
}
