/*
 * Sends the payment requests through the shared API client, running each on the computation
 * scheduler and delivering its results on the Android main thread. Each subscription hands the
 * presenter itself to consumer objects from app.payment.listeners, which receive the success value
 * or the error. Nothing is kept from a call, so every call starts an independent request.
 */
package com.ixtavel.user.ui.fragment.payment;

import app.payment.listeners.PaymentDataConsumer;
import app.payment.listeners.PaymentErrorConsumer;
import app.payment.listeners.PaymentErrorListener;
import app.payment.listeners.PaymentSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PaymentDuringTripPresenter<V extends PaymentDuringTripIView> extends BasePresenter<V> implements PaymentDuringTripIPresenter<V> {

    @Override
    public void getPaymentMethods(HashMap<String, Object> object) {
        // Fetching uses PaymentDataConsumer and PaymentErrorListener, a different pair from the
        // update call.
        APIClient.getAPIClient().getPaymentMethods(object)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentDataConsumer(this), new PaymentErrorListener(this));
    }

    @Override
    public void setPaymentMethod(String id, HashMap<String, Object> object) {
        // The id is the trip's id as a string and the map carries payment_mode.
        APIClient.getAPIClient().updatePaymentMethod(id, object)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentSuccessConsumer(this), new PaymentErrorConsumer(this));
    }

}
