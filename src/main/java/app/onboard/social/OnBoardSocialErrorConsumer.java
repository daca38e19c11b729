/*
 * Rx error handler that routes a throwable to the onboarding view's onError via the presenter it
 * was given.
 */
package app.onboard.social;

import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardSocialErrorConsumer implements Consumer<Throwable> {

    public final OnBoardPresenter presenter;

    public OnBoardSocialErrorConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is asked for its view on every call, so the error reaches the view attached at
     * that moment.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OnBoardIView) presenter.getMvpView()).onError(throwable);
    }
}
