/*
 * RxJava error callback that hands each Throwable to the main view's onError.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer9 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer9(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is resolved at call time, so the presenter decides which view receives the error.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
