/*
 * Error consumer for a roulette RxJava stream: each emitted object is cast to Throwable and
 * reported through onError on the view the presenter currently holds.
 */
package app.roulette.callbacks;

import com.ixtavel.user.ui.activity.roulette.RouletteIView;
import com.ixtavel.user.ui.activity.roulette.RoulettePresenter;

import io.reactivex.functions.Consumer;

public final class RouletteErrorConsumerAlt implements Consumer {
        public final RoulettePresenter presenter;
        @Override
        public final void accept(Object t) {
            ((RouletteIView) this.presenter.getMvpView()).onError((Throwable) t);
        }

        public RouletteErrorConsumerAlt(RoulettePresenter presenter) {
            this.presenter = presenter;
        }
    }
