/*
 * Tells the cards screen through onLockSuccess that a card lock call succeeded, when the
 * construction flag is true.
 */
package app.cards;

import com.ixtavel.user.ui.activity.card.CardsIView;
import com.ixtavel.user.ui.activity.card.CardsPresenter;

import io.reactivex.functions.Consumer;

public final class CardsLockConsumer implements Consumer<Object> {

    public final CardsPresenter presenter;
    public final boolean showLock;

    public CardsLockConsumer(CardsPresenter presenter, boolean showLock) {
        this.presenter = presenter;
        this.showLock = showLock;
    }

    @Override
    public void accept(Object object) {
        // The result object is never read, and with showLock false the view is not told of the
        // success.
        if (showLock)
            ((CardsIView) presenter.getMvpView()).onLockSuccess();
    }

}
