/*
 * Reports an updated offer by casting the emitted item to DataOffer and calling onSuccessUpdate on
 * the offers presenter's view.
 */
package app.offers.consumers;

import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersUpdatedConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersUpdatedConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An item of any other type fails the DataOffer cast with ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onSuccessUpdate((DataOffer) it);
    }
}
