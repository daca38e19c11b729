/*
 * Rx error handler that forwards a throwable to the onboarding view's onError, going through the
 * presenter it holds.
 */
package app.onboard.social;

import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardSettingsErrorConsumer implements Consumer<Throwable> {

    public final OnBoardPresenter presenter;

    public OnBoardSettingsErrorConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched from the presenter when the error arrives, not when this consumer is
     * constructed.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OnBoardIView) presenter.getMvpView()).onError(throwable);
    }
}
