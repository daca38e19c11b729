/*
 * RxJava consumer that delivers a loaded list to the onSuccess method of the presenter's view,
 * cast to UpcomingTripIView.
 */
package app.ui.upcomingtrip.callbacks;

import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripIView;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class UpcomingTripListConsumer implements Consumer {
    public final UpcomingTripPresenter presenter;

    /**
     * The value must be a List or the cast throws ClassCastException; the view is looked up from
     * the presenter on each call.
     */
    @Override
    public final void accept(Object obj) {
        ((UpcomingTripIView) presenter.getMvpView()).onSuccess((List) obj);
    }

    public UpcomingTripListConsumer(UpcomingTripPresenter presenter) {
        this.presenter = presenter;
    }
}
