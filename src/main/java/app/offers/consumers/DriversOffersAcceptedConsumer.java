/*
 * Reports an accepted offer by casting the emitted item to DataOffer and calling onSuccessAccepted
 * on the offers presenter's view.
 */
package app.offers.consumers;

import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersAcceptedConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersAcceptedConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An item that is not a DataOffer makes the cast throw ClassCastException, and the view never
     * sees it.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onSuccessAccepted((DataOffer) it);
    }
}
