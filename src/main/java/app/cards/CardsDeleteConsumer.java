/*
 * Tells the cards screen that a card was deleted, but only when the flag given at construction is
 * true.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsDeleteConsumer implements Consumer<Object> {

    public final CardsPresenter presenter;
    /**
     * Fixed per instance; when false, the delete succeeds without the view being told.
     */
    public final boolean showDelete;

    public CardsDeleteConsumer(CardsPresenter presenter, boolean showDelete) {
        this.presenter = presenter;
        this.showDelete = showDelete;
    }

    @Override
    public void accept(Object object) {
        // The response object is ignored, and only the flag decides whether onDeleteSuccess runs.
        if (showDelete)
            ((CardsIView) presenter.getMvpView()).onDeleteSuccess();
    }

}
