/*
 * Sends the registration field map to the API client's register endpoint as an RxJava Observable.
 * It subscribes with success and error consumers that receive this presenter, which is attached to
 * the view.
 */
package com.ixtavel.user.ui.activity.register;

import app.ui.register.RegisterErrorConsumer;
import app.ui.register.RegisterSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.RegisterResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterPresenter<V extends RegisterIView> extends BasePresenter<V> implements RegisterIPresenter<V> {


    @Override
    public void register(HashMap<String, Object> stringObjectHashMap) {
        Observable<RegisterResponse> observable = APIClient.getAPIClient().register(stringObjectHashMap);
        getMvpView().hideLoading();
        // The request runs on the computation scheduler, and results are delivered on the Android
        // main thread, where views can be touched.
        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSuccessConsumer(this), new RegisterErrorConsumer(this));
    }
}
