/*
 * Implements the booking presenter by issuing three API calls through the shared APIClient. Each
 * call is subscribed on the computation scheduler, and its result is delivered on the Android main
 * thread. Success and failure go to separate consumer classes, each constructed with this
 * presenter.
 */
package com.ixtavel.user.ui.activity.outstation;

import app.outstation.listener.BookingErrorConsumer;
import app.outstation.listener.FareErrorConsumer;
import app.outstation.listener.FareEstimateConsumer;
import app.outstation.listener.LoadingErrorConsumer;
import app.outstation.listener.RequestCreatedConsumer;
import app.outstation.listener.ServiceListConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OutstationBookingPresenter<V extends OutstationBookingIView>
        extends BasePresenter<V> implements OutstationBookingIPresenter<V> {

    @Override
    public void estimateFare(HashMap<String, Object> postparam) {
        // The loading indicator is shown before the call is made, and nothing in this method hides
        // it again.
        getMvpView().showLoading();

        // Failures of the fare estimate go to LoadingErrorConsumer, while sendRequest sends its
        // failures to FareErrorConsumer.
        APIClient.getAPIClient().
                estimateFare(postparam).
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new FareEstimateConsumer(this),
                        new LoadingErrorConsumer(this));

    }

    @Override
    public void sendRequest(HashMap<String, Object> postParam) {

        // The request observable is obtained from APIClient before the loading indicator is shown;
        // its result goes to RequestCreatedConsumer.
        Observable<Object> observable = APIClient.getAPIClient().sendRequest(postParam);
        getMvpView().showLoading();
        observable.
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RequestCreatedConsumer(this), new FareErrorConsumer(this));
    }

    @Override
    public void services() {
        // Unlike the other two calls, loading the service list shows no loading indicator.
        APIClient.getAPIClient().services().
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ServiceListConsumer(this), new BookingErrorConsumer(this));
    }
}
