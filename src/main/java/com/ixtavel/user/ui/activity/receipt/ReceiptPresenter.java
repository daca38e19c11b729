/*
 * Fetches one trip by id and passes the outcome to a success and an error consumer. Each consumer
 * is constructed with this presenter, and results are observed on the main thread.
 */
package com.ixtavel.user.ui.activity.receipt;

import app.ui.receipt.ReceiptErrorConsumer;
import app.ui.receipt.ReceiptSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one finished trip, with its coupon, for the receipt.
 */
public class ReceiptPresenter<V extends ReceiptIView> extends BasePresenter<V> {

    public void getTripDetails(Integer tripId) {
        // The literal "Promocode" is sent along with the trip id. The request runs on the
        // computation scheduler.
        APIClient.getAPIClient()
                .detailTrip(tripId, "Promocode")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiptSuccessConsumer(this), new ReceiptErrorConsumer(this));
    }
}
