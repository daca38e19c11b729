/*
 * Delivers a loaded single trip to the past trip detail screen: accept casts the item to
 * DataSingleTrip and hands it to the presenter's view through onSuccess.
 */
package app.pasttrip.listener;

import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailIView;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailPresenter;

import io.reactivex.functions.Consumer;

public final class PastTripSuccessConsumer implements Consumer {
    /**
     * The view is fetched from the presenter anew on each accept.
     */
    public final PastTripDetailPresenter presenter;

    public PastTripSuccessConsumer(PastTripDetailPresenter pastTripDetailPresenter) {
        this.presenter = pastTripDetailPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((PastTripDetailIView) this.presenter.getMvpView()).onSuccess((DataSingleTrip) obj);
    }
}
