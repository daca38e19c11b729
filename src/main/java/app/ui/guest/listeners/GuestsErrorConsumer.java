/*
 * RxJava error callback for the guests screen. Each Throwable is forwarded to onError on the
 * presenter's current view.
 */
package app.ui.guest.listeners;

import com.ixtavel.user.ui.activity.guest.GuestsIView;
import com.ixtavel.user.ui.activity.guest.GuestsPresenter;

import io.reactivex.functions.Consumer;

public final class GuestsErrorConsumer implements Consumer {
    public final GuestsPresenter presenter;

    public GuestsErrorConsumer(GuestsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((GuestsIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
