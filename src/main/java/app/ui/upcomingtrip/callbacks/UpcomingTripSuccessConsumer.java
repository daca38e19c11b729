/*
 * RxJava consumer that passes a result unchanged to the onSuccess method of the presenter's view,
 * cast to UpcomingTripIView.
 */
package app.ui.upcomingtrip.callbacks;

import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripIView;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripPresenter;

import io.reactivex.functions.Consumer;

public final class UpcomingTripSuccessConsumer implements Consumer {
    public final UpcomingTripPresenter presenter;

    /**
     * Unlike the list consumer, the value is forwarded without a cast; the view is looked up from
     * the presenter each time.
     */
    @Override
    public final void accept(Object obj) {
        ((UpcomingTripIView) presenter.getMvpView()).onSuccess(obj);
    }

    public UpcomingTripSuccessConsumer(UpcomingTripPresenter presenter) {
        this.presenter = presenter;
    }
}
