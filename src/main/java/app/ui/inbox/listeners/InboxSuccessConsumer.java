package app.ui.inbox.listeners;

import com.ixtavel.user.data.network.model.DataNotification;
import com.ixtavel.user.ui.activity.inbox.InboxIView;
import com.ixtavel.user.ui.activity.inbox.InboxPresenter;

import io.reactivex.functions.Consumer;

/**
 * RxJava success callback for the inbox list. Each emitted item is cast to DataNotification and
 * handed to onSuccess on the presenter's current view.
 */
public final class InboxSuccessConsumer implements Consumer {
    public final InboxPresenter presenter;

    public InboxSuccessConsumer(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((InboxIView) this.presenter.getMvpView()).onSuccess((DataNotification) obj);
    }
}
