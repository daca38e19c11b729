/*
 * Runs each APIClient request on the computation scheduler and delivers the reply or error to the
 * attached view on the main thread. All three calls follow the same shape, so getMvpView must
 * still return a view when a reply arrives.
 */
package com.ixtavel.user.ui.activity.otp;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OTPPresenter<V extends OTPIView> extends BasePresenter<V> implements OTPIPresenter<V> {

    @Override
    public void authUserV2(HashMap<String, Object> map) {
        // Because observeOn follows the request, both the success and error lambdas run on the
        // main thread and may touch views.
        APIClient.getAPIClient()
                .authUser2(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auth -> getMvpView().onSuccess(auth),
                           throwable -> getMvpView().onError(throwable));
    }

    @Override
    public void login(HashMap<String, Object> map) {
        APIClient.getAPIClient()
                .login(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> getMvpView().onSuccess(login),
                           throwable -> getMvpView().onError(throwable));
    }

    @Override
    public void sendVoiceOTP(Object object) {
        APIClient.getAPIClient()
                .sendVoiceOtp(object)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otp -> getMvpView().onSuccess(otp),
                           throwable -> getMvpView().onError(throwable));
    }
}
