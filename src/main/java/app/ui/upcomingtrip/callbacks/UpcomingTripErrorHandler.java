/*
 * RxJava consumer that hands a Throwable to the onError method of the presenter's view, cast to
 * UpcomingTripIView.
 */
package app.ui.upcomingtrip.callbacks;

import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripIView;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripPresenter;

import io.reactivex.functions.Consumer;

public final class UpcomingTripErrorHandler implements Consumer {
    public final UpcomingTripPresenter presenter;

    /**
     * getMvpView is read on every call rather than stored, so the view in use is the one the
     * presenter holds when the error arrives.
     */
    @Override
    public final void accept(Object obj) {
        ((UpcomingTripIView) presenter.getMvpView()).onError((Throwable) obj);
    }

    public UpcomingTripErrorHandler(UpcomingTripPresenter presenter) {
        this.presenter = presenter;
    }
}
