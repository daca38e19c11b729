/*
 * Runs both roulette requests on the computation scheduler and delivers their results on the
 * Android main thread. Each request's success and error consumers receive this presenter.
 */
package com.ixtavel.user.ui.activity.roulette;

import app.roulette.callbacks.RoulettePostSuccessConsumer;
import app.roulette.callbacks.RouletteErrorConsumer;
import app.roulette.callbacks.RouletteErrorConsumerAlt;
import app.roulette.callbacks.RouletteSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RoulettePresenter<V extends RouletteIView> extends BasePresenter<V> implements RouletteIPresenter<V> {


    @Override
    public void getRoulette() {
        // The loaded roulette goes to RouletteSuccessConsumer and any failure goes to
        // RouletteErrorConsumer.
        APIClient.getAPIClient().getRoulette().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouletteSuccessConsumer(this),
                        new RouletteErrorConsumer(this));
    }

    @Override
    public void spinRoulette(Integer sliceId, Integer dataRouletteInstanceId, Integer rouletteId) {
        // The ids are passed through in the order the activity supplies them; the result and
        // errors use separate consumers from those in getRoulette.
        APIClient.getAPIClient().spinRoulette(sliceId, dataRouletteInstanceId, rouletteId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoulettePostSuccessConsumer(this), new RouletteErrorConsumerAlt(this));
    }
}
