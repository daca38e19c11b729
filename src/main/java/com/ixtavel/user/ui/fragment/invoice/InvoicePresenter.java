/*
 * Implements the invoice presenter by starting one request on the shared API client in each
 * method, running it on the computation scheduler and delivering its outcome on the Android main
 * thread. Each request passes its result and its error to separate consumer objects that are built
 * with this presenter, so those consumers decide how the attached view is updated. The methods
 * return as soon as the request is subscribed.
 */
package com.ixtavel.user.ui.fragment.invoice;

import app.invoice.consumers.InvoiceErrorConsumer;
import app.invoice.consumers.InvoiceErrorFallbackConsumer;
import app.invoice.consumers.InvoiceErrorRetryConsumer;
import app.invoice.consumers.InvoicePaymentSuccessConsumer;
import app.invoice.consumers.InvoiceResultConsumer;
import app.invoice.consumers.InvoiceSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class InvoicePresenter<V extends InvoiceIView> extends BasePresenter<V> implements InvoiceIPresenter<V> {
    @Override
    public void tipDriver(String request_id, Integer tip) {
        // Observing on the main thread is what lets both consumers touch views safely; without it
        // they would run on a computation thread.
        APIClient.getAPIClient().tipDriver(request_id, tip).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoiceResultConsumer(this), new InvoiceErrorRetryConsumer(this));
    }

    @Override
    public void getPaymentMethods(HashMap<String, Object> params) {
        APIClient.getAPIClient().getPaymentMethods(params).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoicePaymentSuccessConsumer(this), new InvoiceErrorConsumer(this));
    }

    @Override
    public void setPaymentMethod(String paymentType, HashMap<String, Object> params) {
        // paymentType is passed to the client as its own argument, alongside the params map.
        APIClient.getAPIClient().updatePaymentMethod(paymentType, params).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoiceSuccessConsumer(this), new InvoiceErrorFallbackConsumer(this));
    }
}
