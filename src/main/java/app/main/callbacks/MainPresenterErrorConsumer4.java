/*
 * Error callback that forwards each Throwable to the main view's onError through the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer4 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer4(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The current view is fetched at call time, so errors reach whichever view is attached then.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
