/*
 * Sends a card call's error to the cards screen's onError only if the flag passed at construction
 * is true.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsOptionalErrorConsumer implements Consumer<Throwable> {

    public final CardsPresenter presenter;
    public final boolean showError;

    public CardsOptionalErrorConsumer(CardsPresenter presenter, boolean showError) {
        this.presenter = presenter;
        this.showError = showError;
    }

    @Override
    public void accept(Throwable throwable) {
        // When the flag is false the Throwable is swallowed, so the caller gets neither a message
        // nor a crash from this failure.
        if (showError)
            ((CardsIView) presenter.getMvpView()).onError(throwable);
    }

}
