/*
 * Passes a rental booking error to onError of the presenter's current view, cast to
 * RentBookingIView; unlike the failure and loading-error consumers, it does not call hideLoading.
 */
package app.ui.rental;

import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RentBookingErrorConsumer implements Consumer<Throwable> {

    public final RentBookingPresenter presenter;

    public RentBookingErrorConsumer(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((RentBookingIView) presenter.getMvpView()).onError(throwable);
    }
}
