/*
 * Error callback that sends a Throwable to the main view's onError via the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer6 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer6(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No filtering or mapping of the error happens here; the Throwable reaches the view unchanged.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
