/*
 * RxJava error callback for the help screen. Each Throwable is handed to onError on the
 * presenter's current view.
 */
package app.ui.help.listeners;

import com.ixtavel.user.ui.activity.help.HelpIView;
import com.ixtavel.user.ui.activity.help.HelpPresenter;

import io.reactivex.functions.Consumer;

public final class HelpErrorConsumer implements Consumer {
    public final HelpPresenter presenter;

    public HelpErrorConsumer(HelpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((HelpIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
