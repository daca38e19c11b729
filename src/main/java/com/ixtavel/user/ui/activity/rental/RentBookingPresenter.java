/*
 * Drives the rental booking screen by issuing three API calls through the shared APIClient and
 * handing each result or error to consumer objects built with this presenter. Each call subscribes
 * on the computation scheduler and observes on the Android main thread, so the consumers run where
 * views may be touched. Fare estimation and request sending first show the view's loading
 * indicator; the service list call does not.
 */
package com.ixtavel.user.ui.activity.rental;

import app.ui.rental.RentBookingErrorConsumer;
import app.ui.rental.RentBookingFailureConsumer;
import app.ui.rental.RentBookingFareConsumer;
import app.ui.rental.RentBookingLoadingErrorConsumer;
import app.ui.rental.RentBookingRequestConsumer;
import app.ui.rental.RentBookingServiceFilter;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.DataEstimateFare;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RentBookingPresenter<V extends RentBookingIView> extends BasePresenter<V> implements RentBookingIPresenter<V> {

    @Override
    public void estimateFare(HashMap<String, Object> objectHashMap) {
        Observable<DataEstimateFare> observable = APIClient.getAPIClient().estimateFare(objectHashMap);
        getMvpView().showLoading();
        // Consumers receive this presenter rather than the view, so they can reach the view
        // through it when the response arrives.
        observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RentBookingFareConsumer(this), new RentBookingLoadingErrorConsumer(this));
    }

    @Override
    public void sendRequest(HashMap<String, Object> objectHashMap) {
        Observable<Object> observable = APIClient.getAPIClient().sendRequest(objectHashMap);
        getMvpView().showLoading();
        observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RentBookingRequestConsumer(this), new RentBookingFailureConsumer(this));
    }

    @Override
    public void services() {
        APIClient.getAPIClient().services().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RentBookingServiceFilter(this), new RentBookingErrorConsumer(this));
    }
}
