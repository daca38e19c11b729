/*
 * Hands an emitted offers result, with no cast, to onSuccess on the presenter's view, cast to
 * DriversOffersIView.
 */
package app.offers.consumers;

import com.ixtavel.user.ui.fragment.offers.DriversOffersIView;
import com.ixtavel.user.ui.fragment.offers.DriversOffersPresenter;

public final class DriversOffersSuccessConsumer implements io.reactivex.functions.Consumer {
    public final DriversOffersPresenter presenter;

    public DriversOffersSuccessConsumer(DriversOffersPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The item reaches onSuccess as it arrived, so its type is left to the view.
     */
    @Override
    public final void accept(Object it) {
        ((DriversOffersIView) presenter.getMvpView()).onSuccess(it);
    }
}
