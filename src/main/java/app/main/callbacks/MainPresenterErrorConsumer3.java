/*
 * RxJava error callback that passes a Throwable on to the main view's onError.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer3 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer3(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing is handled locally; the view decides how the error is shown.
     */
    @Override
    public final void accept(Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
