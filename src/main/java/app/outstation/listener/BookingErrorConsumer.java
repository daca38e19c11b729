/*
 * RxJava error handler for the outstation booking presenter. Each call fetches the presenter's
 * view, casts the emitted item to Throwable and passes it to onError, leaving any loading
 * indicator as it is.
 */
package app.outstation.listener;

import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;

import io.reactivex.functions.Consumer;

public final class BookingErrorConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public BookingErrorConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((OutstationBookingIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
