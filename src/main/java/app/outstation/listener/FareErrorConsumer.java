/*
 * RxJava error handler for the outstation presenter. It first hides the view's loading indicator,
 * then passes the emitted item, cast to Throwable, to onError; any other type fails with
 * ClassCastException.
 */
package app.outstation.listener;

import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;

import io.reactivex.functions.Consumer;

public final class FareErrorConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public FareErrorConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((OutstationBookingIView) this.presenter.getMvpView()).hideLoading();
        ((OutstationBookingIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
