package app.ui.inbox.listeners;

import com.ixtavel.user.data.network.model.DataNotificationSingle;
import com.ixtavel.user.ui.activity.inbox.InboxDetailIView;
import com.ixtavel.user.ui.activity.inbox.InboxDetailPresenter;

import io.reactivex.functions.Consumer;

/**
 * RxJava success callback for the inbox detail screen. Each emitted item is cast to
 * DataNotificationSingle and passed to onSuccess on the presenter's current view.
 */
public final class InboxDetailSuccessConsumer implements Consumer {
    public final InboxDetailPresenter presenter;

    public InboxDetailSuccessConsumer(InboxDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((InboxDetailIView) this.presenter.getMvpView()).onSuccess((DataNotificationSingle) obj);
    }
}
