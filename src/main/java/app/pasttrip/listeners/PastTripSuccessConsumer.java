/*
 * Delivers the loaded past trips to the list: accept casts the item to DataTrips and passes it to
 * the presenter's view, cast to PastTripIView, through onSuccess.
 */
package app.pasttrip.listeners;

import com.ixtavel.user.data.network.model.DataTrips;
import com.ixtavel.user.ui.fragment.past_trip.PastTripIView;
import com.ixtavel.user.ui.fragment.past_trip.PastTripPresenter;

import io.reactivex.functions.Consumer;

public final class PastTripSuccessConsumer implements Consumer {
    public final PastTripPresenter presenter;

    public PastTripSuccessConsumer(PastTripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object trips) {
        ((PastTripIView) presenter.getMvpView()).onSuccess((DataTrips) trips);
    }
}
