/*
 * RxJava success callback for the help screen. Each emitted item is cast to Help and passed to
 * onSuccess on the presenter's current view.
 */
package app.ui.help.listeners;

import com.ixtavel.user.data.network.model.Help;
import com.ixtavel.user.ui.activity.help.HelpIView;
import com.ixtavel.user.ui.activity.help.HelpPresenter;

import io.reactivex.functions.Consumer;

public final class HelpSuccessConsumer implements Consumer {
    public final HelpPresenter presenter;

    public HelpSuccessConsumer(HelpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((HelpIView) this.presenter.getMvpView()).onSuccess((Help) obj);
    }
}
