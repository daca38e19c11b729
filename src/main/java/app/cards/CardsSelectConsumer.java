/*
 * Tells the cards screen through onSelectSuccess that a card was selected, but only when the
 * construction flag is true.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsSelectConsumer implements Consumer<Object> {

    public final CardsPresenter presenter;
    public final boolean showSelect;

    public CardsSelectConsumer(CardsPresenter presenter, boolean showSelect) {
        this.presenter = presenter;
        this.showSelect = showSelect;
    }

    @Override
    public void accept(Object object) {
        // The response object is unused, so the view learns only that selection succeeded, not
        // what the server returned.
        if (showSelect)
            ((CardsIView) presenter.getMvpView()).onSelectSuccess();
    }

}
