/*
 * Rx error handler that forwards a throwable to the change-origin view's onError, reached through
 * the held presenter.
 */
package app.origin.address;

import com.ixtavel.user.ui.activity.origin.ChangeOriginIView;
import com.ixtavel.user.ui.activity.origin.ChangeOriginPresenter;

import io.reactivex.functions.Consumer;

public final class ChangeOriginErrorConsumer implements Consumer<Throwable> {

    public final ChangeOriginPresenter presenter;

    public ChangeOriginErrorConsumer(final ChangeOriginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched from the presenter at error time rather than stored when this consumer
     * is built.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((ChangeOriginIView) presenter.getMvpView()).onError(throwable);
    }
}
