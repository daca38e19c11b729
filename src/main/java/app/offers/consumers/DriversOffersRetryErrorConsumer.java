/*
 * Routes an RxJava error to the offers view's onError, with the item cast to Throwable and the
 * view cast to DriversOffersIView.
 */
package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersRetryErrorConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersRetryErrorConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A non-Throwable item makes the cast throw ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
