package app.ui.inbox.listeners;

import com.ixtavel.user.ui.activity.inbox.InboxIView;
import com.ixtavel.user.ui.activity.inbox.InboxPresenter;

import io.reactivex.functions.Consumer;

/**
 * RxJava error callback for the inbox list. Each Throwable is forwarded to onError on the
 * presenter's current view.
 */
public final class InboxErrorConsumer implements Consumer {
    public final InboxPresenter presenter;

    public InboxErrorConsumer(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((InboxIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
