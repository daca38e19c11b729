/*
 * Sends the guest request map through the shared API client and passes the outcome to success and
 * error consumers, each built with this presenter. The call subscribes on the computation
 * scheduler and is observed on the Android main thread, so the consumers run where views can be
 * updated.
 */
package com.ixtavel.user.ui.activity.guest;

import app.ui.guest.listeners.SomeoneelseErrorConsumer;
import app.ui.guest.listeners.SomeoneelseSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SomeonelsePresenter<V extends SomeoneelseIView> extends BasePresenter<V> implements SomeoneelseIPresenter<V> {

    @Override
    public void newGuest(HashMap<String, Object> param) {
        APIClient.getAPIClient().newGuest(param)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SomeoneelseSuccessConsumer(this), new SomeoneelseErrorConsumer(this));
    }

}
