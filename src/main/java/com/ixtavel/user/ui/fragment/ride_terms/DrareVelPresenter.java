package com.ixtavel.user.ui.fragment.ride_terms;

import app.drarevel.listeners.DrareVelErrorConsumer;
import app.drarevel.listeners.DrareVelSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Sends the ride request built from map. The consumers hide the loader and the success one
 * confirms the new request with a toast.
 */
public class DrareVelPresenter<V extends DrareVelIView> extends BasePresenter<V> {

    public void rideNow(HashMap<String, Object> map) {
        getMvpView().showLoading();
        APIClient.getAPIClient().sendRequest(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrareVelSuccessConsumer(this), new DrareVelErrorConsumer(this));
    }
}
