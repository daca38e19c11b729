package com.ixtavel.user.ui.fragment.past_trip;

import app.dorrovik.listeners.DorroVikErrorConsumer;
import app.dorrovik.listeners.DorroVikSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DorroVikPresenter<V extends DorroVikIView> extends BasePresenter<V> implements DorroVikIPresenter<V> {

    @Override
    public void pastTrips() {
        // Only these two statuses are requested, so the list holds finished and cancelled rides.
        ArrayList<String> status = new ArrayList<>();
        status.add("COMPLETED");
        status.add("CANCELLED");

        APIClient
                .getAPIClient()
                .pastTrips(status)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new DorroVikSuccessConsumer(this),
                        new DorroVikErrorConsumer(this)
                );
    }
}
