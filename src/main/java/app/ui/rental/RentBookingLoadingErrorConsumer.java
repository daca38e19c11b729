/*
 * Error path for rental calls that showed a loader: hideLoading runs before onError, so the
 * indicator is cleared even though no result arrived. The view comes from the presenter on each
 * call.
 */
package app.ui.rental;

import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RentBookingLoadingErrorConsumer implements Consumer<Throwable> {

    public final RentBookingPresenter presenter;

    public RentBookingLoadingErrorConsumer(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((RentBookingIView) presenter.getMvpView()).hideLoading();
        ((RentBookingIView) presenter.getMvpView()).onError(throwable);
    }
}
