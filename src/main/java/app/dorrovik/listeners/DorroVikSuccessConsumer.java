package app.dorrovik.listeners;

import com.ixtavel.user.data.network.model.DataTrips;
import com.ixtavel.user.ui.fragment.past_trip.DorroVikIView;
import com.ixtavel.user.ui.fragment.past_trip.DorroVikPresenter;

import io.reactivex.functions.Consumer;

/**
 * Delivers loaded past trips to the view; any value other than DataTrips throws
 * ClassCastException.
 */
public final class DorroVikSuccessConsumer implements Consumer {
    public final DorroVikPresenter presenter;

    public DorroVikSuccessConsumer(DorroVikPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object trips) {
        ((DorroVikIView) presenter.getMvpView()).onSuccess((DataTrips) trips);
    }
}
