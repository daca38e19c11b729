/*
 * Reports an error to the past trip list: the presenter's view, cast to PastTripIView, gets the
 * item, cast to Throwable, through onError.
 */
package app.pasttrip.listeners;

import com.ixtavel.user.ui.fragment.past_trip.PastTripIView;
import com.ixtavel.user.ui.fragment.past_trip.PastTripPresenter;

import io.reactivex.functions.Consumer;

public final class PastTripErrorConsumer implements Consumer {
    public final PastTripPresenter presenter;

    public PastTripErrorConsumer(PastTripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        ((PastTripIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
