/*
 * Starts the splash screen's two network requests through APIClient. Each request runs on the
 * computation scheduler and delivers on the Android main thread. Results go to consumers built
 * with this presenter: the settings request's errors go to SplashRetryErrorConsumer and the
 * profile request's errors go to SplashErrorConsumer.
 */
package com.ixtavel.user.ui.activity.splash;

import app.splash.SplashErrorConsumer;
import app.splash.SplashRetryErrorConsumer;
import app.splash.SplashSettingsConsumer;
import app.splash.SplashUserConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashPresenter<V extends SplashIView> extends BasePresenter<V> implements SplashIPresenter<V> {
    @Override
    public void checkForUpdate(List<String> list) {
        APIClient.getAPIClient().checkForMultipleSettings(list)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashSettingsConsumer(this), new SplashRetryErrorConsumer(this));
    }

    @Override
    public void getProfile(String token) {
        APIClient.getAPIClient().getProfile(token)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashUserConsumer(this), new SplashErrorConsumer(this));
    }
}
