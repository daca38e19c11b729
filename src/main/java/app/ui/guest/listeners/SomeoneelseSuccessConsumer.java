/*
 * RxJava success callback for the someone-else guest flow. Each emitted item is cast to
 * DataGuestsSuccess and given to onSuccess on the presenter's current view.
 */
package app.ui.guest.listeners;

import com.ixtavel.user.data.network.model.DataGuestsSuccess;
import com.ixtavel.user.ui.activity.guest.SomeoneelseIView;
import com.ixtavel.user.ui.activity.guest.SomeonelsePresenter;

import io.reactivex.functions.Consumer;

public final class SomeoneelseSuccessConsumer implements Consumer {
    public final SomeonelsePresenter presenter;

    public SomeoneelseSuccessConsumer(SomeonelsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((SomeoneelseIView) this.presenter.getMvpView()).onSuccess((DataGuestsSuccess) obj);
    }
}
