/*
 * Completes a rental booking request: the loading indicator is hidden, then the untyped response
 * goes to onSuccessRequest, kept apart from the onSuccess used for fares and services.
 */
package app.ui.rental;

import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RentBookingRequestConsumer implements Consumer<Object> {

    public final RentBookingPresenter presenter;

    public RentBookingRequestConsumer(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        ((RentBookingIView) presenter.getMvpView()).hideLoading();
        ((RentBookingIView) presenter.getMvpView()).onSuccessRequest(object);
    }
}
