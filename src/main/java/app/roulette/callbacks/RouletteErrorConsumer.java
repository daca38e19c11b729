/*
 * Passes an RxJava error to the roulette view by casting the emitted object to Throwable and
 * calling onError on the presenter's current view.
 */
package app.roulette.callbacks;

import com.ixtavel.user.ui.activity.roulette.RouletteIView;
import com.ixtavel.user.ui.activity.roulette.RoulettePresenter;

import io.reactivex.functions.Consumer;

public final class RouletteErrorConsumer implements Consumer {
    public final RoulettePresenter presenter;
    @Override
    public final void accept(Object t) {
        ((RouletteIView) this.presenter.getMvpView()).onError((Throwable) t);
    }

    public RouletteErrorConsumer(RoulettePresenter presenter) {
        this.presenter = presenter;
    }
}
