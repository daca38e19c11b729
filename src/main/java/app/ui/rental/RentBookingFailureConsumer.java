/*
 * Handles a failed rental booking call by hiding the loading indicator and then passing the
 * Throwable to onError, each time on the presenter's view cast to RentBookingIView.
 */
package app.ui.rental;

import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RentBookingFailureConsumer implements Consumer<Throwable> {

    public final RentBookingPresenter presenter;

    public RentBookingFailureConsumer(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((RentBookingIView) presenter.getMvpView()).hideLoading();
        ((RentBookingIView) presenter.getMvpView()).onError(throwable);
    }
}
