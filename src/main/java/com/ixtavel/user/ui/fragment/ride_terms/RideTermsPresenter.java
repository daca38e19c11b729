package com.ixtavel.user.ui.fragment.ride_terms;

import app.rideterms.listeners.RideTermsErrorConsumer;
import app.rideterms.listeners.RideTermsSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Sends the ride request built from map. The consumers hide the loader and the success one
 * confirms the new request with a toast.
 */
public class RideTermsPresenter<V extends RideTermsIView> extends BasePresenter<V> {

    public void rideNow(HashMap<String, Object> map) {
        getMvpView().showLoading();
        APIClient.getAPIClient().sendRequest(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RideTermsSuccessConsumer(this), new RideTermsErrorConsumer(this));
    }
}
