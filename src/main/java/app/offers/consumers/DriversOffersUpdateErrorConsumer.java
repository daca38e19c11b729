/*
 * Passes an RxJava error from updating an offer to onError on the offers view, with the item cast
 * to Throwable.
 */
package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersUpdateErrorConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersUpdateErrorConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast throws ClassCastException if the item is not a Throwable.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
