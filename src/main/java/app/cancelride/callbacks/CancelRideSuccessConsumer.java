/*
 * Rx success callback for a ride cancellation: the response, typed only as Object, goes to the
 * cancel view's onSuccess through the presenter.
 */
package app.cancelride.callbacks;

import com.ixtavel.user.ui.fragment.cancel_ride.CancelRideIView;
import com.ixtavel.user.ui.fragment.cancel_ride.CancelRidePresenter;

import io.reactivex.functions.Consumer;

public final class CancelRideSuccessConsumer implements Consumer<Object> {
    public final CancelRidePresenter presenter;

    public CancelRideSuccessConsumer(CancelRidePresenter cancelRidePresenter) {
        this.presenter = cancelRidePresenter;
    }

    public final void accept(Object obj) {
        ((CancelRideIView) this.presenter.getMvpView()).onSuccess(obj);
    }
}
