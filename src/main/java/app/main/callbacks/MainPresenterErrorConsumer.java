/*
 * RxJava error callback that forwards a Throwable to the main view's onError.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainPresenterErrorConsumer implements Consumer<Throwable> {
    private final MainPresenter presenter;

    public MainPresenterErrorConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is looked up through the presenter at error time and cast to MainIView.
     */
    @Override
    public final void accept(Throwable throwable) {
        ((MainIView) presenter.getMvpView()).onError(throwable);
    }
}
