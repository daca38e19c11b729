/*
 * RxJava error handler used by the outstation presenter. It hides the view's loading indicator,
 * then passes the emitted item, cast to Throwable, to onError.
 */
package app.outstation.listener;

import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;

import io.reactivex.functions.Consumer;

public final class LoadingErrorConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public LoadingErrorConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((OutstationBookingIView) this.presenter.getMvpView()).hideLoading();
        ((OutstationBookingIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
