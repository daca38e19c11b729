/*
 * RxJava error callback for the someone-else guest flow. Each Throwable from the stream goes to
 * onError on the view the presenter currently holds.
 */
package app.ui.guest.listeners;

import com.ixtavel.user.ui.activity.guest.SomeoneelseIView;
import com.ixtavel.user.ui.activity.guest.SomeonelsePresenter;

import io.reactivex.functions.Consumer;

public final class SomeoneelseErrorConsumer implements Consumer {
    public final SomeonelsePresenter presenter;

    public SomeoneelseErrorConsumer(SomeonelsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((SomeoneelseIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
