/*
 * Rx error handler that forwards a throwable to the onboarding view's onError, reached through the
 * held presenter.
 */
package app.onboard.social;

import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardErrorConsumer implements Consumer<Throwable> {

    public final OnBoardPresenter presenter;

    public OnBoardErrorConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reads the view from the presenter each time, so it reaches the view attached when the error
     * arrives.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OnBoardIView) presenter.getMvpView()).onError(throwable);
    }
}
