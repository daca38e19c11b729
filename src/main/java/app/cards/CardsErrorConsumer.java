/*
 * Passes a failed card request's Throwable to the cards screen's onError when the construction
 * flag allows it, and drops it otherwise.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsErrorConsumer implements Consumer<Throwable> {

    public final CardsPresenter presenter;
    public final boolean showError;

    public CardsErrorConsumer(CardsPresenter presenter, boolean showError) {
        this.presenter = presenter;
        this.showError = showError;
    }

    @Override
    public void accept(Throwable throwable) {
        // With showError false the error is still consumed here, so the stream's error counts as
        // handled even though nothing is shown.
        if (showError)
            ((CardsIView) presenter.getMvpView()).onError(throwable);
    }

}
