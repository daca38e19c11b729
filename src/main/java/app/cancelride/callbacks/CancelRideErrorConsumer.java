/*
 * Rx error callback for a ride cancellation: it hands the throwable to the cancel view, taken from
 * the presenter's current MVP view, and leaves any loading state alone.
 */
package app.cancelride.callbacks;

import com.ixtavel.user.ui.fragment.cancel_ride.CancelRideIView;
import com.ixtavel.user.ui.fragment.cancel_ride.CancelRidePresenter;

import io.reactivex.functions.Consumer;

public final class CancelRideErrorConsumer implements Consumer<Throwable> {
    public final CancelRidePresenter presenter;

    public CancelRideErrorConsumer(CancelRidePresenter cancelRidePresenter) {
        this.presenter = cancelRidePresenter;
    }

    public final void accept(Throwable it) {
        ((CancelRideIView) this.presenter.getMvpView()).onError(it);
    }
}
