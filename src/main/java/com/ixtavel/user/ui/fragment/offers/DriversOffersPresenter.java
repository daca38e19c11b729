/*
 * Implements the offers presenter, where each method starts one request on the shared API client
 * and delivers its outcome on the Android main thread. Each method pairs the request with its own
 * success consumer and its own error consumer, and both are built with this presenter, so a
 * failure while updating is handled apart from a failure while accepting. Cancelling runs on the
 * io scheduler, and the other three calls run on the computation scheduler. No method waits for
 * its request, so the view hears of the outcome only through the consumers.
 */
package com.ixtavel.user.ui.fragment.offers;

import app.offers.consumers.DriversOffersAcceptedConsumer;
import app.offers.consumers.DriversOffersErrorConsumer;
import app.offers.consumers.DriversOffersLoadErrorConsumer;
import app.offers.consumers.DriversOffersRejectedConsumer;
import app.offers.consumers.DriversOffersRetryErrorConsumer;
import app.offers.consumers.DriversOffersSuccessConsumer;
import app.offers.consumers.DriversOffersUpdateErrorConsumer;
import app.offers.consumers.DriversOffersUpdatedConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public class DriversOffersPresenter<V extends DriversOffersIView> extends BasePresenter<V> implements DriversOffersIPresenter<V> {
    @Override
    public void updateOffer(HashMap<String, Object> params) {

        // The params map goes unchanged to the client's newOffer call, so the caller must put
        // every field of the new offer into it.
        APIClient.getAPIClient().newOffer(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriversOffersUpdatedConsumer(this), new DriversOffersErrorConsumer(this));
    }

    @Override
    public void rejectOffer(String api_offer_reject) {
        // The string argument is passed straight to the client as its only input, and the rejected
        // consumer receives the response.
        APIClient.getAPIClient().rejectOffer(api_offer_reject)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriversOffersRejectedConsumer(this), new DriversOffersUpdateErrorConsumer(this));
    }

    @Override
    public void acceptOffer(String api_offer_accept) {
        // Accepting pairs its success consumer with a different error consumer than rejecting, so
        // the two failures can be reported differently.
        APIClient.getAPIClient().acceptOffer(api_offer_accept)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriversOffersAcceptedConsumer(this), new DriversOffersRetryErrorConsumer(this));
    }

    @Override
    public void cancelRequest(String api_user_request, @FieldMap HashMap<String, Object> params) {
        // This is the only call here subscribed on Schedulers.io, which suits blocking network
        // waits; the others use the computation scheduler.
        APIClient.getAPIClient().cancelRequest(api_user_request, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DriversOffersSuccessConsumer(this), new DriversOffersLoadErrorConsumer(this));
    }
}
