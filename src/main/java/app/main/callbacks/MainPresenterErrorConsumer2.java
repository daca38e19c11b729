/*
 * Error callback that sends each Throwable to the main view's onError via the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer2 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer2(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Cast to MainIView happens per call, so the presenter must have a view attached that
     * implements it.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
