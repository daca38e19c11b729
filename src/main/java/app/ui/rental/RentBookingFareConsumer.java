/*
 * Receives an EstimateFare for a rental booking: the loading indicator is hidden first, then the
 * fare goes to onSuccess on the presenter's view, fetched at call time and cast to
 * RentBookingIView.
 */
package app.ui.rental;

import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RentBookingFareConsumer implements Consumer<EstimateFare> {

    public final RentBookingPresenter presenter;

    public RentBookingFareConsumer(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(EstimateFare estimateFare) {
        ((RentBookingIView) presenter.getMvpView()).hideLoading();
        ((RentBookingIView) presenter.getMvpView()).onSuccess(estimateFare);
    }
}
