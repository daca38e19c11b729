/*
 * Unwraps the data of a card list response and hands it as a raw List to the cards screen's
 * onSuccess.
 */
package app.cards;

import com.ixtavel.user.data.network.model.RequestDataResponse;
import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CardsListConsumer implements Consumer<RequestDataResponse> {

    public final CardsPresenter presenter;

    public CardsListConsumer(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is unchecked: data that is not a List throws ClassCastException here, and element
     * types are checked only when the view reads them.
     */
    @Override
    public void accept(RequestDataResponse response) {
        ((CardsIView) presenter.getMvpView()).onSuccess((List) response.getData());
    }

}
