/*
 * RxJava success handler that casts each emitted item to DataRoulettePost and passes it to
 * onSuccess on the presenter's current roulette view. Any other type throws ClassCastException.
 */
package app.roulette.callbacks;

import com.ixtavel.user.data.network.model.DataRoulettePost;
import com.ixtavel.user.ui.activity.roulette.RouletteIView;
import com.ixtavel.user.ui.activity.roulette.RoulettePresenter;

import io.reactivex.functions.Consumer;

public final class RoulettePostSuccessConsumer implements Consumer {
    public final RoulettePresenter presenter;
    @Override
    public final void accept(Object t) {
        ((RouletteIView) this.presenter.getMvpView()).onSuccess((DataRoulettePost) t);
    }

    public RoulettePostSuccessConsumer(RoulettePresenter presenter) {
        this.presenter = presenter;
    }
}
