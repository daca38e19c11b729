/*
 * RxJava success handler for a fare estimate. It hides the view's loading indicator, then passes
 * the emitted item, cast to EstimateFare, to the view's onSuccess.
 */
package app.outstation.listener;

import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;

import io.reactivex.functions.Consumer;

/**
 * The view is looked up through getMvpView on every call rather than stored, so each call reaches
 * the presenter's current view.
 */
public final class FareEstimateConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public FareEstimateConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((OutstationBookingIView) this.presenter.getMvpView()).hideLoading();
        ((OutstationBookingIView) this.presenter.getMvpView()).onSuccess((EstimateFare) obj);
    }
}
