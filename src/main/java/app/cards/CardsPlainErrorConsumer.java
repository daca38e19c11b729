/*
 * Sends every card call error straight to the cards screen's onError, with no flag to suppress it.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsPlainErrorConsumer implements Consumer<Throwable> {

    public final CardsPresenter presenter;

    public CardsPlainErrorConsumer(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is re-read from the presenter on each error, so the view attached at that moment
     * receives it.
     */
    @Override
    public void accept(Throwable throwable) {
        ((CardsIView) presenter.getMvpView()).onError(throwable);
    }

}
