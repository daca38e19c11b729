/*
 * RxJava success callback for the guests screen. The emitted item is cast to DataGuests and passed
 * to onSuccess on the presenter's current view.
 */
package app.ui.guest.listeners;

import com.ixtavel.user.data.network.model.DataGuests;
import com.ixtavel.user.ui.activity.guest.GuestsIView;
import com.ixtavel.user.ui.activity.guest.GuestsPresenter;

import io.reactivex.functions.Consumer;

public final class GuestsSuccessConsumer implements Consumer {
    public final GuestsPresenter presenter;

    public GuestsSuccessConsumer(GuestsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((GuestsIView) this.presenter.getMvpView()).onSuccess((DataGuests) obj);
    }
}
