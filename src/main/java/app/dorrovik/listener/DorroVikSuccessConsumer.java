package app.dorrovik.listener;

import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.ui.activity.past_trip_detail.DorroVikDetailIView;
import com.ixtavel.user.ui.activity.past_trip_detail.DorroVikDetailPresenter;

import io.reactivex.functions.Consumer;

/**
 * Delivers the fetched trip to the view. The emitted value must be a DataSingleTrip, or the cast
 * throws.
 */
public final class DorroVikSuccessConsumer implements Consumer {
    public final DorroVikDetailPresenter presenter;

    public DorroVikSuccessConsumer(DorroVikDetailPresenter dorroVikDetailPresenter) {
        this.presenter = dorroVikDetailPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((DorroVikDetailIView) this.presenter.getMvpView()).onSuccess((DataSingleTrip) obj);
    }
}
