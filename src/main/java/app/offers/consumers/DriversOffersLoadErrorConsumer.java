/*
 * Passes an RxJava error from loading offers to onError on the offers view, with the item cast to
 * Throwable.
 */
package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersLoadErrorConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersLoadErrorConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast throws ClassCastException for any item that is not a Throwable.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
