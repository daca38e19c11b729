/*
 * Sends login and forgot-password requests through the shared API client. Each request runs on
 * RxJava's computation scheduler and delivers its result on the Android main thread to consumer
 * objects built around this presenter. The subscriptions are not stored, so nothing here cancels a
 * request that is still running.
 */
package com.ixtavel.user.ui.activity.login;

import app.login.listeners.ForgotSuccessConsumer;
import app.login.listeners.LoginErrorConsumer;
import app.login.listeners.LoginErrorConsumer2;
import app.login.listeners.LoginSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class loginPresenter<V extends LoginIView> extends BasePresenter<V> implements LoginIPresenter<V> {
    @Override
    public void authUser(String body) {
        // Login errors go to LoginErrorConsumer2, while forgot-password errors go to
        // LoginErrorConsumer.
        APIClient.getAPIClient().authUser(body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessConsumer(this),new LoginErrorConsumer2(this));
    }

    @Override
    public void forgotPassword(String body) {
        APIClient.getAPIClient().forgotPassword(body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgotSuccessConsumer(this),new LoginErrorConsumer(this));
    }
}
