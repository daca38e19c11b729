/*
 * Sends card list, lock, select and delete requests through the shared APIClient. Each request
 * runs on the computation scheduler, and its results are delivered on the Android main thread.
 * Each request hands this presenter to a pair of consumer objects, one for success and one for
 * failure, which pass the results on. Lock, select and delete also pass the caller's openCard flag
 * to both consumers.
 */
package com.ixtavel.user.ui.activity.card;

import app.cards.CardsDeleteConsumer;
import app.cards.CardsErrorConsumer;
import app.cards.CardsFlaggedErrorConsumer;
import app.cards.CardsListConsumer;
import app.cards.CardsLockConsumer;
import app.cards.CardsOptionalErrorConsumer;
import app.cards.CardsPlainErrorConsumer;
import app.cards.CardsSelectConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CardsPresenter<V extends CardsIView> extends BasePresenter<V>
        implements CardsIPresenter<V> {

    @Override
    public void lockCard(int cardId, boolean openCard) {
        APIClient.getAPIClient()
                .lockCard(cardId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardsLockConsumer(this, openCard), new CardsErrorConsumer(this, openCard));
    }


    @Override
    public void selectCard(boolean isDefault, String lastFour, boolean openCard) {
        // The request body is a map, with the boolean sent as an integer: for isDefault true and
        // lastFour "1234" it holds is_default=1 and last_four="1234".
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("is_default", isDefault ? 1 : 0);
        obj.put("last_four", lastFour);
        APIClient.getAPIClient()
                .selectCard(obj)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardsSelectConsumer(this, openCard),
                        new CardsFlaggedErrorConsumer(this, openCard));
    }

    @Override
    public void deleteCard(int cardId, boolean openCard) {
        APIClient.getAPIClient()
                .deleteCard(cardId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardsDeleteConsumer(this, openCard),
                        new CardsOptionalErrorConsumer(this, openCard));
    }

    @Override
    public void getCards() {
        // Unlike the other three requests, listing cards carries no openCard flag to its
        // consumers.
        APIClient.getAPIClient()
                .getCreditCards()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardsListConsumer(this), new CardsPlainErrorConsumer(this));
    }
}
