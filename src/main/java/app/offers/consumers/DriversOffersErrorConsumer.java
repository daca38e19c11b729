/*
 * Sends an RxJava error from an offers request to onError on the presenter's view, cast to
 * DriversOffersIView.
 */
package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersErrorConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersErrorConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The item must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
