/*
 * Success handler for a roulette RxJava stream. It casts each emitted item to DataRoulette and
 * calls the matching onSuccess overload on the presenter's current view.
 */
package app.roulette.callbacks;

import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.ui.activity.roulette.RouletteIView;
import com.ixtavel.user.ui.activity.roulette.RoulettePresenter;

import io.reactivex.functions.Consumer;

public final class RouletteSuccessConsumer implements Consumer {
    public final RoulettePresenter presenter;
    @Override
    public final void accept(Object t) {
        ((RouletteIView) this.presenter.getMvpView()).onSuccess((DataRoulette) t);
    }

    public RouletteSuccessConsumer(RoulettePresenter presenter) {
        this.presenter = presenter;
    }
}
