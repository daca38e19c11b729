/*
 * Sends the ride request map built by the view and reports the result through consumer objects.
 * rideNow shows the view's loading state, subscribes to the request on the computation scheduler
 * and delivers results on the Android main thread to BookRideSuccessConsumer or
 * BookRideErrorConsumer, each of which is given this presenter.
 */
package com.ixtavel.user.ui.fragment.book_ride;

import app.bookride.callbacks.BookRideErrorConsumer;
import app.bookride.callbacks.BookRideSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BookRidePresenter<V extends BookRideIView> extends BasePresenter<V> implements BookRideIPresenter<V> {


    @Override
    public void rideNow(HashMap<String, Object> map) {

        Observable<Object> observable = APIClient.getAPIClient().sendRequest(map);
        getMvpView().showLoading();
        observable.subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BookRideSuccessConsumer(this), new BookRideErrorConsumer(this));
    }
}
