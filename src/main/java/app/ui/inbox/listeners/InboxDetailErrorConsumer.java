package app.ui.inbox.listeners;

import com.ixtavel.user.ui.activity.inbox.InboxDetailIView;
import com.ixtavel.user.ui.activity.inbox.InboxDetailPresenter;

import io.reactivex.functions.Consumer;

/**
 * RxJava error callback for the inbox detail screen. Each Throwable the stream reports goes to
 * onError on the view the presenter currently holds.
 */
public final class InboxDetailErrorConsumer implements Consumer {
    public final InboxDetailPresenter presenter;

    public InboxDetailErrorConsumer(InboxDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((InboxDetailIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
