/*
 * Passes an error to the past trip detail screen: the presenter's current view, cast to
 * PastTripDetailIView, gets it through onError.
 */
package app.pasttrip.listener;

import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailIView;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailPresenter;

import io.reactivex.functions.Consumer;

public final class PastTripErrorConsumer implements Consumer {
    public final PastTripDetailPresenter presenter;

    public PastTripErrorConsumer(PastTripDetailPresenter pastTripDetailPresenter) {
        this.presenter = pastTripDetailPresenter;
    }

    /**
     * The Consumer is raw, so any item that is not a Throwable makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((PastTripDetailIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
