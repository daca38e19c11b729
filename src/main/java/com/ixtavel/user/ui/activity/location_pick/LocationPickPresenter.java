/*
 * Implements the address request. It fetches from the shared API client on the computation
 * scheduler, off the main thread, then delivers results on the main thread to two handler objects,
 * one for the response and one for the error. Both handlers receive this presenter.
 */
package com.ixtavel.user.ui.activity.location_pick;

import app.locationpick.handlers.LocationPickAddressConsumer;
import app.locationpick.handlers.LocationPickErrorConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationPickPresenter<V extends LocationPickIView> extends BasePresenter<V> implements LocationPickIPresenter<V>  {
    @Override
    public void address() {
        APIClient.getAPIClient()
                .address()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationPickAddressConsumer(this), new LocationPickErrorConsumer(this));
    }


}
