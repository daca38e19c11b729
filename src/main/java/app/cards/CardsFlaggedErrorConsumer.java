/*
 * Reports a card call's error to the cards screen through onError, gated by a flag fixed when the
 * consumer is built.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsFlaggedErrorConsumer implements Consumer<Throwable> {

    public final CardsPresenter presenter;
    public final boolean showError;

    public CardsFlaggedErrorConsumer(CardsPresenter presenter, boolean showError) {
        this.presenter = presenter;
        this.showError = showError;
    }

    @Override
    public void accept(Throwable throwable) {
        // A false flag drops the Throwable silently, yet it still counts as handled, so RxJava's
        // fallback error handling is not reached.
        if (showError)
            ((CardsIView) presenter.getMvpView()).onError(throwable);
    }

}
