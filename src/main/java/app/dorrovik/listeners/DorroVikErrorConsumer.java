package app.dorrovik.listeners;

import com.ixtavel.user.ui.fragment.past_trip.DorroVikIView;
import com.ixtavel.user.ui.fragment.past_trip.DorroVikPresenter;

import io.reactivex.functions.Consumer;

/**
 * Routes an RxJava error to the past-trip view, so the presenter must have a view attached.
 */
public final class DorroVikErrorConsumer implements Consumer {
    public final DorroVikPresenter presenter;

    public DorroVikErrorConsumer(DorroVikPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        ((DorroVikIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
