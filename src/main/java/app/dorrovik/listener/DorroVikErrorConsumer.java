package app.dorrovik.listener;

import com.ixtavel.user.ui.activity.past_trip_detail.DorroVikDetailIView;
import com.ixtavel.user.ui.activity.past_trip_detail.DorroVikDetailPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes a past-trip fetch error to the view. The presenter's view must implement
 * DorroVikDetailIView.
 */
public final class DorroVikErrorConsumer implements Consumer {
    public final DorroVikDetailPresenter presenter;

    public DorroVikErrorConsumer(DorroVikDetailPresenter dorroVikDetailPresenter) {
        this.presenter = dorroVikDetailPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((DorroVikDetailIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
