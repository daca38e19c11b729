/*
 * RxJava error callback that hands a Throwable to the main view's onError.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer5 implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer5(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's view is cast to MainIView on every call; a view of another type fails the
     * cast.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
