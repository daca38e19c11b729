/*
 * Runs the service screen's network requests for a view of type ServiceIView. Each request method
 * gets an Observable from APIClient, runs it on the computation scheduler and delivers results on
 * the main thread. It hands the result or the error to a consumer built with this presenter, and
 * adds the returned Disposable to disposables. detachView clears that set before the base class
 * lets go of the view, so responses that arrive late are dropped.
 */
package com.ixtavel.user.ui.fragment.service;

import app.service.listeners.ServiceErrorConsumer;
import app.service.listeners.ServiceLegalValidationConsumer;
import app.service.listeners.ServiceTeltetroDataConsumer;
import app.service.listeners.ServiceDataSuccessConsumer;
import app.service.listeners.ServiceRideSuccessConsumer;
import app.service.listeners.ServiceFetchErrorConsumer;
import app.service.listeners.ServiceLoadErrorConsumer;
import app.service.listeners.ServiceFareSuccessConsumer;
import app.service.listeners.ServiceDocumentSuccessConsumer;
import app.service.listeners.ServiceRateCardSuccessConsumer;
import app.service.listeners.ServiceSaveErrorConsumer;
import app.service.listeners.ServiceUpdateErrorConsumer;
import app.service.listeners.ServiceCouponErrorConsumer;
import app.service.listeners.ServiceCouponUsageSuccessConsumer;
import app.service.listeners.ServiceLoadingErrorConsumer;
import app.service.listeners.ServiceRideErrorConsumer;

import app.util.TextBuilderUtils;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.DataRide2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ServicePresenter<V extends ServiceIView> extends BasePresenter<V> implements ServiceIPresenter<V> {

    /** The requests not yet answered; detachView drops them so no reply reaches a view that left. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        // clear disposes the pending requests but leaves the set usable, so a presenter that is
        // attached again can start new requests.
        disposables.clear();
        super.detachView();
    }

    @Override
    public void estimateFare(HashMap<String, Object> params) {
        // subscribeOn moves the request off the main thread and observeOn brings the result back
        // to it, so the consumers can touch views. Every request method below repeats this chain
        // with its own pair of consumers.
        disposables.add(APIClient.getAPIClient().estimateFare(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceFareSuccessConsumer(this), new ServiceSaveErrorConsumer(this)));
    }

    @Override
    public void estimateFareService(HashMap<String, Object> params) {
        // The success and error consumers here differ from estimateFare's, so each request's
        // result goes to its own handlers.
        disposables.add(APIClient.getAPIClient().estimateFareService(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceRateCardSuccessConsumer(this), new ServiceUpdateErrorConsumer(this)));
    }

    @Override
    public void legalValidation(HashMap<String, Object> params) {
        disposables.add(APIClient.getAPIClient().legalValidation(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceLegalValidationConsumer(this), new ServiceErrorConsumer(this)));
    }

    @Override
    public void rideNow(HashMap<String, Object> params) {
        // This is the only request that touches the view before subscribing. getMvpView() must
        // return an attached view here, and the loading indicator shows before any reply can
        // arrive.
        Observable<DataRide2> observable = APIClient.getAPIClient().rideNow(params);
        getMvpView().showLoading();
        disposables.add(observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceRideSuccessConsumer(this), new ServiceLoadingErrorConsumer(this)));
    }

    @Override
    public void currentCoupon(HashMap<String, Object> params) {
        disposables.add(APIClient.getAPIClient().currentCoupon(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceCouponUsageSuccessConsumer(this), new ServiceCouponErrorConsumer(this)));
    }

    @Override
    public void services() {
        // Asks for the services ordered by priority ascending, using the sortBy parameter, and
        // passes a new HashMap built from the one-entry map.
        HashMap<String , String> sort = TextBuilderUtils.newSingleEntryMap("sortBy" , "priority:ASC");
        disposables.add(APIClient.getAPIClient().getServices(new HashMap<>(sort))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceDataSuccessConsumer(this),new ServiceLoadErrorConsumer(this)));
    }

    @Override
    public void teltetroCakes(HashMap<String, Object> params) {
        // This is the only call here that passes an explicit endpoint, built by APIClient.url,
        // along with params.
        disposables.add(APIClient.getAPIClient().teltetroGetCakes(APIClient.url("https://cloud-functions.example/sync-member-to-data-union"), params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ServiceTeltetroDataConsumer(this),
                        new ServiceFetchErrorConsumer(this)
                ));
    }

    @Override
    public void getDocuments() {
        // This request takes no parameters, and its errors go to ServiceRideErrorConsumer.
        disposables.add(APIClient.getAPIClient().getDocuments()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceDocumentSuccessConsumer((this)), new ServiceRideErrorConsumer((this))));
    }
}
