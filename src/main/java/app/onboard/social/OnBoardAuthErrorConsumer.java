/*
 * Rx error handler that passes any throwable on to the onboarding view's onError, keeping only the
 * presenter.
 */
package app.onboard.social;

import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardAuthErrorConsumer implements Consumer<Throwable> {

    public final OnBoardPresenter presenter;

    public OnBoardAuthErrorConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is looked up at error time rather than captured when this consumer is built.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OnBoardIView) presenter.getMvpView()).onError(throwable);
    }
}
